/*
 * Click handler that sends every tap to the fragment's exitOrSearch and keeps no state beyond the
 * fragment reference.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class NewFailedExitListener implements View.OnClickListener {
    final NewFailedFragment fragment;

    NewFailedExitListener(NewFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.exitOrSearch();
    }
}

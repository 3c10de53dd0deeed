/*
 * Click handler that delegates to the fragment's exitOrSearch, which decides between leaving and
 * searching again.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class ReconnectClickListener implements View.OnClickListener {
    final LinkNetworkFragment fragment;

    ReconnectClickListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.exitOrSearch();
    }
}

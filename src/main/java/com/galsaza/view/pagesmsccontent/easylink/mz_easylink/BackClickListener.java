/*
 * Passes a click on its view to the stored fragment's onStepBack, so that fragment decides what
 * Back does.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final EasyLinkBaseFragment fragment;

    BackClickListener(EasyLinkBaseFragment easylinkbasefragment) {
        fragment = easylinkbasefragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onStepBack();
    }
}

/*
 * Click handler for the connect text that starts a smart-link attempt through
 * WifiPasswordFragment.startLinking.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

final class StartLinkClickListener implements View.OnClickListener {
    final WifiPasswordFragment fragment;
    
    StartLinkClickListener(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.startLinking();
    }
}

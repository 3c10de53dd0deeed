/*
 * Runnable that hides the application-wide progress message for the fragment's activity, for use
 * when the hide must happen from a posted or delayed task.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable implements Runnable {
    final LinkNetworkFragment fragment;

    HideProgressRunnable(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}

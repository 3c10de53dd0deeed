/*
 * Runnable that hides the progress message shown over the LinkDeviceAddFragment's current activity
 * when it runs.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;

final class DismissProgressRunnable implements Runnable {
    final LinkDeviceAddFragment fragment;

    DismissProgressRunnable(LinkDeviceAddFragment linkDeviceAddFragment) {
        this.fragment = linkDeviceAddFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

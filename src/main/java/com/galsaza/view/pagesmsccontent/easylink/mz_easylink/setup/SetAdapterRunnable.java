/*
 * Runs on the UI thread to attach the newly built adapter to the list, and then selects the saved
 * network, which needs the adapter in place first.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

final class SetAdapterRunnable implements Runnable {
    final ScanResultCallback parent;

    SetAdapterRunnable(ScanResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.callback.fragment.deviceList.setAdapter(parent.callback.fragment.deviceAdapter);
        LinkNetworkFragment.selectSavedNetwork(parent.callback.fragment);
    }
}

/*
 * Attaches the adapter built by ScanListCallback to the fragment's list view; it is run through
 * runOnUiThread so the view is touched only on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

final class SetAdapterRunnable implements Runnable {
    final ScanListCallback parent;

    SetAdapterRunnable(ScanListCallback scanListCallback) {
        this.parent = scanListCallback;
    }

    @Override
    public final void run() {
        this.parent.parent.fragment.listView.setAdapter(this.parent.parent.fragment.deviceAdapter);
    }
}

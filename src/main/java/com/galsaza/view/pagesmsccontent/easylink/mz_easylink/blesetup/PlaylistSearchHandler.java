package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: forgets the speakers found so far and scans again, without the wait message
 * (the refresh spinner shows the scan).
 */
final class PlaylistSearchHandler implements SwipeRefreshLayout.OnRefreshListener {
    final BleListFragment fragment;

    PlaylistSearchHandler(BleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.scanning) {
            return;
        }
        fragment.checking = true;
        fragment.devices.clear();
        fragment.startScan(false);
    }
}

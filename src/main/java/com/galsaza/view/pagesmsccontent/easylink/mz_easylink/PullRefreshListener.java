/*
 * Starts a pull-to-refresh by setting the fragment's flag and scheduling a quiet rescan 500 ms
 * later.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.support.v4.widget.SwipeRefreshLayout;

final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final LinkDeviceAddFragment fragment;

    PullRefreshListener(LinkDeviceAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh()
    {
        // Setting the flag first keeps scanDevices from showing the blocking wait message during
        // the pull.
        fragment.refreshing = true;
        fragment.handler.postDelayed(new StopRefreshRunnable(this), 500L);
    }
}

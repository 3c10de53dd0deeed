/*
 * Runs the delayed rescan for a pull-to-refresh without showing the wait message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

final class StopRefreshRunnable implements Runnable
{
    final PullRefreshListener listener;

    StopRefreshRunnable(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.fragment.scanDevices(false);
    }
}

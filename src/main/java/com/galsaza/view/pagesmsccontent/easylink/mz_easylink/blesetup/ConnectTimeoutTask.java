/*
 * Timer task that ends a BLE connect attempt once more than 60000 ms have passed since startTime.
 * It stops the list's connecting, cancels fragment.timer and posts code 3, the same code
 * BleConnectCallback.onTimeout sends.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import java.util.TimerTask;

final class ConnectTimeoutTask extends TimerTask {
    public final void run() {
        // The comparison is strict: with startTime 1000, a run at 61000 does nothing and a run at
        // 61001 fires.
        if (System.currentTimeMillis() - startTime > 60000L) {
            fragment.bleListFragment.stopConnecting();
            fragment.timer.cancel();
            fragment.handler.sendEmptyMessage(3);
        }
    }


    ConnectTimeoutTask(IHeartContentFragment iheartcontentfragment, long startTimeMillis) {
        super();
        fragment = iheartcontentfragment;
        startTime = startTimeMillis;
    }

    final IHeartContentFragment fragment;
    final long startTime;
}

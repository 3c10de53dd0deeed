/*
 * Makes one reconnection attempt: it posts a GattCloser for the current GATT, then, if still not
 * connected, a ConnectTask 500 ms later, so the close runs first in the handler queue.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.util.Log;

final class RetryTask implements Runnable {
    final GattEventCallback owner;

    RetryTask(GattEventCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        connector();
    }

    private void connector() {
        owner.connector.handler.post(new GattCloser(owner.connector));
        if (!owner.connector.connected) {
            Log.e("MUZO-UI", "重连");
            owner.connector.handler.postDelayed(new ConnectTask(owner.connector), 500);
        }
    }
}

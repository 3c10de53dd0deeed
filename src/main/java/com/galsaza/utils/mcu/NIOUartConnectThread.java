/*
 * Makes one connection attempt off the caller's thread: run calls the client's connect with its
 * stored host and port, then readLoop, which returns at once after a failed connect, and finally
 * clears reconnecting.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

/**
 * 重连mcu
 */
final class NIOUartConnectThread extends Thread {

    final NIOUartClient client;

    NIOUartConnectThread(NIOUartClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void run() {
        Log.i(client.tag, "doTask");
        try {
            client.connect(this.client.host, this.client.port);
            this.client.readLoop();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.client.reconnecting = false;
    }
}

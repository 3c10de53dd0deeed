/*
 * Fallback that ConnectHandler posts 3 seconds after requesting the MTU, so the Wi-Fi settings are
 * still written when no MTU success arrived.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

final class ServiceTimeoutTask implements Runnable {
    final BleConnector connector;

    ServiceTimeoutTask(BleConnector connector) {
        this.connector = connector;
    }

    /**
     * MTU未协商成功时直接发送WIFI设置参数
     */
    @Override
    public final void run() {
        if (!connector.mtuNegotiated) {
            connector.handler.sendEmptyMessage(3);
        }
    }
}

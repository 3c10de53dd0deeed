/*
 * Calls startProvision with the activity's router password on a separate thread rather than the UI
 * thread. Results arrive through the callback set before start.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

final class ConnectThread extends Thread {

    private final WifiItemClickListener listener;

    ConnectThread(WifiItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.provisioner.startProvision(listener.activity.password);
    }
}

/*
 * Runnable kept as NetworkConfigFragment.pollRunnable; onResume and ConnectDoneRunnable remove it
 * from uiHandler.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

final class IdleRunnable implements Runnable {
    final NetworkConfigFragment fragment;

    IdleRunnable(NetworkConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    }
}

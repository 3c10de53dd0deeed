/*
 * Runnable, posted with a delay by RadioPlayManager, that hides the on-screen message for
 * whichever activity the manager holds when it runs.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import com.galsaza.app.WAApplication;

final class PlayLoadingHider implements Runnable {
    final RadioPlayManager owner;

        PlayLoadingHider(RadioPlayManager playManager) {
            owner = playManager;
        }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.activity, false, null);
    }
}

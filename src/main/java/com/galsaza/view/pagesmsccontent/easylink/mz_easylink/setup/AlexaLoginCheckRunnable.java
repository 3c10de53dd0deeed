package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.model.server.AmazonAuthInfo;

/**
 * Posted to the fragment's handler. It applies the Alexa login state in authInfo to the
 * link-failed screen.
 */
final class AlexaLoginCheckRunnable implements Runnable {
    final AlexaCallback callback;
    final AmazonAuthInfo authInfo;

    AlexaLoginCheckRunnable(final AlexaCallback callback, final AmazonAuthInfo authInfo) {
        super();
        this.callback = callback;
        this.authInfo = authInfo;
    }

    @Override
    public final void run() {
        if (!this.callback.fragment.isAdded()) {
            return;
        }
        // Only the exact strings "login" and "not login" change the auth state, and any other
        // value leaves it as it is. A null status throws here.
        if (this.authInfo.status.equals("login")) {
            this.callback.fragment.showAlexaFragment(this.callback.device, true);
        } else if (this.authInfo.status.equals("not login")) {
            this.callback.fragment.showAlexaFragment(this.callback.device, false);
        }
        // Drops any still-queued posts of this same instance, so a duplicate post does not run the
        // update a second time.
        this.callback.fragment.handler.removeCallbacks(this);
    }
}

/*
 * Runs on the fragment's Handler and turns the fetched auth status into the Alexa ready screen,
 * with switch mode on for a logged-in account.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.model.server.AmazonAuthInfo;

final class AuthSuccessRunnable implements Runnable {
    private final AlexaAuthResultHandler callback;
    private final AmazonAuthInfo authInfo;

    AuthSuccessRunnable(AlexaAuthResultHandler callback, AmazonAuthInfo authInfo) {
        this.callback = callback;
        this.authInfo = authInfo;
    }

    @Override
    public final void run() {
        // Any status other than these two exact, case-sensitive strings leaves the current screen
        // unchanged.
        if (this.authInfo.status.equals("login")) {
            DirectConnectSuccessFragment.showAlexaReadyInfo(this.callback.fragment, this.callback.deviceItem, true);
        } else if (this.authInfo.status.equals("not login")) {
            DirectConnectSuccessFragment.showAlexaReadyInfo(this.callback.fragment, this.callback.deviceItem, false);
        }
    }
}

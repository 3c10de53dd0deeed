/*
 * Runs on the fragment's handler and turns the Alexa status text into the matching Alexa screen,
 * saying whether the device is logged in.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.model.server.AmazonAuthInfo;

final class LoginResultRunnable implements Runnable {
    final AlexaLoginCallback owner;
    final AmazonAuthInfo loginResult;

    LoginResultRunnable(AlexaLoginCallback owner, AmazonAuthInfo loginResult) { this.owner = owner; this.loginResult = loginResult; }

    @Override
    public final void run() {
        // The fragment may have been removed while the fetch ran; its activity is then null, so
        // nothing is shown.
        if (!owner.fragment.isAdded()) {
            return;
        }
        // Only the exact strings "login" and "not login" lead anywhere; any other status leaves
        // the user on this screen with the wait message already hidden.
        if (loginResult.status.equals("login")) {
            LinkSuccessFragment.showAlexaReadyInfo(owner.fragment, owner.deviceItem, true);
        } else if (loginResult.status.equals("not login")) {
            LinkSuccessFragment.showAlexaReadyInfo(owner.fragment, owner.deviceItem, false);
        }
    }
}

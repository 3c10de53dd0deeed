/*
 * Maps the Alexa auth status onto the login screen: "login" calls showAlexaLogin with true and
 * "not login" with false.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.model.server.AmazonAuthInfo;

final class LoginStatusRunnable implements Runnable {
    final LoginCheckListener listener;
    final AmazonAuthInfo response;

    LoginStatusRunnable(LoginCheckListener listener, AmazonAuthInfo response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        // Any other status string leaves the screen unchanged; a null status throws
        // NullPointerException here.
        if (response.status.equals("login")) {
            LinkNetworkFragment.showAlexaLogin(listener.fragment, listener.device, true);
        } else if (response.status.equals("not login")) {
            LinkNetworkFragment.showAlexaLogin(listener.fragment, listener.device, false);
        }
    }
}

/*
 * Turns an auth status string into the ready-info screen. "login" opens it with switchMode true
 * and "not login" with false. Any other status shows nothing, so the flow stays on the success
 * screen.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.model.server.AmazonAuthInfo;

final class LoginStatusRunnable implements Runnable {
    LoginStatusRunnable(final LoginCheckCallback aCallback, final AmazonAuthInfo aAuthInfo) {
        this.callback = aCallback;
        this.status = aAuthInfo;
    }

    final LoginCheckCallback callback;
    final AmazonAuthInfo status;

    @Override
    public void run() {
        if (status.status.equals("login")) {
            callback.fragment.showAlexaReadyInfo(callback.device, true);
        } else if (status.status.equals("not login")) {
            callback.fragment.showAlexaReadyInfo(callback.device, false);
        }
    }
}

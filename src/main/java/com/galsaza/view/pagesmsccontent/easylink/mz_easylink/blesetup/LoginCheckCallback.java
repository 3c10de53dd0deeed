/*
 * Receives the outcome of AlexaManager.fetchUserInfo for one device. It hands the work to the
 * fragment's handler, so the ready-info screen is built on the handler's thread. Errors go to
 * LoadFailedRunnable and results go to LoginStatusRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;

final class LoginCheckCallback implements AlexaAuthCallback {

    final ConnectSuccessFragment fragment;
    final DeviceItem device;

    LoginCheckCallback(ConnectSuccessFragment fragment, DeviceItem device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onError(int error, Exception e) {
        // The error code and exception are dropped; every failure leads to the same screen.
        fragment.handler.post(new LoadFailedRunnable(this));
    }

    @Override
    public void onResult(final AmazonAuthInfo authInfo) {
        if (fragment.handler != null) {
            fragment.handler.post(new LoginStatusRunnable(this, authInfo));
        }
    }
}

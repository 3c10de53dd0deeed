/*
 * Receives the Alexa auth outcome for one device and moves the handling onto the fragment's UI
 * handler: errors post LoadFailedRunnable and results post LoginStatusRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;

final class LoginCheckListener implements AlexaAuthCallback {
    final LinkNetworkFragment fragment;
    final DeviceItem device;

    LoginCheckListener(LinkNetworkFragment fragment, DeviceItem device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void onError(int errorCode, Exception e) {
        // Error code and exception are not inspected; every error leads to the same load-failed
        // handling.
        fragment.uiHandler.post(new LoadFailedRunnable(this));
    }

    @Override
    public final void onResult(com.galsaza.model.server.AmazonAuthInfo response) {
        // A result that arrives while uiHandler is null is dropped, and the screen is left
        // unchanged.
        if (fragment.uiHandler != null) {
            fragment.uiHandler.post(new LoginStatusRunnable(this, response));
        }
    }
}

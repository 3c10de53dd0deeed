/*
 * Receives the result of an Alexa user-info fetch started by DirectConnectSuccessFragment and
 * posts it to that fragment's Handler, so the follow-up screen change runs on the thread that
 * built the fragment rather than on the callback's thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.os.Handler;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;

final class AlexaAuthResultHandler implements AlexaAuthCallback {
    final DirectConnectSuccessFragment fragment;
    final DeviceItem deviceItem;

    AlexaAuthResultHandler(DirectConnectSuccessFragment fragment, DeviceItem deviceItem) {
        this.fragment = fragment;
        this.deviceItem = deviceItem;
    }

    @Override
    public final void onError(int report, Exception e) {
        this.fragment.handler.post(new AlexaAuthErrorRunnable(this));
    }

    @Override
    public final void onResult(AmazonAuthInfo amazonAuthInfo) {
        // A success result is dropped when the fragment has no handler.
        Handler handler = this.fragment.handler;
        if (handler != null) {
            handler.post(new AuthSuccessRunnable(this, amazonAuthInfo));
        }
    }
}

/*
 * Carries the result of the Alexa user-info fetch that LinkSuccessFragment starts back to the UI.
 * It does this through the fragment's handler: a result is posted as a LoginResultRunnable and an
 * error as an AlexaLoginFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;

final class AlexaLoginCallback implements AlexaAuthCallback {
    final LinkSuccessFragment fragment;
    final DeviceItem deviceItem;

    AlexaLoginCallback(LinkSuccessFragment fragment, DeviceItem device) {
        this.fragment = fragment;
        deviceItem = device;
    }

    @Override
    public final void onError(int errorCode, Exception e) {
        // The error code and exception are dropped here; only the fragment and device held by this
        // callback reach the runnable.
        fragment.handler.post(new AlexaLoginFailedRunnable(this));
    }

    @Override
    public final void onResult(AmazonAuthInfo authInfo) {
        // The wait message is hidden here before posting. On the error path it is hidden in
        // AlexaLoginFailedRunnable instead.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            fragment.handler.post(new LoginResultRunnable(this, authInfo));
        }
    }
}

/*
 * Carries the outcome of an Alexa user-info fetch back to the owning LinkFailedFragment by posting
 * to its main-looper handler: a load-failed runnable on error, or a login-check runnable holding
 * the returned AmazonAuthInfo on success.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;

final class AlexaCallback implements AlexaAuthCallback {

    final DeviceItem device;
    final LinkFailedFragment fragment;

    AlexaCallback(LinkFailedFragment frag, DeviceItem device)
    {
        this.fragment = frag;
        this.device = device;
    }

    @Override
    public void onError(int err, Exception e) {
        fragment.handler.post(new AlexaLoadFailedRunnable(this));
    }

    @Override
    public void onResult(final AmazonAuthInfo user) {
        if(fragment.handler != null) {
            fragment.handler.post(new AlexaLoginCheckRunnable(this, user));
        }

    }
}

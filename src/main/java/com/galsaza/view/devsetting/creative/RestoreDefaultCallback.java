/*
 * Receives the answer to the restore-to-default request. Success starts a new
 * RestoreDefaultPollTimer whose task runs at once and then every 3000 ms; failure only closes the
 * wait message.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class RestoreDefaultCallback extends StringResponseHandler {

    final CreativeSpeakerSettingsFragment owner;
    /**
     * Holds the device uuid passed in by RestoreDefaultClickListener.
     */
    final String alias;

    RestoreDefaultCallback(CreativeSpeakerSettingsFragment fragment, String alias2) {
        owner = fragment;
        alias = alias2;
    }

    @Override
    public void onText(String response) {
        super.onText(response);

        RestoreDefaultPollTimer pollTimer = new RestoreDefaultPollTimer(owner, alias);
        RestoreDefaultPollTask task = new RestoreDefaultPollTask(pollTimer);
        pollTimer.scheduleAtFixedRate(task, 0, 3000);

    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}

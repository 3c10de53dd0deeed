/*
 * Handles the reply to a rename of the group master. On text, it clears the wait message, stores
 * the new title as the device's label and tells PlayerNotifier and broadcast receivers. It then
 * refreshes the overview page. On error it only clears the wait message.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.player.PlayerNotifier;

final class AlbumUpdateCallback extends StringResponseHandler {
    final SpeakerGroupOverviewFragment owner;
    final String albumName;

    AlbumUpdateCallback(SpeakerGroupOverviewFragment fragment, String title) {
        super();
        owner = fragment;
        albumName = title;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

        // The label is set before updateAlias and the broadcast run, so anything they read from
        // the device already has the new name.
        owner.device.label = albumName;
        PlayerNotifier.getInstance().updateAlias();
        {
            // Receivers must register for this exact action string, trailing space included.
            WAApplication.instance.sendBroadcast(new Intent("album info update "));
        }
        owner.updateDeviceUI();
    }

    @Override
    public final void onError(final Throwable throwable) {
        super.onError(throwable);
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}

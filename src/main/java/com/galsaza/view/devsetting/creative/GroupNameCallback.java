/*
 * Handles the rename reply when saveGroup also changes membership. On success it sets the device
 * label, refreshes the alias and broadcasts "album info update ".
 */
package com.galsaza.view.devsetting.creative;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.player.PlayerNotifier;

final class GroupNameCallback extends StringResponseHandler {
    final SpeakerGroupSettingsFragment fragment;
    final String name;

    @Override
    public final void onText(String result) {
        // This handler does not hide the progress message; the poll task started by
        // syncGroupMembers owns that message on this path.
        super.onText(result);

        fragment.device.label = name;
        PlayerNotifier.getInstance().updateAlias();
        WAApplication.instance.sendBroadcast(new Intent("album info update "));
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
    }

    GroupNameCallback(SpeakerGroupSettingsFragment fragment, String s) {
        super();
        this.fragment = fragment;
        name = s;
    }
}

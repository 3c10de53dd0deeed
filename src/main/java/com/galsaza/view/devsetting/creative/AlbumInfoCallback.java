/*
 * Handles the string reply to a name request sent from CreateGroupFragment. On success it stores
 * the chosen name as the fragment device's label, refreshes the player alias and broadcasts an
 * "album info update " intent. Errors go only to the base handler.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.player.PlayerNotifier;

final class AlbumInfoCallback extends StringResponseHandler {
    final CreateGroupFragment owner;
    final String albumName;

    @Override
    public final void onText(String result) {
        super.onText(result);

        // The label changes only after a successful reply, so a failed request leaves the old name
        // in place.
        owner.device.label = albumName;
        PlayerNotifier.getInstance().updateAlias();
        WAApplication.instance.sendBroadcast(new Intent("album info update "));
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
    }

    AlbumInfoCallback(CreateGroupFragment owner, String s) {
        super();
        this.owner = owner;
        albumName = s;
    }
}

/*
 * Runnable that syncs the album fragment's play button with the active device. When the adapter
 * holds songs and a device is active, the button shows the device's play status if this album is
 * the one playing, or STOPPED otherwise; the adapter is then redrawn.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.listing.adapter.SongSearchAdapter;

import java.util.List;

final class PlayStatusRunnable
        implements Runnable {
    final AlbumDetailFragment owner;

    PlayStatusRunnable(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void run() {
        SongSearchAdapter songsearchadapter = owner.getListAdapter();
        if (songsearchadapter != null) {
            List list = songsearchadapter.getSongs();
            if (list != null && list.size() > 0) {
                DeviceItem deviceitem = WAApplication.instance.activeDevice;
                if (deviceitem == null) {
                    // With no active device it returns before notifyDataSetChanged, so the list is
                    // not redrawn in that case.
                    return;
                }
                PlayerStatus playerStatus = deviceitem.playerStatus;
                if (owner.isCurrentPlaying())
                    owner.updatePlayButton(playerStatus.getPlayStatus());
                else
                    owner.updatePlayButton("STOPPED");
            }
            songsearchadapter.notifyDataSetChanged();
        }
    }
}

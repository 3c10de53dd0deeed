/*
 * Handles the header play button for the favourites list. When the device's current track is a
 * favourite, it steps the device between play and pause and updates the stored status and the
 * icon. Otherwise it starts the whole favourites queue from the first track and expands the bottom
 * player panel. Nothing happens when no device is active.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class PlayToggleListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    PlayToggleListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DeviceItem devInfo = WAApplication.instance.activeDevice;
        if (devInfo != null) {
            PlayerStatus ps = devInfo.playerStatus;
            // This uses the fragment's artist, album and title match to decide whether the device
            // is already playing a favourite.
            if (fragment.isCurrentlyPlaying()) {
                String status = ps.getPlayStatus();
                // STOPPED and PAUSED_PLAYBACK both send play and become PLAYING, and PLAYING sends
                // pause and becomes PAUSED_PLAYBACK. Any other status sends nothing and is written
                // back unchanged.
                if (status.equals("STOPPED")) {
                    WAApplication.instance.getDeviceListener().play();
                    status = "PLAYING";
                } else if (status.equals("PLAYING")) {
                    WAApplication.instance.getDeviceListener().pause();
                    status = "PAUSED_PLAYBACK";
                } else if (status.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getDeviceListener().play();
                    status = "PLAYING";
                }
                // The new status is stored on the player status at once, without waiting for the
                // device to report it, so the icon changes right away.
                ps.updatePlayStatusFromDevice(status);
                fragment.updatePlayButton(status);
            } else {
                // Unlike ItemPlayListener, this queue is read straight from musicDb rather than
                // from the adapter.
                List<AlbumInfo> favQueue = MediaUrlUtils.applyLocalUrls(fragment.musicDb
                        .getItemsByFolder("@Favorite5_@_2_@_0Default"));

                org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                sourceItemBase.name = "MyFavouriteQueue"
                        + ActivityContext.buildTimestampTag();
                sourceItemBase.source = "MyFavouriteQueue";
                sourceItemBase.searchUrl = "";
                sourceItemBase.radio = false;
                // Playback starts at index 0, the first favourite.
                QueueUtils.playQueueFrom(sourceItemBase, favQueue, 0);

                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null
                        && fragmentActivity instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded(
                            (MusicContentPagersActivity) fragmentActivity, true);
                }
            }
        }
    }
}

/*
 * Handles the header play button and does nothing while no device is active. When the device's
 * current track matches a song in this list, a click toggles play and pause, writes the expected
 * new state into the device's PlayerStatus and updates the button icon. When no song matches, the
 * whole list is queued from its first song and the bottom play panel is expanded when the host is
 * MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class PlayClickListener implements android.view.View.OnClickListener {
    final TtpodChannelFragment fragment;

    PlayClickListener(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null) {
            PlayerStatus status = activeDevice.playerStatus;
            // isCurrentPlaying matches the device's current track to a list entry by title, album
            // and artist.
            if (fragment.isCurrentPlaying()) {
                String state = status.getPlayStatus();
                if (state.equals("STOPPED")) {
                    WAApplication.instance.getDeviceListener().play();
                    // The new state is set locally from the command just sent, not read back from
                    // the device, so the icon changes at once. For example, PLAYING calls pause()
                    // and becomes PAUSED_PLAYBACK. Any other state string is written back
                    // unchanged.
                    state = "PLAYING";
                } else if (state.equals("PLAYING")) {
                    WAApplication.instance.getDeviceListener().pause();
                    state = "PAUSED_PLAYBACK";
                } else if (state.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getDeviceListener().play();
                    state = "PLAYING";
                }

                status.updatePlayStatusFromDevice(state);
                fragment.updatePlayButton(state);
            } else {
                org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                source.name = fragment.channel.name + "_#~ttdt";
                source.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                source.searchUrl = "";
                source.radio = false;
                // Starting index 0 queues the list from its first song.
                QueueUtils.playQueueFrom(source, fragment.adapter.getSongs(), 0);
                activity = fragment.getActivity();
                if (activity != null && activity instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                }
            }
        }
    }
}

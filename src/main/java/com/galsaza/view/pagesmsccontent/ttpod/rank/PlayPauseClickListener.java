/*
 * Click handler for the header play button that works only with an active device. If the device's
 * current track is in this rank, it toggles between play and pause. Otherwise it queues the rank
 * from its first song and expands the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * The onClick listener for the play/pause button
 */
final class PlayPauseClickListener implements View.OnClickListener {

	final RankFragment owner;

	PlayPauseClickListener(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		DeviceItem item = WAApplication.instance.activeDevice;
		// With no active device, the click does nothing.
		if (item != null) {
			PlayerStatus playerStatus = item.playerStatus;
			if (owner.isCurrentListPlaying()) {
				// If this list is already playing, then play-pause
				String state = playerStatus.getPlayStatus();
				// Each branch predicts the state the device will report; for example, PLAYING
				// becomes PAUSED_PLAYBACK after pause(). Any other state sends no command and
				// keeps the state unchanged.
				if (state.equals("STOPPED")) {
					WAApplication.instance.getDeviceListener().play();
					state = "PLAYING";
				} else if (state.equals("PLAYING")) {
					WAApplication.instance.getDeviceListener().pause();
					state = "PAUSED_PLAYBACK";
				} else if (state.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getDeviceListener().play();
					state = "PLAYING";
				}
				
				// Update GUI elements
				playerStatus.updatePlayStatusFromDevice(state);
				// The button background is set on the handler from this predicted state, not from
				// a later device report.
				owner.handler.post(new PlayStateUpdater(owner, state));
			} else {
				org.teleal.cling.support.c.a.b.d.SourceItemBase info = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				info.name = owner.title;
				info.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
				info.searchUrl = "";
				info.radio = false;

				// Index 0 starts playback from the top of the adapter's current results.
				QueueUtils.playQueueFrom(
					info, 
					owner.adapter.getResults(), 
					0);

				FragmentActivity activity = owner.getActivity();
				if (activity != null)
					if (activity instanceof MusicContentPagersActivity) {
						BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
					}
			}
		}
	}

}

/*
 * Shared click handler for the player bar's play button, album art and footer, driving the active
 * device through the application's device listener. Subclasses supply onControlAction, which the
 * footer branch calls on the owner's clickListener. A play-button click works out the next status
 * from the current one, sends the matching command and then writes that status into PlayerStatus
 * and the bar at once. It does not wait for the device to report. For non-live iHeartRadio
 * stations, starting playback first checks the stored user's explicit-content flag.
 */
package com.galsaza.view.pagesmsccontent;

import config.RuntimeConfig;

import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.StationItem;

import java.util.Locale;

abstract class PlayerControlClickListener implements View.OnClickListener {
	PlayerControlClickListener(PlayerBarFragment owner) {
		super();

		this.owner = owner;
	}

	public abstract void onControlAction();

	public void onClick(View v) {

		DeviceItem master = WAApplication.instance.activeDevice;

		// With no active device there is nothing to control, so every click is dropped.
		if (master == null) {
			return;
		}

		PlayerStatus deviceStatus = master.playerStatus;

		// A click while the play-status timer is active is ignored. Otherwise the timer is
		// cancelled before the toggle.
		if (v == this.owner.playButton) {
			master = WAApplication.instance.activeDevice;
			if (master != null) {
				if (master.playerStatus.playStatusTimer.isActive()) {
					return;
				} else {
					master.playerStatus.playStatusTimer.reset();
				}
			}
			String status = deviceStatus.getPlayStatus();

			// A live iHeartRadio station is a two-way toggle. While PLAYING it is stopped. In any
			// other state the current queue is replayed from index 0 and marked TRANSITIONING.
			if (RuntimeConfig.iHeartEnabled
					&& deviceStatus.getSource().equals("iHeartRadio")
					&& deviceStatus.currentTrack instanceof StationItem
					&& ((StationItem) deviceStatus.currentTrack).language
							.toUpperCase(Locale.ROOT).equals("LIVE")) {
				if (status.equals("PLAYING")) {
					WAApplication.instance.getDeviceListener().stop();
					status = "STOPPED";
				} else {
					WAApplication.instance.getDeviceListener().playQueueWithIndex(
							"CurrentQueue", 0);
					status = "TRANSITIONING";
				}
			} else {

				// Example for other sources: PLAYING goes to pause() and PAUSED_PLAYBACK, and
				// STOPPED or PAUSED_PLAYBACK goes to play() and PLAYING. Any other status, such as
				// TRANSITIONING, sends nothing and is written back unchanged.
				if (status.equals("STOPPED")) {
					if (RuntimeConfig.iHeartEnabled
							&& deviceStatus.getSource().equals("iHeartRadio")
							&& deviceStatus.currentTrack instanceof StationItem
							&& !((StationItem) deviceStatus.currentTrack).language
									.toUpperCase(Locale.ROOT).equals("LIVE")) {

						IHeartUserStore.getInstance();
						DeviceAlarm info = IHeartUserStore.loadCurrentUserInfo();
						if (info != null && info.explicitFlag.equals("0")) { // 开启Restriction
							// 不能播放
							Log.i("IHEART_NEW", "底部播放时判断Explicit Content");
							PlayerBarFragment.showDialog(
									this.owner, this.owner.resources
											.getString(R.string.explicit_content_restricted),
									this.owner.resources
											.getString(R.string.explicit_content_restricted_detaile),
									this.owner.resources
											.getString(R.string.cancel),
									this.owner.resources
											.getString(R.string.settings_item_002));
							return;
						}
						
						// If info is null or the flag is neither "0" nor "1", no command is sent
						// and the status stays STOPPED.
						if (info != null && info.explicitFlag.equals("1")) { // 关闭Restriction
							WAApplication.instance.getDeviceListener()
									.playQueueWithIndex("CurrentQueue", 0);
							status = "TRANSITIONING";
						}
					} else {
						WAApplication.instance.getDeviceListener().play();
						status = "PLAYING";
					}

				} else if (status.equals("PLAYING")) {
					WAApplication.instance.getDeviceListener().pause();
					status = "PAUSED_PLAYBACK";
				} else if (status.equals("PAUSED_PLAYBACK")) {

					// Resuming a non-live iHeartRadio station applies the same explicit-content
					// check before play(). A "0" flag returns early, so neither the status nor the
					// bar changes.
					if (RuntimeConfig.iHeartEnabled
							&& deviceStatus.getSource().equals("iHeartRadio")
							&& deviceStatus.currentTrack instanceof StationItem
							&& !((StationItem) deviceStatus.currentTrack).language
									.toUpperCase(Locale.ROOT).equals("LIVE")) {

						IHeartUserStore.getInstance();
						DeviceAlarm info = IHeartUserStore.loadCurrentUserInfo();
						if (info != null && info.explicitFlag.equals("0")) { // 开启Restriction
							// 不能播放
							Log.i("IHEART_NEW", "底部播放时判断Explicit Content");
							PlayerBarFragment.showDialog(
									this.owner, this.owner.resources
											.getString(R.string.explicit_content_restricted),
									this.owner.resources
											.getString(R.string.explicit_content_restricted_detaile),
									this.owner.resources
											.getString(R.string.cancel),
									this.owner.resources
											.getString(R.string.settings_item_002));
							return;
						}
					}

					WAApplication.instance.getDeviceListener().play();
					status = "PLAYING";
				}
			}

			// The chosen status is stored and shown right away, so the bar reflects the click
			// before any status broadcast arrives.
			deviceStatus.updatePlayStatusFromDevice(status);
			PlayerBarFragment.updatePlayStatus(this.owner, status);

			if (this.owner.clickListener != null) {
				PlayerControlClickListener listener = this.owner.clickListener;
			}
		} else if (v == this.owner.albumArt) {
			if (this.owner.clickListener != null) {
				PlayerControlClickListener listener = this.owner.clickListener;
				// A tap on the album art is forwarded as a click on the footer, so it goes through
				// the footer branch below.
				this.owner.footer.performClick();
			}
		} else if (v == this.owner.footer) {
			// A stopped, non-live iHeartRadio station makes the footer do nothing; otherwise the
			// owner's clickListener runs onControlAction.
			if (RuntimeConfig.iHeartEnabled
					&& deviceStatus.getSource().equals("iHeartRadio")
					&& deviceStatus.currentTrack instanceof StationItem
					&& !((StationItem) deviceStatus.currentTrack).language
							.toUpperCase(Locale.ROOT).equals("LIVE")
					&& deviceStatus.getPlayStatus().equals("STOPPED")) {

			} else {
				if (this.owner.clickListener != null) {
					this.owner.clickListener.onControlAction();
				}
			}
		}
	}

	final PlayerBarFragment owner;
}

/*
 * Handles clicks on the play-control page by comparing the clicked view by identity with the
 * fragment's buttons. It then acts on the active device through the device listener or
 * PlayControlFragment helpers. Play, next and previous branch on the current source and play
 * status. The next button can go through SkipLimitCallback or QueueResumeCallback before next() is
 * sent. The favorite button picks a per-source flow. Clicks are ignored when there is no active
 * device.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import config.RuntimeConfig;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

import java.util.Locale;

//点击事件响应
final class PlayControlClickListener implements android.view.View.OnClickListener {
	/**
	 * Fragment whose view fields are matched against the clicked view; it also supplies resources,
	 * the activity and lastSeekTime.
	 */
	final PlayControlFragment fragment;

	PlayControlClickListener(PlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Every branch reads the device's player status, so a click with no active device, or with
		// a null view, does nothing.
		DeviceItem deviceInfo = PlayControlFragment.getActiveDevice();
		if (deviceInfo == null)
			return;
		if (view == null)
			return;
		PlayerStatus status = deviceInfo.playerStatus;
		Intent intent;
		boolean bool;
		// The mode button cycles the play mode when isSpotifySource() holds and the loop mode for
		// any other source.
		if (view == fragment.modeButton) {
			if (PlayControlFragment.isSpotifySource()) {
				fragment.cyclePlayMode();
			} else {
				fragment.cycleLoopMode();
			}

		} else if (view == fragment.prevButton) {
			// 上一首
			if (deviceInfo.playerStatus.pollTimer.isReady()) {
				// Previous acts only when pollTimer.isReady(), and the timer is reset before the
				// command is sent. A tap while the timer is not ready does nothing.
				deviceInfo.playerStatus.pollTimer.reset();
				{
					String source = status.getSource();
					// The iHeartRadio source sends no previous command, even though the timer has
					// already been reset.
					if (!source.equals("iHeartRadio")) {
						WAApplication.instance.getDeviceListener().previous();
					}
				}
			}
		} else if (view == fragment.nextButton) {
			// 下一首
			String s = status.getSource();
			// iHeartRadio next has three paths. A custom station requests a stream URL, and
			// SkipLimitCallback decides from the returned limits. A live station first plays
			// CurrentQueue, and QueueResumeCallback sends next once that succeeds. Any other
			// station sends next directly.
			if (PlayControlFragment.isIHeartRadio()) {
				// Precondition: the current iHeartRadio track must be a StationItem, or this cast
				// throws ClassCastException.
				StationItem stationItem = (StationItem) status.currentTrack;
				if (PlayControlFragment.isIHeartCustom()) {
					// 自定义台 skip
					IHeartClient.getStreamUrl(stationItem.label, "" + status.currentTrack.songId, "182",
							new SkipLimitCallback(this));
				} else {
					if(PlayControlFragment.isIHeartLive()){
						// 先播放队列 CurrentQueue，再skip
						String dname = "CurrentQueue";
						WAApplication.instance.getActiveDeviceListener().playQueue(dname, new QueueResumeCallback(this));
					}else{
						WAApplication.instance.getDeviceListener().next();
					}
				}
			} else if (s.equals("Deezer") && status.getTrackSource().equals("STATION-NETWORK")) {
				// 播放网络台时的skip
				if (status.currentTrack instanceof DeezerSong) {
					// Deezer station-network skips act only on a DeezerSong track; with any other
					// track type the tap does nothing.
					DeezerSong deezerSong = (DeezerSong) status.currentTrack;
					// An index above zero opens the subscribe dialog instead of skipping, and zero
					// or below sends next. For example, index 2 shows the dialog and index 0
					// skips.
					Log.i("Deezer", "Deezer skiplimit:" + deezerSong.index);
					// 根据deezersong的index可以得到当前播放的站点的skip还剩多少次。
					if (deezerSong.index > 0) {
						// 当index>0的时候表示skip还有剩余
						PlayControlFragment.showSubscribeDialog(fragment);
					} else {
						WAApplication.instance.getDeviceListener().next();
					}

				}
			} else {
				// Every other source skips with a plain next command.
				WAApplication.instance.getDeviceListener().next();
			}
		}

		else if (view == fragment.moreButton) {
			// The more button toggles the volume box; a tap on the content layout hides the volume
			// bar.
			PlayControlFragment.toggleVolumeBox(fragment);
		} else if (view == fragment.contentLayout) {
			fragment.hideVolumeBar();
		} else if (view == fragment.playButton) {
			if (deviceInfo != null) {
				String s = null;
				// playStatusTimer is reset before any command. s starts as the device's reported
				// status and ends as the status to show.
				deviceInfo.playerStatus.playStatusTimer.reset();
				s = status.getPlayStatus();
				{
					// Non-live sources toggle on the current status: STOPPED plays, PLAYING pauses
					// and PAUSED_PLAYBACK resumes. Any other status, such as TRANSITIONING, sends
					// nothing and is written back unchanged below.
					if (!PlayControlFragment.isIHeartLive()) {
						if (s.equals("STOPPED")) {
							// 停止状态下点击播放时，判断是否显示explicit content对话框
							if(RuntimeConfig.checkExplicitContent){
								if(status.getSource().equals("iHeartRadio")){
									if(status.currentTrack instanceof StationItem){
										StationItem stationItem = (StationItem)status.currentTrack;
										// Locale.ROOT keeps the upper-casing independent of the
										// device locale, so "live" matches LIVE.
										if(!stationItem.language.toUpperCase(Locale.ROOT).equals("LIVE")){
											DeviceAlarm alarm = deviceInfo.alarmInfo;
											if((alarm != null) && (alarm.explicitContent.equals("0"))){
												Log.i("IHEART_NEW", "播放时判断Explicit Content的设置");
												String dialog_title = fragment.resources.getString(R.string.explicit_content_restricted);
												String dialog_content = fragment.resources.getString(R.string.explicit_content_restricted_detaile);
												String dialog_postive = fragment.resources.getString(R.string.cancel);
												String dialog_negative = fragment.resources.getString(R.string.settings_item_002);
												// Returning here skips updatePlayStatusFromDevice,
												// so the page keeps its old status while the dialog
												// is open.
												PlayControlFragment.sendContentRequest(fragment, dialog_title, dialog_content, dialog_postive, dialog_negative);
												return;
											}else if((alarm != null) && (alarm.explicitContent.equals("1"))){
												WAApplication.instance.getDeviceListener().playQueueWithIndex("CurrentQueue", 0);
												s = "PLAYING";
											}
										}else{
											WAApplication.instance.getDeviceListener().play();
											s = "PLAYING";
										}
									}else{
										WAApplication.instance.getDeviceListener().play();
										s = "PLAYING";
									}
								}else{
									WAApplication.instance.getDeviceListener().play();
									s = "PLAYING";									
								}
							}else{
								WAApplication.instance.getDeviceListener().play();
								s = "PLAYING";								
							}
						} else if (s.equals("PLAYING")) {
							WAApplication.instance.getDeviceListener().pause();
							s = "PAUSED_PLAYBACK";
						} else if (s.equals("PAUSED_PLAYBACK")) {
							// Resuming applies the same gate, but only the "0" case stops it. A
							// value of "1", a null alarm or any other value falls through to
							// play().
							if(RuntimeConfig.checkExplicitContent){
								if(status.getSource().equals("iHeartRadio")){
									if(status.currentTrack instanceof StationItem){
										StationItem stationItem = (StationItem)status.currentTrack;
										if(!stationItem.language.toUpperCase(Locale.ROOT).equals("LIVE")){
											DeviceAlarm alarm = deviceInfo.alarmInfo;
											if((alarm != null) && (alarm.explicitContent.equals("0"))){
												Log.i("IHEART_NEW", "播放时判断Explicit Content的设置");
												String dialog_title = fragment.resources.getString(R.string.explicit_content_restricted);
												String dialog_content = fragment.resources.getString(R.string.explicit_content_restricted_detaile);
												String dialog_postive = fragment.resources.getString(R.string.cancel);
												String dialog_negative = fragment.resources.getString(R.string.settings_item_002);
												PlayControlFragment.sendContentRequest(fragment, dialog_title, dialog_content, dialog_postive, dialog_negative);
												return;
											}
										}
									}
								}
							}
							WAApplication.instance.getDeviceListener().play();
							s = "PLAYING";
						}

					} else {

						// Live iHeartRadio has no pause. PLAYING stops, and any other status
						// restarts CurrentQueue from index 0 and is shown as TRANSITIONING.
						if (s.equals("PLAYING")) {
							WAApplication.instance.getDeviceListener().stop();
							s = "STOPPED";
						} else {
							WAApplication.instance.getDeviceListener()
									.playQueueWithIndex("CurrentQueue", 0);
							s = "TRANSITIONING";
						}

					}
					// The local status is set from s and the UI is refreshed at once, without
					// waiting for a device report. For example, a tap while PLAYING shows
					// PAUSED_PLAYBACK immediately.
					status.updatePlayStatusFromDevice(s);
					PlayControlFragment.refreshPlayStatus(fragment, status);
				}

			}
		} else if (view == fragment.backButton) {
			// The back button selects tab 0 only when the fragment sits in a
			// MusicContentPagersActivity; elsewhere it does nothing.
			if (fragment.getActivity() instanceof MusicContentPagersActivity)
				((MusicContentPagersActivity) fragment.getActivity()).selectTab(0);
		} else if (view == fragment.songListButton) {
			long currentTime = System.currentTimeMillis();
			// Taps within 1000 ms of the last opening are dropped. For example, taps at 5000 and
			// 5600 ms open the play list once, and a tap at 6100 ms opens it again.
			if (currentTime - fragment.lastSeekTime > 1000L) {
				fragment.lastSeekTime = currentTime;
				intent = new Intent(fragment.getActivity(), CurrPlayListActivity.class);
				fragment.startActivity(intent);
			}
		} else if (view == fragment.favoriteButton) {
			// 收藏

			String albumCover = status.getAlbumCover();
			// With both the title and the album cover empty or null there is nothing to favorite,
			// so the tap is ignored.
			if (TextUtils.isEmpty(status.currentTrack.title) && TextUtils.isEmpty(albumCover))
				return;
			String s = status.getSource();
			if (!SourceNameChecks.isLocal(s) && !SourceNameChecks.isDouban(s)) {
				SourceNameChecks.isTuneIn(s);
			}
			// playUri on the shared current track is overwritten with the cover, even on the paths
			// that return early below.
			status.currentTrack.playUri = albumCover;
			// Local music can be favorited only as phone music. Other local sources show the
			// disable toast, while phone music falls through to toggleFavorite.
			if (SourceNameChecks.isLocal(s)) {
				if (!(bool = SourceNameChecks.isPhoneMusic(s))) {

					String message = fragment.getString(R.string.collect_msc_disable);
					WAApplication.instance.showToast(fragment.getActivity(), message);
					return;
				}
			} else if (SourceNameChecks.isDouban(s)) {
				// Douban needs a DoubanAlbumInfo track and an enabled button. A songLike of "1"
				// asks to confirm removal with media id 0, and "0" likes the song; anything else
				// does nothing.
				if (status.currentTrack instanceof DoubanAlbumInfo) {
					DoubanAlbumInfo doubanAlbumInfo = (DoubanAlbumInfo) status.currentTrack;
					String songLike = doubanAlbumInfo.songLike;
					if (fragment.favoriteButton.isEnabled()) {
						if (songLike.trim().equals("1")) {
							fragment.showRemoveFavoriteDialog(s, doubanAlbumInfo, 0L);
						} else if (songLike.trim().equals("0")) {
							PlayControlFragment.likeDoubanSong(fragment, doubanAlbumInfo);
						}

					}
					return;
				} else {
					return;
				}
			} else {
				if (SourceNameChecks.isTuneIn(s)) {
					com.galsaza.model.AlbumInfo albumInfo = status.currentTrack;
					// TuneIn tracks are tagged with sourceType "TuneIn" on the shared track object
					// before the toggle.
					albumInfo.sourceType = "TuneIn";
					PlayControlFragment.toggleTuneInFavorite(fragment, s, albumInfo);
					return;
				}
				if (SourceNameChecks.isVTuner(s)) {
					// The vTuner path shows the please-wait message, then adds the station using
					// the track's songId as its id.
					WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
					PlayControlFragment.addVtunerFavorite(fragment, s, status.currentTrack.songId);
					return;
				}
				if (SourceNameChecks.isIHeartRadio(s)) {
					Log.i("IHEART_NEW", "iheartradio收藏....");
					// Disables the button, then checks the iHeartRadio favorite and sends the add or
					// removal request.
					fragment.favoriteButton.setEnabled(false);
					PlayControlFragment.refreshIHeartFavorite(fragment, true);
					return;
				}
			}
			// Every source not handled above, including phone music, goes through the generic
			// toggleFavorite.
			PlayControlFragment.toggleFavorite(fragment, s, status.currentTrack);
			return;
		}

		else if (view == fragment.collapseButton) {
			// The collapse button folds the bottom play panel.
			BottomPlayFragment.setPanelExpanded(fragment.getActivity(), false);
		}
	}
}

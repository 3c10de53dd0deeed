/*
 * Turns a tap on a play-control view into a device command or a fragment action, using the active
 * device's PlayerStatus. The skip buttons apply source rules: iHeartRadio stations route by
 * station language and may wait on a skip-limit check, and Deezer station tracks may show a
 * subscribe dialog. The play button runs a small state machine and writes the expected new state
 * into the status and the UI at once, without waiting for the device. The favorite button picks a
 * path per source, and the song list button opens the queue screen behind a one-second guard kept
 * in owner.lastUpdateTime.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.StationItem;
import config.RuntimeConfig;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

import java.util.Locale;

/**
 * Handles taps on the play-control views of CreativePlayControlFragment. The tapped view is matched by
 * identity against the owner's fields.
 */
final class PlayerClickListener implements View.OnClickListener {
    final CreativePlayControlFragment owner;
    
    PlayerClickListener(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Taps do nothing without an active device, and a null view is ignored too.
        DeviceItem device = WAApplication.instance.activeDevice;

        if (device != null) {
        	if (view == null) {
                return;
            }
            
            PlayerStatus status = device.playerStatus;
            
            // On iHeartRadio the mode button is ignored. Otherwise it steps with nextPlayMode when
            // isSpotifySource() holds and with switchModeForward when it does not.
            if(view == this.owner.modeButton) {
                if(!status.getSource().equals("iHeartRadio")) {
                    if (CreativePlayControlFragment.isSpotifySource()) {
                        this.owner.nextPlayMode();
                    } else {
                        this.owner.switchModeForward();
                    }
                }
            } else {
                if(view == this.owner.prevButton) {
                    // pollTimer throttles previous: it is reset as soon as it is ready, so taps
                    // that arrive before it is ready again are dropped. The reset also happens on
                    // iHeartRadio, where no command is sent.
                    if(status.pollTimer.isReady()) {
                        status.pollTimer.reset();
                        
                        if(!status.getSource().equals("iHeartRadio")) {
                            WAApplication.instance.getDeviceListener().previous();
                        }
                    }
                } else if(view == this.owner.nextButton) {
                    String source = status.getSource();
                    
                    // iHeartRadio gets station rules only when RuntimeConfig.iheartEnabled is set;
                    // with it off, the tap falls through to a plain next(). With it on but a track
                    // that is not a StationItem, nothing is sent.
                    if(source.equals("iHeartRadio") && RuntimeConfig.iheartEnabled) {
                        if (status.currentTrack instanceof StationItem) {
                        	StationItem station = (StationItem)status.currentTrack;
                            boolean isCustom = station.language.toUpperCase().equals("CUSTOM");
                            
                            if(isCustom) {
                                // The actual skip happens only inside PlayerSkipLimitCallback, after
                                // the limit check answers.
                                IHeartClient.getStreamUrl(station.label, "" + status.currentTrack.songId, "182", new PlayerSkipLimitCallback(this));
                                return;
                            }

                            // Live stations restart CurrentQueue through playQueue, and
                            // PlaybackQueueCallback sends next() once that call succeeds.
                            if(station.language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                                WAApplication.instance.getActiveDeviceListener().playQueue("CurrentQueue", new PlaybackQueueCallback(this));
                                return;
                            }

                            // Stations that are neither custom nor live skip directly.
                            WAApplication.instance.getDeviceListener().next();
                        }
                    } else if((source.equals("Deezer")) && (status.getTrackSource().equals("STATION-NETWORK"))) {
                        if (status.currentTrack instanceof DeezerSong) {
                        	DeezerSong deezerSong = (DeezerSong)status.currentTrack;
                        
                        	Log.i("Deezer", "Deezer skiplimit:" + deezerSong.index);
                        	// An index of 0 skips. Any positive index, for example 1, shows the
                        	// subscribe dialog instead. Deezer tracks that are not a DeezerSong do
                        	// nothing.
                        	if(deezerSong.index > 0) {
                                CreativePlayControlFragment.showSubscribeDialog(this.owner);
                            } else {
                                WAApplication.instance.getDeviceListener().next();
                            }
                        }
                    } else {
                        // Every other source skips directly, including Deezer tracks outside
                        // STATION-NETWORK.
                        WAApplication.instance.getDeviceListener().next();
                    }
                } else if(view == this.owner.moreButton) {
                    // The more button steps the mode the other way: previousPlayMode when
                    // isSpotifySource() holds, switchModeAlternate otherwise.
                    if (CreativePlayControlFragment.isSpotifySource()) {
                        this.owner.previousPlayMode();
                    } else {
                        this.owner.switchModeAlternate();
                    }
                } else if(view == this.owner.playButton) {
                    DeviceItem activeDevice = WAApplication.instance.activeDevice;

                    if (activeDevice != null) {
                        // The device's playStatusTimer is reset on every play tap, before any
                        // branch runs.
                        activeDevice.playerStatus.playStatusTimer.reset();
                        // playStatus starts as the current state and is replaced by the state
                        // expected after the command sent; it is written back at the end. A state
                        // that no branch handles, such as TRANSITIONING, is written back
                        // unchanged.
                        String playStatus = status.getPlayStatus();

                        // Live iHeartRadio stations have no pause. PLAYING stops the device and
                        // becomes STOPPED; any other state restarts CurrentQueue at index 0 and
                        // becomes TRANSITIONING.
                        if((RuntimeConfig.iheartEnabled) && (status.getSource().equals("iHeartRadio"))
                                && (status.currentTrack instanceof StationItem)
                                && ((StationItem)status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                            if(playStatus.equals("PLAYING")) {
                                WAApplication.instance.getDeviceListener().stop();
                                playStatus = "STOPPED";
                            } else {
                                WAApplication.instance.getDeviceListener().playQueueWithIndex("CurrentQueue", 0);
                                playStatus = "TRANSITIONING";
                            }
                        } else if(playStatus.equals("STOPPED")) {
                            // A stopped iHeartRadio station that is not live checks the stored
                            // user's explicitContent. A value of 0 opens the restriction page and
                            // returns without touching the status; 1 restarts CurrentQueue at
                            // index 0. With no user info or another value, nothing is sent and
                            // STOPPED is written back.
                            if((RuntimeConfig.iheartEnabled) && (status.getSource().equals("iHeartRadio"))
                                    && (status.currentTrack instanceof StationItem)
                                    && !((StationItem)status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                                IHeartUserStore.getInstance();

                                DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
                                if(userInfo != null && userInfo.explicitContent.equals("0")) {
                                    Log.i("IHEART_NEW", "\u64ad\u653e\u65f6\u5224\u65adExplicit Content\u7684\u8bbe\u7f6e");
                                    CreativePlayControlFragment.openExternalPage(this.owner, this.owner.resources.getString(R.string.explicit_content_restricted), this.owner.resources.getString(R.string.explicit_content_restricted_detaile), this.owner.resources.getString(R.string.cancel), this.owner.resources.getString(R.string.settings_item_002));
                                    return;
                                }

                                if ((userInfo != null) && (userInfo.explicitContent.equals("1"))) {
                                    WAApplication.instance.getDeviceListener().playQueueWithIndex("CurrentQueue", 0);
                                    playStatus = "PLAYING";
                                }
                            } else {
                                // Every other stopped source just resumes.
                                WAApplication.instance.getDeviceListener().play();
                                playStatus = "PLAYING";
                            }
                        } else if(playStatus.equals("PLAYING")) {
                            WAApplication.instance.getDeviceListener().pause();
                            playStatus = "PAUSED_PLAYBACK";
                        } else if(playStatus.equals("PAUSED_PLAYBACK")) {
                            // A paused iHeartRadio station that is not live is blocked only when
                            // explicitContent is 0. Unlike the stopped case, missing user info or
                            // any other value still falls through to play().
                            if((RuntimeConfig.iheartEnabled) && (status.getSource().equals("iHeartRadio"))
                                    && (status.currentTrack instanceof StationItem)
                                    && !((StationItem)status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                                IHeartUserStore.getInstance();
                                DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();

                                if ((userInfo != null) && (userInfo.explicitContent.equals("0"))) {
                                    Log.i("IHEART_NEW", "\u64ad\u653e\u65f6\u5224\u65adExplicit Content\u7684\u8bbe\u7f6e");
                                    CreativePlayControlFragment.openExternalPage(this.owner, this.owner.resources.getString(R.string.explicit_content_restricted), this.owner.resources.getString(R.string.explicit_content_restricted_detaile), this.owner.resources.getString(R.string.cancel), this.owner.resources.getString(R.string.settings_item_002));
                                    return;
                                }
                            }

                            WAApplication.instance.getDeviceListener().play();
                            playStatus = "PLAYING";
                        }

                        // Goes to status.updatePlayStatusFromDevice and to the UI before the
                        // device confirms, so the button reflects the tap at once.
                        status.updatePlayStatusFromDevice(playStatus);
                        CreativePlayControlFragment.applyPlayStatus(this.owner, playStatus);
                    }
                } else if (view == this.owner.songListButton) {
                    long now = System.currentTimeMillis();
                    // Opens the current play list at most once per second, and lastUpdateTime
                    // moves only when it opens. Example: with the last open at 5000 ms, a tap at
                    // 5800 is dropped (800 is not over 1000) and a tap at 6001 opens it.
                    if(now - this.owner.lastUpdateTime > 1000) {
                        this.owner.lastUpdateTime = now;
                        Intent intent = new Intent(this.owner.getActivity(), CurrPlayListActivity.class);
                        this.owner.startActivity(intent);
                    }
                } else if(view == this.owner.favoriteButton) {
                	String albumCover = status.getAlbumCover();
                    // With neither a title nor a cover there is nothing to favorite.
                    if(TextUtils.isEmpty(status.currentTrack.title) && TextUtils.isEmpty(albumCover)) {
                        return;
                    }

                    String sourceName = status.getSource();
                    if (!SourceNameChecks.isLocal(sourceName) && !SourceNameChecks.isDouban(sourceName)) {
                        SourceNameChecks.isTuneIn(sourceName);
                    }

                    AlbumInfo albumInfo = status.currentTrack;
                    // albumInfo is the status's own current track object, not a copy, so the cover
                    // URL stays set on that track after the tap.
                    albumInfo.playUri = albumCover;

                    // A local source can be favorited only if it is phone music; any other local
                    // source gets the collect_msc_disable toast.
                    if(SourceNameChecks.isLocal(sourceName)) {
                        if (!SourceNameChecks.isPhoneMusic(sourceName)) {
                            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
                            return;
                        }

                        CreativePlayControlFragment.toggleFavorite(this.owner, sourceName, albumInfo);
                    } else {
                        if(!SourceNameChecks.isDouban(sourceName)) {
                        	if(SourceNameChecks.isTuneIn(sourceName)) {
                                // TuneIn tracks get sourceType TuneIn before taking the TuneIn
                                // favorite path.
                                albumInfo.sourceType = "TuneIn";
                                CreativePlayControlFragment.toggleTuneInFavorite(this.owner, sourceName, albumInfo);
                            } else if(SourceNameChecks.isVTuner(sourceName)) {
                                // For vTuner, the please-wait message is shown before the station
                                // favorite request for the track's songId.
                                WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, this.owner.getString(R.string.pleasewait));
                                CreativePlayControlFragment.addStationFavorite(this.owner, sourceName, albumInfo.songId);
                            } else if(SourceNameChecks.isIHeartRadio(sourceName)) {
                                Log.i("IHEART_NEW", "iheartradio\u6536\u85cf....");
                                // The button is left disabled while the iHeartRadio favorite is toggled.
                                // Nothing in this listener re-enables it.
                                this.owner.favoriteButton.setEnabled(false);
                                // iHeartRadio favorites go through applyIHeartFavorite with true.
                                CreativePlayControlFragment.applyIHeartFavorite(this.owner, true);
                            } else {
                                // Any other non-local source uses the generic toggleFavorite.
                                CreativePlayControlFragment.toggleFavorite(this.owner, sourceName, albumInfo);
                            }
                        } else {
                            // Douban needs a DoubanAlbumInfo track; otherwise the tap is ignored.
                            if(!(status.currentTrack instanceof DoubanAlbumInfo)) {
                                return;
                            }

                            String songLike = ((DoubanAlbumInfo)status.currentTrack).songLike;

                            // A disabled button ignores the tap. songLike is trimmed, so a padded
                            // 1 still counts: 1 opens the removal dialog with track id 0, 0 likes
                            // the song, and any other value does nothing.
                            if(this.owner.favoriteButton.isEnabled()) {
                                if(songLike.trim().equals("1")) {
                                    this.owner.showRemoveFavoriteDialog(sourceName, (DoubanAlbumInfo)status.currentTrack, 0L);
                                } else if(songLike.trim().equals("0")) {
                                    CreativePlayControlFragment.likeDoubanSong(this.owner, (DoubanAlbumInfo)status.currentTrack);
                                }
                            }
                        }

                        return;
                    }
                } else if(view == this.owner.volumeBar) {
                    // Tapping the volume bar toggles mute.
                    CreativePlayControlFragment.toggleMute(this.owner);
                }
            }
        }
    }
}

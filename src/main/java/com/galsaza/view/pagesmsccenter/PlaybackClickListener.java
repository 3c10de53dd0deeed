/*
 * Single click handler for the play-control fragment's buttons. It compares the clicked view with
 * each of the owner's view fields and sends the matching command to the active device through
 * WAApplication's device listener. A click does nothing when there is no active device or the view
 * is null. Next, play and favorite choose their action from the current source, track type and
 * runtime flags. They hand skip-limit checks, queue loading and favorite requests to callbacks and
 * static helpers of DefaultPlayControlFragment. Play writes its expected new state to the shared
 * status and buttons at once, without waiting for the device.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.iheart3.IHeartClient;
import config.RuntimeConfig;

import java.util.Locale;

final class PlaybackClickListener implements View.OnClickListener
{
    /**
     * The fragment whose view fields are matched against each clicked view and whose helpers carry
     * out the actions.
     */
    final DefaultPlayControlFragment owner;

    @Override
    public final void onClick(View view)
    {
        // Value sent when the current channel is 0; see the channelBar branch.
        int nextChannel = 1;
        // Read once per click. A null device makes the whole click a no-op, and status below comes
        // from this device.
        DeviceItem device = WAApplication.instance.activeDevice;
        if ((device != null) && (view != null))
        {
            PlayerStatus status = device.playerStatus;
            if (view == owner.modeButton)
            {
                // The mode button does nothing on iHeartRadio. On other sources, Spotify cycles
                // the play mode and everything else cycles the repeat mode.
                if (!status.getSource().equals("iHeartRadio"))
                {
                    if (DefaultPlayControlFragment.isSpotify())
                    {
                        owner.cyclePlayMode();
                    }
                    else
                    {
                        owner.cycleRepeatMode();
                    }
                }
            }
            else if (view == owner.prevButton)
            {
                // Previous is sent only when pollTimer reports ready. The timer is touched before
                // the source check, so an iHeartRadio press, which sends nothing, still touches
                // it.
                if (device.playerStatus.pollTimer.isReady())
                {
                    device.playerStatus.pollTimer.touch();
                    if (!status.getSource().equals("iHeartRadio"))
                    {
                        WAApplication.instance.getDeviceListener().previous();
                    }
                }
            }
            else if (view == owner.nextButton)
            {
                // Next has three paths. With the new API, iHeartRadio depends on the station type.
                // Deezer STATION-NETWORK tracks check a skip index. Every other source sends next
                // directly.
                String source = status.getSource();
                if (source.equals("iHeartRadio") && RuntimeConfig.iheartNewApi)
                {
                    // On the new-API iHeart path, a current track that is not a StationItem makes
                    // next do nothing.
                    if (status.currentTrack instanceof StationItem)
                    {
                        StationItem station = (StationItem) status.currentTrack;
                        // language holds the station type here. Upper-casing makes the match
                        // ignore case, so custom and Custom both take the CUSTOM path.
                        if (station.language.toUpperCase().equals("CUSTOM"))
                        {
                            // For CUSTOM stations the skip limits are checked first.
                            // PlaybackSkipLimitCallback sends next only if both limits still have skips
                            // left.
                            IHeartClient.getStreamUrl(station.label, "" + status.currentTrack.songId, "182", new PlaybackSkipLimitCallback(this));
                        }
                        else if (station.language.toUpperCase(Locale.ROOT).equals("LIVE"))
                        {
                            // For LIVE stations the device first plays CurrentQueue.
                            // QueueLoadCallback sends next only if that succeeds, and on error no
                            // skip happens.
                            WAApplication.instance.getActiveDeviceListener().playQueue("CurrentQueue", new QueueLoadCallback(this));
                        }
                        else
                        {
                            // Any other iHeart station type skips without a limit check.
                            WAApplication.instance.getDeviceListener().next();
                        }
                    }
                }
                else if (source.equals("Deezer") && status.getTrackSource().equals("STATION-NETWORK"))
                {
                    // Deezer checks skips only for STATION-NETWORK tracks. A current track that is
                    // not a DeezerSong makes next do nothing, and other Deezer playback takes the
                    // plain next below.
                    if (status.currentTrack instanceof DeezerSong)
                    {
                        DeezerSong song = (DeezerSong) status.currentTrack;
                        Log.i("Deezer", "Deezer skiplimit:" + song.index);
                        // A positive index opens the subscribe dialog instead of skipping, and 0
                        // or below sends next. For example, index 1 shows the dialog and index 0
                        // skips.
                        if (song.index > 0)
                        {
                            DefaultPlayControlFragment.showSubscribeDialog(owner);
                        }
                        else
                        {
                            WAApplication.instance.getDeviceListener().next();
                        }
                    }
                }
                else
                {
                    WAApplication.instance.getDeviceListener().next();
                }
            }
            else if (view == owner.moreButton)
            {
                DefaultPlayControlFragment.toggleVolumeBox(owner);
            }
            else if (view == owner.collapseButton)
            {
                owner.collapseHeader();
            }
            else if (view == owner.playButton)
            {
                // currentDevice is used only to touch statusTimer; the commands below still act on
                // status from the first read.
                DeviceItem currentDevice = WAApplication.instance.activeDevice;
                if (currentDevice != null)
                {
                    // Touched on every play press before any command, even when the press ends in
                    // the explicit-content prompt.
                    currentDevice.playerStatus.statusTimer.touch();
                    // playStatus becomes the expected new state and is written to status and the
                    // buttons at the end. A state other than STOPPED, PLAYING or PAUSED_PLAYBACK
                    // sends nothing and is written back unchanged.
                    String playStatus = status.getPlayStatus();
                    if (RuntimeConfig.iheartNewApi && status.getSource().equals("iHeartRadio") && status.currentTrack instanceof StationItem
                            && ((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE"))
                    {
                        // Live iHeart stations never pause. PLAYING stops, and any other state
                        // replays CurrentQueue from index 0, which is shown as TRANSITIONING.
                        if (playStatus.equals("PLAYING"))
                        {
                            WAApplication.instance.getDeviceListener().stop();
                            playStatus = "STOPPED";
                        }
                        else
                        {
                            WAApplication.instance.getDeviceListener().playQueueWithIndex("CurrentQueue", 0);
                            playStatus = "TRANSITIONING";
                        }
                    }
                    else if (playStatus.equals("STOPPED"))
                    {
                        // Stopped non-live iHeart stations check the stored user's explicitContent
                        // flag. 0 shows the restricted prompt and returns; 1 replays CurrentQueue
                        // from index 0. With no user or any other flag nothing is sent, and
                        // STOPPED is written back.
                        if (RuntimeConfig.iheartNewApi && status.getSource().equals("iHeartRadio") && status.currentTrack instanceof StationItem
                                && !((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE"))
                        {
                            // The result of getInstance is not used; the user info comes from the
                            // static loadCurrentUserInfo.
                            IHeartUserStore.getInstance();
                            DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
                            if ((userInfo != null) && userInfo.explicitContent.equals("0"))
                            {
                                Log.i("IHEART_NEW", "播放时判断Explicit Content的设置");
                                DefaultPlayControlFragment.showPromptDialog(owner, owner.resources.getString(R.string.explicit_content_restricted),
                                        owner.resources.getString(R.string.explicit_content_restricted_detaile),
                                        owner.resources.getString(R.string.cancel), owner.resources.getString(R.string.settings_item_002));
                                // Returning here also skips the status and button update at the
                                // end, so both keep their old state.
                                return;
                            }
                            if ((userInfo != null) && userInfo.explicitContent.equals("1"))
                            {
                                WAApplication.instance.getDeviceListener().playQueueWithIndex("CurrentQueue", 0);
                                playStatus = "PLAYING";
                            }
                        }
                        else
                        {
                            // Every other stopped source just plays.
                            WAApplication.instance.getDeviceListener().play();
                            playStatus = "PLAYING";
                        }
                    }
                    else if (playStatus.equals("PLAYING"))
                    {
                        // A press while PLAYING pauses and records PAUSED_PLAYBACK locally.
                        WAApplication.instance.getDeviceListener().pause();
                        playStatus = "PAUSED_PLAYBACK";
                    }
                    else if (playStatus.equals("PAUSED_PLAYBACK"))
                    {
                        // Resuming a non-live iHeart station blocks only on explicitContent 0. No
                        // user, or any other flag, resumes with play, whereas the stopped case
                        // needs flag 1 to start.
                        if (RuntimeConfig.iheartNewApi && status.getSource().equals("iHeartRadio") && status.currentTrack instanceof StationItem
                                && !((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE"))
                        {
                            IHeartUserStore.getInstance();
                            DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
                            if ((userInfo != null) && userInfo.explicitContent.equals("0"))
                            {
                                Log.i("IHEART_NEW", "播放时判断Explicit Content的设置");
                                DefaultPlayControlFragment.showPromptDialog(owner, owner.resources.getString(R.string.explicit_content_restricted),
                                        owner.resources.getString(R.string.explicit_content_restricted_detaile),
                                        owner.resources.getString(R.string.cancel), owner.resources.getString(R.string.settings_item_002));
                                return;
                            }
                        }
                        // Reached by every PAUSED_PLAYBACK press that was not stopped by the
                        // explicit-content prompt.
                        WAApplication.instance.getDeviceListener().play();
                        playStatus = "PLAYING";
                    }
                    // The shared status and the buttons get the same expected value; for example,
                    // a press while PLAYING leaves both at PAUSED_PLAYBACK.
                    status.updatePlayStatusFromDevice(playStatus);
                    owner.updatePlayButtons(playStatus);
                }
            }
            else if (view == owner.backButton)
            {
                // backButton and backImage both switch to tab 0, and only when the activity is a
                // MusicContentPagersActivity; otherwise the click is ignored.
                if (owner.getActivity() instanceof MusicContentPagersActivity)
                {
                    ((MusicContentPagersActivity) owner.getActivity()).selectTab(0);
                }
            }
            else if (view == owner.backImage)
            {
                if (owner.getActivity() instanceof MusicContentPagersActivity)
                {
                    ((MusicContentPagersActivity) owner.getActivity()).selectTab(0);
                }
            }
            else if (view == owner.moreBar)
            {
                ((MusicContentPagersActivity) owner.getActivity()).selectTab(2);
            }
            else if (view == owner.channelBar)
            {
                // cycles the channel 0 -> 1 -> 2 -> 0
                int channel = status.getChannel();
                // nextChannel starts at 1, so 0 gives 1, 1 gives 2 and 2 gives 0. Any other value
                // is sent back unchanged; for example, 3 stays 3.
                if (channel != 0)
                {
                    if (channel == 1)
                    {
                        nextChannel = 2;
                    }
                    else if (channel == 2)
                    {
                        nextChannel = 0;
                    }
                    else
                    {
                        nextChannel = channel;
                    }
                }
                // The device gets the new channel first, then the local status is updated, without
                // waiting for a reply.
                WAApplication.instance.getDeviceListener().setChannel(nextChannel);
                status.updateChannel(nextChannel);
            }
            else if (view == owner.songListButton)
            {
                // ignore repeated taps within one second
                long now = System.currentTimeMillis();
                if (now - owner.lastClickTime > 1000L)
                {
                    // lastClickTime is kept on the owner and set only when the list actually
                    // opens. For example, taps at 0 ms and 900 ms open one list, and a tap at 1500
                    // ms opens another.
                    owner.lastClickTime = now;
                    Intent intent = new Intent(owner.getActivity(), CurrPlayListActivity.class);
                    owner.startActivity(intent);
                }
            }
            else if (view == owner.favoriteButton)
            {
                String albumCover = status.getAlbumCover();
                // Favorite acts only when the track's albumArtUri or the status album cover is
                // non-empty. With both empty the click does nothing.
                if (!TextUtils.isEmpty(status.currentTrack.albumArtUri) || !TextUtils.isEmpty(albumCover))
                {
                    String source = status.getSource();
                    if (!org.teleal.cling.support.c.a.f.SourceNameChecks.isLocal(source) && !org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(source))
                    {
                        org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(source);
                    }
                    AlbumInfo track = status.currentTrack;
                    // playUri is overwritten with the album cover before any branch. Every path
                    // below, including the local-source toast that returns, leaves the track
                    // changed.
                    track.playUri = albumCover;
                    // Local phone music falls through to toggleFavorite at the end; any other
                    // local source only toasts collect_msc_disable.
                    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isLocal(source))
                    {
                        if (!org.teleal.cling.support.c.a.f.SourceNameChecks.isPhoneMusic(source))
                        {
                            WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.collect_msc_disable));
                            return;
                        }
                    }
                    else
                    {
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(source))
                        {
                            // Douban acts only for a DoubanAlbumInfo track while the favorite
                            // button is enabled. songLike 1 asks to confirm removal at position 0,
                            // 0 likes the song, and any other value does nothing. Every Douban
                            // case returns before toggleFavorite.
                            if (status.currentTrack instanceof DoubanAlbumInfo)
                            {
                                DoubanAlbumInfo doubanTrack = (DoubanAlbumInfo) status.currentTrack;
                                String likedFlag = doubanTrack.songLike;
                                if (owner.favoriteButton.isEnabled())
                                {
                                    // trim lets padded values such as " 1" still match.
                                    if (likedFlag.trim().equals("1"))
                                    {
                                        owner.confirmRemoveFavorite(source, doubanTrack, 0L);
                                        return;
                                    }
                                    if (likedFlag.trim().equals("0"))
                                    {
                                        DefaultPlayControlFragment.likeDoubanSong(owner, doubanTrack);
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(source))
                        {
                            // TuneIn tracks are tagged with sourceType TuneIn before the toggle.
                            track.sourceType = "TuneIn";
                            DefaultPlayControlFragment.toggleTuneInFavorite(owner, source, track);
                            return;
                        }
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks.isVTuner(source))
                        {
                            // The wait message is shown before the request; addVtunerFavorite
                            // receives only the source and song id, not the track.
                            WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.getString(R.string.pleasewait));
                            DefaultPlayControlFragment.addVtunerFavorite(owner, source, track.songId);
                            return;
                        }
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(source))
                        {
                            Log.i("IHEART_NEW", "iheartradio收藏....");
                            // Disabling the button first stops Android from delivering further
                            // taps to it until it is enabled again.
                            owner.favoriteButton.setEnabled(false);
                            owner.updateIheartFavorite(true);
                            return;
                        }
                    }
                    // Reached by local phone music and by any source that matches none of the
                    // checks above.
                    DefaultPlayControlFragment.toggleFavorite(owner, source, track);
                }
            }
            else if (view == owner.hideButton)
            {
                // hideButton collapses the bottom play panel of the owner's activity.
                BottomPlayFragment.setPanelExpanded(owner.getActivity(), false);
            }
        }
    }

    PlaybackClickListener(DefaultPlayControlFragment playControlFragment)
    {
        owner = playControlFragment;
    }
}

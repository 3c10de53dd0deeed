/*
 * Dispatches clicks from the playlist page's header buttons by comparing the clicked view with the
 * fragment's button fields. Back pops the back stack and more opens a search page. Option builds
 * the options menu for the whole playlist. Play either picks the playlist for an alarm or toggles
 * or starts playback on the active device. Preset hands a filled context to a preset editor.
 * Playback and alarm choices both describe the playlist as a source item whose search URL is its
 * tracks endpoint built from the playlist id.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class PlaylistButtonClickListener
    implements View.OnClickListener
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void onClick(View view)
    {
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            RhapsodySearchFragment rhapsodysearchfragment = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodysearchfragment);
        } else
        if(view == fragment.optionButton)
        {
            // The menu is built for a single media item made from the playlist, at position 0.
            ArrayList arraylist = new ArrayList();
            arraylist.add(RhapsodyMediaItem.fromPlaylist(fragment.playlist));
            fragment.showSongs(arraylist, 0);
            // Entry 1 shows only for an editable playlist and entry 0 only for one that is not, so
            // exactly one of them is set visible; isActive guards each write to optionItems.
            if(fragment.isActive())
                fragment.optionItems.get(1).visible = fragment.editable;
            boolean notEditable;
            if(fragment.editable)
                notEditable = false;
            else
                notEditable = true;
            if(fragment.isActive())
                fragment.optionItems.get(0).visible = notEditable;
            // Entries 2 through 14 are passed to disableOptions, so only entries 0 and 1 are set
            // directly for a playlist.
            fragment.disableOptions(new int[] {
                2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 
                12, 13, 14
            });
            fragment.showOptions(fragment.contentView);
        } else
        if(view == fragment.playButton)
        {
            // In alarm mode play does not touch the device; it reports the playlist as the alarm
            // source, starting from track index 0.
            if(fragment.alarmMode)
            {
                if(fragment.playlist != null)
                {
                    SourceItemBase sourceitembase = new SourceItemBase();
                    sourceitembase.name = fragment.playlist.title;
                    sourceitembase.source = "Rhapsody";
                    sourceitembase.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", new Object[] {
                        fragment.playlist.id, "YOUR_RHAPSODY_API_KEY"
                    });
                    fragment.selectTrackForAlarm(sourceitembase, 0);
                }
            } else
            {
                DeviceItem deviceitem = WAApplication.instance.activeDevice;
                if(deviceitem != null)
                {
                    PlayerStatus playerStatus = deviceitem.playerStatus;
                    // syncPlaybackState returns true only when the device source contains Rhapsody
                    // and one of this playlist's tracks is current, so play then acts as a toggle
                    // instead of starting a new queue.
                    if(fragment.syncPlaybackState(fragment.tracks))
                    {
                        String s = playerStatus.getPlayStatus();
                        // STOPPED and PAUSED_PLAYBACK send play and become PLAYING; PLAYING sends
                        // pause and becomes PAUSED_PLAYBACK; any other status sends no command and
                        // is written back unchanged.
                        if(s.equals("STOPPED"))
                        {
                            WAApplication.instance.getDeviceListener().play();
                            s = "PLAYING";
                        } else
                        if(s.equals("PLAYING"))
                        {
                            WAApplication.instance.getDeviceListener().pause();
                            s = "PAUSED_PLAYBACK";
                        } else
                        if(s.equals("PAUSED_PLAYBACK"))
                        {
                            WAApplication.instance.getDeviceListener().play();
                            s = "PLAYING";
                        }
                        // The expected status is stored locally and shown on the button without
                        // waiting for the device to report it.
                        playerStatus.updatePlayStatusFromDevice(s);
                        fragment.updatePlayButton(s);
                    } else
                    if(!fragment.showUpgradeDialogIfExpired() && fragment.playlist != null)
                    {
                        SourceItemBase playSource = new SourceItemBase();
                        playSource.name = fragment.playlist.title;
                        playSource.source = "Rhapsody";
                        playSource.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", new Object[] {
                            fragment.playlist.id, "YOUR_RHAPSODY_API_KEY"
                        });
                        // The queue holds one empty AlbumInfo and starts at index 0;
                        // startLoadingTimeout is started right after.
                        QueueUtils.playQueueFrom(playSource, Arrays.asList(new AlbumInfo[] {
                            new AlbumInfo()
                        }), 0, new Object[0]);
                        fragment.startLoadingTimeout();
                    }
                }
            }
        } else
        if(view == fragment.presetButton && fragment.playlist != null)
        {
            ActivityContext activitycontext = new ActivityContext();
            activitycontext.activity = fragment.getActivity();
            activitycontext.view = fragment.contentView;
            activitycontext.lastTime = 0L;
            // description holds the tracks endpoint and tag holds the playlist artwork address,
            // both built from the same id; setupViews loads the same artwork address into the
            // header.
            activitycontext.description = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", new Object[] {
                fragment.playlist.id, "YOUR_RHAPSODY_API_KEY"
            });
            activitycontext.name = fragment.playlist.title;
            activitycontext.state = 0;
            activitycontext.flags = 0;
            activitycontext.tag = String.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1", new Object[] {
                fragment.playlist.id
            });
            activitycontext.songs = null;
            activitycontext.extraA = fragment.playlist.title;
            activitycontext.extraB = "Rhapsody";
            activitycontext.subtitle = null;
            activitycontext.extraC = null;
            activitycontext.selected = false;
            // The username stored for the fragment's source is saved with the preset.
            LoginStore.getInstance();
            activitycontext.extraE = LoginStore.loadLoginInfo(fragment.sourceName).username;
            PresetEditFragment presetEditFragment = new PresetEditFragment();
            presetEditFragment.onReplacePreset(
                    activitycontext);
        }
    }

    PlaylistButtonClickListener(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}

/*
 * Handles a tap on a track in TidalHomeFragment. Outside alarm mode, tapping the track the active
 * device is already playing only expands the player panel. Otherwise the whole track list is
 * converted and either queued with the tapped position, or, in alarm mode, wrapped as an alarm
 * source and passed to PlayerNotifier before the alarm picker activity finishes.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.browse.adapter.OnTrackClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class TidalTrackClickListener implements OnTrackClickListener
{
    final TidalHomeFragment fragment;
    
    TidalTrackClickListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onTrackClick(final int position) {
        // In alarm mode the now-playing check is skipped, and every tap selects the alarm source.
        if (!this.fragment.alarmMode) {
            final TidalMediaItem tidalMediaItem = this.fragment.tracks.get(position);
            final DeviceItem activeDevice = WAApplication.instance.activeDevice;
            boolean isCurrentTrack = false;
            if (activeDevice != null) {
                final PlayerStatus playerStatus = activeDevice.playerStatus;
                // A track counts as current only when title, album and artist all match by equals.
                // When an active device exists, its playerStatus and current track fields must be
                // non-null here.
                isCurrentTrack = playerStatus.currentTrack.title.equals(tidalMediaItem.title) && playerStatus.currentTrack.album.equals(tidalMediaItem.album) && playerStatus.currentTrack.artist.equals(tidalMediaItem.artist);
            }
            // Tapping the track that is already playing only opens the player panel.
            if (isCurrentTrack) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)this.fragment.getActivity(), true);
                return;
            }
        }
        final List<TidalMediaItem> tracks = this.fragment.tracks;
        // A null or empty track list makes the tap do nothing.
        if (tracks != null && tracks.size() > 0) {
            final int size = tracks.size();
            final List<AlbumInfo> list = new ArrayList<AlbumInfo>();
            for (int i = 0; i < size; ++i) {
                list.add(TidalMediaItem.toGenericItem(tracks.get(i)));
            }
            // The queue name is the page title, which is the upper-cased genre text set in
            // setupViews.
            final String title = this.fragment.titleView.getText().toString();
            // The URL uses the same genre codec, "tracks" section and page offset as the request
            // that filled fragment.tracks, so the queue source points back at this page of tracks.
            final String url = TidalUrlBuilder.getItemsUrl("genres", this.fragment.genre.codec, "tracks", TidalHomeFragment.pageOffset);
            final org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            sourceItem.name = title;
            sourceItem.source = "Tidal";
            sourceItem.searchUrl = url;
            sourceItem.radio = false;
            if (this.fragment.alarmMode) {
                // In alarm mode the name joins the tapped item's string form with the page title,
                // separated by " - ".
                sourceItem.name = tracks.get(position) + " - " + title;
                final org.teleal.cling.support.c.a.e.MediaResource mediaResource = new org.teleal.cling.support.c.a.e.MediaResource();
                mediaResource.searchUrl = sourceItem.searchUrl;
                // The stored index is one-based. Tapping the first track (position 0) stores 1,
                // and position 4 stores 5.
                mediaResource.lastPlayIndex = position + 1;
                final KeyValueItem item = new KeyValueItem("Tidal", mediaResource);
                item.setTitle(sourceItem.name);
                // The cast requires the host activity to be an AlarmMusicSelectActivity whenever
                // alarmMode is set.
                final AlarmMusicSelectActivity alarmMusicSelectActivity = (AlarmMusicSelectActivity)this.fragment.getActivity();
                PlayerNotifier.getInstance().alarmContextChanged(item);
                alarmMusicSelectActivity.finish();
            }
            else {
                // The full converted list is passed along with the tapped position, so the queue
                // contains every track on the page and not just the tapped one.
                QueueUtils.playQueueFrom(sourceItem, list, position, new Object[0]);
                final FragmentActivity activity = this.fragment.getActivity();
                // The panel is expanded only when the host is a MusicContentPagersActivity.
                // instanceof is already false for null, so the null check is redundant.
                if (activity != null && activity instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
                }
            }
        }
    }
}

/*
 * Handles a tap on a search result row by branching on the fragment's searchType. Type 0 opens an
 * artist detail page, 2 an album track list and 3 a playlist track list, each added to the
 * R.id.vfrag container. Type 1 turns the tapped track into a playable source. For tracks, the
 * whole result page is converted to AlbumInfo items and then either handed back to the alarm
 * picker or queued for playback from the tapped row. Nothing happens while the list has no search
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnItemMoreListener;
import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artist.ArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.artist.TidalTracksFragment;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.e.MediaResource;

import java.util.ArrayList;
import java.util.List;

final class SearchResultClickListener implements OnItemMoreListener {


    @Override
    public final void onItemMore(int position, List<TidalMediaItem> items) {
        TidalSearchAdapter adapter = this.searchFragment.getSearchAdapter();
        if (adapter != null) {
            // position must be a valid index into items, since get throws for anything outside 0
            // to size minus one.
            TidalMediaItem curMediaItem = items.get(position);
            if (this.searchFragment.searchType == 0) {
                ArtistDetailFragment artistFragment = new ArtistDetailFragment();
                PlaybackInfo artistInfo = new PlaybackInfo();
                // The artist page reads its identity from this PlaybackInfo: streamUrl carries the
                // item's artist value and durationMs its singerId.
                artistInfo.streamUrl = curMediaItem.artist;
                artistInfo.durationMs = curMediaItem.singerId;
                artistFragment.setArtist(artistInfo, "artists");
                FragmentNavigator.addFragment(this.searchFragment.getActivity(), R.id.vfrag, artistFragment, true);
                this.searchFragment.getActivity();
            } else if (this.searchFragment.searchType == 1) {
                // Every result on the page is converted, not just the tapped one, so the queue
                // built below holds the whole page and position still points at the tapped track.
                List<AlbumInfo> albums = new ArrayList<>();
                int itemCount = items.size();
                for (int i = 0; i < itemCount; ++i) {
                    TidalMediaItem mediaItem = items.get(i);
                    albums.add(TidalMediaItem.toGenericItem(mediaItem));
                }
                AlbumInfo track = TidalMediaItem.toGenericItem(curMediaItem);
                // The URL is built from the tapped track's songId and track fields and the
                // fragment's current trackOffset, the same offset searchTracks sends for its next
                // page.
                String url = TidalUrlBuilder.getTracksPageUrl("tracks", track.songId + "", this.searchFragment.trackOffset, track.track);
                SourceItemBase item = new SourceItemBase();
                item.name = track.title;
                item.source = "Tidal";
                item.searchUrl = url;
                item.radio = false;
                if (this.searchFragment.alarmMode) {
                    MediaResource mediaResource = new MediaResource();
                    mediaResource.searchUrl = item.searchUrl;
                    // lastPlayIndex is one-based: tapping the first row, position 0, stores 1.
                    mediaResource.lastPlayIndex = position + 1;
                    KeyValueItem keyValueItem = new KeyValueItem(item.source, mediaResource);
                    keyValueItem.setTitle(item.name);

                    // The cast requires that alarmMode is only set while the fragment sits in
                    // AlarmMusicSelectActivity. The activity is closed once the choice has been
                    // published through PlayerNotifier.
                    AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) this.searchFragment.getActivity();
                    PlayerNotifier.getInstance().alarmContextChanged(keyValueItem);
                    activity.finish();
                } else {
                    // Playback starts from the tapped track within the converted page. The cast on
                    // the next line requires the host to be a MusicContentPagersActivity.
                    QueueUtils.playQueueFrom(item, albums, position);
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.searchFragment.getActivity(), true);
                    String message = this.searchFragment.resources.getString(R.string.pleasewait);
                    WAApplication.instance.showMessageOnUi(this.searchFragment.getActivity(), true, message);
                    // The wait message shown above is cleared by a HideLoadingRunnable after a
                    // fixed 5000 ms, not by any playback event.
                    this.searchFragment.handler.postDelayed(new HideLoadingRunnable(this.searchFragment), 5000);
                }
            } else if (this.searchFragment.searchType == 2) {
                TidalTracksFragment albumFragment = new TidalTracksFragment();
                // Albums are passed as the item returned by fromGenericItem with flags false,
                // true. Playlists below pass the raw item with false, false.
                albumFragment.setTrackSource(TidalMediaItem.fromGenericItem(curMediaItem), "albums", false, true);
                FragmentNavigator.addFragment(this.searchFragment.getActivity(), R.id.vfrag, albumFragment, true);
                this.searchFragment.getActivity();
            } else if (this.searchFragment.searchType == 3) {
                TidalTracksFragment playlistFragment = new TidalTracksFragment();
                playlistFragment.setTrackSource(curMediaItem, "playlists", false, false);
                FragmentNavigator.addFragment(this.searchFragment.getActivity(), R.id.vfrag, playlistFragment, true);
                this.searchFragment.getActivity();
            }
        }
    }

    /**
     * Fragment whose searchType, alarmMode, trackOffset, handler and resources decide each branch;
     * they are read at tap time, so a tab change between taps changes the behavior.
     */
    final TidalSearchFragment searchFragment;

    SearchResultClickListener(TidalSearchFragment fragment) {
        super();
        this.searchFragment = fragment;
    }
}

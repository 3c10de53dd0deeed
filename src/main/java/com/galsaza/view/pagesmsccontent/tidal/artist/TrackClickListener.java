/*
 * Plays a tapped track. Every track in the adapter is converted to a generic AlbumInfo, and a
 * source descriptor named after the fragment's title is built with a top-tracks URL. In alarm mode
 * the selection goes to the alarm context and the alarm picker closes; otherwise the whole list is
 * queued from the tapped index and the bottom player panel is expanded.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;

import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.browse.adapter.OnTracksClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class TrackClickListener implements OnTracksClickListener {
    final TidalTrackListFragment fragment;

    TrackClickListener(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTracksClick(int index) {
        List<TidalMediaItem> tracks = fragment.adapter.getItems();
        if (tracks != null && tracks.size() > 0) {
            int size = tracks.size();
            List<AlbumInfo> uniTracks = new ArrayList<AlbumInfo>();
            for (int i = 0; i < size; ++i) {
                TidalMediaItem t = tracks.get(i);
                AlbumInfo ai = TidalMediaItem.toGenericItem(t);
                uniTracks.add(ai);
            }

            // The URL always uses the first category and firstTabOffset, whichever tab is visible.
            String url = TidalUrlBuilder.getTopTracksUrl("artists", fragment.categories.get(0).durationMs + "", fragment.firstTabOffset);
            org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            source.name = fragment.searchKey;
            source.source = "Tidal";
            source.searchUrl = url;
            source.radio = false;

            if (fragment.alarmMode) {
                org.teleal.cling.support.c.a.e.MediaResource mediaResource = new org.teleal.cling.support.c.a.e.MediaResource();
                mediaResource.searchUrl = source.searchUrl;
                // Stored one higher than the tapped position, so tapping the first row records 1.
                mediaResource.lastPlayIndex = index + 1;
                KeyValueItem item = new KeyValueItem("Tidal", mediaResource);
                item.setTitle(source.name);
                // Alarm mode assumes the host is AlarmMusicSelectActivity; any other host makes
                // this cast throw.
                AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) fragment.getActivity();
                PlayerNotifier.getInstance().alarmContextChanged(item);
                act.finish();
            } else {
                QueueUtils.playQueueFrom(source, uniTracks, index);
                FragmentActivity activity = fragment.getActivity();
                // The panel is expanded only when the host is a MusicContentPagersActivity; a null
                // activity fails the instanceof check.
                if (activity != null && activity instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                }
            }
        }
    }
}

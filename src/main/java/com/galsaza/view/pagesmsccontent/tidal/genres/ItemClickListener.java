/*
 * Handles a tap on a track row of GenreTracksFragment. It converts the adapter's whole list into
 * AlbumInfo entries, builds a search URL for the selected tab and describes the source in a
 * SourceItemBase. In alarm mode the choice goes to PlayerNotifier and the alarm activity finishes.
 * Otherwise the list is queued from the tapped position and the bottom player panel is expanded.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;

import com.galsaza.browse.adapter.OnTracksClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener implements OnTracksClickListener {

    final GenreTracksFragment fragment;

    @Override
    public final void onTracksClick(int position) {
        // The adapter holds the current tab's list, so position indexes into it.
        List<TidalMediaItem> list = fragment.adapter.getItems();

        // A null or empty list ignores the tap.
        if (list != null && list.size() > 0) {
            int size = list.size();
            List<AlbumInfo> songs = new ArrayList<AlbumInfo>();

            for (int i = 0; i < size; i++) {
                songs.add(TidalMediaItem.toGenericItem(list.get(i)));
            }

            // The source URL is built from the selected tab's entry and that tab's total.
            int tab = fragment.selectedTab;
            // For example, selectedTab 1 with 40 items loaded uses secondTabTotal 40; any value
            // other than 1 or 2 falls back to firstTabTotal.
            int total = tab == 1 ? fragment.secondTabTotal : tab == 2 ? fragment.thirdTabTotal : fragment.firstTabTotal;
            // fragment.items must have an entry at the selected tab's index.
            String searchUrl = TidalUrlBuilder.getItemsUrl("genres", fragment.items.get(tab).codec, fragment.searchType, total);

            org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            sourceItem.name = fragment.genreName;
            sourceItem.source = "Tidal";
            sourceItem.searchUrl = searchUrl;
            sourceItem.radio = false;

            if (fragment.alarmMode) {
                org.teleal.cling.support.c.a.e.MediaResource mediaResource = new org.teleal.cling.support.c.a.e.MediaResource();
                mediaResource.searchUrl = sourceItem.searchUrl;
                // lastPlayIndex is one more than the zero-based row: tapping the third row,
                // position 2, stores 3.
                mediaResource.lastPlayIndex = position + 1;

                KeyValueItem item = new KeyValueItem("Tidal", mediaResource);
                item.setTitle(sourceItem.name);
                // Alarm mode expects AlarmMusicSelectActivity as the host; any other host makes
                // this cast throw ClassCastException.
                AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();

                PlayerNotifier.getInstance().alarmContextChanged(item);
                activity.finish();
            } else {
                // The queue is the whole converted list, starting at the tapped position, with no
                // extra arguments.
                QueueUtils.playQueueFrom(sourceItem, songs, position, new Object[0]);
                FragmentActivity acti = fragment.getActivity();

                // The panel is expanded only under MusicContentPagersActivity; the instanceof test
                // also rejects null.
                if (acti != null && acti instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) acti, true);
                }
            }
        }
    }

    ItemClickListener(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}

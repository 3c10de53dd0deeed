/*
 * Plays the adapter's current rows as a queue, starting at the tapped index. It converts every row
 * to AlbumInfo. It then builds a Tidal queue source named after the fragment title, with a search
 * URL for the shown tab. Finally it expands the bottom player panel when the host is
 * MusicContentPagersActivity. A null or empty adapter list plays nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.support.v4.app.FragmentActivity;

import com.galsaza.browse.adapter.OnTracksClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class PlayAllListener implements OnTracksClickListener {
    PlayAllListener(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void onTracksClick(int index) {
        // Reads the adapter's items, not a tab cache, so the queue matches exactly what the list
        // shows.
        List<TidalMediaItem> listItems = childFragment.adapter.getItems();
        if (listItems != null && listItems.size() > 0) {
            List<AlbumInfo> listsFrom = new ArrayList<>();
            for (int i = 0; i < listItems.size(); i++) {
                AlbumInfo model = TidalMediaItem.toGenericItem(listItems.get(i));
                listsFrom.add(model);
            }

            // The queue source is built from the shown tab's entry codec and that tab's total.
            int tab = childFragment.currentTab;
            // Tab 1 or 2 selects that tab's total, and any other value falls back to tab 0's
            // total; for example, currentTab 2 with tab2Total 60 passes 60.
            int total = tab == 1 ? childFragment.tab1Total : tab == 2 ? childFragment.tab2Total : childFragment.tab0Total;
            // The tab index is also used to look up the tab's codec, so tracks must hold an entry
            // for currentTab.
            String url = TidalUrlBuilder.getItemsUrl("discovery", childFragment.tracks.get(tab).codec, childFragment.listType, total);

            SourceItemBase pl = new SourceItemBase();
            pl.name = childFragment.title;
            pl.source = "Tidal";
            pl.searchUrl = url;
            pl.radio = false;
            // The queue is started before the panel expands, so the expanded player shows the new
            // queue.
            QueueUtils.playQueueFrom(pl, listsFrom, index);

            FragmentActivity activity = childFragment.getActivity();
            if (activity != null && activity instanceof MusicContentPagersActivity) {
                MusicContentPagersActivity mainActivity = (MusicContentPagersActivity) activity;
                BottomPlayFragment.setPanelExpanded(mainActivity, true);
            }
        }
    }

    final TidalTracksFragment childFragment;
}

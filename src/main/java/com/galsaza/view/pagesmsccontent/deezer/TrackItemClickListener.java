/*
 * Plays search tracks when a row of DeezerSearchFragment's tracks list is tapped. It builds a
 * source item from the current query and the tracks section's subtitle. It then queues a list
 * through QueueUtils.playQueueFrom, starting at the tapped index, and shows the fragment's loading
 * state.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;

import java.util.ArrayList;
import java.util.List;

final class TrackItemClickListener implements com.galsaza.deezer.adapter.ItemSelectListener<DeezerItem> {


    @Override
    public final void onSelect(int i, List<DeezerItem> list) {
        // An index outside list, or a missing tracks section, makes the tap do nothing.
        if (i >= 0 && i < list.size() && fragment.tracksItem != null) {
            org.teleal.cling.support.c.a.b.d.SourceItemBase sourceitembase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            sourceitembase.name = fragment.query;
            sourceitembase.source = "Deezer";
            sourceitembase.searchUrl = fragment.tracksItem.subtitle;
            ArrayList arraylist = new ArrayList();
            // Three new AlbumInfo objects are queued whatever the size of list.
            for (int k = 0; k < 3; k++)
                arraylist.add(new AlbumInfo());

            com.galsaza.service.QueueUtils.playQueueFrom(sourceitembase, arraylist, i);
            fragment.showLoading();
        }
    }

    final DeezerSearchFragment fragment;

    TrackItemClickListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}

/*
 * Starts playback when a track row is tapped. Every item in the adapter is converted to a generic
 * AlbumInfo, and the whole list goes to QueueUtils with the tapped position, so playback begins
 * there with the rest queued. The queue is labelled with the fragment title and a source URL for
 * the shown tab, and the bottom player panel is expanded afterwards.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.support.v4.app.FragmentActivity;

import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.browse.adapter.OnTracksClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class QueuePlayCallback implements OnTracksClickListener {
    final WhatsNewTracksFragment fragment;

    /*package*/ QueuePlayCallback(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTracksClick(int position) {
        List<TidalMediaItem> tracks = fragment.adapter.getItems();
        // With a null or empty item list QueueUtils is never called, so the position is not used
        // against an empty queue.
        if (tracks != null && tracks.size() > 0) {
            int size = tracks.size();
            List<AlbumInfo> queue = new ArrayList<AlbumInfo>();
            
            for (int i = 0; i < size; i++) {
                TidalMediaItem en = tracks.get(i);
                queue.add(TidalMediaItem.toGenericItem(en));
            }
            
            // The source uses the shown tab's entry codec and that tab's offset.
            int tab = fragment.tabIndex;
            // Tab index 2 picks offsetThree, 1 picks offsetTwo and any other index offsetOne; that
            // offset is the count of tracks loaded so far for the tab, not where its first page
            // began.
            String source = TidalUrlBuilder.getItemsUrl("rising", fragment.tracks.get(tab).codec,
                    fragment.contentType, tab == 1 ? fragment.offsetTwo : tab == 2 ? fragment.offsetThree : fragment.offsetOne);
            SourceItemBase src = new SourceItemBase();
            src.name = fragment.title;
            src.source = "Tidal";
            src.searchUrl = source;
            src.radio = false;
            QueueUtils.playQueueFrom(src, queue, position, new Object[0]);
            
            FragmentActivity activity = fragment.getActivity();
            // setPanelExpanded takes a MusicContentPagersActivity, so any other host leaves the
            // panel as it is.
            if (activity != null && activity instanceof MusicContentPagersActivity) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
            }
        }
    }
}

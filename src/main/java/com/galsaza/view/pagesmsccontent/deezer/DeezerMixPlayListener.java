/*
 * Starts playback when a row of the mixes list is tapped. The row's title and subtitle are copied
 * into a new source item marked with the source name "Deezer". That item goes to the play queue
 * with one empty album entry at index 0, and then the fragment shows its loading state.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;

final class DeezerMixPlayListener implements ItemSelectListener<DeezerItem> {
    final DeezerMixesFragment mixesFragment;

    DeezerMixPlayListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onSelect(int position, List<DeezerItem> items) {
        DeezerItem track = items.get(position);
        // A null row is ignored: nothing is queued and no loading is shown.
        if (track != null) {
        	SourceItemBase page = new SourceItemBase();
        	page.name = track.title;
        	page.source = "Deezer";
        	page.searchUrl = track.subtitle;
        	
        	QueueUtils.playQueueFrom(page, Arrays.asList(new AlbumInfo()), 0);
        	mixesFragment.showLoading();
        }
    }
}

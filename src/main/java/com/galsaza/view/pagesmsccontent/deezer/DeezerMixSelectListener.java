/*
 * Opens the options menu for one row of the mixes list. The row is turned into a single song and
 * shown to the fragment as a one-song list. The menu flags come from the row's children, menu
 * items 2 to 7 are hidden, and track info is loaded before the options open.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class DeezerMixSelectListener implements ItemMoreListener<DeezerItem> {
    final DeezerMixesFragment mixesFragment;

    DeezerMixSelectListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onMore(int position, List<DeezerItem> items) {
        DeezerItem track = items.get(position);
        // A null row is ignored, so no menu opens.
        if (track != null) {
        	List<AlbumInfo> list = Arrays.asList(new AlbumInfo[]{
        			DeezerSong.fromItem(track)
        	});
        	mixesFragment.showSongs(list, 0);
        	mixesFragment.updateMenuFlags(track.children);
	    	mixesFragment.setMenuItemsShown(false, 2, 3, 4, 5, 6, 7);
	    	mixesFragment.loadTrackInfo(items, position);	
			// Called last, so the menu opens with its flags, hidden items and track info already
			// set.
			mixesFragment.showOptions(mixesFragment.rootView);
        }
    }
}

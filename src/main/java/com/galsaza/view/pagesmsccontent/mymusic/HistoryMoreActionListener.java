/*
 * Opens the per-song options menu for a row of the play history. It is set up like the detail
 * list's menu, except that the save option is disabled here.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.HistoryMoreListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class HistoryMoreActionListener implements HistoryMoreListener {
    
    final PlayHistoryFragment fragment;
    
    
    HistoryMoreActionListener(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;
    }
    
    
    @Override
    public final void onMoreAction(int itemPosition, List<AlbumInfo> musicItems) {
        fragment.showSongs(musicItems, itemPosition);
        // Saving is turned off for history entries, while the artists option stays on.
        fragment.setSaveEnabled(false);
        fragment.updateFavoriteOption();
        fragment.setArtistsEnabled(true);
        // A null or blank album name, such as "  " after trim, disables the albums option.
        if (musicItems.get(itemPosition).album == null
                || musicItems.get(itemPosition).album.trim().length() == 0) {
            fragment.setAlbumsEnabled(false);
        } else {
            fragment.setAlbumsEnabled(true);
        }
        fragment.showOptions(fragment.listView);        

        return;        
    }    
}

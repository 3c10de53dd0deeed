/*
 * Opens the per-song options menu of a MyMusicDetailFragment for the chosen row, setting which
 * options are enabled before showing the menu anchored to the list view.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.ItemMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class DetailItemMenuListener implements ItemMenuListener {


    final MyMusicDetailFragment fragment;


    DetailItemMenuListener(MyMusicDetailFragment listFragment) {
        fragment = listFragment;
        return;
    }


    @Override
    public final void onItemMenu(int itemPosition, List<AlbumInfo> musicItems) {
        fragment.showSongs(musicItems, itemPosition);
        fragment.setSaveEnabled(true);
        fragment.updateFavoriteOption();
        fragment.setArtistsEnabled(true);
        // The album option needs a non-blank album name: null, "" or "  " (length 0 after trim)
        // all disable it.
        if (musicItems.get(itemPosition).album == null
                || musicItems.get(itemPosition).album.trim().length() == 0) {
            fragment.setAlbumsEnabled(false);
        } else {
            fragment.setAlbumsEnabled(true);
        }
        fragment.showOptions(fragment.listView);
    }
}

package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.OnSearchItemClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Callback invoked when an item is tapped in the search result list.
 * Hands the list and the tapped position to the fragment, sets the menu
 * options (the album option only when the item has an album) and shows
 * the menu for the result view.
 */
final class ItemSelectedCallback implements OnSearchItemClickListener {
    final SearchFragment fragment;

    ItemSelectedCallback(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final List<AlbumInfo> list) {
        // n must be a valid index into list, because list.get(n) is read below without a bounds
        // check.
        this.fragment.showSongs(list, n);
        this.fragment.disableOptions(8);
        this.fragment.updateFavoriteOption();
        this.fragment.setArtistsEnabled(true);
        // The album option shows only for a non-null album with non-blank text, so an album of
        // only spaces hides it.
        if (list.get(n).album != null && list.get(n).album.trim().length() != 0) {
            this.fragment.setAlbumsEnabled(true);
        }
        else {
            this.fragment.setAlbumsEnabled(false);
        }
        this.fragment.showOptions(this.fragment.listView);
    }
}

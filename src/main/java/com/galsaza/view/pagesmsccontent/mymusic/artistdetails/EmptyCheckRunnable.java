/*
 * Redraws the artist detail list and shows its empty view when the adapter holds no items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderListAdapter;

final class EmptyCheckRunnable implements Runnable {

    final ArtistDetailFragment fragment;

    EmptyCheckRunnable(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void run() {
        MusicFolderListAdapter musicfolderlistadapter = this.fragment.getListAdapter();
        // With no adapter yet, nothing changes. Scrolling is cleared before the redraw, and a null
        // item list counts as empty, the same as a zero-size one.
        if (musicfolderlistadapter != null) {
            musicfolderlistadapter.setScrolling(false);
            musicfolderlistadapter.notifyDataSetChanged();
            if (musicfolderlistadapter.getItems() != null && musicfolderlistadapter.getItems().size() > 0) {
                this.fragment.showEmptyView(false);
            } else {
                this.fragment.showEmptyView(true);
            }
        }
    }
}

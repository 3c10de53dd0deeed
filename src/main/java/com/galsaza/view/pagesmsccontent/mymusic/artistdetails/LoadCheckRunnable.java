/*
 * Redraws the search fragment's list and shows its empty view when the detail adapter holds no
 * items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;

final class LoadCheckRunnable implements Runnable {

    final SearchFragment fragment;

    LoadCheckRunnable(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void run() {
        MusicFolderDetailAdapter musicfolderdetailadapter = this.fragment.getListAdapter();
        // With no adapter, nothing changes. Image loading is unpaused before the redraw, and a
        // null item list counts as empty.
        if (musicfolderdetailadapter != null) {
            musicfolderdetailadapter.setImageLoadPaused(false);
            musicfolderdetailadapter.notifyDataSetChanged();
            if (musicfolderdetailadapter.getItems() != null && musicfolderdetailadapter.getItems().size() > 0) {
                this.fragment.showEmptyView(false);
            } else {
                this.fragment.showEmptyView(true);
            }
        }
    }
}

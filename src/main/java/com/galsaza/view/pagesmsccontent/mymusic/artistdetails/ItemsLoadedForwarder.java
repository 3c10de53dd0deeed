/*
 * Forwards a More-button click, with its row index and the list it came from, to the search
 * fragment's showResults.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class ItemsLoadedForwarder implements OnMoreButtonClickListener {

    final SearchFragment fragment;

    ItemsLoadedForwarder(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onMoreClick(int row, List<AlbumInfo> list) {
        this.fragment.showResults(row, list);
    }
}

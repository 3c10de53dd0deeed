package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnFolderRowClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Passes a tap on a row's More, with its index and the full list, to onItemSelected.
 */
final class PageItemsForwarder implements OnFolderRowClickListener {

    final ArtistDetailFragment fragment;

    PageItemsForwarder(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void onRowClick(int row, List<AlbumInfo> list) {
        this.fragment.onItemSelected(row, list);
    }
}

package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import com.galsaza.musicfolder.OnFolderRowClickListener;

import java.util.List;

/**
 * A tap on a row's More passes the clicked position and the adapter's current items to showItem.
 */
final class ListCallbackAdapter implements OnFolderRowClickListener {
    final ArtistSongsFragment owner;

    ListCallbackAdapter(ArtistSongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRowClick(int position, List<AlbumInfo> items) {
        owner.showItem(position, items);
    }
}

package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.OnFolderRowClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Passes the row whose More was tapped together with the whole item list on to the fragment's showItem.
 */
final class ListLoadCallback
    implements OnFolderRowClickListener
{
    final ArtistDetailsFragment fragment;

    @Override
    public final void onRowClick(int i, List<AlbumInfo> list)
    {
        fragment.showItem(i, list);
    }

    ListLoadCallback(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}

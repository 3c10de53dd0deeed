package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnFolderRowClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Tapping a row's More opens the options for that track. It does not start playback.
 */
final class ArtistItemClickListener
    implements OnFolderRowClickListener
{

    final ArtistDetailsFragment fragment;

    ArtistItemClickListener(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void onRowClick(int i, List<AlbumInfo> list)
    {
        fragment.showItem(i, list);
    }
}

package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

/**
 * Redraws ArtistDetailsFragment's list after scrolling stops: the adapter leaves scrolling mode
 * and notifies its observers, and the empty view shows only when it holds no items.
 */
final class FragmentRefreshRunnable
    implements Runnable
{
    final ArtistDetailsFragment fragment;

    @Override
    public final void run()
    {
        MusicFolderListAdapter musicfolderlistadapter = fragment.getListAdapter();
        if (musicfolderlistadapter != null)
        {
            musicfolderlistadapter.setScrolling(false);
            musicfolderlistadapter.notifyDataSetChanged();
            // A null result from getItems is treated the same as an empty list.
            if (musicfolderlistadapter.getItems() != null && musicfolderlistadapter.getItems().size() > 0)
                fragment.showEmptyView(false);
            else
                fragment.showEmptyView(true);
        }
    }

    FragmentRefreshRunnable(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}

/*
 * Posted by ArtistDetailsFragment.update when a fragment-hide menu event arrives. On the handler's
 * thread it redraws the list from the adapter's current items, clears the scrolling flag and shows
 * the empty view when those items are null or empty; it does nothing when getAdapter returns null.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderListAdapter;

final class EmptyStateRunnable
    implements Runnable
{

    final ArtistDetailsFragment fragment;

    EmptyStateRunnable(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void run()
    {
        MusicFolderListAdapter musicfolderlistadapter = fragment.getAdapter();
        if (musicfolderlistadapter != null)
        {
            musicfolderlistadapter.setScrolling(false);
            musicfolderlistadapter.notifyDataSetChanged();
            if (musicfolderlistadapter.getItems() != null && musicfolderlistadapter.getItems().size() > 0)
            {
                fragment.updateEmptyView(false);
            } else
            {
                fragment.updateEmptyView(true);
            }
        }
    }
}

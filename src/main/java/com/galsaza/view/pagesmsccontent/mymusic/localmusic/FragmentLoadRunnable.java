package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

/**
 * Puts ArtistDetailsFragment's items into the adapter in mode 0, redraws, ends the scrolling and
 * load-more states, and shows the empty view when there are no items.
 */
final class FragmentLoadRunnable
    implements Runnable
{
    final ArtistDetailsFragment fragment;
    final MusicFolderListAdapter adapter;

    @Override
    public final void run()
    {
        // The fragment's items list is read when the runnable runs, not when it is created, so it
        // reflects the latest assignment.
        List list = fragment.items;
        adapter.setMode(0);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        fragment.refreshLayout.loadmoreCompleted();
        if (list != null && list.size() > 0)
            fragment.showEmptyView(false);
        else
            fragment.showEmptyView(true);
    }

    FragmentLoadRunnable(ArtistDetailsFragment artistdetailsfragment, MusicFolderListAdapter musicfolderlistadapter)
    {
        fragment = artistdetailsfragment;
        adapter = musicfolderlistadapter;
    }
}

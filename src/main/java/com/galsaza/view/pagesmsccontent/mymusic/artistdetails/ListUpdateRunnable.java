/*
 * Second half of a track load, posted by loadTracks to the fragment's handler. It hides the wait
 * message, gives the adapter the merged list from fragment.items, redraws, ends any load-more
 * animation, and shows the empty view when the list is null or empty.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ListUpdateRunnable
    implements Runnable
{

    /**
     * Captured when loadTracks posts, so the update goes to the adapter the list was built from.
     */
    final MusicFolderListAdapter adapter;
    final ArtistDetailsFragment fragment;

    ListUpdateRunnable(ArtistDetailsFragment artistdetailsfragment, MusicFolderListAdapter musicfolderlistadapter)
    {
        fragment = artistdetailsfragment;
        adapter = musicfolderlistadapter;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        List list = fragment.items;
        adapter.setMode(0);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        fragment.refreshLayout.loadmoreCompleted();
        if (list != null && list.size() > 0)
        {
            fragment.updateEmptyView(false);
        } else
        {
            fragment.updateEmptyView(true);
        }
    }
}

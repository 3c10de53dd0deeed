package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

/**
 * Fills LocalMusicFragment's adapter with musicItems prepared by prepareIndexedItems with argument
 * 1. It then redraws, ends load-more, toggles the empty view, and attaches a SongsSideBarListener
 * so side-bar letters jump within this adapter.
 */
final class ListLoadRunnable
    implements Runnable
{
    final LocalMusicFragment fragment;
    final MusicFolderListAdapter adapter;

    @Override
    public final void run()
    {
        List list = fragment.musicItems;
        adapter.setMode(fragment.currentTab);
        List list1 = fragment.prepareIndexedItems(list, 1);
        adapter.setItems(list1);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        fragment.refreshLayout.loadmoreCompleted();
        if (list1 != null && list1.size() > 0)
            fragment.showEmptyView(false);
        else
            fragment.showEmptyView(true);
        // The listener keeps this runnable so it can reach both the adapter and the fragment's
        // list view.
        fragment.sideBar.setOnTouchingLetterChangedListener(new SongsSideBarListener(this));
    }

    ListLoadRunnable(LocalMusicFragment localmusicfragment, MusicFolderListAdapter musicfolderlistadapter)
    {
        fragment = localmusicfragment;
        adapter = musicfolderlistadapter;
    }
}

package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

/**
 * Loads LocalMusicFragment's singerItems into the adapter after prepareIndexedItems with argument
 * 2, taking the adapter mode from the current tab. It then redraws, ends scrolling and load-more,
 * and sets the empty view.
 */
final class TabTwoLoadRunnable
    implements Runnable
{
    final LocalMusicFragment fragment;
    final MusicFolderListAdapter adapter;

    @Override
    public final void run()
    {
        List list = fragment.singerItems;
        adapter.setMode(fragment.currentTab);
        List list1 = fragment.prepareIndexedItems(list, 2);
        adapter.setItems(list1);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        fragment.refreshLayout.loadmoreCompleted();
        // The empty view depends on the prepared list, so a null or empty result from
        // prepareIndexedItems shows it.
        if (list1 != null && list1.size() > 0)
            fragment.showEmptyView(false);
        else
            fragment.showEmptyView(true);
    }

    TabTwoLoadRunnable(LocalMusicFragment localmusicfragment, MusicFolderListAdapter musicfolderlistadapter)
    {
        fragment = localmusicfragment;
        adapter = musicfolderlistadapter;
    }
}

package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

/**
 * Loads LocalMusicFragment's specialItems into the adapter after prepareIndexedItems with argument
 * 3, using the current tab as the adapter mode. It then redraws, ends scrolling and load-more, and
 * sets the empty view.
 */
final class TabThreeLoadRunnable
    implements Runnable
{
    final LocalMusicFragment fragment;
    final MusicFolderListAdapter adapter;

    @Override
    public final void run()
    {
        List list = fragment.specialItems;
        adapter.setMode(fragment.currentTab);
        List list1 = fragment.prepareIndexedItems(list, 3);
        adapter.setItems(list1);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        fragment.refreshLayout.loadmoreCompleted();
        // Emptiness is judged on the prepared list, so a null or empty result shows the empty
        // view.
        if (list1 != null && list1.size() > 0)
            fragment.showEmptyView(false);
        else
            fragment.showEmptyView(true);
    }

    TabThreeLoadRunnable(LocalMusicFragment localmusicfragment, MusicFolderListAdapter musicfolderlistadapter)
    {
        fragment = localmusicfragment;
        adapter = musicfolderlistadapter;
    }
}

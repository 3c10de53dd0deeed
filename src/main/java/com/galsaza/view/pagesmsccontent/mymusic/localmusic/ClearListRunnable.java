package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

/**
 * Resets LocalMusicFragment's list: it sets the empty view from folderItems, switches the adapter
 * to the current tab's mode, and empties the adapter's rows before redrawing.
 */
final class ClearListRunnable
    implements Runnable
{
    final LocalMusicFragment fragment;

    @Override
    public final void run()
    {
        // The empty view follows folderItems, not the adapter, whose items are set to null just
        // below.
        if (fragment.folderItems != null && fragment.folderItems.size() > 0)
            fragment.showEmptyView(false);
        else
            fragment.showEmptyView(true);
        MusicFolderListAdapter musicfolderlistadapter = fragment.getListAdapter();
        if (musicfolderlistadapter != null)
        {
            musicfolderlistadapter.setMode(fragment.currentTab);
            musicfolderlistadapter.setItems((List)null);
            musicfolderlistadapter.notifyDataSetChanged();
        }
    }

    ClearListRunnable(LocalMusicFragment localmusicfragment)
    {
        fragment = localmusicfragment;
    }
}

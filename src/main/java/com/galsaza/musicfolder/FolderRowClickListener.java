/*
 * Handles a tap on a folder-list row: it clears LocalMusicFragment's selected tab, then forwards
 * the bound position and the adapter's current items to the adapter's rowListener through
 * onMoreClick.
 */
package com.galsaza.musicfolder;

import android.view.View;

import com.galsaza.view.pagesmsccontent.mymusic.localmusic.LocalMusicFragment;

final class FolderRowClickListener
    implements View.OnClickListener
{
    final int position;
    FolderRowClickListener(MusicFolderListAdapter adapter, int position) { this.adapter = adapter;
        this.position = position;
    }
    final MusicFolderListAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        // The reset runs before the null check, so it happens even when no listener is set.
        LocalMusicFragment.selectedTab = -1;

        if (this.adapter.rowListener != null)
            this.adapter.rowListener.onMoreClick(this.position, this.adapter.items);
    }
}

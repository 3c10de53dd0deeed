/*
 * Forwards a tap on a folder-list row's More button to the adapter's moreListener, passing the
 * bound position and the adapter's current item list.
 */
package com.galsaza.musicfolder;

import android.view.View;

final class FolderMoreButtonClickListener
    implements View.OnClickListener
{
    final int position;
    FolderMoreButtonClickListener(MusicFolderListAdapter adapter, int position) { this.adapter = adapter;
        this.position = position;
    }
    final MusicFolderListAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        // The listener is read at tap time, so one set after binding still applies.
        if (this.adapter.moreListener != null)
            this.adapter.moreListener.onRowClick(this.position, this.adapter.items);
    }
}

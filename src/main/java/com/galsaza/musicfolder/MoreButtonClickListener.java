/*
 * Forwards a tap on a detail-list row's More button to MusicFolderDetailAdapter's moreListener
 * with the bound position and the adapter's current items; nothing happens while no listener is
 * set.
 */
package com.galsaza.musicfolder;

import android.view.View;

final class MoreButtonClickListener
    implements View.OnClickListener
{
    final int position;
    MoreButtonClickListener(MusicFolderDetailAdapter adapter, int position) { this.adapter = adapter;
        this.position = position; }
    final MusicFolderDetailAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        if (this.adapter.moreListener != null) {
            this.adapter.moreListener.onMoreClick(this.position, this.adapter.items);
        }
    }
}

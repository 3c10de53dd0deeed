/*
 * Handles a tap on a detail-list row: it resets PhoneMusicFragment's current tab to -1, then
 * passes the bound position and the adapter's current items to rowListener if one is set.
 */
package com.galsaza.musicfolder;

import android.view.View;

import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.PhoneMusicFragment;

final class RowClickListener
    implements View.OnClickListener
{
    final int position;
    RowClickListener(MusicFolderDetailAdapter adapter, int position) { this.adapter = adapter;
        this.position = position; }
    final MusicFolderDetailAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        // Runs before the null check, so the reset happens even when no listener is set.
        PhoneMusicFragment.currentTab = -1;

        if (this.adapter.rowListener != null)
            this.adapter.rowListener.onRowClick(this.position, this.adapter.items);
    }
}

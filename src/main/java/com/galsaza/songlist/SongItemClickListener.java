/*
 * Handles clicks on a song row for the position it was bound with; on click it passes that
 * position and the adapter's full song list to the adapter's item listener, if one is set.
 */
package com.galsaza.songlist;

import android.view.View;

final class SongItemClickListener
    implements android.view.View.OnClickListener
{

    final SongListAdapter owner;
    final int position;

    SongItemClickListener(SongListAdapter songlistadapter, int i)
    {
        owner = songlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener is read at click time, so one set after binding is still used.
        if(owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(position, owner.getSongs());
    }
}

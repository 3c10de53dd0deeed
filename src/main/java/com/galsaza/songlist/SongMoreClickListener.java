/*
 * Click handler for a song row's more button; it keeps the adapter and the row position it was
 * bound with.
 */
package com.galsaza.songlist;

import android.view.View;

final class SongMoreClickListener
    implements android.view.View.OnClickListener
{

    final SongListAdapter owner;
    final int position;

    SongMoreClickListener(SongListAdapter songlistadapter, int i)
    {
        owner = songlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // The more button does nothing here.
    }
}

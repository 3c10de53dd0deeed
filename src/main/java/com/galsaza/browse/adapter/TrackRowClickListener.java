/*
 * Click handler for a whole track row; it reports its stored position to the adapter's track
 * listener and ignores the click when none is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class TrackRowClickListener implements View.OnClickListener
{
    final TrackListAdapter adapter;
    final int position;

    TrackRowClickListener( TrackListAdapter adapter, int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View v )
    {
        if( adapter.trackListener != null )
            adapter.trackListener.onTrackClick( position );

    }
}

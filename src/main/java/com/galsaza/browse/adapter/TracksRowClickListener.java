/*
 * Click handler for a whole detailed track row; it passes its stored position to the adapter's
 * track listener and does nothing when none is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class TracksRowClickListener implements View.OnClickListener
{
    final TracksDetailAdapter adapter;
    final int position;

    TracksRowClickListener( TracksDetailAdapter adapter, int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View v )
    {
        if( adapter.trackListener != null )
            adapter.trackListener.onTracksClick( position );

    }
}

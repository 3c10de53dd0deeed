/*
 * Click handler for a track row's more button; when clicked, it passes its stored position and the
 * adapter's current item list to the more listener, if one is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class TrackMoreClickListener implements View.OnClickListener
{
    final TrackListAdapter adapter;
    final int position;

    TrackMoreClickListener( TrackListAdapter adapter, int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View v )
    {
        if( adapter.moreListener != null )
        {
            adapter.moreListener.onTrackMore( position, adapter.items );
        }
    }
}

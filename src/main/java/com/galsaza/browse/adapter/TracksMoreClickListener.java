/*
 * Click handler for a detailed track row's more button; it hands its stored position and the
 * adapter's current item list to the more listener when one is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class TracksMoreClickListener implements View.OnClickListener
{
    final TracksDetailAdapter adapter;
    final int position;

    TracksMoreClickListener( TracksDetailAdapter adapter, int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View v )
    {
        if( adapter.moreListener != null )
            adapter.moreListener.onTracksMore( position, adapter.items );

    }
}

/*
 * Click handler bound to one album cell; it forwards its stored position to the adapter's album
 * listener and does nothing while no listener is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener
{
    final TidalAlbumAdapter adapter;
    final int position;

    AlbumClickListener( TidalAlbumAdapter adapter, int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View v )
    {
        if( adapter.listener != null )
        {
            adapter.listener.onAlbumClick( position );
        }
    }
}

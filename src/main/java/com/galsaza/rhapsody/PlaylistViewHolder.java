/*
 * Holds one playlist row's image and text views; the byte constructor ignores its argument and
 * forwards to the private one, which stores the owning adapter.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistViewHolder
{

    public ImageView image;
    public TextView including;
    public TextView name;
    final PlaylistAdapter owner;
    public TextView tags;

    private PlaylistViewHolder(PlaylistAdapter playlistadapter)
    {
        owner = playlistadapter;
    }

    PlaylistViewHolder(PlaylistAdapter playlistadapter, byte byte0)
    {
        this(playlistadapter);
    }
}

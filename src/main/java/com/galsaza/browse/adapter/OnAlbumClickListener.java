/*
 * Callback for a click on an album cell, given its adapter position.
 */
package com.galsaza.browse.adapter;

public interface OnAlbumClickListener
{
    void onAlbumClick( int position );
}

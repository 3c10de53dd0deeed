/*
 * Callback for a click on a track row, given its adapter position.
 */
package com.galsaza.browse.adapter;

public interface OnTrackClickListener
{
    void onTrackClick( int position );
}

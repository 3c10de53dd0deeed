/*
 * Receives the position of the SongSearchAdapter row the user clicked.
 */
package com.galsaza.listing.adapter;

public interface OnPositionClickListener {
    void onPositionClick(int i);
}

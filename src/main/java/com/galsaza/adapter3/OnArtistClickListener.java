/*
 * Receives the list position of an artist row the user tapped.
 */
package com.galsaza.adapter3;

public interface OnArtistClickListener {
    void onItemClick(int position);
}

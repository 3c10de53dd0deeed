/*
 * Receives the list position of an album row the user tapped.
 */
package com.galsaza.adapter3;

public interface OnAlbumClickListener {
    void onItemClick(int position);
}

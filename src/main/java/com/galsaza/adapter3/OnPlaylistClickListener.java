/*
 * Receives the list position of a tapped playlist search row.
 */
package com.galsaza.adapter3;

public interface OnPlaylistClickListener {
    void onItemClick(int position);
}

/*
 * Callback for a tapped add-playlist row, given its adapter position.
 */
package com.galsaza.adapter3;

public interface AddPlaylistListener {
    void onAddClick(final int position);
}

/*
 * Callback for the more icon of a playlist row, given its position.
 */
package com.galsaza.adapter3;

public interface PlaylistMoreListener {
    void onMoreClick(final int position);
}

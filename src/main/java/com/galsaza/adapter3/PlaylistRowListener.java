/*
 * Callback for a tapped playlist row, given its adapter position.
 */
package com.galsaza.adapter3;

public interface PlaylistRowListener {
    void onRowClick(final int position);
}

/*
 * Callback for a tapped track row, given its adapter position.
 */
package com.galsaza.adapter3;

public interface TrackRowListener {
    void onRowClick(final int position);
}

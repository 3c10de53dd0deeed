/*
 * Keeps the position of one row. When its more icon is clicked, it passes that position and the
 * adapter's track list to the inherited pageListener, if one is set.
 */
package com.galsaza.rhapsody;

import android.view.View;

final class TrackListClickListener implements View.OnClickListener {
    final TrackListAdapter outer;
    final int position;

    TrackListClickListener(TrackListAdapter trackListAdapter, int position) {
        this.outer = trackListAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        if (outer.pageListener != null) {
            outer.pageListener.onPageLoaded(position, outer.tracks);
        }
    }
}

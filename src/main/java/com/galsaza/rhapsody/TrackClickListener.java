/*
 * Holds a row position. On click it passes that position, with the adapter's current track list,
 * to TrackAdapter's inherited pageListener when one is set.
 */
package com.galsaza.rhapsody;

import android.view.View;

final class TrackClickListener implements View.OnClickListener {
    final TrackAdapter outer;
    final int position;
    
    TrackClickListener(TrackAdapter trackAdapter, int position) {
        outer = trackAdapter;
        this.position = position;
    }
    
    public final void onClick(View view) {
        if (outer.pageListener != null) {
            outer.pageListener.onPageLoaded(position, outer.tracks);
        }
    }
}

/*
 * Plays a track from the podcast detail list with the tapped position minus one. Row 1 plays track
 * 0, and a tap on row 0 passes -1.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class HeaderOffsetItemClickListener implements AdapterView.OnItemClickListener {
    final RadioPodcastDetailFragment owner;

    HeaderOffsetItemClickListener(RadioPodcastDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.playTrack(position - 1);
    }
}

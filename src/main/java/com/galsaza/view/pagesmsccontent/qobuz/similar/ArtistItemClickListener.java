package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.view.View;
import android.widget.AdapterView;

/**
 * Artist grid view item click listener.
 */
final class ArtistItemClickListener implements AdapterView.OnItemClickListener {
    final SimilarArtistFragment owner;

    /**
     * Creates a new ArtistItemClickListener bound to the specified fragment.
     *
     * @param owner The containing fragment.
     */
    ArtistItemClickListener(SimilarArtistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Navigation is posted to the handler instead of running inside the click callback.
        // position is captured now for the later lookup.
        owner.handler.post(new ArtistItemClickTask(this, position));
    }
}

/*
 * Scheduled with a short delay by the fragment's refresh; the fetch path reports results to the
 * fragment's callback, while the update path goes through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

/**
 * Loads the similar artists when none were given, else shows the given ones.
 */
final class RetryLoadTask implements Runnable {
    final SimilarArtistFragment owner;

    RetryLoadTask(SimilarArtistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.artists == null || owner.artists.size() <= 0) {
            WAApplication.instance.showMessageOnUi(
                    owner.getActivity(),
                    true,
                    owner.resources.getString(R.string.loading)
            );
            // The category's trackIndex is sent as a string together with the current page, so
            // category must be set before a refresh.
            CatalogJsonParser.searchArtists(String.valueOf(owner.category.trackIndex), owner.page, owner.callback);
        } else {
            if (owner.handler != null) {
                owner.handler.post(new UpdateListRunnable(owner));
            }
        }
    }
}

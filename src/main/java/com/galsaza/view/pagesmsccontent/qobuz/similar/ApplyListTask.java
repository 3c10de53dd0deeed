/*
 * Posted to the fragment's handler so that the given similar-artist list is shown through that
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import java.util.List;

final class ApplyListTask implements Runnable {
    final CategoryLoadCallback owner;
    final List items;

    ApplyListTask(CategoryLoadCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        SeeArtistFragment.showSimilarArtists(owner.fragment, items);
    }
}

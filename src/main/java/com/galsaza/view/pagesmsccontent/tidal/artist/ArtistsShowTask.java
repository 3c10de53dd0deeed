/*
 * Posted by TidalTabListener when a load fails on tab 1. It reshows the artist list already stored
 * on the fragment, or, when that list is null or empty, calls showMessageOnUi and puts the
 * fragment in its empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class ArtistsShowTask implements Runnable {
    final TidalTabListener listener;

    ArtistsShowTask(TidalTabListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        if(this.listener.fragment.artistItems != null && this.listener.fragment.artistItems.size() > 0) {
            this.listener.fragment.showList(this.listener.fragment.artistItems);
        } else {
            WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), false, null);
            this.listener.fragment.setEmptyState(true);
        }

    }
}

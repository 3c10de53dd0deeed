/*
 * Posted by TidalTabListener when a load fails on tab 2. It reshows the album list already stored
 * on the fragment, or, when that list is null or empty, calls showMessageOnUi and puts the
 * fragment in its empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class AlbumsShowTask implements Runnable {
    final TidalTabListener listener;

    AlbumsShowTask(TidalTabListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        if(this.listener.fragment.albumItems != null && this.listener.fragment.albumItems.size() > 0) {
            this.listener.fragment.showList(this.listener.fragment.albumItems);
        } else {
            WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), false, null);
            this.listener.fragment.setEmptyState(true);
        }

    }
}

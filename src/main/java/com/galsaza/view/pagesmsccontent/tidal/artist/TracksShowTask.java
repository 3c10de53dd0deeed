/*
 * Posted by TidalTabListener when a load fails on tab 3. It reshows the track list already stored
 * on the fragment, or, when that list is null or empty, calls showMessageOnUi and puts the
 * fragment in its empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class TracksShowTask implements Runnable {
    final TidalTabListener listener;

    TracksShowTask(TidalTabListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        if(this.listener.fragment.trackItems != null && this.listener.fragment.trackItems.size() > 0) {
            this.listener.fragment.showList(this.listener.fragment.trackItems);
        } else {
            WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), false, null);
            this.listener.fragment.setEmptyState(true);
        }

    }
}

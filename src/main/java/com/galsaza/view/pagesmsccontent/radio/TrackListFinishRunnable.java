/*
 * Posted by StationAlbumsCallback after a failure. When every pending request has answered and
 * trackAdapter exists, it hides the loading message and recomputes the empty state; otherwise it
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class TrackListFinishRunnable implements Runnable {
    final StationAlbumsCallback outer;

    TrackListFinishRunnable(StationAlbumsCallback parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        if (outer.outer.trackAdapter != null && StationDetailFragment.pageSubMode >= StationDetailFragment.pageMode) {
            WAApplication.instance.showMessageOnUi(outer.outer.getActivity(), false, null);
            outer.outer.updateEmptyState();
        }
    }
}

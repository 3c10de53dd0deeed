/*
 * Posted by ArtistListListener after a successful load. It marks the grid's refresh as complete
 * and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.app.WAApplication;

final class RefreshDoneRunnable implements Runnable {
    final ArtistListListener owner;

    RefreshDoneRunnable(ArtistListListener artistListListener) {
        this.owner = artistListListener;
    }

    @Override
    public void run() {
        // owner.owner reaches the SimilarArtistFragment through the listener.
        this.owner.owner.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    }
}

/*
 * Posted by ArtistListListener when a load fails. It completes the grid refresh and redraws from
 * whatever artists are already held, which shows the empty view when there are none. It then hides
 * the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.app.WAApplication;

final class RefreshFailedRunnable implements Runnable {
    final ArtistListListener owner;

    RefreshFailedRunnable(ArtistListListener artistListListener) {
        this.owner = artistListListener;
    }

    @Override
    public void run() {
        this.owner.owner.gridView.onRefreshComplete();
        new UpdateListRunnable(this.owner.owner).run();
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    }
}

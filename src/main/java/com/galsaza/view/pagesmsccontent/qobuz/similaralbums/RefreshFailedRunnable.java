/*
 * Posted by AlbumLoadListener on failure. It completes the grid refresh, queues a redraw from
 * whatever albums are already held, and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import com.galsaza.app.WAApplication;

final class RefreshFailedRunnable implements Runnable {
    final AlbumLoadListener owner;

    RefreshFailedRunnable(AlbumLoadListener albumLoadListener) {
        this.owner = albumLoadListener;
    }

    @Override
    public void run() {
        this.owner.fragment.gridView.onRefreshComplete();
        // The redraw is posted, not run, so it happens after the message is hidden. With no albums
        // held, it shows the empty layout.
        if (this.owner.fragment.handler != null) {
            this.owner.fragment.handler.post(new UpdateAlbumsRunnable(this.owner.fragment));
        }
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
    }
}

/*
 * Posted by AlbumLoadListener on success. It completes the pull-to-refresh on the grid and hides
 * the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import com.galsaza.app.WAApplication;

final class RefreshDoneRunnable implements Runnable {
    final AlbumLoadListener owner;

    RefreshDoneRunnable(AlbumLoadListener albumLoadListener) {
        this.owner = albumLoadListener;
    }

    @Override
    public void run() {
        this.owner.fragment.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
    }
}

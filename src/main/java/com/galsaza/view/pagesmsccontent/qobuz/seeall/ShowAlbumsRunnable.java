/*
 * Runs after a failed albums search: redraws the list from the pages already held, or shows the
 * empty state if there are none. It then ends the pull indicator and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ShowAlbumsRunnable implements Runnable {
    final AlbumsLoadCallback owner;

    ShowAlbumsRunnable(AlbumsLoadCallback cb) {
        this.owner = cb;
    }

    @Override
    public final void run() {
        if (owner.owner.albums == null || owner.owner.albums.size() == 0) {
            owner.owner.showEmptyState(true);
        } else {
            owner.owner.showEmptyState(false);
            owner.owner.adapter.setItems(owner.owner.albums);
            owner.owner.adapter.notifyDataSetChanged();
        }
        owner.owner.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    }
}

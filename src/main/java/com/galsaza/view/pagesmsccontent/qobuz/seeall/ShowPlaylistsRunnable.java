package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

/**
 * Runs after a failed playlists search: redraws the list from the pages already held, or shows the
 * empty state if there are none. It then ends the pull indicator and hides the loading message.
 */
final class ShowPlaylistsRunnable implements Runnable {
    final PlaylistsLoadCallback owner;

    ShowPlaylistsRunnable(PlaylistsLoadCallback cb) {
        this.owner = cb;
    }

    @Override
    public final void run() {
        if (owner.owner.playlists == null || owner.owner.playlists.size() == 0) {
            owner.owner.showEmptyState(true);
        } else {
            owner.owner.showEmptyState(false);
            owner.owner.adapter.setItems(owner.owner.playlists);
            owner.owner.adapter.notifyDataSetChanged();
        }
        owner.owner.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    }
}

/*
 * Redraws the artists list of the fragment held by an ArtistsLoadCallback from what it already
 * holds, showing the empty state when it holds nothing. It then ends the pull indicator and hides
 * the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ReloadAlbumsRunnable implements Runnable {
    final ArtistsLoadCallback owner;

    ReloadAlbumsRunnable(ArtistsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.fragment.artists == null || this.owner.fragment.artists.size() == 0) {
            this.owner.fragment.showEmptyState(true);
        } else {
            this.owner.fragment.showEmptyState(false);
            this.owner.fragment.adapter.setItems(this.owner.fragment.artists);
            this.owner.fragment.adapter.notifyDataSetChanged();
        }
        this.owner.fragment.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
    }
}

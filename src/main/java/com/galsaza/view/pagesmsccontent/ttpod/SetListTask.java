/*
 * Applies a merged song list built by ChannelLoadResultHandler, running on the fragment's handler.
 * The adapter takes the list and redraws, and the play button is updated. The same list then
 * becomes fragment.songs, so the next merge checks play URIs against it, and the empty label
 * follows the adapter's contents.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

import java.util.List;

final class SetListTask implements Runnable {
    final TtpodChannelFragment fragment;
    final List songs;

    SetListTask(TtpodChannelFragment fragment, List songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public final void run() {
        fragment.adapter.setSongs(this.songs);
        fragment.adapter.notifyDataSetChanged();
        // This runs after setSongs because isCurrentPlaying scans the adapter's list, which must
        // already hold the new songs.
        fragment.refreshPlayState();
        fragment.songs = this.songs;

        boolean empty = true;
        try {
            if (fragment.listView != null && (fragment.adapter != null
                    && fragment.adapter.getSongs() == null || fragment.adapter.getSongs().size() > 0)) {
                empty = false;
            }
        } catch (Exception ignored) { }

        if (fragment.emptyView != null) {
            if (empty) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }
}

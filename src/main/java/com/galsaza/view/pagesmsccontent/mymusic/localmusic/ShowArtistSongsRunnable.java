/*
 * Applies ArtistSongsFragment's songs to the given adapter on the handler's thread: list mode 0,
 * redraw, end the load-more gesture, then show the empty or content view.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

import java.util.List;

final class ShowArtistSongsRunnable implements Runnable {
    final ArtistSongsFragment owner;
    final MusicFolderListAdapter adapter;

    ShowArtistSongsRunnable(ArtistSongsFragment owner, MusicFolderListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        List list = this.owner.songs;
        this.adapter.setMode(0);
        this.adapter.setItems(list);
        this.adapter.notifyDataSetChanged();
        this.adapter.setScrolling(false);
        this.owner.refreshLayout.loadmoreCompleted();
        // A null songs list is handed to the adapter as is and shown as empty.
        if (list == null || list.size() <= 0) {
            ArtistSongsFragment.showEmpty(this.owner);
        } else {
            ArtistSongsFragment.showContent(this.owner);
        }
    }
}

/*
 * Redraws ArtistSongsFragment's song adapter after a load and switches between the empty and
 * content views by its item count; with no adapter it does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

final class PostLoadRunnable implements Runnable {
    final ArtistSongsFragment owner;

    PostLoadRunnable(ArtistSongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MusicFolderListAdapter adapter = this.owner.getSongAdapter();
        if (adapter != null) {
            adapter.setScrolling(false);
            adapter.notifyDataSetChanged();
            // A null item list counts as empty, the same as zero rows.
            if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
                ArtistSongsFragment.showEmpty(this.owner);
            } else {
                ArtistSongsFragment.showContent(this.owner);
            }
        }
    }
}

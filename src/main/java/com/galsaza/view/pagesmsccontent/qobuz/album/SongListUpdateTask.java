/*
 * Runnable that shows the artist's other albums in the grid, leaving out the album currently open.
 * When the list is null or empty, it hides the grid instead.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;
import com.galsaza.model.data.songs.SongInfo;

import java.util.List;

final class SongListUpdateTask implements Runnable {
    final AlbumDetailFragment fragment;
    final List list;

    SongListUpdateTask(AlbumDetailFragment owner, List albums) {
        this.fragment = owner;
        this.list = albums;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.list != null && this.list.size() != 0) {
            int index = 0;
            // Drop the album currently shown from the list
            while (true) {
                if (index >= this.list.size()) {
                    break;
                }
                SongInfo song = (SongInfo) this.list.get(index);
                // Each song's albumId is overwritten with its songId before the comparison, so the
                // match is really made on songId.
                song.albumId = song.songId;
                if (song.albumId == this.fragment.album.albumId) {
                    // Only the first match is removed, and the loop stops right away because
                    // removal shifts the later entries.
                    this.list.remove(song);
                    break;
                }
                index++;
            }
            // The trimmed list is stored in albums, so item clicks index the same entries the grid
            // shows.
            this.fragment.albums = this.list;
            this.fragment.gridLayout.setVisibility(View.VISIBLE);
            this.fragment.gridAdapter.clear();
            this.fragment.gridAdapter.setItems(this.fragment.albums);
            this.fragment.gridAdapter.notifyDataSetChanged();
            return;
        }
        this.fragment.gridLayout.setVisibility(View.GONE);
    }
}

/*
 * Delete-button handler that passes its bind-time position, and the song found at that position in
 * the adapter's current list, to actionListener.
 */
package com.galsaza.download.adapters;

import android.view.View;

import com.galsaza.model.AlbumInfo;

final class SongClickListener implements View.OnClickListener {
    final AlbumDetailAdapter adapter;
    final int position;

    SongClickListener(AlbumDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.actionListener != null) {
            // The song is looked up when tapped, not when bound, so it comes from whatever list
            // setSongs last supplied.
            this.adapter.actionListener.onSongAction(this.position, this.adapter.songs.get(this.position));
        }
    }
}

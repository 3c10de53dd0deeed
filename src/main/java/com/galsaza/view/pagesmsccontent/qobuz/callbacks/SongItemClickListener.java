/*
 * Add-button handler for one row of the pending items. It takes the row's id and title and asks
 * the fragment to add that track, with a feedback message built from added_to.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter3.AddPlaylistListener;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.songs.QobuzTrackEntry;

final class SongItemClickListener implements AddPlaylistListener {
    final PlaylistAddFragment screen;

    SongItemClickListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onAddClick(int pos) {
        // Nothing is added when playlists is null or empty.
        if (screen.playlists != null && screen.playlists.size() > 0) {
            // pos indexes pendingItems, which ShowListRunnable keeps equal to the adapter's list.
            // Each item must be a DeviceDetail, or the cast throws.
            String id = ((DeviceDetail) screen.pendingItems.get(pos)).id;
            String feedback;
            // Only the first format argument differs. With two or more entries it is
            // screen.playlist.name; with exactly one it is that entry's title.
            if (screen.playlists.size() > 1) {
                Object args[] = new Object[2];
                args[0] = screen.playlist.name;
                args[1] = ((DeviceDetail) screen.pendingItems.get(pos)).title;
                feedback = String.format(screen.resources.getString(R.string.added_to), args);
            } else {
                Object args[] = new Object[2];
                // The single entry must be a QobuzTrackEntry for this cast.
                args[0] = ((QobuzTrackEntry) screen.playlists.get(0)).title;
                args[1] = ((DeviceDetail) screen.pendingItems.get(pos)).title;
                feedback = String.format(screen.resources.getString(R.string.added_to), args);
            }
            // One track id per call; the feedback string is handed over for the fragment to show.
            PlaylistAddFragment.addTracksToPlaylist(screen, id, feedback);
        }
    }
}

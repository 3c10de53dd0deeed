/*
 * Sheet action that asks the fragment to create a playlist called name, with the fixed flag pair
 * 1, 0. The feedback text is the added_to string formatted with a source title and name.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.view.dialog.SheetItemCallback;

final class AddFirstOptionListener implements SheetItemCallback {
    final PlaylistAddFragment screen;
    final String name;

    AddFirstOptionListener(PlaylistAddFragment screen1, String s) {
        super();
        screen = screen1;
        name = s;
    }

    @Override
    public final void onAction() {
        // When playlists is null or empty, nothing is created and no feedback is shown.
        if (screen.playlists != null && screen.playlists.size() > 0) {
            // With more than one entry, the source is screen.playlist.infoText and the message
            // names screen.playlist.
            if (screen.playlists.size() > 1) {
                Object args[] = new Object[2];
                args[0] = screen.playlist.name;
                args[1] = name;
                PlaylistAddFragment.createPlaylist(screen, screen.playlist.infoText, name, 1, 0, String.format(screen.resources.getString(R.string.added_to), args));
                // Without this return, the single-entry call below would also run.
                return;
            }
            Object args[] = new Object[2];
            // With exactly one entry, that entry supplies the title. The cast throws
            // ClassCastException if it is not a QobuzTrackEntry.
            args[0] = ((QobuzTrackEntry) screen.playlists.get(0)).title;
            args[1] = name;
            // The source is the selected ids turned into text with toString().
            PlaylistAddFragment.createPlaylistWithTracks(screen, screen.selectedIds.toString(), name, 1, 0, String.format(screen.resources.getString(R.string.added_to), args));
        }
    }
}

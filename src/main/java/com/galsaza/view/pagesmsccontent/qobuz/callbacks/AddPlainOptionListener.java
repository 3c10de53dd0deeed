/*
 * Sheet action that creates a playlist called name with both flags 0. It branches on
 * screen.playlists the same way the first and last option listeners do.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.view.dialog.SheetItemCallback;

final class AddPlainOptionListener implements SheetItemCallback {
    final PlaylistAddFragment screen;
    final String name;

    AddPlainOptionListener(PlaylistAddFragment screen1, String s) {
        super();
        screen = screen1;
        name = s;
    }

    @Override
    public final void onAction() {
        // If playlists is null or has no entries, the action ends without a call or message.
        if (screen.playlists != null && screen.playlists.size() > 0) {
            if (screen.playlists.size() > 1) {
                Object args[] = new Object[2];
                // In the several-entries case the message is added_to filled with the screen
                // playlist's name and then the new name.
                args[0] = screen.playlist.name;
                args[1] = name;
                // With several playlists the target is screen.playlist.infoText. With exactly
                // one, it is selectedIds as a string.
                PlaylistAddFragment.createPlaylist(screen, screen.playlist.infoText, name, 0, 0, String.format(screen.resources.getString(R.string.added_to), args));
                // Stops here so createPlaylistWithTracks is not also called.
                return;
            }
            Object args[] = new Object[2];
            // For one entry the message uses that entry's title, cast to QobuzTrackEntry, which
            // throws if the type differs.
            args[0] = ((QobuzTrackEntry) screen.playlists.get(0)).title;
            args[1] = name;
            PlaylistAddFragment.createPlaylistWithTracks(screen, screen.selectedIds.toString(), name, 0, 0, String.format(screen.resources.getString(R.string.added_to), args));
        }
    }
}

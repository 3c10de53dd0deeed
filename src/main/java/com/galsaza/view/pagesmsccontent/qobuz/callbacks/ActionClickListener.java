package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.view.View;

/**
 * The click only delegates to the fragment's static showNewPlaylistDialog method.
 */
final class ActionClickListener implements View.OnClickListener {
    final PlaylistAddFragment screen;

    ActionClickListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onClick(View v) {
        PlaylistAddFragment.showNewPlaylistDialog(screen);
    }
}

/*
 * Bottom-sheet action that plays the detail fragment's playlist through playOrAdd, with both flags
 * false.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

final class PlayAllListener implements SheetItemCallback {
    final QobuzPlaylistDetailFragment fragment;

    PlayAllListener(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // Not shuffled and not the add-all path; the playlist title is passed as the label.
        QobuzPlaylistDetailFragment.playOrAdd(fragment, fragment.playlist.title, false, false);
    }
}

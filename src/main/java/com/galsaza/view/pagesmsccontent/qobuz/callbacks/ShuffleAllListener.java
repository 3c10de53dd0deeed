/*
 * Bottom-sheet action that plays the detail fragment's playlist shuffled, through playOrAdd.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

final class ShuffleAllListener implements SheetItemCallback {
    final QobuzPlaylistDetailFragment fragment;

    ShuffleAllListener(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // The third argument true selects shuffle; the fourth stays false, as in PlayAllListener.
        QobuzPlaylistDetailFragment.playOrAdd(fragment, fragment.playlist.title, true, false);
    }
}

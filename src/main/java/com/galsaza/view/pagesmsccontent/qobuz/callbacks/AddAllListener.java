/*
 * Bottom-sheet action that hands the detail fragment and its playlist title to the static
 * playOrAdd helper, with the shuffle-position flag false and the last flag true.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

final class AddAllListener implements SheetItemCallback {
    final QobuzPlaylistDetailFragment fragment;

    AddAllListener(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // The last flag is true only in this listener: PlayAllListener passes false, false and
        // ShuffleAllListener passes true, false.
        QobuzPlaylistDetailFragment.playOrAdd(fragment, fragment.playlist.title, false, true);
    }
}

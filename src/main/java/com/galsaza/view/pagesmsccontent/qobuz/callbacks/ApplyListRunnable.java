/*
 * Runs on the detail fragment's uiHandler with a loaded list. It sets isFavorite from whether that
 * list holds the current track, calls showMessageOnUi, then shows the options for contentView.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

import java.util.List;

final class ApplyListRunnable implements Runnable {
    final FragmentLoadCallback parent;
    /**
     * Raw list exactly as passed to FragmentLoadCallback.onListLoaded.
     */
    final List songs;

    ApplyListRunnable(FragmentLoadCallback onListLoaded, List list) {
        super();
        parent = onListLoaded;
        songs = list;
    }

    @Override
    public final void run() {
        // isFavorite ends up equal to containsCurrentTrack(songs).
        if (parent.fragment.containsCurrentTrack(songs)) {
            parent.fragment.isFavorite = true;
        } else {
            parent.fragment.isFavorite = false;
        }
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        // Runs after isFavorite is set, so any read of the flag during showOptions sees this
        // result.
        parent.fragment.showOptions(parent.fragment.contentView);
    }
}

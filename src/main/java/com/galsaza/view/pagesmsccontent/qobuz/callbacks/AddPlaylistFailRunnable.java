/*
 * Runs on the screen's handler after a playlist add fails and finishes the activity, if the
 * fragment still has one.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

final class AddPlaylistFailRunnable implements Runnable {
    final AddPlaylistCallback parent;

    AddPlaylistFailRunnable(AddPlaylistCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // A detached fragment returns null here, so the runnable does nothing.
        if (parent.screen.getActivity() != null) {
            parent.screen.getActivity().finish();
        }
    }
}

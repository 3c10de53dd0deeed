/*
 * Runs on the screen's handler after a failed track add and closes the hosting activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

final class AddTrackFailRunnable implements Runnable {
    final AddTrackCallback parent;

    AddTrackFailRunnable(AddTrackCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // Skipped when the fragment is detached and getActivity() returns null.
        if (parent.screen.getActivity() != null) {
            parent.screen.getActivity().finish();
        }
    }
}

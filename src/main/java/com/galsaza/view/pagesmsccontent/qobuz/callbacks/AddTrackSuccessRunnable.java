/*
 * Runs on the screen's handler after a track add succeeds. It shows the feedback toast, then
 * closes the activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

final class AddTrackSuccessRunnable implements Runnable {
    final AddTrackCallback parent;

    AddTrackSuccessRunnable(AddTrackCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // Both calls need the activity, so a detached fragment skips them.
        if (parent.screen.getActivity() != null) {
            // The toast is shown first, while the activity is still running.
            WAApplication.instance.showToast(parent.screen.getActivity(), parent.name);
            parent.screen.getActivity().finish();
        }
    }
}

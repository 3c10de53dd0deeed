/*
 * Runs on the screen's handler after a successful collection add. It shows the callback's name as
 * a toast, then closes the activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

final class AddCollectionSuccessRunnable implements Runnable {
    final AddCollectionCallback parent;

    AddCollectionSuccessRunnable(AddCollectionCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // Both steps need the activity, so both are skipped while the fragment is detached.
        if (parent.screen.getActivity() != null) {
            // The toast comes before finish(), while the activity is still running.
            WAApplication.instance.showToast(parent.screen.getActivity(), parent.name);
            parent.screen.getActivity().finish();
        }
    }
}

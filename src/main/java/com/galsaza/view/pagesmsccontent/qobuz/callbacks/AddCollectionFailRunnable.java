/*
 * Runs on the screen's handler after a failed collection add and closes the hosting activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

final class AddCollectionFailRunnable implements Runnable {
    final AddCollectionCallback parent;

    AddCollectionFailRunnable(AddCollectionCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // getActivity() is null once the fragment is detached, and then nothing happens.
        if (parent.screen.getActivity() != null) {
            parent.screen.getActivity().finish();
        }
    }
}

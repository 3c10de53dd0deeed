/*
 * Runs on the detail fragment's uiHandler when the list load fails.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

final class FailureRunnable implements Runnable {
    final FragmentLoadCallback parent;

    FailureRunnable(FragmentLoadCallback onError) {
        super();
        parent = onError;
    }

    @Override
    public final void run() {
        // On error the track counts as not a favorite. The options are then shown the same way as
        // in ApplyListRunnable.
        parent.fragment.isFavorite = false;
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        parent.fragment.showOptions(parent.fragment.contentView);
    }
}

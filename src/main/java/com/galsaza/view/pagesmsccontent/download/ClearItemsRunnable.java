package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

/**
 * Posted once the last track of the shown album was deleted: the album no longer exists, so its
 * page is closed.
 */
final class ClearItemsRunnable implements Runnable {
    final RemoveCompletedRunnable parent;

    ClearItemsRunnable(RemoveCompletedRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        FragmentActivity activity = parent.callback.fragment.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}

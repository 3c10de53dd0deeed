/*
 * Hides the shared loading message by calling showMessageOnUi with false and no text for the
 * fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.app.WAApplication;

/**
 * Dismisses the blocking loading spinner.
 */
final class CloseLoadingTask implements Runnable {
    final SearchFragment fragment;

    CloseLoadingTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

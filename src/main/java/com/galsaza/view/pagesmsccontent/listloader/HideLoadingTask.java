/*
 * Passes false and a null message to showMessageOnUi for the fragment's activity, which takes down
 * the loading indicator when the task runs.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.app.WAApplication;

/**
 * Dismisses the modal loading spinner.
 */
final class HideLoadingTask implements Runnable {
    final SearchFragment fragment;

    HideLoadingTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

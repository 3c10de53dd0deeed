package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.app.WAApplication;

/**
 * Dismisses the blocking loading dialog displayed during a search request.
 */
final class DismissLoadingTask implements Runnable {
    final SearchFragment fragment;

    DismissLoadingTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A false flag with no message is the form used throughout these classes to hide the
        // dialog.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

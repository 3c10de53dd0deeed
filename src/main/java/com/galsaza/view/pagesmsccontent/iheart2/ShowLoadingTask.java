package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.app.WAApplication;

/**
 * Runnable that calls the application's showMessageOnUi for the fragment's activity with false and
 * no message.
 */
final class ShowLoadingTask implements Runnable {
    final AlbumDetailFragment fragment;

    ShowLoadingTask(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

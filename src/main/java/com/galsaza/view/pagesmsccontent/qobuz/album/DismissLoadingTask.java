/*
 * Runnable that hides the application's loading message for the fragment's activity by calling
 * showMessageOnUi with false and no text.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask implements Runnable {
    final AlbumDetailFragment fragment;

    DismissLoadingTask(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

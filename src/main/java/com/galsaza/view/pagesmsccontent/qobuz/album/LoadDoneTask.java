/*
 * Runnable posted after a failed album-list request that hides the loading message if both the
 * detail load and the album-list load have finished.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.app.WAApplication;

final class LoadDoneTask implements Runnable {
    final LoadCallback callback;

    LoadDoneTask(LoadCallback owner) {
        this.callback = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.callback.fragment.pendingFavorite && this.callback.fragment.pendingPlaylist) {
            WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        }
    }
}

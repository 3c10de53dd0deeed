/*
 * Clears the application-wide loading message for the playlists page; PlaylistsFragment posts it
 * after 15000 ms as a fallback in case no callback clears it.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    final PlaylistsFragment fragment;

    HideLoadingRunnable(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}

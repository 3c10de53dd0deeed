/*
 * Reloads the fragment's read-only folder list when run; the fragment's update method posts it on
 * folder-change events.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class ReloadFoldersRunnable implements Runnable {
    final MyMusicFragment fragment;

    ReloadFoldersRunnable(MyMusicFragment myMusicFragment) {
        fragment = myMusicFragment;
    }

    @Override
    public final void run() {
        fragment.loadPlaylists();
    }
}

/*
 * Opens the album detail page for a tapped position. It takes that entry of the fragment's
 * albumList, gives it to a new AlbumDetailFragment and swaps that fragment in through
 * BaseChartsFragment.replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class OpenDetailRunnable implements Runnable {
    final ItemClickListener listener;
    final int position;

    OpenDetailRunnable(ItemClickListener itemClickListener, int position) {
        this.listener = itemClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        AlbumDetailFragment f = new AlbumDetailFragment();
        // The position indexes albumList directly, so grid rows must follow albumList order. An
        // entry that is not a SongInfo throws ClassCastException.
        f.setAlbum((SongInfo) this.listener.fragment.albumList.get(this.position));
        BaseChartsFragment.replaceFragment(this.listener.fragment.getActivity(), f);
    }
}

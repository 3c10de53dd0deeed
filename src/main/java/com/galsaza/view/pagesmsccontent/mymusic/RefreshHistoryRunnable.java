/*
 * Reloads the recently played songs from LastPlayedDao into a PlayHistoryFragment's adapter, sets
 * the adapter on the list again and updates the empty text. It runs on the fragment's handler
 * after a fragment-hide event.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class RefreshHistoryRunnable implements Runnable {

    final PlayHistoryFragment fragment;

    RefreshHistoryRunnable(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;
    }

    @Override
    public final void run() {
        List<AlbumInfo> songs = new LastPlayedDao().getRecentItems();
        fragment.adapter.setSongs(songs);
        // Setting the adapter again makes the list rebuild its rows from the new songs.
        fragment.listView.setAdapter(fragment.adapter);
        fragment.refreshEmptyState();
    }

}

/*
 * Runs with a loaded list: stores it as pendingItems, calls showMessageOnUi, and fills and
 * attaches the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

import java.util.List;

final class ShowListRunnable implements Runnable {
    final PlaylistAddFragment screen;
    final List songs;

    ShowListRunnable(PlaylistAddFragment screen1, List list) {
        super();
        screen = screen1;
        songs = list;
    }

    @Override
    public final void run() {
        // SongItemClickListener reads pendingItems by row position, so it must hold the same list
        // the adapter shows.
        screen.pendingItems = songs;
        WAApplication.instance.showMessageOnUi(screen.getActivity(), false, null);
        screen.adapter.setItems(songs);
        screen.adapter.notifyDataSetChanged();
        // The adapter is attached after its items are set and the change is notified.
        screen.listView.setAdapter(screen.adapter);
    }
}

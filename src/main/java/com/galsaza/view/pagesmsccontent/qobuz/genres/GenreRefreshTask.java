/*
 * Pushes the fragment's current genres list into the adapter and redraws it; it is posted to the
 * fragment's handler after the list changes.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

final class GenreRefreshTask implements Runnable {
    final GenresFragment owner;

    GenreRefreshTask(GenresFragment genresfragment) {

        owner = genresfragment;

    }

    @Override
    public final void run() {
        owner.adapter.setItems(owner.genres);
        owner.adapter.notifyDataSetChanged();
    }
}

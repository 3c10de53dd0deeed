/*
 * Run on the UI thread after a player status event so the station rows redraw.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyPlaylistAdapterRunnable implements Runnable {

    final TopStationsFragment fragment;

    NotifyPlaylistAdapterRunnable(TopStationsFragment topStationsFragment) {
        fragment = topStationsFragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}

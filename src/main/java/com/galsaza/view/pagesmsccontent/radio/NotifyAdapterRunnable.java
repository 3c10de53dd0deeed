/*
 * Posted to the fragment's handler after a successful load so the station adapter redraws its rows
 * with the new list.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyAdapterRunnable implements Runnable {

    final PlaylistRequestCallback callback;

    NotifyAdapterRunnable(PlaylistRequestCallback playlistrequestcallback) {
        callback = playlistrequestcallback;
    }

    @Override
    public void run() {
        callback.fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Posted as a Runnable, it gives a WhatsNewGridFragment's adapter a new item list and then
 * notifies it so the attached view redraws.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import java.util.List;

final class AdapterRefreshTask implements Runnable {

    final List tracks;
    final WhatsNewGridFragment adapter;


    AdapterRefreshTask(WhatsNewGridFragment gridfragment, List list) {
        adapter = gridfragment;
        tracks = list;
    }

    @Override
    public final void run() {
        adapter.adapter.setItems(tracks);
        adapter.adapter.notifyDataSetChanged();
    }
}

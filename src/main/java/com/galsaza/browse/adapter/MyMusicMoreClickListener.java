/*
 * Sends a tap on a track row's more button to the tracks adapter's listener, passing the row
 * position and the adapter's current item list.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class MyMusicMoreClickListener implements View.OnClickListener {

    final TracksAdapter adapter;
    final int position;

    MyMusicMoreClickListener(TracksAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onMoreClick(position, adapter.items);
        }
    }
}

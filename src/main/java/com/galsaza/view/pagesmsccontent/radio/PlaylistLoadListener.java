/*
 * Plays a tapped station. The list adapter reports the tap with its whole item list and the
 * position, and these are handed to the radio play manager.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PlaylistLoadListener implements ItemClickCallback {

    final TopStationsFragment fragment;

    PlaylistLoadListener(TopStationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, List<RadioStation> items)
    {
        // The manager is looked up with the activity captured in onCreateView, and each tap gets
        // its own LoadCallback.
        RadioPlayManager.getInstance(fragment.activity).playItem(items, position,
                new LoadCallback(this));
    }
}

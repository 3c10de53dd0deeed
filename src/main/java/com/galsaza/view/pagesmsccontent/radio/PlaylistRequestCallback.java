/*
 * Receives the station list the fragment's ContentLoader requests on each resume. It retries
 * failed requests, then hides the wait message; on success it also fills the adapter and posts a
 * redraw.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PlaylistRequestCallback implements RadioStationListCallback {


    int retryCount;
    final TopStationsFragment fragment;

    @Override
    public void onUpdate(int position, List<RadioStation> list) {
    }

    @Override
    public void onError() {
        // retry a few times before hiding the wait message
        if (retryCount <= 3) {
            // Checking before incrementing gives four retries: errors at counts 0 to 3 reload, and
            // the fifth error hides the message. The fragment keeps one instance of this callback,
            // so the count carries over between resumes.
            retryCount++;
            fragment.loader.load(this, 100);
        } else {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false,
                    null);
        }
    }

    @Override
    public void onSuccess(int position, List<RadioStation> items) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        // A non-empty list replaces the shown stations, and an empty list keeps the previous ones.
        if (items == null || items.size() > 0) {
            fragment.playlists = items;

            fragment.adapter.setItems(fragment.playlists);
            fragment.handler.post(new NotifyAdapterRunnable(this));

        }
    }

    PlaylistRequestCallback(TopStationsFragment topStationsFragment) {
        retryCount = 0;
        fragment = topStationsFragment;
    }
}

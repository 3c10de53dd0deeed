/*
 * Opens a detail page for a tapped recently played row. A shareUrl containing the station type
 * gives a StationDetailFragment and one containing the podcast type gives a
 * RadioPodcastDetailFragment. Each is given the row and the "playlists" tag and added to the vfrag
 * container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.RadioPodcastDetailFragment;
import com.galsaza.view.pagesmsccontent.radio.StationDetailFragment;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

final class RecentlyPlayedItemClickListener implements AdapterView.OnItemClickListener {
    final RecentlyPlayedFragment fragment;

    RecentlyPlayedItemClickListener(RecentlyPlayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, indexes the adapter's current items. The station check comes
        // first, so a shareUrl matching both types opens the station page, and a row matching
        // neither does nothing.
        RadioStation ps = this.fragment.adapter.getItems().get((int) id);
        if (ps.shareUrl.contains(ContentTypes.STATION)) {
            StationDetailFragment sa = new StationDetailFragment();
            sa.setStation(this.fragment.adapter.getItems().get((int) id), "playlists");
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, sa, true);
            this.fragment.getActivity();
        } else if (!ps.shareUrl.contains(ContentTypes.PODCAST)) {
        } else {
            RadioPodcastDetailFragment sr = new RadioPodcastDetailFragment();
            sr.setData(this.fragment.adapter.getItems().get((int) id), "playlists");
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, sr, true);
            this.fragment.getActivity();
        }
    }
}

/*
 * Opens a detail page for a tapped row by adding a StationDetailFragment into the R.id.vfrag
 * container.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TopStationClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TopStationsFragment fragment;

    TopStationClickListener(TopStationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        StationDetailFragment sdf = new StationDetailFragment();
        // The row position indexes fragment.playlists directly. This relies on the adapter holding
        // that same list, which onResume and the load callback both ensure by calling setItems
        // with it.
        sdf.setStation(fragment.playlists.get(i), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, sdf, true);
    }
}

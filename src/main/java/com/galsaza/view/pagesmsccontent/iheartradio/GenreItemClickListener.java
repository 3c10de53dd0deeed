/*
 * Handles taps in the sectioned city list of IHeartRadioGenreFragment: when the tapped row carries
 * an IHeartStationDetail, it opens an IHeartRadioPlaylistFragment for that city.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.iheartradio.CityRow;
import com.galsaza.model.iheart.IHeartStationDetail;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class GenreItemClickListener implements AdapterView.OnItemClickListener {
    final IHeartRadioGenreFragment fragment;

    GenreItemClickListener(IHeartRadioGenreFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityRow cityRow = (CityRow) this.fragment.adapter.getItem(position);
        // Rows whose value is not an IHeartStationDetail, a null value included, fail this check,
        // so tapping them does nothing.
        if (cityRow.value instanceof IHeartStationDetail) {
            IHeartStationDetail city = (IHeartStationDetail) cityRow.value;

            IHeartRadioPlaylistFragment playlistFragment = new IHeartRadioPlaylistFragment();
            // playlistName must be set before the fragment is added; its setupViews uppercases it
            // and uses it for the station lookup.
            playlistFragment.playlistName = city.name;
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, playlistFragment, true);
            this.fragment.getActivity();
        }
    }
}

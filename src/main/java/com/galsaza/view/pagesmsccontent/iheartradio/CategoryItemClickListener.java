/*
 * Handles taps in the genre list of IHeartRadioAltFragment: it reads the tapped IHeartParams from
 * that fragment's adapter and opens an IHeartRadioListFragment for its keyword.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.iheart.IHeartParams;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final IHeartRadioAltFragment fragment;

    CategoryItemClickListener(IHeartRadioAltFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the adapter returning IHeartParams for each row, since the result is cast
        // directly.
        IHeartParams genre = (IHeartParams) this.fragment.adapter.getItem(position);

        IHeartRadioListFragment listFragment = new IHeartRadioListFragment();
        // category must be set before the new fragment is shown, because its setupViews uppercases
        // it and searches with it.
        listFragment.category = genre.keyword;
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, listFragment, true);
        this.fragment.getActivity();
    }
}

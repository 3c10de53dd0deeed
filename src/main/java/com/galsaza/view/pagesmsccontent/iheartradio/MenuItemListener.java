/*
 * Routes category picks from the main screen's adapter: a genre name opens an
 * IHeartRadioAltFragment titled with it, and a country code opens an IHeartRadioFragment titled
 * with the code, both pushed into the same container.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.iheartradio.OnCategorySelectListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MenuItemListener implements OnCategorySelectListener {
    final IHeartRadioMainFragment fragment;

    MenuItemListener(IHeartRadioMainFragment iHeartRadioMainFragment) {
        this.fragment = iHeartRadioMainFragment;
    }

    @Override
    public void onGenreSelected(String genreName) {
        IHeartRadioAltFragment genreFragment = new IHeartRadioAltFragment();
        // The title is the only value handed to the new screen, so it is set before the fragment
        // is added.
        genreFragment.title = genreName;
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, genreFragment, true);
        this.fragment.getActivity();
    }

    @Override
    public void onCountrySelected(String countryCode) {
        IHeartRadioFragment countryFragment = new IHeartRadioFragment();
        countryFragment.title = countryCode;
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, countryFragment, true);
        this.fragment.getActivity();
    }
}

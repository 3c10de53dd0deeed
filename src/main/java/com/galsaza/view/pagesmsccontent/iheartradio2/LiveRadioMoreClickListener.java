/*
 * Builds a fresh SearchResultsFragment on every click and swaps it in through
 * IHeartBaseFragment.replaceFragment using the fragment's activity; the clicked view is not
 * checked.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;

/**
 * The more button opens SearchResultsFragment in place of this fragment.
 */
final class LiveRadioMoreClickListener implements android.view.View.OnClickListener {
	final IHeartLiveRadioFragment fragment;

	LiveRadioMoreClickListener(IHeartLiveRadioFragment iheartliveradiofragment) {
		fragment = iheartliveradiofragment;
	}

	@Override
	public final void onClick(View view) {
		SearchResultsFragment iheartsearchfragment = new SearchResultsFragment();
		IHeartBaseFragment.replaceFragment(fragment.getActivity(), iheartsearchfragment);
	}
}

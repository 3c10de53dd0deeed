package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

/**
 * The more button opens IHeartSearchFragment in place of this fragment.
 */
final class MoreClickListener2 implements android.view.View.OnClickListener {
	final IHeartLiveRadioFragment fragment;

	MoreClickListener2(IHeartLiveRadioFragment iheartliveradiofragment) {
		fragment = iheartliveradiofragment;
	}

	@Override
	public final void onClick(View view) {
		IHeartSearchFragment iheartsearchfragment = new IHeartSearchFragment();
		IHeartBaseFragment.replaceFragment(fragment.getActivity(), iheartsearchfragment);
	}
}

/*
 * Opens a new XmlySearchFragment in the R.id.vfrag container of the fragment's activity when its
 * view is clicked, through FragmentNavigator.addFragment; each click builds a fresh search
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.ximalaya.XmlySearchFragment;

final class ShowFragmentClickListener implements View.OnClickListener {
	final AlbumTrackFragment fragment;

	ShowFragmentClickListener(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		XmlySearchFragment searchFragment = new XmlySearchFragment();
		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
				searchFragment, true);
		fragment.getActivity();
	}
}

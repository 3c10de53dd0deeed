/*
 * Responds to the album page's more button by adding a new QingtingSearchFragment to the vfrag
 * container through FragmentNavigator. Each click creates a fresh instance.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenSubPageClickListener implements View.OnClickListener {
	final AlbumInfoFragment fragment;
	
	OpenSubPageClickListener(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	@Override
	public final void onClick(View view) {
		QingtingSearchFragment searchFragment = new QingtingSearchFragment();
		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
	}
}

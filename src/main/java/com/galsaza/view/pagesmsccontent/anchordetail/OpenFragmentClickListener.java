/*
 * Handles the more button of the anchor page by adding a new XmlySearchFragment into the vfrag
 * container of the hosting activity.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.ximalaya.XmlySearchFragment;

final class OpenFragmentClickListener implements View.OnClickListener {

	private final AnchorDetailFragment outer;

	OpenFragmentClickListener(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View view) {
		XmlySearchFragment frag = new XmlySearchFragment();
		FragmentNavigator.addFragment(outer.getActivity(), R.id.vfrag, frag,
				true);
		outer.getActivity();
	}
}

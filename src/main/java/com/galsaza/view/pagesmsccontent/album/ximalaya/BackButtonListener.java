package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of the Ximalaya search, which opens over another page: pops the back stack, so the page under it shows
 * again; nothing while no activity is attached.
 */
final class BackButtonListener implements View.OnClickListener {
	final XmlySearchFragment fragment;

	BackButtonListener(XmlySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) activity.getSupportFragmentManager().popBackStack();
	}
}

package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of a list page added over another (a found album or singer over the search): pops the back stack, so
 * the page under it shows again; nothing while no activity is attached.
 */
final class BackButtonClickListener implements View.OnClickListener {
	final MyMusicFragment owner;

	BackButtonClickListener(MyMusicFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity activity = owner.getActivity();
		if (activity != null) activity.getSupportFragmentManager().popBackStack();
	}
}

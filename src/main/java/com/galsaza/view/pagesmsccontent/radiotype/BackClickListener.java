package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button pops the fragment back stack, the page having been added on it.
 */
final class BackClickListener implements View.OnClickListener {
	final RadioSearchFragment owner;

	BackClickListener(RadioSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity activity = owner.getActivity();
		if (activity != null && activity.getSupportFragmentManager() != null)
			activity.getSupportFragmentManager().popBackStack();
	}
}

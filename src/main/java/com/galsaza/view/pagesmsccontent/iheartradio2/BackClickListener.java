package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button pops the fragment back stack, as the back button of HeartRadioDetailFragment does.
 */
public final class BackClickListener implements View.OnClickListener {
	final IHeartBaseFragment fragment;

	public BackClickListener(IHeartBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null && activity.getSupportFragmentManager() != null)
			activity.getSupportFragmentManager().popBackStack();
	}
}

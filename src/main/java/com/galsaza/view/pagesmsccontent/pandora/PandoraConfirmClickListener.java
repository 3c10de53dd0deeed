/*
 * Click handler for the confirm button of PandoraLoggedInFragment: replaces the content of the
 * vfrag container with a new PandoraMenuFragment, and does nothing once the page has no activity.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PandoraConfirmClickListener implements View.OnClickListener {
	final PandoraLoggedInFragment owner;

	PandoraConfirmClickListener(PandoraLoggedInFragment owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		PandoraMenuFragment menuFragment = new PandoraMenuFragment();
		if (this.owner.getActivity() != null) {
			FragmentNavigator.replaceFragment(this.owner.getActivity(),
					R.id.vfrag, menuFragment, false);
		}
	}
}

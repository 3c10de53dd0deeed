/*
 * Answers the two buttons of the fragment's dialog2. Confirm swaps in a new
 * ExplicitContentFragment through the fragment's activity and then closes the dialog; cancel only
 * closes it.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.iheart.ExplicitContentFragment;

final class DialogActionListener implements MessageDialogActionListener {
	final IHeartBaseFragment fragment;

	DialogActionListener(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void onCancel() {
		fragment.dialog2.dismiss();
	}

	@Override
	public final void onConfirm() {
		ExplicitContentFragment explicitcontentfragment = new ExplicitContentFragment();
		IHeartBaseFragment.replaceFragment(fragment.getActivity(), explicitcontentfragment);
		// The dialog is dismissed after the replacement is requested, so it closes on both paths.
		fragment.dialog2.dismiss();
	}
}

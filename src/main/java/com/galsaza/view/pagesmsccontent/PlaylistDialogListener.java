/*
 * Dialog action listener that owns both buttons of a message dialog. Confirm adds an
 * ExplicitContentFragment into R.id.vfrag with a true flag and then dismisses the dialog. Cancel
 * only dismisses it.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.iheart.ExplicitContentFragment;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class PlaylistDialogListener implements MessageDialogActionListener {
	PlaylistDialogListener(PlayerBarFragment owner) {
		super();

		this.owner = owner;
	}

	public final void onCancel() {
		DialogHelper.dismissDialog();
	}

	public final void onConfirm() {
		ExplicitContentFragment fmag = new ExplicitContentFragment();
		FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, fmag, true);
		
		DialogHelper.dismissDialog();
	}

	final PlayerBarFragment owner;
}

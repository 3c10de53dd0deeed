/*
 * Answers a two-button message dialog. Confirm adds an ExplicitContentFragment into the R.id.vfrag
 * container, collapses the bottom panel and dismisses the dialog through DialogHelper. Cancel only
 * dismisses.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;
import com.galsaza.view.pagesmsccontent.iheart.ExplicitContentFragment;

final class ReturnToCenterDialogListener implements MessageDialogActionListener {
	final PlayControlFragment owner;

	@Override
	public final void onConfirm() {
		ExplicitContentFragment explicitContentFragment = new ExplicitContentFragment();
		FragmentNavigator.addFragment(owner.getActivity(),
				R.id.vfrag, explicitContentFragment, true);
		// Precondition: the fragment's activity must be a MusicContentPagersActivity, or this cast
		// throws ClassCastException.
		BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) owner.getActivity(), false);
		// The dialog is dismissed last, after the new fragment is added and the panel is
		// collapsed.
		DialogHelper.dismissDialog();
	}

	ReturnToCenterDialogListener(PlayControlFragment parent) {
		owner = parent;
	}

	@Override
	public final void onCancel() {
		DialogHelper.dismissDialog();
	}
}

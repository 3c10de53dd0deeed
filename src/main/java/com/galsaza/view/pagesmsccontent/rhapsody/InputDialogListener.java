/*
 * Handles the cancel and confirm actions of PlaylistsFragment's playlist name dialog.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.TextInputDialogListener;

final class InputDialogListener implements TextInputDialogListener {
	final PlaylistsFragment owner;

	InputDialogListener(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCancel() {
		owner.createDialog.dismiss();
	}
	
	@Override
	public final void onConfirm(String name) {
		// The dialog closes before any request, on confirm as on cancel, and a name that
		// StringUtils.isEmpty rejects creates nothing.
		owner.createDialog.dismiss();
		if (!StringUtils.isEmpty(name)) {
			PlaylistsFragment.createPlaylist(owner, name);
		}
	}
}

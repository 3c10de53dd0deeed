/*
 * Listens on a confirmation OkDialog for removing a favorite and holds the source name, track and
 * media id the removal needs. Confirm dismisses the dialog, then calls confirmRemoveFavorite with
 * those values. Cancel only dismisses.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Dialog;

import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

final class CollectConfirmDialogListener implements OkDialogListener {
	final PlayControlFragment owner;
	final OkDialog dialog;
	final String name;
	final AlbumInfo item;
	final long mediaId;

	CollectConfirmDialogListener(PlayControlFragment parent, OkDialog cf,
			String s, AlbumInfo b, long id2) {
		owner = parent;
		dialog = cf;
		name = s;
		item = b;
		mediaId = id2;
	}

	@Override
	public final void onConfirm(Dialog dialog2) {
		// The stored dialog is dismissed, not the one passed in, so the listener closes the dialog
		// it was built with.
		dialog.dismiss();
		PlayControlFragment.confirmRemoveFavorite(owner, name, item, mediaId);
	}

	@Override
	public final void onCancel(Dialog dialog2) {
		dialog.dismiss();
	}
}

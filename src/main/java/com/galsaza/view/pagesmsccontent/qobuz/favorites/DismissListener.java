/*
 * When the options dialog is cancelled, clears the fragment's loaded flag and closes the dialog,
 * just as a picked option does.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.view.dialog.OptionsCancelListener;

final class DismissListener implements OptionsCancelListener {
	final FavoriteTracksFragment owner;

	DismissListener(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onCancel() {
		owner.loaded = false;
		owner.optionsDialog.dismiss();
	}
}

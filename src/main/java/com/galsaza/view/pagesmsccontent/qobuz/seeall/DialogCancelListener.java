/*
 * Cancel handler for the tracks fragment's options dialog: it clears the loaded flag, then
 * dismisses the dialog without acting on any option.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.view.dialog.OptionsCancelListener;

final class DialogCancelListener implements OptionsCancelListener {
	final QobuzSeeAllTracksFragment owner;
	
	DialogCancelListener(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onCancel() {
		owner.loaded = false;
		owner.optionsDialog.dismiss();
	}
}

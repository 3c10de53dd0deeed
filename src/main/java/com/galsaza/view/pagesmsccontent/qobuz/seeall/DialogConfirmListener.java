/*
 * Selection handler for the tracks fragment's options dialog: it clears the loaded flag, passes
 * the chosen index to the fragment and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class DialogConfirmListener implements OptionSelectListener {
	final QobuzSeeAllTracksFragment owner;
	
	DialogConfirmListener(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onOptionSelected(int index, List<DeviceStatus> list) {
		owner.loaded = false;
		// The device status list is ignored, and the fragment acts on the index while the dialog
		// is still open.
		owner.onOptionSelected(index);
		owner.optionsDialog.dismiss();
	}
}

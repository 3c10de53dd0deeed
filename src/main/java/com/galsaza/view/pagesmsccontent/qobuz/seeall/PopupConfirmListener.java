/*
 * Selection handler for the search fragment's options dialog: it clears the loaded flag, hands the
 * chosen index to the fragment's static onOptionSelected and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class PopupConfirmListener implements OptionSelectListener {
	final QobuzSearchFragment owner;
	
	PopupConfirmListener(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onOptionSelected(int index, List<DeviceStatus> list) {
		owner.loaded = false;
		// The device status list is ignored, and the option is handled while the dialog is still
		// open.
		QobuzSearchFragment.onOptionSelected(owner, index);
		owner.optionsDialog.dismiss();
	}
}

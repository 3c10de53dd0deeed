/*
 * Runs a sheet item's callback and then dismisses the owning ActionSheetDialog's dialog when its
 * row is clicked.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	final ActionSheetDialog owner;
	final SheetItemCallback callback;
	final int position;
	
	DialogDismissClickListener(ActionSheetDialog owner, SheetItemCallback callback, int position) {
		this.owner = owner;
		this.callback = callback;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// With no callback the click does nothing, and the dialog also stays open.
		if (this.callback != null) {
			this.callback.onAction();
			owner.dialog.dismiss();
		}
	}
}

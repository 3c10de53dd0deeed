/*
 * Dismisses the DragHolderDialog it was created with when its view is tapped.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final DragHolderDialog dialog;

	DismissClickListener(DragHolderDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}

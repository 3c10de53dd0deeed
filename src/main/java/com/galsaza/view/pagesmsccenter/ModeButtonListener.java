/*
 * Toggles the activity's editMode, sends message 1 to its handler and refreshes the adapter so the
 * rows redraw for the new mode.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class ModeButtonListener implements View.OnClickListener {
	final CurrPlayListDragActivity activity;

	ModeButtonListener(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.editMode = !this.activity.editMode;
		this.activity.handler.sendEmptyMessage(1);
		this.activity.adapter.notifyDataSetChanged();
	}
}

/*
 * Opens a confirmation dialog for clearing the play queue when the clear button is tapped. The
 * dialog is stored in the activity's clearDialog field, so DeleteConfirmListener can later dismiss
 * that same instance. Confirm and cancel are handed to DeleteConfirmListener.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialog;

final class ClearButtonListener implements View.OnClickListener {
	final CurrPlayListDragActivity activity;

	ClearButtonListener(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// A dialog that is still showing is dismissed and dropped first, so repeated taps do not
		// stack visible dialogs held by this field.
		if (this.activity.clearDialog != null && this.activity.clearDialog.isShowing()) {
			this.activity.clearDialog.dismiss();
			this.activity.clearDialog = null;
		}
		this.activity.clearDialog = new MessageDialog(this.activity, R.style.CustomDialog);
		// show() comes before the setters, so the text, colours, buttons and listener are applied
		// to a dialog that is already visible.
		this.activity.clearDialog.show();
		this.activity.clearDialog.setTitleText("");
		this.activity.clearDialog.resetBackground();
		this.activity.clearDialog.setMessageText(this.activity.resources.getString(R.string.Clear_Queue));
		this.activity.clearDialog.setMessageWhite();
		this.activity.clearDialog.setCancelButton(this.activity.resources.getString(R.string.global_cancel), this.activity.resources.getColor(R.color.gray));
		this.activity.clearDialog.setConfirmButton(this.activity.resources.getString(R.string.Clear), this.activity.resources.getColor(R.color.white));
		this.activity.clearDialog.setTwoButtonMode(true);
		this.activity.clearDialog.setCanceledOnTouchOutside(false);
		this.activity.clearDialog.setActionListener(new DeleteConfirmListener(this.activity));
	}
}

/*
 * Answers the clear-queue dialog. Cancel only dismisses it. Confirm dismisses it, shows a wait
 * message and asks QueueUtils to set the play range, with ClearQueueCallback handling the result.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class DeleteConfirmListener implements MessageDialogActionListener {
	final CurrPlayListDragActivity activity;

	DeleteConfirmListener(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	public final void onCancel() {
		this.activity.clearDialog.dismiss();
	}

	public final void onConfirm() {
		this.activity.clearDialog.dismiss();
		WAApplication.instance.showMessageOnUi(this.activity, true, this.activity.resources.getString(R.string.pleasewait));
		// The range is one-based and spans every listed song; for example, 12 songs sends 1 to 12.
		QueueUtils.setPlayRange(1, this.activity.songs.size(), new ClearQueueCallback(this));
	}
}

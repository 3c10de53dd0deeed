/*
 * Shows the error layer with the given message and hides the other layers. It then schedules
 * ErrorDismissTask so the dialog drops back to idle after 2000 ms.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.View;

final class ShowErrorMessageTask implements Runnable {

	/**
	 * 错误提示语
	 */
	final String message;

	final VoiceSearchDialog dialog;

	ShowErrorMessageTask(VoiceSearchDialog dialog,  String aMessage )
	{
		this.dialog = dialog;
		this.message = aMessage;
	}

	public void run() {
		dialog.playHint.setVisibility(View.INVISIBLE);
		dialog.idleLayer.setVisibility(View.INVISIBLE);
		dialog.resultLayer.setVisibility(View.INVISIBLE);
		dialog.errorLayer.setVisibility(View.VISIBLE);
		dialog.noMatchLayer.setVisibility(View.INVISIBLE);
		dialog.failureTitle.setText( message );

		dialog.mainHandler.postDelayed( new ErrorDismissTask(this), 2000 );
	}
}

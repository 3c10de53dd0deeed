/*
 * Shows only the result layer and hides the hint and the other layers; it is posted when the
 * understander reports the end of speech.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.View;

final class ShowRecognizingStateTask implements Runnable {
	final VoiceSearchDialog dialog;

	ShowRecognizingStateTask(VoiceSearchDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		dialog.playHint.setVisibility(View.INVISIBLE);
		dialog.idleLayer.setVisibility(View.INVISIBLE);
		dialog.resultLayer.setVisibility(View.VISIBLE);
		dialog.errorLayer.setVisibility(View.INVISIBLE);
		dialog.noMatchLayer.setVisibility(View.INVISIBLE);
	}
}

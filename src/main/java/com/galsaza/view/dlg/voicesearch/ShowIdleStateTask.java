/*
 * Resets the dialog to its idle view: only the idle layer and the play hint are visible, and the
 * wave box is hidden.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.View;

final class ShowIdleStateTask implements Runnable {
	final VoiceSearchDialog dialog;

	ShowIdleStateTask(VoiceSearchDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		dialog.idleLayer.setVisibility(View.VISIBLE);
		dialog.resultLayer.setVisibility(View.INVISIBLE);
		dialog.errorLayer.setVisibility(View.INVISIBLE);
		dialog.noMatchLayer.setVisibility(View.INVISIBLE);
		dialog.waveBox.setVisibility(View.INVISIBLE);
		dialog.playHint.setVisibility(View.VISIBLE);
	}
}

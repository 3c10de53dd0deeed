/*
 * Switches to the listening view: the idle layer stays, the wave box replaces the play hint, and
 * the other layers are hidden.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.View;

final class ShowListeningStateTask implements Runnable {
	final VoiceSearchDialog dialog;

	ShowListeningStateTask(VoiceSearchDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		dialog.idleLayer.setVisibility(View.VISIBLE);
		dialog.playHint.setVisibility(View.INVISIBLE);
		dialog.waveBox.setVisibility(View.VISIBLE);
		dialog.resultLayer.setVisibility(View.INVISIBLE);
		dialog.errorLayer.setVisibility(View.INVISIBLE);
		dialog.noMatchLayer.setVisibility(View.INVISIBLE);
	}
}

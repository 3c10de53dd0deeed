/*
 * Shows only noMatchLayer and hides everything else; UnderstanderCallback posts it when a result
 * has an artist or a song.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.View;

final class ShowNoMatchStateTask implements Runnable {
	final VoiceSearchDialog dialog;
	ShowNoMatchStateTask( VoiceSearchDialog dialog ){
		this.dialog = dialog;
	}
	
	public void run() {
		dialog.playHint.setVisibility(View.INVISIBLE);
		dialog.idleLayer.setVisibility(View.INVISIBLE);
		dialog.resultLayer.setVisibility(View.INVISIBLE);
		dialog.errorLayer.setVisibility(View.INVISIBLE);
		dialog.noMatchLayer.setVisibility(View.VISIBLE);
	}
}

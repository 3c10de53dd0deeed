package com.galsaza.view.dlg.voicesearch;

import android.view.MotionEvent;
import android.view.View;

final class PressToTalkListener implements View.OnTouchListener {
	final VoiceSearchDialog dialog;
	PressToTalkListener( VoiceSearchDialog dialog ){
		this.dialog = dialog;
	}
	/**
	 * Starts a press only while the thread reports IDLE; later events of the press are forwarded.
	 * Returns false, so the button still handles the event itself.
	 */
	public boolean onTouch( View v, MotionEvent event ) {
		if ( dialog.waveThread == null || (event.getActionMasked() == MotionEvent.ACTION_DOWN && dialog.waveThread.getPressState() != PressState.IDLE)){
			return false;
		}
		dialog.recognizeState = PressState.PRESSED;
		dialog.waveThread.onPress(event, dialog.recognizeState);
		return false;
	}
}

package com.galsaza.view.dlg.voicesearch;

import android.view.MotionEvent;
import android.view.View;

final class PressToTalkListener implements View.OnTouchListener {
	final VoiceSearchDialog dialog;
	PressToTalkListener( VoiceSearchDialog dialog ){
		this.dialog = dialog;
	}
	/**
	 * Forwards a touch only while the thread reports IDLE. Returns false, so the button still
	 * handles the event itself.
	 */
	public boolean onTouch( View v, MotionEvent event ) {
		if ( dialog.waveThread == null || dialog.waveThread.getPressState() != PressState.IDLE){
			return false;
		}
		dialog.recognizeState = PressState.PRESSED;
		dialog.waveThread.onPress(event, dialog.recognizeState);
		return false;
	}
}

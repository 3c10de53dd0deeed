/*
 * Reacts to the intercom item's answer to a recording request, working on VoiceTouchListener's
 * fragment. Every outcome sets pending and updates the item status. On connect it configures and
 * starts the recorder. On busy or low memory it posts message 1 to the UI handler and closes all
 * senders.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;

import com.galsaza.view.pageintercomview.IntercomItem;
import com.galsaza.view.pageintercomview.IntercomListener;

final class AlexaRecordCallback implements IntercomListener {
	final VoiceTouchListener owner;

	AlexaRecordCallback(VoiceTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onConnected(IntercomItem responseItem) {
		Log.i("AMAZON_ALEXA", "onFree record");
		this.owner.fragment.pending = true;
		this.owner.fragment.updateItemStatus(responseItem);

		// Settings go in before startRecording so the capture uses this session's sample-rate mode
		// and recording flag.
		this.owner.fragment.recorder.setSampleRateMode(this.owner.fragment.sendType);
		this.owner.fragment.recorder.setFragment(this.owner.fragment);
		this.owner.fragment.recorder.setRecording(this.owner.fragment.recording);
		this.owner.fragment.recorder.startRecording();

		// sendStart is skipped only when sendType is 1 and allLineIn is set.
		if (!(this.owner.fragment.sendType == 1 && this.owner.fragment.allLineIn)) {
			this.owner.fragment.sender.sendStart(responseItem);
		}
	}

	@Override
	public final void onBusy(IntercomItem responseItem) {
		Log.i("AMAZON_ALEXA", "WOCAO: onBusy...");
		this.owner.fragment.pending = true;
		this.owner.fragment.updateItemStatus(responseItem);
		this.owner.fragment.uiHandler.sendEmptyMessage(1);
		this.owner.fragment.sender.closeAll();
	}

	@Override
	public final void onNoMemory(IntercomItem responseItem) {
		Log.i("AMAZON_ALEXA", "WOCAO: onNoMemory...");
		this.owner.fragment.pending = true;
		this.owner.fragment.updateItemStatus(responseItem);
		this.owner.fragment.uiHandler.sendEmptyMessage(1);
		this.owner.fragment.sender.closeAll();
	}
}

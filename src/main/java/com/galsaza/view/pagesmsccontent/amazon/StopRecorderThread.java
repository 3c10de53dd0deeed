/*
 * Calls the fragment's sender.endAll on a separate thread, reaching the fragment through
 * VoiceTouchListener.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class StopRecorderThread extends Thread {
	final VoiceTouchListener owner;

	StopRecorderThread(VoiceTouchListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.fragment.sender.endAll();
	}
}

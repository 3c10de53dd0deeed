/*
 * Posted by PresetMoveCallback on failure; redraws the blanked slot at its index in the popup on
 * the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.preset;

final class PresetMoveFailureRunnable implements Runnable {
	final PresetMoveCallback callback;

	PresetMoveFailureRunnable(PresetMoveCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		callback.listener.owner.presetDialog.replacePresetAt(
				(org.teleal.cling.support.c.a.c.PresetKey) this.callback.presetList
						.get(this.callback.index),
				this.callback.index);
	}
}

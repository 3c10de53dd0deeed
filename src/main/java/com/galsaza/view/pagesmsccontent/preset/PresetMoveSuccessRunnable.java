/*
 * Posted by PresetMoveCallback on success. On the handler's thread it passes the old name to
 * resolveSourceName and gives the updated slot to the popup's replacePreset.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.view.dialog.PresetKeyPopup;

final class PresetMoveSuccessRunnable implements Runnable {
	final PresetMoveCallback callback;

	PresetMoveSuccessRunnable(PresetMoveCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		PresetKeyPopup popup = callback.listener.owner.presetDialog;
		PresetKeyPopup.resolveSourceName(this.callback.presetName);
		callback.listener.owner.presetDialog.replacePreset((org.teleal.cling.support.c.a.c.PresetKey) this
				.callback.presetList.get(this.callback.index));
	}
}

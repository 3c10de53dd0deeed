/*
 * Runnable that calls showMessageOnUi on the preset popup's activity, with false and no message.
 */
package com.galsaza.view.dialog;

import com.galsaza.app.WAApplication;

final class PresetStatusTask implements Runnable
{
	PresetStatusTask(PresetKeyPopup presetKeyPopup) {
		presetController = presetKeyPopup;
	}

	@Override
	public void run() {
        WAApplication.instance.showMessageOnUi(presetController.activity, false, null);
	}

	final PresetKeyPopup presetController;
}

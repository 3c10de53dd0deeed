/*
 * Handles the reply to a request that clears one preset slot. On success it blanks that slot's
 * name and picture URL in the adapter, then calls PresetKeyPopup.clearPresetAt for the same index.
 * On error it calls showMessageOnUi with false and no text.
 */
package com.galsaza.view.dialog;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PresetClearCallback implements ResultCallback
{
    PresetClearCallback(PresetKeyPopup presetKeyPopup, int i) {
		presetController = presetKeyPopup;
		index = i;
	}

    @Override
    public void onError(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(presetController.activity, false, null);
    }

    @Override
    public void onSuccess(Map map) {
        presetController.presetAdapter.getPresets().get(index).name = "";
        presetController.presetAdapter.getPresets().get(index).picUrl = "";
        PresetKeyPopup.clearPresetAt(presetController, index);
    }

    final int index;
    final PresetKeyPopup presetController;
}

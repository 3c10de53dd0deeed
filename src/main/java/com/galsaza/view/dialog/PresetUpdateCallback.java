/*
 * Handles the reply to a preset update request. Both outcomes call showMessageOnUi with false.
 * Success also posts a PresetRefreshTask to the popup's handler, so the entry at index is blanked
 * on that handler's thread.
 */
package com.galsaza.view.dialog;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

final class PresetUpdateCallback implements ResultCallback
{
    PresetUpdateCallback(PresetKeyPopup presetKeyPopup, List list, int i) {
		presetController = presetKeyPopup;
		items = list;
		index = i;
	}

    @Override
    public void onError(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(presetController.activity, false, null);
    }

    @Override
    public void onSuccess(Map map) {
        WAApplication.instance.showMessageOnUi(presetController.activity, false, null);
        presetController.handler.post(new PresetRefreshTask(this));
    }

    final int index;
    /**
     * PresetRefreshTask reads items and index, so index must be a valid position in items when
     * that task runs.
     */
    final List items;
    final PresetKeyPopup presetController;
}

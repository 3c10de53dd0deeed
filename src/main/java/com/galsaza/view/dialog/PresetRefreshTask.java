/*
 * Runs on the preset popup's handler after an update succeeds. It blanks the source and name of
 * the preset at the callback's index, then refreshes the adapter if one exists.
 */
package com.galsaza.view.dialog;

final class PresetRefreshTask implements Runnable
{
	PresetRefreshTask(PresetUpdateCallback presetUpdateCallback) {
		callback = presetUpdateCallback;
	}

	@Override
	public void run() {
		org.teleal.cling.support.c.a.c.PresetKey presetKey = (org.teleal.cling.support.c.a.c.PresetKey)callback.items.get(callback.index);
		presetKey.source = "";
		presetKey.name = "";
        if (callback.presetController.presetAdapter != null)
        	callback.presetController.presetAdapter.notifyDataSetChanged();
	}

	final PresetUpdateCallback callback;
}

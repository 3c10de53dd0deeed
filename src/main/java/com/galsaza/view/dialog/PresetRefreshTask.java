package com.galsaza.view.dialog;

final class PresetRefreshTask implements Runnable
{
	PresetRefreshTask(PresetUpdateCallback presetupdatecallback) {
		callback = presetupdatecallback;
	}

	@Override
	public void run() {
		// items and index come from the callback, and index must be within items.
		org.teleal.cling.support.c.a.c.PresetKey presetitem = (org.teleal.cling.support.c.a.c.PresetKey)callback.items.get(callback.index);
		presetitem.source = "";
		presetitem.name = "";
        // If presetAdapter is null the fields are still cleared, but nothing is redrawn.
        if (callback.presetController.presetAdapter != null)
        	callback.presetController.presetAdapter.notifyDataSetChanged();
	}

	final PresetUpdateCallback callback;
}

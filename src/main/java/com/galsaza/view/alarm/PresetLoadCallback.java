package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Both outcomes hide the loading message and drop pending handler work. On success, the list is
 * also posted to handler to refresh the fragment.
 */
final class PresetLoadCallback implements PresetKeysCallback {
	final FavoritePresetFragment fragment;

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(fragment.activity, false, null);
        fragment.handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onSuccess(List<PresetKey> presets) {
		WAApplication.instance.showMessageOnUi(fragment.activity, false, null);
		if (fragment.handler != null) {
			// Cancels updates still queued, so only the newest result is applied.
			fragment.handler.removeCallbacksAndMessages(null);
			fragment.handler.post(new PresetListUpdateTask(
					this, presets));
		}
	}

	PresetLoadCallback(FavoritePresetFragment favoritePresetFragment) {
		fragment = favoritePresetFragment;
	}
}

/*
 * Runnable that calls showMessageOnUi with false and no text for the preset fragment's activity,
 * the same call PresetLoadCallback uses to hide its loading message.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class DismissDialogTask implements Runnable {
	final FavoritePresetFragment fragment;

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.activity, false, null);
	}

	DismissDialogTask(FavoritePresetFragment favoritePresetFragment) {
		fragment = favoritePresetFragment;
	}
}

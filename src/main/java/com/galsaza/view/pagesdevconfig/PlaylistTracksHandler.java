package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.SheetItemCallback;

/**
 * Language sheet item: sends "french" to the selected device unless it is already the current
 * language, then reloads the rows once the device has answered.
 */
final class PlaylistTracksHandler implements SheetItemCallback {
	final AboutDeviceActivity activity;
	final String currentLanguage;

	PlaylistTracksHandler(AboutDeviceActivity activity, String currentLanguage) {
		this.activity = activity;
		this.currentLanguage = currentLanguage;
	}

	@Override
	public final void onAction() {
		DeviceItem device = WAApplication.instance.selectedDevice;
		if (device == null || activity.resources.getString(R.string.French).equals(currentLanguage)) {
			return;
		}
		DeviceApi.setLanguage(device, "french", new LanguageSetHandler(activity));
	}
}

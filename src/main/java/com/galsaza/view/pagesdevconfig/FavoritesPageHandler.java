package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.LanguageSelectListener;

/**
 * Two-language dialog: sends the chosen language code ("en_us" or "zh_cn") to the selected
 * device and reloads the rows once it has answered.
 */
final class FavoritesPageHandler implements LanguageSelectListener {
	final AboutDeviceActivity activity;

	FavoritesPageHandler(AboutDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog dlg, String selection) {
		dlg.dismiss();
		DeviceItem device = WAApplication.instance.selectedDevice;
		if (device != null) {
			DeviceApi.setLanguage(device, selection, new LanguageSetHandler(activity));
		}
	}

	@Override
	public final void onCancel(Dialog dlg) {
		dlg.dismiss();
	}
}

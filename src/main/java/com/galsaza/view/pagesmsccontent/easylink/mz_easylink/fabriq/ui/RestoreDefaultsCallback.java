/*
 * Listener for the factory-reset confirmation dialog. Cancel only dismisses it. Confirm shows a
 * please-wait message and sends the restore command over HTTP to the selected device's ip, passing
 * the device's uuid on to RestoreResponseHandler.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.NoticeDialog;
import com.galsaza.view.dialog.NoticeDialogListener;

final class RestoreDefaultsCallback implements NoticeDialogListener {
	final DevSettingInfoFragment fragment;
	final NoticeDialog dialog;

	RestoreDefaultsCallback(DevSettingInfoFragment fragment, NoticeDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onCancel() {
		this.dialog.dismiss();
	}

	@Override
	public final void onConfirm() {
		this.dialog.dismiss();
		// Reads the application's selected device at confirm time; when there is none, the dialog
		// is dismissed and nothing else happens.
		DeviceItem device = WAApplication.instance.selectedDevice;
		if (device != null) {
			String deviceUri = device.uuid;
			WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),
					true, this.fragment.getString(R.string.pleasewait));
			HttpHelper
					.get("http://"
							+ device.ip
							+ "/httpapi.asp?command=restoreToDefault",
							new RestoreResponseHandler(this, deviceUri));
		}
	}
}

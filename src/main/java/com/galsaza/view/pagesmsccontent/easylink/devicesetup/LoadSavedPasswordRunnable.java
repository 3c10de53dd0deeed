/*
 * Fills the password field for the network in LinkDeviceAddActivity.currentDevice, which must be
 * set before this runs.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.skin.ViewUtils;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class LoadSavedPasswordRunnable implements Runnable {

	final DeviceClickListener outer;

	LoadSavedPasswordRunnable(DeviceClickListener deviceClickListener) {
		outer = deviceClickListener;
	}

	@Override
	public final void run() {
		// An auth value other than "NONE" means the network needs a password.
		boolean flag = !LinkDeviceAddActivity.currentDevice.auth
				.equals("NONE");

		if (flag) {
			String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
			// The saved password is looked up under the hex-decoded SSID, the same key
			// savePasswordAndContinue uses when it stores one.
			String pwd = outer.outer.passwordStore.getValue(ssid);
			// A network with no saved password clears the field instead of leaving the previous
			// network's text.
			if (pwd == null)
				pwd = "";
			ViewUtils.setText(outer.outer.passwordInput, pwd);
		} else {
			ViewUtils.setText(outer.outer.passwordInput, "");
		}
	}
}

/*
 * Handles the result of an Alexa profile request for one device. On failure or an incomplete
 * profile it shows a short retry toast. Otherwise it opens the Amazon login screen, set up for
 * easy-link setup with the returned server settings. The fragment supplies the activity and
 * resources, and the device is captured when the request is made.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaProfileListener;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.ServerConfig;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AmazonLoginFragment;

final class AlexaAccountCallback implements AlexaProfileListener {
	final DevSettingInfoFragment fragment;
	final DeviceItem device;
	
	AlexaAccountCallback(DevSettingInfoFragment fragment, DeviceItem device) {
		this.fragment = fragment;
		this.device = device;
	}

	@Override
	public final void onFailure() {
		Toast.makeText(fragment.getActivity(), fragment.resources.getString(R.string.time_out_please_retry), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onProfile(ServerConfig serverConfig) {
		// All four of name, apiKey, secret and serverUrl must be non-empty; a single empty or null
		// one gives the same timeout toast as onFailure.
		if ((TextUtils.isEmpty(serverConfig.name))
				|| (TextUtils.isEmpty(serverConfig.apiKey))
				|| (TextUtils.isEmpty(serverConfig.secret))
				|| (TextUtils.isEmpty(serverConfig.serverUrl))) {
			Toast.makeText(fragment.getActivity(), fragment.resources.getString(R.string.time_out_please_retry), Toast.LENGTH_SHORT).show();
		} else {
			AmazonLoginFragment loginFragment = new AmazonLoginFragment();
			AlexaDeviceState alexaDeviceState = new AlexaDeviceState();
			alexaDeviceState.device = device;
			alexaDeviceState.mode = R.id.vframe;
			loginFragment.setDevice(alexaDeviceState);
			loginFragment.enableEasyLinkSetup();
			loginFragment.setDeviceConfig(serverConfig);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vframe, loginFragment, false);
		}
	}
}

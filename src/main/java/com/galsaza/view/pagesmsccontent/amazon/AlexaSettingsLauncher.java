/*
 * Click listener that opens AlexaSettingsActivity from the login-failed fragment, passing the ip
 * held in fragment.device.device under the intent extra key "ip".
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

final class AlexaSettingsLauncher implements View.OnClickListener {
	final AmazonLoginFailedFragment fragment;

	AlexaSettingsLauncher(AmazonLoginFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", fragment.device.device.ip));
	}
}

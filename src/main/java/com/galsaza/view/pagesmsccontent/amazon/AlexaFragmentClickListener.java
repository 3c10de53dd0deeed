/*
 * Routes clicks from the fragment's two buttons. The in-app button builds a voice fragment from
 * the fragment's device, pending flag, return page 2 and a formatted back label, then adds it
 * through FragmentNavigator using the device's mode. The settings button starts
 * AlexaSettingsActivity with the device ip as the "ip" extra.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class AlexaFragmentClickListener implements View.OnClickListener {
	final AlexaFragment owner;

	AlexaFragmentClickListener(AlexaFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Clicks that arrive after the fragment is detached are ignored.
		if (this.owner.getActivity() == null) {
			return;
		}
		if (v == this.owner.alexaAppButton) {
			AlexaVoiceFragment f = new AlexaVoiceFragment();
			f.setDevice(this.owner.deviceInfo);
			f.setFromLinkDevice(this.owner.pending);
			f.setReturnPage(2);
			f.setBackLabel(String.format(this.owner.resources.getString(R.string.Continue_to_App), 
                    this.owner.resources.getString(R.string.app_title)));
			
			FragmentNavigator.addFragment(this.owner.getActivity(), this.owner.deviceInfo.mode, f, true);
		} else if (v == this.owner.settingButton) {
			Intent  intent = new Intent(this.owner.getActivity(), AlexaSettingsActivity.class)
				.putExtra("ip", this.owner.deviceInfo.device.ip);
			
			this.owner.startActivity(intent);
		}
	}
}

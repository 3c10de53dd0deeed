package com.galsaza.view.pagesmsccontent.help;

import android.content.Intent;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * Help rows: the only row, "how to add a device", opens the device setup.
 */
final class HelpItemActionListener implements OnHelpItemClickListener {
	final HelpFragment fragment;

	HelpItemActionListener(HelpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position) {
		if (position == 0 && fragment.getActivity() != null) {
			fragment.startActivity(new Intent(fragment.getActivity(), LinkDeviceAddActivity.class));
		}
	}
}

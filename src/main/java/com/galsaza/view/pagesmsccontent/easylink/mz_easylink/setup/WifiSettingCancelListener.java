/*
 * Forwards a click on the cancel text to WifiSettingFragment.exitOrSearch(), which decides what
 * cancelling does.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class WifiSettingCancelListener  implements View.OnClickListener {
    WifiSettingCancelListener(WifiSettingFragment wifiSettingFragment) {
        this.fragment = wifiSettingFragment;
    }

    final WifiSettingFragment fragment;

	@Override
	public void onClick(View v) {
        this.fragment.exitOrSearch();
	}
}

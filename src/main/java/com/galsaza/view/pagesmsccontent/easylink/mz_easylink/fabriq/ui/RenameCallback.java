/*
 * Receives the name chosen in the rename dialog and schedules a RenameRunnable on the fragment's
 * handler 2000 ms later, which shows that name in the header and in the tapped row.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import com.galsaza.view.dialog.AliasCallback;

final class RenameCallback implements AliasCallback {
	final DevSettingInfoFragment fragment;
	final ListItem item;

	RenameCallback(DevSettingInfoFragment fragment, ListItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onAliasSet(String name) {
		fragment.handler.postDelayed(new RenameRunnable(this, name), 2000L);
	}
}

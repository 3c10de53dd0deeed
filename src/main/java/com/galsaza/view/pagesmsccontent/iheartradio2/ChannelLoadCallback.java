/*
 * Runs after the favorites list has been reloaded for one station. It marks whether that station
 * is already a favorite, then shows the options menu anchored on the content layout. Errors are
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.CustomRadio;

import java.util.List;

final class ChannelLoadCallback
	implements ListCallback {

	final IHeartLiveRadioFragment fragment;
	final CustomRadio item;

	ChannelLoadCallback(IHeartLiveRadioFragment iheartliveradiofragment, CustomRadio customradio) {
		fragment = iheartliveradiofragment;
		item = customradio;
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onResult(List list, boolean flag) {
		// The menu is shown only when no options dialog exists yet or one is still showing, so a
		// dialog closed in the meantime stays closed.
		if (fragment.optionsDialog == null || fragment.optionsDialog.isShowing()) {
			fragment.checkFavoriteState(item);
			fragment.showOptions(fragment.contentLayout);
		}
	}
}

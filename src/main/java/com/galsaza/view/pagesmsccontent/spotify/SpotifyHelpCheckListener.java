/*
 * Stores the inverse of the checkbox state: ticking it saves false through
 * AppSettingDao.setSpotifyHelpShow, and unticking it saves true.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.widget.CompoundButton;

import com.galsaza.storage.AppSettingDao;

final class SpotifyHelpCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SpotifyActivity activity;

	SpotifyHelpCheckListener(SpotifyActivity act) {
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean helpShow) {
		if (helpShow)
			AppSettingDao.setSpotifyHelpShow(false);
		else
			AppSettingDao.setSpotifyHelpShow(true);
	}
}

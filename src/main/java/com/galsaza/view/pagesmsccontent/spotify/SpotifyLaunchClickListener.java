/*
 * Launches the Spotify app from the guide screen. It asks PackageManager for the launch intent of
 * com.spotify.music, starts it and then finishes SpotifyActivity. When no such intent exists, it
 * shows a toast with the sourcemanage_spotify_001 string instead, and the guide stays open.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class SpotifyLaunchClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyLaunchClickListener(SpotifyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		PackageManager packageManager = WAApplication.instance.getApplicationContext().getPackageManager();
		Intent intent = new Intent();
		Intent launchIntent = packageManager.getLaunchIntentForPackage("com.spotify.music");

		// getLaunchIntentForPackage returns null when the package is missing or has no launcher
		// activity.
		if (launchIntent == null) {
			String str = WAApplication.instance.getResources().getString(R.string.sourcemanage_spotify_001);
			WAApplication.instance.showToast(activity.getParent(), str);
		} else {
			activity.startActivity(launchIntent);
			activity.finish();
		}
	}
}

/*
 * Click handler on SpotifyActivity2 that opens the installed Spotify app. It asks the package
 * manager for the app's launch intent, then either starts it and closes the activity or shows a
 * toast.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class Spotify2LaunchClickListener implements View.OnClickListener {

    Spotify2LaunchClickListener(SpotifyActivity2 spotifyActivity) {
        activity = spotifyActivity;
    }

    @Override
    public final void onClick(View v) {
        PackageManager manager = WAApplication.instance
                .getApplicationContext().getPackageManager();

        Intent i = new Intent();
        i = manager.getLaunchIntentForPackage("com.spotify.music");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, so this branch is the not-available path.
        if (i == null) {
            WAApplication.instance.showToast(activity.getParent(),
                    WAApplication.instance
                    .getResources()
                    .getString(
                            R.string.sourcemanage_spotify_001));
        } else {
            activity.startActivity(i);
            activity.finish();
        }
    }

    final SpotifyActivity2 activity;
}

/*
 * Checks the two menu entries that hand off to another app. A fake launcher activity can be
 * registered for a package, so a lookup for it succeeds. Before that, Spotify shows a download
 * dialog and QQ Music shows a message; afterwards, each entry starts an activity in that package.
 * QQ Music must first be switched on for the menu.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.dialog.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Spotify / QQ Music (switched on for the menu): the menu entry opens the service's own app, or says it is missing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HandOffMenuTest {

	private FragmentActivity main;

	/**
	 * Registers a launcher activity for pkg with the shadow package manager, so a MAIN/LAUNCHER
	 * intent limited to pkg resolves.
	 */
	private void install(String pkg) {
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = pkg;
		ri.activityInfo.name = pkg + ".Main";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
	}

	@Test
	public void spotifyEntryOffersDownloadThenOpensSpotify() throws Exception {
		// With Spotify absent, opening the service shows a TipsDialog and starts no activity.
		main = ServiceSteps.openService("spotify");
		assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
		assertNull(shadowOf(main).getNextStartedActivity());
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vcancel)); // the user declines the download
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		install("com.spotify.music");
		UserSteps.openMenu(main, "spotify");
		assertEquals("com.spotify.music", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void qqMusicEntryTellsWhenMissingThenOpensQqMusic() throws Exception {
		main = ServiceSteps.openService("add_musice_service");
		ServiceSteps.switchOn(main, main.getString(R.string.sourcemanage_qqplayer_001));
		// toastAfter waits 2.1 s first, so this message is not held back by one shown just before;
		// the expected text comes from the app's own string resource.
		assertEquals(main.getString(R.string.sourcemanage_qqplayer_002), ServiceSteps.toastAfter(() -> UserSteps.openMenu(main, "QQPlayer")));
		assertNull(shadowOf(main).getNextStartedActivity());

		// Only after this registration does the same menu entry launch the package instead of
		// showing the message.
		install("com.tencent.qqmusic");
		UserSteps.openMenu(main, "QQPlayer");
		assertEquals("com.tencent.qqmusic", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}
}

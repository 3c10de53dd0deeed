package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J22 vTuner: the menu entry lists the directory, folders open and Back returns, a station goes to the speaker and the now-playing heart adds it to the favourites and removes it; the search finds a station. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VTunerTest {

	@Test
	public void folderStationPlaysOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("vTuner");
		VTunerMainFragment top = (VTunerMainFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> top.items.size() > 2);
		assertEquals("Location", ((VtunerDir) top.items.get(1)).name);
		assertEquals("Genres", ((VtunerDir) top.items.get(2)).name);

		UserSteps.tap(UserSteps.shownRow(top.listView, 2));
		VtunerFragment genres = (VtunerFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> genres.items.size() > 0);
		UserSteps.tap(UserSteps.shownRow(genres.listView, 0));
		VtunerFragment first = (VtunerFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> first.items.size() > 1);
		UserSteps.tap(first.getView().findViewById(R.id.vback)); // back on the genres, which take taps again
		assertSame(genres, ServiceSteps.shown(main));
		UserSteps.tap(UserSteps.shownRow(genres.listView, 0));
		VtunerFragment jazz = (VtunerFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> jazz.items.size() > 1);
		assertEquals("Jazz a Paris", ((VtunerStation) jazz.items.get(0)).name);
		assertEquals("Bebop Central", ((VtunerStation) jazz.items.get(1)).name);

		UserSteps.tap(UserSteps.shownRow(jazz.listView, 1));
		String track = ServiceSteps.playing("Kitchen", "bebop-central.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/bebop-central.mp3</URL>"));
		assertTrue(track, track.contains("Bebop Central"));

		// the now-playing panel's heart adds the station to the vTuner favourites; tapped again it offers to remove it
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView();
		UserSteps.idleUntil(() -> panel.findViewById(R.id.vfavorite).isEnabled());
		UserSteps.tap(panel.findViewById(R.id.vfavorite));
		UserSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.collect_msc_ok), ServiceSteps.text(ShadowToast.getLatestToast().getView()).trim());
		UserSteps.tap(panel.findViewById(R.id.vfavorite));
		UserSteps.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OkDialog);
		ShadowToast.reset();
		long added = System.currentTimeMillis();
		UserSteps.idleUntil(() -> System.currentTimeMillis() - added > 2100); // the app shows no toast within 2 s of the last
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vconfirm));
		UserSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.collect_msc_none), ServiceSteps.text(ShadowToast.getLatestToast().getView()).trim());
	}

	@Test
	public void searchFindsAStation() throws Exception {
		FragmentActivity main = ServiceSteps.openService("vTuner");
		VTunerMainFragment top = (VTunerMainFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> top.items.size() > 2);
		UserSteps.tap(top.getView().findViewById(R.id.vmore));
		VTunerSearchFragment search = (VTunerSearchFragment) ServiceSteps.shown(main);
		ServiceSteps.search(main, "bebop");
		UserSteps.idleUntil(() -> search.adapter.getCount() > 0);
		ServiceSteps.tap(search.listView, "Bebop Central");
		String track = ServiceSteps.playing("Kitchen", "bebop-central.mp3");
		assertTrue(track, track.contains("Bebop Central"));
	}
}

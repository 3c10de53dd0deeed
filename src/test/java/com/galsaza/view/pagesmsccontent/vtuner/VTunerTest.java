package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** vTuner: the menu entry lists the directory, folders open and Back returns, a station row's Preset saves it to a key, a station goes to the speaker and the now-playing heart adds it to the favourites and removes it; the search finds a station. */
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

		// a station row's Preset control saves the station to the free key 4 of the speaker
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		UserSteps.tap(UserSteps.shownRow(jazz.listView, 1).findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> popup() != null && popup().isShowing());
		ListView keys = (ListView) popup().getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> keys.getChildCount() > 3);
		UserSteps.tapRow(keys, 3);
		UserSteps.idleUntil(() -> kitchen.presets.get(3)[0].startsWith("Bebop Central"));
		assertTrue(kitchen.presets.get(3)[0], kitchen.presets.get(3)[0].startsWith("Bebop Central"));
		long saved = System.currentTimeMillis();

		UserSteps.tap(UserSteps.shownRow(jazz.listView, 1));
		String track = ServiceSteps.playing("Kitchen", "bebop-central.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/bebop-central.mp3</URL>"));
		assertTrue(track, track.contains("Bebop Central"));

		// the now-playing panel's heart adds the station to the vTuner favourites; tapped again it offers to remove it
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView();
		// (the app shows no toast within 2 s of the last, "Preset saved")
		UserSteps.idleUntil(() -> panel.findViewById(R.id.vfavorite).isEnabled() && System.currentTimeMillis() - saved > 2100);
		ShadowToast.reset();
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

	/** The pop-up window the app shows last. */
	static PopupWindow popup() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}

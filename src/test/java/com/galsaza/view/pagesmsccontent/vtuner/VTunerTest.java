package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J22 vTuner: the menu entry lists the directory, folders open and Back returns, a station goes to the speaker; the search finds a station. */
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

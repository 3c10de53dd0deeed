package com.galsaza.view.pagesmsccontent.qingting;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.list;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Qingting FM: switched on for the menu, its live radio by region lists the stations; a tapped station plays on the speaker; an episode found by the search plays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QingtingTest {

	@Test
	public void regionListsItsStationsAndATappedStationPlaysItsLiveStream() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		ServiceSteps.switchOn(main, "Qingting FM");
		Fragment home = ServiceSteps.openMenu(main, "Qingtingfm");
		assertTrue(rows(list(home)), rows(list(home)).contains("National") && rows(list(home)).contains("Provincial"));

		Fragment stations = ServiceSteps.open(main, list(home), "National");
		assertEquals("Capital News Radio News around the clock Preset \nEasy Music FM Light music Preset \n", rows(list(stations)));

		ServiceSteps.tap(list(stations), "Easy Music FM");
		String track = ServiceSteps.playing(kitchen.name, "http://ls.qingting.fm/live/387.m3u8");
		assertTrue(track, track.contains("http://ls.qingting.fm/live/387.m3u8") && kitchen.title().equals("Easy Music FM"));
	}

	@Test
	public void onDemandAlbumListsItsProgrammes() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		ServiceSteps.switchOn(main, "Qingting FM");
		Fragment home = ServiceSteps.openMenu(main, "Qingtingfm");
		Fragment stations = ServiceSteps.open(main, list(home), "National");
		UserSteps.tap(stations.getView().findViewById(R.id.vback)); // back on the categories, which take taps again

		// an on-demand album lists its programmes, with no "No songs" hint over them
		UserSteps.tap(home.getView().findViewById(R.id.radio_two));
		UserSteps.idleUntil(() -> rows(list(home)).contains("Talk shows"));
		Fragment programmes = ServiceSteps.open(main, list(ServiceSteps.open(main, list(home), "Talk shows")), "Morning Talk");
		assertTrue(rows(list(programmes)), rows(list(programmes)).contains("Monday morning") && !programmes.getView().findViewById(R.id.emtpy_textview).isShown());
	}

	@Test
	public void searchShowsItsTabsOnlyWithResultsAndBackReturns() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		ServiceSteps.switchOn(main, "Qingting FM");
		Fragment home = ServiceSteps.openMenu(main, "Qingtingfm");
		UserSteps.tap(home.getView().findViewById(R.id.vmore)); // Search
		Fragment search = ServiceSteps.shown(main);
		assertFalse(search.getView().findViewById(R.id.radio_one).isShown()); // no tab bar before a search

		UserSteps.tap(search.getView().findViewById(R.id.vsearch_box));
		ServiceSteps.type("morning");
		ServiceSteps.waitFor(() -> rows(list(search)).contains("Tuesday morning"));

		// an episode found, tapped on the Episodes tab, plays that episode (not the first of its programme)
		UserSteps.tap(list(search).findViewById(R.id.radio_four));
		ServiceSteps.waitFor(() -> list(search).getCount() == list(search).getHeaderViewsCount() + 2); // the two episodes
		ServiceSteps.tap(list(search), "Tuesday morning");
		String track = ServiceSteps.playing(Speakers.get(ServiceSteps.speaker(main)).name, "/78_");
		assertTrue(track, track.contains("http://od.open.qingting.fm/m4a/78_24.m4a"));
		UserSteps.closePanel(main);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback)); // the episode's programme page
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == search);
		UserSteps.tap(search.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == home);
	}
}

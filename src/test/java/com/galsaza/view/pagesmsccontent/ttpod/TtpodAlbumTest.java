package com.galsaza.view.pagesmsccontent.ttpod;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.list;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * TTPod catalogue (its own menu entry is never offered: every source list drops band 10): the search bar's Search
 * button opens the search box; an album found by the menu's search opens the catalogue's album page, which lists the
 * album's songs; a tapped song plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TtpodAlbumTest {

	@Test
	public void searchedAlbumListsItsSongsAndATappedSongPlays() throws Exception {
		FragmentActivity main = ServiceSteps.openService("search");
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		UserSteps.idleUntil(() -> main.findViewById(R.id.vsearch_box) != null);
		UserSteps.tap(main.findViewById(R.id.vearch_btn)); // the search bar's big Search button opens the search box
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		ServiceSteps.type("tide");
		ListView albums = (ListView) main.findViewById(R.id.content_view);
		UserSteps.idleUntil(() -> rows(albums).contains("Low Tide"));
		UserSteps.tap(albums.findViewById(R.id.radio_two)); // the tab row at the top of the results
		UserSteps.idleUntil(() -> rows(albums).contains("Tide Coral Band"));

		Fragment album = ServiceSteps.open(main, albums, "Tide Coral Band");
		assertEquals("\nHarbour Lights Coral Band-Tide 00:05:11 More \nLow Tide Coral Band-Tide 00:03:33 More \n", rows(list(album)));
		ServiceSteps.tap(list(album), "Low Tide");
		String track = ServiceSteps.playing(kitchen.name, "http://api.dongting.com/audio/6_128.mp3");
		assertTrue(track, track.contains("http://api.dongting.com/audio/6_128.mp3") && kitchen.title().equals("Low Tide"));
	}
}

package com.galsaza.view.pagesmsccontent.detail2;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.list;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Ximalaya: switched on for the menu, a category's tag lists its albums, an album its tracks (with no empty text under them); a tapped track plays on the speaker, and Back returns to the albums; an album found by search opens its page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class XimalayaTest {

	@Test
	public void tagListsItsAlbumsAndATappedTrackPlaysItsStream() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		ServiceSteps.switchOn(main, "Ximalaya");
		Fragment categories = ServiceSteps.openMenu(main, "Ximalaya");
		assertEquals("Stories \nTalk \n", rows(list(categories)));

		Fragment tags = ServiceSteps.open(main, list(categories), "Stories");
		Fragment albums = ServiceSteps.open(main, list(tags), "Classics");
		assertEquals("Tales of the Old Harbour Plays 8200 Last update 2015-06-01 \n", rows(list(albums)));

		Fragment tracks = ServiceSteps.open(main, list(albums), "Tales of the Old Harbour");
		assertTrue(rows(list(tracks)), rows(list(tracks)).contains("The lost anchor Plays 380 Last update 2015-04-07"));
		assertFalse(tracks.toString(), tracks.getView().findViewById(R.id.emtpy_textview).isShown()); // no "Nothing" under the tracks
		ServiceSteps.tap(list(tracks), "The lost anchor");
		String track = ServiceSteps.playing(kitchen.name, "http://3rd.ximalaya.com/audio/502_64.mp3");
		assertTrue(track, track.contains("http://3rd.ximalaya.com/audio/502_64.mp3") && kitchen.title().equals("The lost anchor"));

		// Back on the album page returns to the tag's albums, not to the menu
		UserSteps.closePanel(main);
		UserSteps.tap(tracks.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == albums);
	}

	@Test
	public void searchFromTheAlbumPageOpensAFoundAlbumAndShowsAFoundTracksLength() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		ServiceSteps.switchOn(main, "Ximalaya");
		Fragment categories = ServiceSteps.openMenu(main, "Ximalaya");
		Fragment tags = ServiceSteps.open(main, list(categories), "Stories");
		Fragment albums = ServiceSteps.open(main, list(tags), "Classics");
		Fragment tracks = ServiceSteps.open(main, list(albums), "Tales of the Old Harbour");

		// the search from the album page: the tracks tab shows a found track's length
		UserSteps.tap(tracks.getView().findViewById(R.id.vmore));
		Fragment search = ServiceSteps.shown(main);
		UserSteps.tap(search.getView().findViewById(R.id.vsearch_box));
		ServiceSteps.type("harbour");
		ServiceSteps.waitFor(() -> rows(list(search)).contains("Tales of the Old Harbour"));
		ServiceSteps.tap(list(search), "Tales of the Old Harbour"); // a found album opens its page
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) != search);
		assertEquals("Tales of the Old Harbour", ((TextView) ServiceSteps.shown(main).getView().findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == search);
		UserSteps.tap(((RadioGroup) list(search).findViewById(R.id.radiogroup)).getChildAt(2));
		ServiceSteps.waitFor(() -> rows(list(search)).contains("The harbour at dawn"));
		assertTrue(rows(list(search)), rows(list(search)).contains("21:00"));
		UserSteps.tap(search.getView().findViewById(R.id.vback)); // back on the album page
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == tracks);
	}
}

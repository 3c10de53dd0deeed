/*
 * Robolectric tests that run the TuneIn pages the way a user would, through the ServiceSteps and
 * UserSteps helpers. Each test opens the service and waits in browse() until the first page has
 * entries. It then taps rows and checks the fragment that ServiceSteps.shown reports next, or the
 * track metadata the "Kitchen" speaker receives. Lists load asynchronously, so each check on a
 * list comes after an idleUntil wait. Toasts, dialogs and the latest popup window are read from
 * Robolectric's shadows, so each check reads whatever the app showed last.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccenter.DefaultPlayControlFragment;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * TuneIn: the menu entry lists the directory, a folder opens, a station goes to the speaker; a folder of more than
 * ten stations pages on through its More row; the search finds stations by a word; a hearted station is kept in My
 * location, and a second tap on the heart asks before it removes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TuneInTest {

	@Test
	public void folderStationPlaysOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		TuneInBrowseFragment browse = browse(main);
		assertEquals("Local Radio", browse.adapter.getItems().get(0).text);
		assertEquals("Music", browse.adapter.getItems().get(1).text);

		ListView folders = browse.listView.getRefreshableView();
		// The header count is the adapter's position 0, which is Local Radio as asserted above, so
		// this opens that folder whatever header views the refreshable list adds.
		UserSteps.tapRow(folders, folders.getHeaderViewsCount());
		NetRadioMenuFragment local = (NetRadioMenuFragment) ServiceSteps.shown(main);
		// The folder's stations arrive after the fragment is shown, so reading the adapter before
		// this wait could find it empty.
		UserSteps.idleUntil(() -> local.adapter.getCount() > 0);
		assertEquals("Harbour City FM", local.adapter.getItems().get(0).text);
		assertEquals("Riverside Talk 1040", local.adapter.getItems().get(1).text);

		ListView stations = local.listView.getRefreshableView();
		// Header count plus one is adapter item 1, Riverside Talk 1040, which is why the play is
		// awaited for riverside-talk.mp3.
		UserSteps.tapRow(stations, stations.getHeaderViewsCount() + 1);
		String track = ServiceSteps.playing("Kitchen", "riverside-talk.mp3");
		// playing returns the metadata sent to the speaker, so the stream URL and the station name
		// are both checked in that text.
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/riverside-talk.mp3</URL>"));
		assertTrue(track, track.contains("Riverside Talk 1040"));
	}

	@Test
	public void moreShowsTheStationsPastTheFirstTen() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		TuneInBrowseFragment browse = browse(main);
		NetRadioMenuFragment music = (NetRadioMenuFragment) ServiceSteps.open(main, browse.listView.getRefreshableView(), "Music");
		NetRadioMenuFragment folk = (NetRadioMenuFragment) ServiceSteps.open(main, music.listView.getRefreshableView(), "Folk");
		assertEquals(11, folk.adapter.getCount()); // ten stations and More

		// More opens a fresh NetRadioMenuFragment that holds only the stations past the first ten,
		// two in this folder.
		NetRadioMenuFragment more = (NetRadioMenuFragment) ServiceSteps.open(main, folk.listView.getRefreshableView(), "More");
		assertEquals(2, more.adapter.getCount());
		assertEquals("Lantern Folk Club", more.adapter.getItems().get(0).text);
		assertEquals("Meadowlark Radio", more.adapter.getItems().get(1).text);

		UserSteps.tap(more.backButton);
		// Back must restore the same Folk instance, not a rebuilt page, so identity is checked
		// rather than contents.
		assertSame(folk, ServiceSteps.shown(main));
		ServiceSteps.tap(folk.listView.getRefreshableView(), "Kestrel Acoustic"); // the tenth, below the first screen
		String track = ServiceSteps.playing("Kitchen", "kestrel-acoustic.mp3");
		assertTrue(track, track.contains("Kestrel Acoustic"));
	}

	@Test
	public void searchFindsStationsByAWord() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		TuneInBrowseFragment browse = browse(main);
		UserSteps.tap(browse.moreButton);
		TuneInSearchFragment search = (TuneInSearchFragment) ServiceSteps.shown(main);

		// A blank query is refused with a toast and the search box stays open, which the next step
		// relies on.
		ServiceSteps.search(main, " ");
		assertEquals(main.getString(R.string.msg_ttpod_search_no_key), ShadowToast.getTextOfLatestToast());
		ServiceSteps.type("polka"); // in the box still open
		// A word with no match shows the empty hint and leaves the adapter at zero rows.
		UserSteps.idleUntil(() -> search.emptyHintView.isShown());
		assertEquals(0, search.tuneInAdapter.getCount());

		ServiceSteps.search(main, "jazz");
		UserSteps.idleUntil(() -> search.tuneInAdapter.getCount() > 0);
		// Three matches; the first and last are checked by name, and the middle one is tapped by
		// its name below.
		assertEquals(3, search.tuneInAdapter.getCount());
		assertEquals("Blue Note Lounge", search.tuneInAdapter.getItems().get(0).text);
		assertEquals("Hot Club Radio", search.tuneInAdapter.getItems().get(2).text);
		ServiceSteps.tap(search.resultList.getRefreshableView(), "Smooth Jazz 24");
		String track = ServiceSteps.playing("Kitchen", "smooth-jazz-24.aac");
		assertTrue(track, track.contains("Smooth Jazz 24"));
	}

	@Test
	public void heartedStationIsKeptInMyLocation() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		TuneInBrowseFragment browse = browse(main);
		NetRadioMenuFragment local = (NetRadioMenuFragment) ServiceSteps.open(main, browse.listView.getRefreshableView(), "Local Radio");
		ServiceSteps.tap(local.listView.getRefreshableView(), "Harbour City FM");
		ServiceSteps.playing("Kitchen", "harbour-city.mp3");

		// The now-playing panel is found by its fragment tag, not by a view id.
		DefaultPlayControlFragment panel = (DefaultPlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		View heart = panel.getView().findViewById(R.id.vfavorite);
		TextView name = (TextView) panel.getView().findViewById(R.id.vsong_name);
		UserSteps.idleUntil(() -> heart.isEnabled() && name.getText().toString().contains("Harbour City FM")); // the panel shows the station
		// toastAfter runs the tap and returns the text of the toast it raised, so the first tap
		// must add the station.
		assertEquals(main.getString(R.string.collect_msc_ok), ServiceSteps.toastAfter(() -> UserSteps.tap(heart)));
		UserSteps.tap(heart); // a second tap asks before it removes the station; the user thinks better of it
		// The second tap raises a dialog, not a toast, so the latest shadow dialog holds the
		// confirmation.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.remove_favorite_notice), ServiceSteps.text(ask.findViewById(R.id.valias)).trim());
		// Cancel closes the dialog and keeps the station, which is what lets it appear in My
		// location below.
		UserSteps.tap(ask.findViewById(R.id.vcancel));
		assertFalse(ask.isShowing());

		UserSteps.closePanel(main); // the user lowers the panel the play raised
		assertSame(browse, ServiceSteps.shown(main)); // the play went back to the directory
		ListView folders = browse.listView.getRefreshableView();
		// Header count minus one is the last header view, the My location entry above the folders.
		UserSteps.tapRow(folders, folders.getHeaderViewsCount() - 1); // My location
		MyStationFragment mine = (MyStationFragment) ServiceSteps.shown(main);
		// The list gets its adapter only once the saved stations load, so both the adapter and a
		// row are awaited.
		UserSteps.idleUntil(() -> mine.listView.getAdapter() != null && mine.listView.getAdapter().getCount() > 0);
		assertTrue(ServiceSteps.rows(mine.listView), ServiceSteps.rows(mine.listView).contains("Harbour City FM"));

		// the row's Preset control saves the station to the speaker's free key 4
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		// vmore on the station's row opens the popup that lists the speaker's preset keys.
		UserSteps.tap(ServiceSteps.first(mine.listView, "Harbour City FM").findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> popup() != null && popup().isShowing());
		ListView keys = (ListView) popup().getContentView().findViewById(R.id.vlist);
		// Row index 3 exists only once at least four key rows are laid out.
		UserSteps.idleUntil(() -> keys.getChildCount() > 3);
		UserSteps.tapRow(keys, 3);
		// Row 3 is the fourth key, stored at presets index 3, and its first field starts with the
		// saved station's name.
		UserSteps.idleUntil(() -> kitchen.presets.get(3)[0].startsWith("Harbour City FM"));
		assertTrue(kitchen.presets.get(3)[0], kitchen.presets.get(3)[0].startsWith("Harbour City FM"));
	}

	/** The popup the app showed last. */
	private static PopupWindow popup() {
		// Gives null until the app has shown a popup, which is why callers test for null before
		// isShowing.
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** TuneIn's first page, once it lists its entries. */
	private static TuneInBrowseFragment browse(FragmentActivity main) throws InterruptedException {
		TuneInBrowseFragment browse = (TuneInBrowseFragment) ServiceSteps.shown(main);
		// The directory entries load after the page is shown, so callers get a page whose adapter
		// has at least one row.
		UserSteps.idleUntil(() -> browse.adapter.getCount() > 0);
		return browse;
	}
}

package com.galsaza.view.pagesmsccontent.tidal;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.text;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.view.pagesmsccontent.tidal.artist.ArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.genres.GenresFragment;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import standin.speaker.Speaker;
import standin.speaker.Speakers;
import standin.streaming.Catalogue;

/** TIDAL: from the menu, sign in through the speaker, open What's New; from a track's options, add it to the
 * user's own playlist; a search's Albums tab lists the albums found; back on What's New, play a track of it on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the sign-in test first: the speaker keeps the sign-in for the others
public class TidalTest {

	@Test
	public void signInBrowseAndPlayOnTheSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TiDal");
		waitFor(() -> page(main) instanceof TidalLoginFragment);
		TidalLoginFragment login = (TidalLoginFragment) page(main);
		login.nameEdit.setText("ann.tide");
		login.passwordEdit.setText("");
		assertEquals("Please enter your password", ServiceSteps.toastAfter(() -> UserSteps.tap(login.loginButton)));
		login.passwordEdit.setText("low-tide-42");
		UserSteps.tap(login.loginButton);
		waitFor(() -> page(main) instanceof TidalHomeFragment);
		assertFalse(kept(main).contains("low-tide-42")); // the password is not kept on the phone
		// the home's Search opens the search page, whose Back brings the home back
		UserSteps.tap(((TidalHomeFragment) page(main)).moreButton);
		waitFor(() -> page(main) instanceof TidalSearchFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof TidalHomeFragment);

		ListView rows = ((TidalHomeFragment) page(main)).listView.getRefreshableView();
		ServiceSteps.tap(rows, "Genres");
		waitFor(() -> page(main) instanceof GenresFragment);
		assertTrue(page(main).toString(), page(main) instanceof GenresFragment);
		// a genre lists its tracks, and its "More tracks" too
		ListView genres = ServiceSteps.list(page(main));
		waitFor(() -> genres.getAdapter().getCount() > 0);
		assertFalse(page(main).getView().findViewById(R.id.emtpy_textview).isShown()); // no "No results found" beside the genres
		UserSteps.tapRow((GridView) UserSteps.shownRow(genres, 0).findViewById(R.id.vgrid), 1); // Folk
		waitFor(() -> tracks(main) != null && tracks(main).getCount() > 0);
		assertEquals("Salt Air", text(tracks(main), 0, R.id.vsong_name));
		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vmore_tracks)));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Lanterns"));
		assertTrue(ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Lanterns"));
		assertFalse(page(main).getView().findViewById(R.id.radiogroup).isShown()); // one list: no row of tabs
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vback)));
		waitFor(() -> page(main) instanceof GenresFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof TidalHomeFragment);
		rows = ((TidalHomeFragment) page(main)).listView.getRefreshableView();
		UserSteps.tapRow(rows, rows.getHeaderViewsCount()); // What's New
		waitFor(() -> tracks(main) != null && tracks(main).getCount() > 0);
		ListView tracks = tracks(main);
		assertEquals(2, tracks.getCount());
		assertEquals("Orange Hour", text(tracks, 0, R.id.vsong_name));
		assertEquals("Salt Air", text(tracks, 1, R.id.vsong_name));

		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks, 0).findViewById(R.id.vmore))); // Orange Hour's options
		ServiceSteps.tap(((SongOptionsFragment) page(main)).optionsDialog.getContentView().findViewById(R.id.vlist), "Add to favorites");
		JSONObject favourites = Catalogue.file("tidal.json").getJSONObject("favorites").getJSONObject("7001");
		waitFor(() -> favourites.optJSONArray("tracks").length() > 2);
		assertEquals("[301,304,303]", favourites.optJSONArray("tracks").toString()); // the track, and nothing else
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks, 0).findViewById(R.id.vmore)));
		ServiceSteps.tap(((SongOptionsFragment) page(main)).optionsDialog.getContentView().findViewById(R.id.vlist), "Add to playlist");
		TabTidalMgtActivity mine = Robolectric.buildActivity(TabTidalMgtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(() -> mine.listView.getAdapter() != null && ServiceSteps.rows(mine.listView).contains("Morning Swim"));
		assertEquals(1, mine.listView.getAdapter().getCount()); // only the user's own playlist
		ServiceSteps.tap(mine.listView, "Morning Swim");
		JSONObject swim = Catalogue.find(Catalogue.file("tidal.json").getJSONArray("playlists"), "uuid", "5a1d-0001");
		waitFor(() -> swim.optJSONArray("tracks").length() == 3);
		assertEquals("[303,301,303]", swim.optJSONArray("tracks").toString()); // Orange Hour added at the top

		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vmore))); // search
		waitFor(() -> main.findViewById(R.id.vsearch_box) != null);
		ServiceSteps.search(main, "l");
		ListView found = ServiceSteps.list(page(main));
		waitFor(() -> ServiceSteps.rows(found).contains("Mira Sol")); // the artists found
		UserSteps.tap(UserSteps.shownRow(found, 1).findViewById(R.id.radio_three)); // the Albums tab
		waitFor(() -> ServiceSteps.rows(found).contains("Low Tide"));
		assertTrue(ServiceSteps.rows(found), ServiceSteps.rows(found).contains("Low Tide"));

		// back on What's New, a tapped track plays on the speaker
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> tracks(main) == tracks);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks, 1)));
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("<SourceName>Tidal<"));
		Speaker.Queue queue = speaker.queues.get(speaker.queue);
		assertEquals(2, queue.tracks.size());
		assertEquals("Salt Air", queue.title(1)); // the queue starts at the tapped track
	}

	/** A genre's "More tracks" lists each of its tracks once (the page asks again with the saved reply's ETag, and the
	 * server's 304 keeps the list shown), and a tapped track queues that list on the speaker. */
	@Test
	public void theMoreTracksPageListsEachTrackOnce() throws Exception {
		FragmentActivity main = folk();
		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vmore_tracks)));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Lanterns"));
		ListView more = ServiceSteps.list(page(main));
		Thread.sleep(1000); // a user reads the page while the server answers
		ShadowLooper.idleMainLooper();
		assertEquals(2, more.getCount() - more.getHeaderViewsCount() - more.getFooterViewsCount()); // Salt Air, Lanterns

		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(more, more.getHeaderViewsCount() + 1)));
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).title(1).equals("Lanterns"));
		Speaker.Queue queue = speaker.queues.get(speaker.queue);
		assertTrue(queue.info, queue.info.contains("<SourceName>Tidal<"));
		assertEquals(2, queue.tracks.size()); // the queue starts at the tapped track
	}

	/** An album page scrolls: its Favorite, tapped, removes the album from the favourites and adds it again, and shows
	 * each; its last track, below the album's picture and buttons, takes a tap and plays. */
	@Test
	public void theAlbumPageScrollsToItsTracks() throws Exception {
		FragmentActivity main = folk();
		GridView albums = (GridView) page(main).getView().findViewById(R.id.vgrid_albums);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(albums, 0))); // Low Tide
		waitFor(() -> page(main) instanceof TidalTracksFragment && page(main).getView() != null
				&& ((ListView) page(main).getView().findViewById(R.id.vtracks)).getCount() > 1);
		ServiceSteps.settled();
		removedAndAddedAgain(main, "albums");
		ListView tracks = (ListView) page(main).getView().findViewById(R.id.vtracks);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks, tracks.getHeaderViewsCount() + 1))); // Lanterns
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).title(1).equals("Lanterns"));
		assertEquals("Lanterns", speaker.queues.get(speaker.queue).title(1));
	}

	/** An artist page scrolls as one page: its Favorite, tapped, removes the artist from the favourites and adds it again,
	 * and shows each; its Play, below the artist's picture, takes a tap and the speaker plays the artist's tracks; its EPs
	 * and the albums it appears on show, and a track of one plays. */
	@Test
	public void theArtistPagePlaysItsTracks() throws Exception {
		FragmentActivity main = home();
		UserSteps.tap(((TidalHomeFragment) page(main)).moreButton); // search
		waitFor(() -> main.findViewById(R.id.vsearch_box) != null);
		ServiceSteps.search(main, "l");
		ListView found = ServiceSteps.list(page(main));
		waitFor(() -> ServiceSteps.rows(found).contains("Mira Sol"));
		ServiceSteps.tap(found, "Mira Sol");
		waitFor(() -> page(main) instanceof ArtistDetailFragment && tracks(main) != null && tracks(main).getCount() == 3);
		removedAndAddedAgain(main, "artists");
		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vplay)));
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).title(2).equals("Kites"));
		assertEquals("Orange Hour", speaker.queues.get(speaker.queue).title(1)); // the artist's tracks, from the first

		// its EPs and the albums it appears on show, and a track of one plays
		UserSteps.closePanel(main);
		GridView eps = (GridView) page(main).getView().findViewById(R.id.vgrid_eps_singles);
		GridView appears = (GridView) page(main).getView().findViewById(R.id.vgrid_appears_on);
		assertTrue(UserSteps.scrolledTo(eps).isShown());
		assertEquals("Sunspots", text(eps, 0, R.id.vtitle));
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(appears, 0))); // Coastal Sessions
		waitFor(() -> !(page(main) instanceof ArtistDetailFragment) && page(main).getView() != null
				&& ((ListView) page(main).getView().findViewById(R.id.vtracks)).getCount() > 1);
		ServiceSteps.settled(); // the page has all its replies, so its list is not shown again under the finger
		ListView onIt = (ListView) page(main).getView().findViewById(R.id.vtracks);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(onIt, ServiceSteps.index(onIt, "Tidewater"))));
		waitFor(() -> speaker.queues.get(speaker.queue).title(1).equals("Tidewater"));
	}

	/** An album opened from an album page takes the pages beneath off the screen; back on the home, each row shows once. */
	@Test
	public void theHomeShowsEachRowOnceWhenBuiltAgain() throws Exception {
		FragmentActivity main = folk();
		tapFirstAlbum(main);
		waitFor(() -> page(main) instanceof TidalTracksFragment && page(main).getView() != null
				&& ((GridView) page(main).getView().findViewById(R.id.vgrid_albums)).getCount() > 0);
		ServiceSteps.settled();
		tapFirstAlbum(main);
		ServiceSteps.settled();
		backTo(main, TidalHomeFragment.class);
		String rows = ServiceSteps.rows(((TidalHomeFragment) page(main)).listView.getRefreshableView());
		assertEquals(rows, rows.indexOf("Genres"), rows.lastIndexOf("Genres"));
	}

	/** Back on the search page after an album took it off the screen, the artists found still show. */
	@Test
	public void theSearchStillShowsItsResultsWhenBuiltAgain() throws Exception {
		FragmentActivity main = home();
		UserSteps.tap(((TidalHomeFragment) page(main)).moreButton);
		waitFor(() -> main.findViewById(R.id.vsearch_box) != null);
		ServiceSteps.search(main, "l");
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Mira Sol"));
		ServiceSteps.tap(ServiceSteps.list(page(main)), "Mira Sol");
		waitFor(() -> page(main) instanceof ArtistDetailFragment && tracks(main) != null && tracks(main).getCount() == 3);
		tapFirstAlbum(main);
		waitFor(() -> !(page(main) instanceof ArtistDetailFragment) && page(main).getView() != null
				&& ((GridView) page(main).getView().findViewById(R.id.vgrid_albums)).getCount() > 0);
		ServiceSteps.settled();
		tapFirstAlbum(main);
		ServiceSteps.settled();
		backTo(main, TidalSearchFragment.class);
		assertTrue(ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Mira Sol"));
	}

	/** The home's last row names the signed-in user; its Log Out signs out and brings the sign-in page back. */
	@Test
	public void theUserRowLogsOut() throws Exception {
		FragmentActivity main = home();
		ListView rows = ((TidalHomeFragment) page(main)).listView.getRefreshableView();
		UserSteps.tap(UserSteps.shownRow(rows, rows.getCount() - 1).findViewById(R.id.vlogout));
		waitFor(() -> page(main) instanceof TidalLoginFragment);
	}

	/** Signs in from the menu and opens the Folk genre from Genres. */
	/** Taps the page's Favorite to remove its item from the favourites of this kind, and again to add it, and checks that
	 * the Favorite shows each. */
	static void removedAndAddedAgain(FragmentActivity main, String kind) throws Exception {
		View heart = page(main).getView().findViewById(R.id.vheart);
		waitFor(() -> colour(heart) == 0xFFF8BBD0); // a favourite
		JSONObject favourites = Catalogue.file("tidal.json").getJSONObject("favorites").getJSONObject("7001");
		UserSteps.tap(UserSteps.scrolledTo(heart));
		waitFor(() -> favourites.optJSONArray(kind).length() == 0);
		ServiceSteps.settled();
		assertEquals(0xFFD6D7D7, colour(heart)); // removed: shown as no favourite
		UserSteps.tap(UserSteps.scrolledTo(heart));
		waitFor(() -> favourites.optJSONArray(kind).length() == 1);
		ServiceSteps.settled();
		assertEquals(0xFFF8BBD0, colour(heart)); // added again: shown as a favourite
	}

	/** Taps the first album of the page's album grid. */
	static void tapFirstAlbum(FragmentActivity main) {
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow((GridView) page(main).getView().findViewById(R.id.vgrid_albums), 0)));
	}

	/** Taps each page's back until a page of this class shows. */
	static void backTo(FragmentActivity main, Class<?> shown) throws InterruptedException {
		while (!shown.isInstance(page(main))) {
			Object before = page(main);
			UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vback)));
			waitFor(() -> page(main) != before && page(main).getView() != null);
		}
	}

	static FragmentActivity folk() throws Exception {
		FragmentActivity main = home();
		ServiceSteps.tap(((TidalHomeFragment) page(main)).listView.getRefreshableView(), "Genres");
		waitFor(() -> page(main) instanceof GenresFragment && ServiceSteps.list(page(main)).getAdapter().getCount() > 0);
		UserSteps.tapRow((GridView) UserSteps.shownRow(ServiceSteps.list(page(main)), 0).findViewById(R.id.vgrid), 1); // Folk
		waitFor(() -> tracks(main) != null && tracks(main).getCount() > 0);
		ServiceSteps.settled(); // a genre seen before shows its stored lists first, then the service's answer
		return main;
	}

	/** Signs in from the menu, unless the speaker keeps the sign-in of an earlier test, and waits for the TIDAL home. */
	static FragmentActivity home() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TiDal");
		waitFor(() -> page(main) instanceof TidalLoginFragment || page(main) instanceof TidalHomeFragment);
		if (page(main) instanceof TidalLoginFragment) { // the speaker keeps the sign-in of an earlier test
			TidalLoginFragment login = (TidalLoginFragment) page(main);
			login.nameEdit.setText("ann.tide");
			login.passwordEdit.setText("low-tide-42");
			UserSteps.tap(login.loginButton);
		}
		waitFor(() -> page(main) instanceof TidalHomeFragment);
		return main;
	}

	/** What the app keeps in its preference files. */
	static String kept(FragmentActivity main) throws IOException {
		StringBuilder kept = new StringBuilder();
		for (File file : new File(main.getApplicationInfo().dataDir, "shared_prefs").listFiles())
			kept.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		return kept.toString();
	}

	/** The colour of a view's plain background box, 0 for another background. */
	static int colour(View view) {
		return view.getBackground() instanceof GradientDrawable ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor() : 0;
	}

	static ListView tracks(FragmentActivity main) {
		return page(main).getView() == null ? null : (ListView) page(main).getView().findViewById(R.id.vgrid_tracks);
	}
}

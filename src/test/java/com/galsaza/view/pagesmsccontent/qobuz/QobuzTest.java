package com.galsaza.view.pagesmsccontent.qobuz;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.text;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.PresetKeyPopup;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.QobuzPlaylistDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.seeall.QobuzSearchFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;
import com.galsaza.view.pagesmsccontent.qobuz.user.playlist.PlaylistFragment;
import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Qobuz: from the menu, sign in through the speaker, open a new release (with its artist's other albums) and play a track of it on the speaker; an album opened from an artist's page lists its tracks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QobuzTest {

	@Test
	public void signInBrowseAndPlayOnTheSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("Qobuz");
		waitFor(() -> page(main) instanceof QobuzLoginFragment);
		QobuzLoginFragment login = (QobuzLoginFragment) page(main);
		login.nameField.setText("cleo.q");
		login.passwordField.setText("");
		assertEquals("Please enter your password", ServiceSteps.toastAfter(() -> UserSteps.tap(login.confirmButton)));
		login.passwordField.setText("hi-res-88");
		UserSteps.tap(login.confirmButton);
		waitFor(() -> albums(main) != null && albums(main).getCount() > 0);
		GridView albums = albums(main);
		assertEquals(3, albums.getCount());
		assertEquals("Winter Strings", text(albums, 0, R.id.vtitle));
		assertEquals("Blue Corners", text(albums, 1, R.id.vtitle));
		// The "selected by Qobuz" tab lists the editors' picks, the next one the press awards (the user scrolls the tab row to them).
		RadioGroup tabs = (RadioGroup) page(main).getView().findViewById(R.id.vradio_group);
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_five)));
		waitFor(() -> tab(main).contains("Blue Corners"));
		assertEquals("Blue Corners", tab(main).trim());
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_six)));
		waitFor(() -> tab(main).contains("Winter Strings"));
		assertEquals("Winter Strings", tab(main).trim());
		ServiceSteps.tap(tabList(main), "Winter Strings");
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("WINTER STRINGS", shownText(main, R.id.vtitle));
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_three))); // the streaming charts
		waitFor(() -> tab(main).contains("Blue Corners"));
		assertEquals("Blue Corners", tab(main).trim());
		assertTrue(ServiceSteps.rows(tabList(main)).contains("Lena Brass")); // the row shows the artist
		assertTrue(ServiceSteps.rows(tabList(main)), ServiceSteps.rows(tabList(main)).contains("HI-RES")); // and the hi-res album's mark
		// A chart row opens its album with the album's tracks.
		ServiceSteps.tap(tabList(main), "Blue Corners");
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("BLUE CORNERS", shownText(main, R.id.vtitle));
		assertEquals("2 Tracks", shownText(main, R.id.vtxt3));
		assertEquals("Corner Cafe", text(tracks(main), 0, R.id.vtitle));
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_four))); // the download charts
		waitFor(() -> tab(main).contains("Winter Strings"));
		assertEquals("Winter Strings", tab(main).trim());
		assertTrue(ServiceSteps.rows(tabList(main)).contains("Quartet Nord"));
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_one)));
		waitFor(() -> albums(main) != null && albums(main).getCount() > 0);

		UserSteps.tapRow(albums(main), 1);
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		ServiceSteps.settled(); // the album seen before shows its stored copy first, then the service's answer
		ListView tracks = tracks(main);
		assertEquals(2, tracks.getCount());
		assertEquals("Late Tram", text(tracks, 1, R.id.vtitle));
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks, 1)));
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("<SourceName>Qobuz<"));
		// The speaker is handed the album's address and plays its second track.
		assertTrue(speaker.queues.get(speaker.queue).info, speaker.queues.get(speaker.queue).info.contains("https://www.qobuz.com/api.json/0.2/album/get?album_id=q0a2&"));
		assertEquals(2, speaker.index);
		assertEquals("Late Tram", ServiceSteps.panelTitle(main, "Late Tram")); // the speaker read the album there and plays the tapped track

		// the now-playing panel came up over the album page: a finger drags it down, and the page takes taps again
		dragDown(main.findViewById(R.id.vplayctrl));
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
	}

	/** A finger's drag from the view's upper part down to the bottom of the screen, given to the window as a screen does. */
	static void dragDown(View view) {
		UserSteps.reachable(view); // the user sees it come to rest first
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View window = view.getRootView();
		drag(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 4f, window.getHeight());
		for (int i = 0; i < 60; i++) { // the frames of its slide down
			((View) view.getParent()).computeScroll();
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	/** The streaming charts, pulled up at their end for more, list their albums again when the user comes back to their tab. */
	@Test
	public void theChartsPulledForMoreStillListTheirAlbumsOnReturn() throws Exception {
		FragmentActivity main = openSignedIn();
		RadioGroup tabs = (RadioGroup) page(main).getView().findViewById(R.id.vradio_group);
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_three)));
		waitFor(() -> tab(main).contains("Blue Corners"));
		pullUp(tabList(main));
		ServiceSteps.settled();
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_four)));
		waitFor(() -> tab(main).contains("Winter Strings"));
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_three)));
		ServiceSteps.settled();
		assertEquals("Blue Corners", tab(main).trim());
	}

	/** A finger's drag from the list's lower part up to its top, a pull for more at its end. */
	static void pullUp(View list) {
		int[] at = new int[2];
		list.getLocationInWindow(at);
		View window = list.getRootView();
		drag(window, at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 3 / 4f, at[1]);
	}

	/** A finger's drag at x from y to toY (window coordinates) in ten moves, given to the window as a screen does. */
	static void drag(View window, float x, float y, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i <= 10; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 16 * i, action, x, y + (toY - y) * i / 10, 0);
			window.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	@Test
	public void theSearchRowTakesAKeywordAfterAPlay() throws Exception {
		FragmentActivity main = openSignedIn();
		// a new release's page shows the artist's other album under its tracks
		waitFor(() -> albums(main) != null && albums(main).getCount() > 0);
		UserSteps.tapRow(albums(main), 0);
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0 && ((GridView) page(main).getView().findViewById(R.id.vgrid)).getCount() > 0);
		GridView others = (GridView) page(main).getView().findViewById(R.id.vgrid);
		assertEquals("Northern Lights", ((TextView) UserSteps.shownRow(others, 0).findViewById(R.id.vtitle)).getText().toString());
		// a track played first raises the now-playing panel; the user lowers it and goes back to the home page
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks(main), 0)));
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("album_id=q0a1&"));
		UserSteps.closePanel(main);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		tapMenuRow(main, R.string.Search);
		waitFor(() -> page(main) instanceof QobuzSearchFragment);
		ListView results = ServiceSteps.list(page(main));
		ServiceSteps.tap(results, main.getString(R.string.Search));
		ServiceSteps.type("blue");
		waitFor(() -> ServiceSteps.rows(results).contains("Lena Brass"));
		assertTrue(ServiceSteps.rows(results), ServiceSteps.rows(results).contains("Albums \nBlue Corners Lena Brass")); // the section header above the album

		// a second search on the page: the track row names the track and its performer, the artist row counts its albums
		UserSteps.tap(UserSteps.shownRow(results, ServiceSteps.index(results, main.getString(R.string.Search))));
		ServiceSteps.type("or");
		waitFor(() -> ServiceSteps.rows(results).contains("Quartet Nord"));
		assertTrue(ServiceSteps.rows(results), ServiceSteps.rows(results).contains("Corner Cafe Lena Brass"));
		assertTrue(ServiceSteps.rows(results), ServiceSteps.rows(results).contains("Quartet Nord 2 albums"));
		// the artist's page lists its albums and a similar artist by name
		UserSteps.tap(UserSteps.shownRow(results, ServiceSteps.index(results, "Quartet Nord 2 albums")));
		waitFor(() -> page(main) instanceof SeeArtistFragment && ServiceSteps.text(page(main).getView()).contains("Lena Brass"));
		assertTrue(ServiceSteps.text(page(main).getView()), ServiceSteps.text(page(main).getView()).contains("Winter Strings"));
		// an album there opens with its tracks
		GridView artistAlbums = (GridView) page(main).getView().findViewById(R.id.vgrid);
		for (int i = 0; i < artistAlbums.getCount(); i++)
			if (((TextView) UserSteps.shownRow(artistAlbums, i).findViewById(R.id.vtitle)).getText().toString().equals("Winter Strings")) {
				UserSteps.tapRow(artistAlbums, i);
				break;
			}
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("Ice Lanterns", text(tracks(main), 1, R.id.vtitle));
		assertEquals("2 Tracks", shownText(main, R.id.vtxt3));
	}

	@Test
	public void theHeaderOpensTheMenuGenresAndSearchOverThreeNewAlbums() throws Exception {
		FragmentActivity main = openSignedIn();
		waitFor(() -> albums(main) != null && albums(main).getCount() == 3);
		View home = page(main).getView();
		UserSteps.tap(home.findViewById(R.id.viv_slidemenu)); // the menu button opens the slide menu over the albums
		assertTrue(home.findViewById(R.id.vcombox_list).isShown());
		UserSteps.tap(home.findViewById(R.id.viv_slidemenu)); // and closes it
		assertFalse(home.findViewById(R.id.vcombox_list).isShown());
		UserSteps.tap(home.findViewById(R.id.vmore)); // Genres opens the genre picker
		Activity genres = UserSteps.nextScreen(main);
		assertTrue(genres instanceof QobuzGenresActivity);
		// a tap on ALL GENRES, the first row, turns its mark and every genre's mark over
		ListView list = (ListView) genres.findViewById(R.id.vlist);
		waitFor(() -> ServiceSteps.rows(list).contains("JAZZ"));
		View all = UserSteps.shownRow(list, 0);
		boolean marked = all.findViewById(R.id.vicon).isShown();
		UserSteps.tap(all.findViewById(R.id.vtxt1));
		assertEquals(!marked, all.findViewById(R.id.vicon).isShown());
		assertEquals(!marked, UserSteps.shownRow(list, ServiceSteps.index(list, "JAZZ")).findViewById(R.id.vicon).isShown());
		genres.finish();
		tapMenuRow(main, R.string.Search);
		waitFor(() -> page(main) instanceof QobuzSearchFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback)); // the search page's Back returns home
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		// the menu is still open over the albums: the user closes it, and one tap on an album opens it
		UserSteps.tap(page(main).getView().findViewById(R.id.viv_slidemenu));
		UserSteps.tapRow(albums(main), 0);
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("WINTER STRINGS", shownText(main, R.id.vtitle));
		// after the album's Back, one tap on another album opens that one
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		UserSteps.tapRow(albums(main), 1);
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("BLUE CORNERS", shownText(main, R.id.vtitle));
	}

	@Test
	public void aQobuzPlaylistListsItsTracksAndPlaysTheTappedOne() throws Exception {
		FragmentActivity main = openSignedIn();
		RadioGroup tabs = (RadioGroup) page(main).getView().findViewById(R.id.vradio_group);
		UserSteps.tap(UserSteps.scrolledTo(tabs.findViewById(R.id.radio_two))); // the Qobuz playlists
		waitFor(() -> playlists(main) != null && playlists(main).getCount() > 0);
		assertEquals("Quiet Evenings", text(playlists(main), 0, R.id.vtitle));
		UserSteps.tapRow(playlists(main), 0);
		waitFor(() -> page(main) instanceof QobuzPlaylistDetailFragment && tracks(main).getCount() > 0);
		assertEquals("Quiet Evenings", shownText(main, R.id.vtitle));
		ListView tracks = tracks(main);
		// each row names the track and its artist
		assertEquals("First Frost", text(tracks, 0, R.id.vtxt1));
		assertEquals("Quartet Nord", text(tracks, 0, R.id.vtxt2));
		assertEquals("Corner Cafe", text(tracks, 1, R.id.vtxt1));
		assertEquals("Lena Brass", text(tracks, 1, R.id.vtxt2));
		// a tapped row plays on the speaker, which reads the playlist and starts at that track
		UserSteps.tapRow(tracks, 1);
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("playlist_id=4401&"));
		// the address carries the user's token, so it goes to the service over TLS
		assertTrue(speaker.queues.get(speaker.queue).info, speaker.queues.get(speaker.queue).info.contains("<SearchUrl>https://www.qobuz.com/"));
		assertEquals(2, speaker.index);
		assertEquals("Corner Cafe", ServiceSteps.panelTitle(main, "Corner Cafe"));
		// a row's More leads to the track's album
		UserSteps.closePanel(main);
		UserSteps.tap(UserSteps.shownRow(tracks, 0).findViewById(R.id.vmore));
		View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ServiceSteps.tap((ListView) options.findViewById(R.id.vlist), main.getString(R.string.See_Album));
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("WINTER STRINGS", shownText(main, R.id.vtitle));
		assertEquals("First Frost", text(tracks(main), 0, R.id.vtitle));
	}

	@Test
	public void purchasesListTheAlbumsBought() throws Exception {
		FragmentActivity main = openSignedIn();
		tapMenuRow(main, R.string.Purchases);
		waitFor(() -> page(main) instanceof PurchasesFragment && ServiceSteps.list(page(main)) != null && ServiceSteps.list(page(main)).getCount() > 0);
		RadioGroup tabs = (RadioGroup) page(main).getView().findViewById(R.id.radiogroup);
		UserSteps.tap(tabs.findViewById(R.id.radio_two)); // the tracks tab lists the bought track
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Corner Cafe"));
		assertTrue(ServiceSteps.rows(ServiceSteps.list(page(main))), ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Corner Cafe"));
		UserSteps.tap(tabs.findViewById(R.id.radio_one));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Winter Strings"));
		ListView bought = ServiceSteps.list(page(main));
		assertTrue(ServiceSteps.rows(bought), ServiceSteps.rows(bought).contains("Winter Strings Quartet Nord")); // the purchased album's title and artist
		ServiceSteps.tap(bought, "Winter Strings");
		waitFor(() -> page(main) instanceof AlbumDetailFragment && tracks(main).getCount() > 0);
		assertEquals("Ice Lanterns", text(tracks(main), 1, R.id.vtitle));
		assertEquals("2 Tracks", shownText(main, R.id.vtxt3));
		waitFor(() -> ((GridView) page(main).getView().findViewById(R.id.vgrid)).getCount() > 0);
		assertEquals(1, ((GridView) page(main).getView().findViewById(R.id.vgrid)).getCount()); // the artist's other album
		GridView others = (GridView) page(main).getView().findViewById(R.id.vgrid);
		assertEquals("Northern Lights", ((TextView) UserSteps.shownRow(others, 0).findViewById(R.id.vtitle)).getText().toString());
		// A track's "more" opens the dialog that keeps the album on a preset.
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(tracks(main), 1).findViewById(R.id.vmore)));
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PresetKeyPopup);
	}

	@Test
	public void favouritesKeepTheAlbumsOfTheChosenGenres() throws Exception {
		FragmentActivity main = openSignedIn();
		tapMenuRow(main, R.string.Favorites);
		waitFor(() -> page(main) instanceof FavoritesFragment && ServiceSteps.list(page(main)) != null && ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Blue Corners"));
		UserSteps.tap(page(main).getView().findViewById(R.id.vmore)); // the genre picker
		Activity genres = UserSteps.nextScreen(main);
		ListView list = (ListView) genres.findViewById(R.id.vlist);
		waitFor(() -> ServiceSteps.rows(list).contains("JAZZ"));
		ServiceSteps.tap(list, "JAZZ");
		ServiceSteps.tap(list, "CLASSICAL");
		UserSteps.tap(genres.findViewById(R.id.vconfirm));
		waitFor(genres::isFinishing);
		// Back on the albums tab, the favourite album, a jazz one, is kept.
		RadioGroup tabs = (RadioGroup) page(main).getView().findViewById(R.id.radiogroup);
		UserSteps.tap(tabs.findViewById(R.id.radio_two));
		UserSteps.tap(tabs.findViewById(R.id.radio_one));
		assertTrue(ServiceSteps.rows(ServiceSteps.list(page(main))), ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Blue Corners"));
		UserSteps.tap(tabs.findViewById(R.id.radio_two)); // and the favourite track, a classical one, is kept
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Ice Lanterns"));
		assertTrue(ServiceSteps.rows(ServiceSteps.list(page(main))), ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Ice Lanterns")); // the row shows the track's title
		// the track's More takes the favourite out of Favorites, and a bought track's More adds that one: the next visit to
		// Favorites lists the added track and not the taken one
		ServiceSteps.settled();
		ListView favourites = ServiceSteps.list(page(main));
		UserSteps.tap(UserSteps.shownRow(favourites, ServiceSteps.index(favourites, "Ice Lanterns")).findViewById(R.id.vmore));
		tapOption(main, R.string.Delete_from_Favorites);
		waitFor(() -> !ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Ice Lanterns"));
		back(main);
		tapMenuRow(main, R.string.Purchases);
		waitFor(() -> page(main) instanceof PurchasesFragment && ServiceSteps.list(page(main)) != null);
		UserSteps.tap(page(main).getView().findViewById(R.id.radiogroup).findViewById(R.id.radio_two));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Corner Cafe"));
		ServiceSteps.settled();
		ListView bought = ServiceSteps.list(page(main));
		UserSteps.tap(UserSteps.shownRow(bought, ServiceSteps.index(bought, "Corner Cafe")).findViewById(R.id.vmore));
		tapOption(main, R.string.add_to_favorites);
		ServiceSteps.settled();
		back(main);
		tapMenuRow(main, R.string.Favorites);
		waitFor(() -> page(main) instanceof FavoritesFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.radiogroup).findViewById(R.id.radio_two));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Corner Cafe"));
		assertFalse(ServiceSteps.rows(ServiceSteps.list(page(main))), ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Ice Lanterns"));
	}

	/** With only jazz chosen, a tapped favourite track plays that track: the speaker, handed all the favourites, starts at its place among them. */
	@Test
	public void aFavouriteTrackOfTheChosenGenrePlaysThatTrack() throws Exception {
		FragmentActivity main = openSignedIn();
		// a classical track, then a jazz one, added to the favourites from the playlists that hold them
		UserSteps.tap(UserSteps.scrolledTo(page(main).getView().findViewById(R.id.vradio_group).findViewById(R.id.radio_two)));
		waitFor(() -> playlists(main) != null && playlists(main).getCount() > 0);
		UserSteps.tapRow(playlists(main), 0); // Quiet Evenings
		waitFor(() -> page(main) instanceof QobuzPlaylistDetailFragment && tracks(main).getCount() > 0);
		UserSteps.tap(UserSteps.shownRow(tracks(main), ServiceSteps.index(tracks(main), "First Frost")).findViewById(R.id.vmore));
		tapOption(main, R.string.add_to_favorites);
		ServiceSteps.settled();
		back(main);
		tapMenuRow(main, R.string.Playlists);
		waitFor(() -> page(main) instanceof PlaylistFragment && playlists(main).getCount() > 0);
		ServiceSteps.settled();
		UserSteps.tapRow(playlists(main), 0); // Cleo's Mix
		waitFor(() -> page(main) instanceof QobuzPlaylistDetailFragment && tracks(main).getCount() > 0);
		UserSteps.tap(UserSteps.shownRow(tracks(main), ServiceSteps.index(tracks(main), "Late Tram")).findViewById(R.id.vmore));
		tapOption(main, R.string.add_to_favorites);
		ServiceSteps.settled();
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof PlaylistFragment);
		back(main);
		tapMenuRow(main, R.string.Favorites);
		waitFor(() -> page(main) instanceof FavoritesFragment && ServiceSteps.list(page(main)) != null && ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Blue Corners"));
		UserSteps.tap(page(main).getView().findViewById(R.id.vmore));
		Activity genres = UserSteps.nextScreen(main);
		ListView list = (ListView) genres.findViewById(R.id.vlist);
		waitFor(() -> ServiceSteps.rows(list).contains("JAZZ"));
		ServiceSteps.tap(list, "JAZZ");
		UserSteps.tap(genres.findViewById(R.id.vconfirm));
		waitFor(genres::isFinishing);
		UserSteps.tap(page(main).getView().findViewById(R.id.radiogroup).findViewById(R.id.radio_two));
		waitFor(() -> ServiceSteps.rows(ServiceSteps.list(page(main))).contains("Late Tram"));
		assertFalse(ServiceSteps.rows(ServiceSteps.list(page(main))).contains("First Frost"));
		ServiceSteps.tap(ServiceSteps.list(page(main)), "Late Tram");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("favorite/getUserFavorites"));
		assertEquals("Late Tram", ServiceSteps.panelTitle(main, "Late Tram"));
	}

	/** Taps the page's Back and waits for the Qobuz home page. */
	static void back(FragmentActivity main) throws InterruptedException {
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) instanceof QobuzMainFragment);
	}

	/** Taps the option with this label in the options a row's More opened, once they show it. */
	static void tapOption(FragmentActivity main, int label) throws InterruptedException {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
				&& ServiceSteps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains(main.getString(label)));
		ServiceSteps.tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vlist), main.getString(label));
	}

	/** The user's playlists' Edit shows each playlist with its delete mark; a tapped one asks before deleting it. */
	@Test
	public void editingTheUsersPlaylistsAsksBeforeDeleting() throws Exception {
		FragmentActivity main = openSignedIn();
		tapMenuRow(main, R.string.Playlists);
		waitFor(() -> page(main) instanceof PlaylistFragment && playlists(main).getCount() > 0);
		ServiceSteps.settled();
		GridView rows = playlists(main);
		UserSteps.tap(page(main).getView().findViewById(R.id.vmore)); // Edit
		UserSteps.reachable(UserSteps.shownRow(rows, 0).findViewById(R.id.vicon1));
		UserSteps.tap(UserSteps.shownRow(rows, 0).findViewById(R.id.vtitle)); // Cleo's Mix
		MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals(main.getString(R.string.global_delete), ask.confirmButton.getText().toString());
		UserSteps.tap(ask.cancelButton);
		assertFalse(ask.isShowing());
	}

	/** Opens Qobuz from the menu and signs in where the login page shows (the speaker keeps the sign-in of an earlier test). */
	static FragmentActivity openSignedIn() throws Exception {
		FragmentActivity main = ServiceSteps.openService("Qobuz");
		waitFor(() -> page(main) instanceof QobuzLoginFragment || page(main) instanceof QobuzMainFragment);
		if (page(main) instanceof QobuzLoginFragment) {
			((QobuzLoginFragment) page(main)).nameField.setText("cleo.q");
			((QobuzLoginFragment) page(main)).passwordField.setText("hi-res-88");
			UserSteps.tap(((QobuzLoginFragment) page(main)).confirmButton);
		}
		waitFor(() -> page(main) instanceof QobuzMainFragment);
		return main;
	}

	static GridView albums(FragmentActivity main) {
		Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
		return tab instanceof QobuzNewReleasesFragment && tab.getView() != null ? ((QobuzNewReleasesFragment) tab).gridView.getRefreshableView() : null;
	}

	/** The grid of the playlists page shown, or of the Qobuz playlists tab. */
	static GridView playlists(FragmentActivity main) {
		if (page(main) instanceof PlaylistFragment) return ((PTRGridView) page(main).getView().findViewById(R.id.vgrid)).getRefreshableView();
		Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
		return tab instanceof QobuzPlaylistFragment && tab.getView() != null ? ((QobuzPlaylistFragment) tab).gridView.getRefreshableView() : null;
	}

	/** The list of the tab shown under the Qobuz home page. */
	static ListView tabList(FragmentActivity main) {
		return ServiceSteps.list(main.getSupportFragmentManager().findFragmentById(R.id.container));
	}

	/** The text of the shown page's view with this id. */
	static String shownText(FragmentActivity main, int id) {
		return ((TextView) page(main).getView().findViewById(id)).getText().toString();
	}

	/** Taps the Qobuz home page's menu row with this label, opening the slide menu with its button first. */
	static void tapMenuRow(FragmentActivity main, int label) throws InterruptedException {
		if (!page(main).getView().findViewById(R.id.layout_slide_menu).isShown()) UserSteps.tap(page(main).getView().findViewById(R.id.viv_slidemenu));
		ServiceSteps.tap(((PTRListView) page(main).getView().findViewById(R.id.vcombox_list)).getRefreshableView(), main.getString(label));
	}

	/** The titles the shown tab's list rows show. */
	static String tab(FragmentActivity main) {
		ListView rows = tabList(main);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; rows != null && i < rows.getAdapter().getCount(); i++)
			if (rows.getAdapter().getItem(i) != null) titles.append(text(rows, i, R.id.vtitle)).append(' ');
		return titles.toString();
	}

	static ListView tracks(FragmentActivity main) {
		return (ListView) page(main).getView().findViewById(R.id.vlist);
	}
}

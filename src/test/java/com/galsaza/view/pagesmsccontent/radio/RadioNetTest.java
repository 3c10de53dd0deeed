package com.galsaza.view.pagesmsccontent.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import config.ThemeColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * radio.net: the menu entry lists stations, a city's tile on it lists that city's stations and one plays, a station's
 * page opens with its similar stations, its play button sends it to the speaker, Top stations then marks that one, and My radio → For you lists the
 * station played from the list as recently played, not recommended; a podcast's page lists its episodes and podcasts like it, its
 * play button sends the latest one to the speaker under its title and marks its row, an episode's sends that one and marks it instead; the
 * genres page lists the genre names by letter, a genre lists its stations and a row's play button sends one to the speaker; a
 * second search that matches nothing says no results were found; an account:
 * a wrong password and a taken login are refused with a message, a new account signs up, logs in (My radio shows it) and out, and
 * a station and a podcast hearted on their pages are My radio's favourites until their hearts are tapped again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RadioNetTest {

	/** Opens radio.net from the menu and goes on without an account, as a user does. */
	private static FragmentActivity home() throws Exception {
		FragmentActivity main = ServiceSteps.openService("radiode");
		UserSteps.idleUntil(() -> main.findViewById(R.id.continuewithoutregistration) != null);
		UserSteps.tap(main.findViewById(R.id.continuewithoutregistration));
		return main;
	}

	@Test
	public void stationPagePlaysOnSpeaker() throws Exception {
		FragmentActivity main = home();
		AbsListView cities = (AbsListView) main.findViewById(R.id.grid_cities); // a city's tile lists its stations, which play
		UserSteps.idleUntil(() -> cities.getCount() > 0);
		UserSteps.tapRow((AbsListView) UserSteps.scrolledTo(cities), 0); // Hamburg
		ListView hamburg = shownList(main, 1);
		UserSteps.tap(ServiceSteps.first(hamburg, "Rock Antenne Nord").findViewById(R.id.vmore));
		assertTrue(ServiceSteps.playing("Kitchen", "rock-antenne-nord.mp3").contains("Rock Antenne Nord"));
		UserSteps.idleUntil(() -> marked(hamburg, ServiceSteps.index(hamburg, "Rock Antenne Nord"))); // marked once its stream is open
		UserSteps.closePanel(main);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));

		RadioNetFragment home = (RadioNetFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
		UserSteps.idleUntil(() -> home.topListAdapter.getCount() > 1);
		assertEquals("Rock Antenne Nord", home.topListAdapter.getItems().get(0).title);
		assertEquals("Garage Rock Radio", home.topListAdapter.getItems().get(1).title);

		ListView top = (ListView) main.findViewById(R.id.listview_top);
		home.getView().scrollTo(0, top.getTop()); // the user scrolls the page down to its top stations
		UserSteps.tapRow(top, 1);
		StationDetailFragment station = (StationDetailFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> station.station.sectionTitle.length() > 0);
		assertEquals("Detroit", station.station.sectionTitle);

		UserSteps.idleUntil(() -> station.stationAdapter2.getCount() > 0); // its similar stations
		assertEquals("Rock Antenne Nord", station.stationAdapter2.getItems().get(0).title);
		assertFalse(station.emptyView2.isShown());

		UserSteps.tap(station.playButton);
		String track = ServiceSteps.playing("Kitchen", "garage-rock.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/garage-rock.mp3</URL>"));
		assertTrue(track, track.contains("Garage Rock Radio"));

		UserSteps.closePanel(main);
		UserSteps.tap(station.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> marked(top, 1) && !marked(top, 0)); // Top stations marks the new station playing, not the one before
		UserSteps.tap(main.findViewById(R.id.radio_two)); // My radio
		UserSteps.tap(main.findViewById(R.id.line1)); // For you
		View forYou = ServiceSteps.shown(main).getView();
		ListView recent = (ListView) forYou.findViewById(R.id.listview_station1);
		UserSteps.idleUntil(() -> ServiceSteps.rows(recent).startsWith("Rock Antenne Nord ")); // the station played from a list is recently played
		String recommended = ServiceSteps.rows((ListView) forYou.findViewById(R.id.listview_station2));
		assertFalse(recommended, recommended.contains("Rock Antenne Nord")); // and no longer recommended
	}

	@Test
	public void podcastPageListsItsEpisodesAndPlaysThem() throws Exception {
		FragmentActivity main = home();
		RadioNetFragment home = (RadioNetFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
		UserSteps.idleUntil(() -> home.podcastsAdapter.getCount() > 0);
		UserSteps.tap(UserSteps.scrolledTo(main.findViewById(R.id.see_all_podcast)));
		ListView podcasts = shownList(main, 4);
		ServiceSteps.tap(podcasts, "Rock History Hour");
		RadioPodcastDetailFragment podcast = (RadioPodcastDetailFragment) ServiceSteps.shown(main);
		ListView episodes = shownList(main, 2);
		assertTrue(ServiceSteps.rows(episodes), ServiceSteps.rows(episodes).startsWith("The Birth of Garage Rock  07 Dec 2026 42:10 "));
		assertFalse(podcast.emptyView1.isShown());
		UserSteps.idleUntil(() -> podcast.stationAdapter3.getCount() > 0); // its podcast list: podcasts like it, the other rock one
		assertEquals("Backstage Rock Talk", podcast.stationAdapter3.getItems().get(0).title);
		assertEquals(1, podcast.stationAdapter3.getCount());

		UserSteps.tap(podcast.playButton); // the podcast's latest episode
		String track = ServiceSteps.playing("Kitchen", "rock-history-garage.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/podcasts/rock-history-garage.mp3</URL>"));
		assertEquals("The Birth of Garage Rock", ServiceSteps.panelTitle(main, "The Birth of Garage Rock")); // played under its title
		UserSteps.idleUntil(() -> marked(episodes, 0)); // its row is marked playing

		UserSteps.closePanel(main); // the now-playing panel came up with it
		UserSteps.tap(UserSteps.scrolledTo(ServiceSteps.first(episodes, "Hamburg Nights").findViewById(R.id.vmore)));
		track = ServiceSteps.playing("Kitchen", "rock-history-hamburg.mp3");
		assertTrue(track, track.contains("Hamburg Nights"));
		int hamburg = ServiceSteps.index(episodes, "Hamburg Nights");
		UserSteps.idleUntil(() -> marked(episodes, hamburg) && !marked(episodes, 0)); // the episode played is the one marked

		UserSteps.closePanel(main);
		UserSteps.tap(UserSteps.scrolledTo(ServiceSteps.first((ListView) podcast.getView().findViewById(R.id.listview_station3), "Backstage Rock Talk"))); // a podcast like it opens
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) != podcast);
		assertEquals("Backstage Rock Talk", ((RadioPodcastDetailFragment) ServiceSteps.shown(main)).item.title);
	}

	@Test
	public void genrePageListsItsStationsAndPlaysOne() throws Exception {
		FragmentActivity main = home();
		UserSteps.tap(main.findViewById(R.id.vmore_playlists));
		ListView genres = shownList(main, 3);
		assertTrue(ServiceSteps.rows(genres), ServiceSteps.rows(genres).startsWith("C Classical \nE Electronic \nR Rock \n"));

		ServiceSteps.tap(genres, "Rock");
		ListView stations = shownList(main, 2);
		UserSteps.idleUntil(() -> ServiceSteps.rows(stations).startsWith("Rock Antenne Nord Classic and modern rock Rock ")); // the rows' details come a moment later
		assertTrue(ServiceSteps.rows(stations), ServiceSteps.rows(stations).startsWith("Rock Antenne Nord Classic and modern rock Rock "));
		UserSteps.tap(ServiceSteps.first(stations, "Garage Rock Radio").findViewById(R.id.vmore));
		String track = ServiceSteps.playing("Kitchen", "garage-rock.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/garage-rock.mp3</URL>"));
		assertTrue(track, track.contains("Garage Rock Radio"));
		// Each list was loaded once: no row repeats.
		assertEquals("C Classical \nE Electronic \nR Rock \n", ServiceSteps.rows(genres));
		assertEquals(2, stations.getAdapter().getCount());
	}

	@Test
	public void searchFromAGenreShowsItsTabsOnlyWithResultsAndBackReturns() throws Exception {
		FragmentActivity main = home();
		UserSteps.tap(main.findViewById(R.id.vmore_playlists));
		ServiceSteps.tap(shownList(main, 3), "Rock");
		Fragment rock = ServiceSteps.shown(main);
		UserSteps.tap(rock.getView().findViewById(R.id.vmore)); // Search
		Fragment search = ServiceSteps.shown(main);
		assertFalse(search.getView().findViewById(R.id.radio_one).isShown()); // no tab bar before a search

		UserSteps.tap(search.getView().findViewById(R.id.vsearch_box));
		ServiceSteps.type("garage");
		UserSteps.idleUntil(() -> ServiceSteps.rows(ServiceSteps.list(search)).contains("Garage Rock Radio"));
		UserSteps.tap(search.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) == rock);
	}

	@Test
	public void accountIsRefusedSignsUpLogsInAndOut() throws Exception {
		FragmentActivity main = ServiceSteps.openService("radiode");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vconfirm) != null); // the log-in page comes first
		fillIn(main, "wellenreiter", "Kurzwelle");
		assertEquals(main.getString(R.string.radionet1), message(main.findViewById(R.id.vconfirm)));

		UserSteps.tap(main.findViewById(R.id.signup));
		View signUp = ServiceSteps.shown(main).getView();
		((EditText) signUp.findViewById(R.id.email)).setText("nachtfalke@mail.standin");
		((EditText) signUp.findViewById(R.id.username)).setText("wellenreiter");
		((EditText) signUp.findViewById(R.id.veditpwd)).setText("Mondlicht3");
		((EditText) signUp.findViewById(R.id.comfirmpass)).setText("Mondlicht3");
		UserSteps.tap(UserSteps.scrolledTo(signUp.findViewById(R.id.onOff2)));
		UserSteps.tap(UserSteps.scrolledTo(signUp.findViewById(R.id.onOff3)));
		assertEquals(main.getString(R.string.radionet2), message(UserSteps.scrolledTo(signUp.findViewById(R.id.btn_signup))));
		((EditText) signUp.findViewById(R.id.username)).setText("nachtfalke");
		UserSteps.tap(UserSteps.scrolledTo(signUp.findViewById(R.id.btn_signup)));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main).getView() != signUp); // back on the log-in page, the new account filled in
		EditText name = (EditText) ServiceSteps.shown(main).getView().findViewById(R.id.veditname);
		assertEquals("nachtfalke", name.getText().toString());

		UserSteps.tap(main.findViewById(R.id.vconfirm));
		UserSteps.idleUntil(() -> !name.isShown());
		UserSteps.tap(main.findViewById(R.id.radio_two)); // My radio
		TextView account = (TextView) main.findViewById(R.id.vName4);
		assertEquals("nachtfalke", account.getText().toString());
		UserSteps.tap(main.findViewById(R.id.login)); // Log out, confirmed
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vconfirm));
		UserSteps.idleUntil(() -> main.getString(R.string.sourcemanage_radiode_024).contentEquals(account.getText()));
	}

	@Test
	public void heartedStationAndPodcastAreFavouritesUntilTappedAgain() throws Exception {
		FragmentActivity main = ServiceSteps.openService("radiode");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vconfirm) != null);
		View name = main.findViewById(R.id.veditname);
		fillIn(main, "wellenreiter@mail.standin", "Kurzwelle7"); // by e-mail
		UserSteps.tap(main.findViewById(R.id.vconfirm));
		UserSteps.idleUntil(() -> !name.isShown());
		RadioNetFragment home = (RadioNetFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
		UserSteps.idleUntil(() -> home.topListAdapter.getCount() > 1);
		ListView top = (ListView) main.findViewById(R.id.listview_top);
		home.getView().scrollTo(0, top.getTop());
		UserSteps.tapRow(top, 1); // Garage Rock Radio's page
		StationDetailFragment station = (StationDetailFragment) ServiceSteps.shown(main);
		ServiceSteps.settled();
		assertEquals(main.getString(R.string.sourcemanage_tidal_017), message(UserSteps.scrolledTo(station.heartButton))); // Added to favorites
		UserSteps.idleUntil(() -> station.isFavorite);
		UserSteps.tap(station.getView().findViewById(R.id.vback));
		UserSteps.tap(UserSteps.scrolledTo(main.findViewById(R.id.see_all_podcast)));
		Fragment podcasts = ServiceSteps.shown(main);
		ServiceSteps.tap(shownList(main, 4), "Rock History Hour");
		RadioPodcastDetailFragment podcast = (RadioPodcastDetailFragment) ServiceSteps.shown(main);
		ServiceSteps.settled();
		UserSteps.tap(UserSteps.scrolledTo(podcast.heartButton));
		UserSteps.idleUntil(() -> podcast.heartEnabled);
		UserSteps.tap(podcast.getView().findViewById(R.id.vback));
		UserSteps.tap(podcasts.getView().findViewById(R.id.vback));

		UserSteps.tap(main.findViewById(R.id.radio_two)); // My radio lists them; tapped again on their pages, they go
		removeFavourite(main, R.id.line2, "Garage Rock Radio");
		removeFavourite(main, R.id.line3, "Rock History Hour");
	}

	/** On My radio, the favourites of this line list only this one; its heart tapped again on its page says it was done (not
	 * Added to favorites), and they list none. */
	private static void removeFavourite(FragmentActivity main, int line, String name) throws Exception {
		Fragment list = favourites(main, line);
		String rows = ServiceSteps.rows(ServiceSteps.list(list));
		assertTrue(rows, rows.startsWith(name + " ") && ServiceSteps.list(list).getCount() == 1);
		ServiceSteps.tap(ServiceSteps.list(list), name);
		Fragment page = ServiceSteps.shown(main);
		ServiceSteps.settled();
		assertEquals(main.getString(R.string.sourcemanage_tidal_015), message(UserSteps.scrolledTo(page.getView().findViewById(R.id.vheart)))); // not Added to favorites
		ServiceSteps.settled();
		UserSteps.tap(page.getView().findViewById(R.id.vback));
		UserSteps.tap(list.getView().findViewById(R.id.vback));
		View none = favourites(main, line).getView();
		assertTrue(none.findViewById(R.id.emtpy_layout).isShown());
		UserSteps.tap(none.findViewById(R.id.vback));
	}

	/** On My radio, opens the favourites of this line (stations, podcasts) once they are loaded. */
	private static Fragment favourites(FragmentActivity main, int line) throws InterruptedException {
		UserSteps.tap(main.findViewById(line));
		Fragment page = ServiceSteps.shown(main);
		ServiceSteps.settled();
		return page;
	}

	/** On the log-in page, types the name and password. */
	private static void fillIn(FragmentActivity main, String login, String password) {
		((EditText) main.findViewById(R.id.veditname)).setText(login);
		((EditText) main.findViewById(R.id.veditpwd)).setText(password);
	}

	/** Taps the button; returns the message the app shows after it (the app shows none within 2 s of another). */
	private static String message(View button) throws InterruptedException {
		Thread.sleep(2100);
		android.widget.Toast before = ShadowToast.getLatestToast();
		UserSteps.tap(button);
		UserSteps.idle(100, () -> ShadowToast.getLatestToast() != before);
		return ShadowToast.getLatestToast() == before ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString();
	}

	@Test
	public void aSecondSearchWithNoMatchSaysSo() throws Exception {
		FragmentActivity main = home();
		UserSteps.tap(main.findViewById(R.id.vmore_playlists));
		ServiceSteps.tap(shownList(main, 3), "Rock");
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vmore)); // Search
		View search = ServiceSteps.shown(main).getView();
		UserSteps.tap(search.findViewById(R.id.vsearch_box));
		ServiceSteps.type("garage");
		UserSteps.idleUntil(() -> ServiceSteps.rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Garage Rock Radio"));

		UserSteps.tap(search.findViewById(R.id.vsearch_box)); // the one-station answer of the first search no longer stops the second's request
		ServiceSteps.type("zzzqqq");
		UserSteps.idleUntil(() -> search.findViewById(R.id.vemptyHint).isShown());
		assertEquals("No results found", ((TextView) search.findViewById(R.id.vemptyHint)).getText().toString());
	}

	/** Whether the list shows the row at this position marked as playing. */
	private static boolean marked(ListView list, int position) {
		return ((TextView) UserSteps.shownRow(list, position).findViewById(R.id.vsong_name)).getCurrentTextColor() == ThemeColors.highlightColor;
	}

	/** The list of the page shown, once it has this many rows (up to 10 s). */
	private static ListView shownList(FragmentActivity main, int rows) throws InterruptedException {
		Fragment page = ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> ServiceSteps.list(page) != null && ServiceSteps.list(page).getCount() >= rows);
		return ServiceSteps.list(page);
	}
}

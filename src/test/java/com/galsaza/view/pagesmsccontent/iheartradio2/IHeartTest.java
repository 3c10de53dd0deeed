package com.galsaza.view.pagesmsccontent.iheartradio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.app.UserSteps;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.iheart.IHeartIndexFragment;
import com.galsaza.view.pagesmsccontent.iheart.IHeartLoginFragment;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;
import com.galsaza.view.pagesmsccontent.iheart.SignUpFragment;
import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** iHeartRadio: the menu entry asks the speaker who is signed in, the account's page opens, For You lists the account's stations and a station's heart adds it to My Stations (favourites and recents), where it is removed; a favourite's heart on For You removes it, and My Stations plays an artist favourite made from search, a recent and an artist's recent, shows a custom radio favourite with its artist's similar artists, a talk show's recent opens its podcast, whose episode plays, and its heart adds the show to the favourites, where it opens too, and removes it; the Perfect For tab lists activities whose live and featured stations play, Live Radio lists its genres, a genre its live stations, and a tapped station plays on the speaker; Custom Radio's genre lists artist stations and Podcasts' category podcasts whose episodes play; search finds artists and tracks, and an artist's radio plays; Settings' Explicit content shows the account's setting, which its box switches; signed out, Create account refuses an e-mail that has an account and makes a new one, with which the speaker signs in, and Log in refuses a wrong password and accepts the right one, whose account has its own For You and which Log in shows again once signed out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the sign-out tests last: they leave the speaker signed in with another account, or signed out
public class IHeartTest {

	@Test
	public void signedInSpeakerPlaysLiveStationOfGenre() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);

		// the slide menu's list shows only once its button is tapped
		View menu = main.findViewById(R.id.vcombox_list);
		assertFalse(menu.isShown());
		UserSteps.tap(main.findViewById(R.id.viv_slidemenu));
		tap(menu, main.getString(R.string.sourcemanage_iheartunregistered_002));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartLiveFragment);
		IHeartLiveFragment genres = (IHeartLiveFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> genres.stationNames != null);
		assertEquals(Arrays.asList("Country", "News & Talk", "Top 40 & Pop"), genres.stationNames);

		// the genre drop-down: Top 40 & Pop lists its live stations, and a tapped station plays on the speaker
		UserSteps.tap(genres.pullDownLayout);
		tap(genres.stationPopup.getContentView().findViewById(R.id.vcombox_list), "Top 40 & Pop");
		UserSteps.idleUntil(() -> genres.adapter.getCount() == 2 && genres.selectedIndex == 2);
		View station = UserSteps.shownRow(genres.gridView.getRefreshableView(), 0);
		assertEquals("Hit Parade 102.7", ((TextView) station.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(station);
		assertTrue(ServiceSteps.playing("Kitchen", "hit-parade.mp3").contains("Hit Parade 102.7"));

		// Live Radio's Search opens the search page
		UserSteps.closePanel(main);
		UserSteps.tap(genres.getView().findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof SearchResultsFragment);
	}

	@Test
	public void perfectForActivityPlaysItsLiveStation() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);

		// the Perfect For tab lists the activities; an activity's page its playlists, and a tapped station plays
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.radio_three));
		UserSteps.idleUntil(() -> tab(main) instanceof IheartStationsFragment && ((IheartStationsFragment) tab(main)).stations != null);
		IheartStationsFragment activities = (IheartStationsFragment) tab(main);
		View activity = UserSteps.shownRow(activities.gridView.getRefreshableView(), 0);
		assertEquals("Working Out", ((TextView) activity.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(activity);
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof HeartRadioDetailFragment);
		HeartRadioDetailFragment detail = (HeartRadioDetailFragment) ServiceSteps.shown(main);
		View playlist = UserSteps.shownRow(detail.listView.getRefreshableView(), 1);
		View station = UserSteps.shownRow((AbsListView) playlist.findViewById(R.id.vgrid), 1);
		assertEquals("Pop Wave 95.5", ((TextView) station.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(station.findViewById(R.id.vicon));
		assertTrue(ServiceSteps.playing("Kitchen", "pop-wave.mp3").contains("Pop Wave 95.5"));

		// a featured station of the playlist plays the station it stands for
		UserSteps.closePanel(main);
		View featured = UserSteps.shownRow((AbsListView) playlist.findViewById(R.id.vgrid), 2);
		assertEquals("Workout Mix", ((TextView) featured.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(featured.findViewById(R.id.vicon));
		assertTrue(ServiceSteps.playing("Kitchen", "workout-mix.mp3").contains("Workout Mix"));
	}

	@Test
	public void settingsShowAccountAndSearchFindsLiveStation() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		View home = openSettings(main); // the slide menu's Settings: "Logged in as" names the speaker's account
		assertTrue(ServiceSteps.rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Robin Listener"));

		// Explicit content shows the account's setting; its box turns it off, which Settings show, reopened too, and on again
		ListView settings = ServiceSteps.list(ServiceSteps.shown(main));
		assertTrue(ServiceSteps.rows(settings).contains("Explicit content On "));
		ServiceSteps.tap(settings, main.getString(R.string.settings_content_002));
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.btn_explicit));
		UserSteps.idleUntil(() -> ServiceSteps.rows(settings).contains("Explicit content Off "));
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));
		openSettings(main);
		ListView reopened = ServiceSteps.list(ServiceSteps.shown(main));
		assertTrue(ServiceSteps.rows(reopened).contains("Explicit content Off "));
		ServiceSteps.tap(reopened, main.getString(R.string.settings_content_002));
		CheckBox explicit = ServiceSteps.shown(main).getView().findViewById(R.id.btn_explicit);
		assertFalse(explicit.isChecked());
		UserSteps.tap(explicit);
		UserSteps.idleUntil(() -> ServiceSteps.rows(reopened).contains("Explicit content On "));
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));

		// the search: a keyword lists the live stations that match, and a tapped one plays
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vback));
		UserSteps.tap(home.findViewById(R.id.vmore));
		SearchResultsFragment search = (SearchResultsFragment) ServiceSteps.shown(main);
		UserSteps.tap((View) search.searchKeyText.getParent());
		ServiceSteps.type("country");
		UserSteps.idleUntil(() -> search.liveStations != null);
		ListView stations = (ListView) UserSteps.shownRow(search.listView.getRefreshableView(), 3).findViewById(R.id.vlist);
		View station = UserSteps.shownRow(stations, 0);
		assertEquals("Prairie Country 98.1", ((TextView) station.findViewById(R.id.title)).getText().toString());
		UserSteps.tap(station);
		assertTrue(ServiceSteps.playing("Kitchen", "prairie-country.mp3").contains("Prairie Country 98.1"));
	}

	@Test
	public void signedOutUserCreatesAnAccountAfterAnExistingOneIsRefused() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		signOut(main);

		// Create account: the form filled in with an e-mail that has an account, a gender picked and the terms agreed to
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.btn_sign_in));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof SignUpFragment);
		View form = ServiceSteps.shown(main).getView();
		EditText email = form.findViewById(R.id.iheart_accont_edit);
		email.setText("robin@listener.example");
		((EditText) form.findViewById(R.id.iheart_password_edit)).setText("tune1234");
		((EditText) form.findViewById(R.id.et_zip_code)).setText("10001");
		((EditText) form.findViewById(R.id.et_birth_year)).setText("1990");
		UserSteps.tap(form.findViewById(R.id.radio_female));
		UserSteps.tap(form.findViewById(R.id.cb_agree));
		UserSteps.tap(form.findViewById(R.id.btn_sign_in));

		// the refusal's box says why
		UserSteps.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		MessageDialog refused = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("An account with this e-mail address already exists", refused.messageView.getText().toString());
		UserSteps.tap(refused.singleButton);

		// a new e-mail: the account is made, the speaker signs in with it and the account's page opens
		email.setText("sam@listener.example");
		UserSteps.tap(form.findViewById(R.id.btn_sign_in));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		openSettings(main);
		assertTrue(ServiceSteps.rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("sam@listener.example"));
	}

	@Test
	public void signedOutUserLogsInOnceThePasswordIsRight() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		signOut(main);

		// Log in: a wrong password is refused
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.btn_log_in));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartLoginFragment);
		View form = ServiceSteps.shown(main).getView();
		((EditText) form.findViewById(R.id.iheart_accont_edit)).setText("alex@listener.example");
		((EditText) form.findViewById(R.id.iheart_password_edit)).setText("tuned-out");
		UserSteps.tap(form.findViewById(R.id.btn_iheart_login));
		UserSteps.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		MessageDialog refused = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.ihr_login_fialed_message), refused.messageView.getText().toString());
		UserSteps.tap(refused.singleButton);

		// the right one signs the speaker in: the account's page opens, and Settings name the account
		((EditText) form.findViewById(R.id.iheart_password_edit)).setText("tuned-in");
		UserSteps.tap(form.findViewById(R.id.btn_iheart_login));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		// For You lists this account's own stations, not those of the account before
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartResultsFragment && ((IHeartResultsFragment) tab(main)).adapter.getCount() == 2
				&& "Prairie Country 98.1".equals(ServiceSteps.text(((IHeartResultsFragment) tab(main)).gridView.getRefreshableView(), 0, R.id.vtitle)));
		openSettings(main);
		assertTrue(ServiceSteps.rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Alex Listener"));

		// signed out again, Log in shows the account last logged in with
		ServiceSteps.tap(ServiceSteps.list(ServiceSteps.shown(main)), main.getString(R.string.settings_content_001));
		UserSteps.tap(((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton);
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartIndexFragment);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.btn_log_in));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartLoginFragment);
		assertEquals("alex@listener.example", ((EditText) ServiceSteps.shown(main).getView().findViewById(R.id.iheart_accont_edit)).getText().toString());
	}

	@Test
	public void forYouStationsHeartAddsItToMyStationsWhereItsRemoved() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		// For You, the first tab, lists the stations recommended to the speaker's account
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartResultsFragment && ((IHeartResultsFragment) tab(main)).adapter.getCount() == 2);
		IHeartResultsFragment forYou = (IHeartResultsFragment) tab(main);
		AbsListView grid = forYou.gridView.getRefreshableView();
		assertEquals("City News 740", ServiceSteps.text(grid, 1, R.id.vtitle));

		// a station's heart: its sheet adds it to the favourites
		UserSteps.tap(UserSteps.shownRow(grid, 0).findViewById(R.id.add2like));
		ServiceSteps.tap(forYou.optionsDialog.getContentView().findViewById(R.id.vlist), "Add to favorites");
		UserSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.ihr_addfavorite_success), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText());

		// My Stations lists the favourites, the added one among them, and the recently played
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.radio_two));
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartRadioAlarmFragment && ((IHeartRadioAlarmFragment) tab(main)).favoritesLoaded);
		IHeartRadioAlarmFragment mine = settled(main);
		UserSteps.idleUntil(() -> titles(mine, 0).equals(Arrays.asList("City News 740", "Pop Wave 95.5")));
		UserSteps.idleUntil(() -> !titles(mine, 1).isEmpty()); // the recents come with their own reply, before or after the favourites' one
		assertEquals(Arrays.asList("Prairie Country 98.1", "Hit Parade 102.7", "Laugh Lines", "Neon Avenue"), titles(mine, 1));

		// its heart there removes it
		UserSteps.tap(UserSteps.shownRow(grid(mine, 0), 1).findViewById(R.id.add2like));
		ServiceSteps.tap(mine.optionsDialog.getContentView().findViewById(R.id.vlist), "Remove from favorites");
		UserSteps.idleUntil(() -> titles(mine, 0).equals(Arrays.asList("City News 740")));
	}

	@Test
	public void myStationsPlaysAnArtistFavouriteAndARecentOnceForYouRemovedOne() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		// For You: a favourite's heart offers Remove from favorites, which takes it off
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartResultsFragment && ((IHeartResultsFragment) tab(main)).adapter.getCount() == 2);
		IHeartResultsFragment forYou = (IHeartResultsFragment) tab(main);
		UserSteps.tap(UserSteps.shownRow(forYou.gridView.getRefreshableView(), 1).findViewById(R.id.add2like));
		ListView sheet = forYou.optionsDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> ServiceSteps.rows(sheet).contains("Remove from favorites")); // once the favourites come
		ServiceSteps.tap(sheet, "Remove from favorites");
		UserSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.ihr_delfavorite_success), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText());

		// search: an artist's More sheet makes the artist's station a favourite
		SearchResultsFragment search = artistSheet(main, "maple");
		ServiceSteps.tap(search.optionsDialog.getContentView().findViewById(R.id.vlist), "Add to favorites");
		UserSteps.idleUntil(() -> main.getString(R.string.ihr_addfavorite_success).contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText()));

		// My Stations: the artist favourite plays its artist's radio, a recent its live station, and an artist's recent its artist's radio
		UserSteps.tap(search.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.radio_two));
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartRadioAlarmFragment && titles((IHeartRadioAlarmFragment) tab(main), 0).equals(Arrays.asList("Maple Road")));
		IHeartRadioAlarmFragment mine = settled(main);
		UserSteps.tap(UserSteps.shownRow(grid(mine, 0), 0));
		assertTrue(ServiceSteps.playing("Kitchen", "maple-road-radio.mp3").contains("Maple Road Radio"));
		UserSteps.closePanel(main);
		UserSteps.tap(UserSteps.shownRow(grid(mine, 1), 0));
		assertTrue(ServiceSteps.playing("Kitchen", "prairie-country.mp3").contains("Prairie Country 98.1"));
		UserSteps.closePanel(main);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(grid(mine, 1), 3)));
		assertTrue(ServiceSteps.playing("Kitchen", "neon-avenue-radio.mp3").contains("Neon Avenue Radio"));
	}

	@Test
	public void myStationsShowsACustomRadioFavouriteThatSearchsHeartRemoves() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		// Custom Radio: a station's heart adds its artist's station to the favourites
		UserSteps.tap(main.findViewById(R.id.viv_slidemenu));
		tap(main.findViewById(R.id.vcombox_list), main.getString(R.string.sourcemanage_iheartunregistered_003));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartLiveRadioFragment && ((IHeartLiveRadioFragment) ServiceSteps.shown(main)).stations != null);
		IHeartLiveRadioFragment custom = (IHeartLiveRadioFragment) ServiceSteps.shown(main);
		UserSteps.tap(UserSteps.shownRow(custom.gridView.getRefreshableView(), 1).findViewById(R.id.add2like));
		ServiceSteps.tap(custom.optionsDialog.getContentView().findViewById(R.id.vlist), "Add to favorites");
		UserSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.ihr_addfavorite_success), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText());

		// My Stations lists it
		UserSteps.tap(custom.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(main.findViewById(R.id.layout_slide_menu)); // the slide menu, still open, closes
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.radio_two));
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartRadioAlarmFragment && ((IHeartRadioAlarmFragment) tab(main)).favoritesLoaded);
		UserSteps.idleUntil(() -> titles((IHeartRadioAlarmFragment) tab(main), 0).contains("Dusty Lanes"));
		UserSteps.idleUntil(() -> ServiceSteps.text(grid((IHeartRadioAlarmFragment) tab(main), 0), titles((IHeartRadioAlarmFragment) tab(main), 0).indexOf("Dusty Lanes"), R.id.vdesc).contains("Maple Road")); // its artist's similar artists

		// search: the artist's More sheet offers Remove from favorites, which takes it off
		SearchResultsFragment search = artistSheet(main, "dusty");
		ListView sheet = (ListView) search.optionsDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> ServiceSteps.rows(sheet).contains("Remove from favorites")); // once the favourites the sheet reloads are in
		ServiceSteps.tap(sheet, "Remove from favorites");
		UserSteps.idleUntil(() -> main.getString(R.string.ihr_delfavorite_success).contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText()));
	}

	@Test
	public void myStationsTalkShowRecentOpensItsPodcastAndItsHeartAddsAFavouriteThatOpensIt() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.radio_two));
		UserSteps.idleUntil(() -> tab(main) instanceof IHeartRadioAlarmFragment && titles((IHeartRadioAlarmFragment) tab(main), 1).contains("Laugh Lines"));
		IHeartRadioAlarmFragment mine = settled(main);

		// the talk show's recent opens its podcast, whose episode plays
		tapTalkShowRecent(mine, 0);
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof PodcastDetailFragment);
		PodcastDetailFragment show = (PodcastDetailFragment) ServiceSteps.shown(main);
		assertEquals("LAUGH LINES", show.titleView.getText().toString());
		UserSteps.idleUntil(() -> show.episodes != null);
		UserSteps.tap(ServiceSteps.first(show.listView.getRefreshableView(), "Airport Blues"));
		assertTrue(ServiceSteps.playing("Kitchen", "laugh-lines-91012.mp3").contains("Airport Blues"));
		UserSteps.closePanel(main);
		UserSteps.tap(show.backButton);
		settled(main);

		// its heart adds it to the favourites, which open its podcast too
		tapTalkShowRecent(mine, R.id.add2like);
		ServiceSteps.tap(mine.optionsDialog.getContentView().findViewById(R.id.vlist), "Add to favorites");
		UserSteps.idleUntil(() -> titles(mine, 0).contains("Laugh Lines"));
		UserSteps.tap(UserSteps.shownRow(grid(mine, 0), titles(mine, 0).indexOf("Laugh Lines")));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof PodcastDetailFragment && ((PodcastDetailFragment) ServiceSteps.shown(main)).episodes != null);
		UserSteps.tap(((PodcastDetailFragment) ServiceSteps.shown(main)).backButton);

		// then the recent's heart offers Remove from favorites, which takes it off
		settled(main);
		tapTalkShowRecent(mine, R.id.add2like);
		ListView sheet = mine.optionsDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> ServiceSteps.rows(sheet).contains("Remove from favorites"));
		ServiceSteps.tap(sheet, "Remove from favorites");
		UserSteps.idleUntil(() -> !titles(mine, 0).contains("Laugh Lines"));
	}

	/** My Stations once both its lists have come and the page has redrawn them (ListLoadedRunnable, half a second later), so its rows stay under the finger; shown again after another page, it asks for both again. */
	private static IHeartRadioAlarmFragment settled(FragmentActivity main) throws InterruptedException {
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment && tab(main) instanceof IHeartRadioAlarmFragment && ((IHeartRadioAlarmFragment) tab(main)).stationsLoaded && ((IHeartRadioAlarmFragment) tab(main)).favoritesLoaded);
		ServiceSteps.settled();
		UserSteps.idle(12, () -> false);
		return (IHeartRadioAlarmFragment) tab(main);
	}

	/** The stations grid of a My Stations section (0: favourites, 1: recents), as shown. */
	private static AbsListView grid(IHeartRadioAlarmFragment page, int section) {
		return (AbsListView) UserSteps.shownRow(page.listView.getRefreshableView(), section + 1).findViewById(R.id.vgrid);
	}

	/** Taps the talk show's recent (My Stations' third), or its heart (id); the page shows its lists again as replies come, so a row gone from under the finger is tapped again as shown. */
	private static void tapTalkShowRecent(IHeartRadioAlarmFragment page, int id) throws InterruptedException {
		for (int i = 0;; i++) {
			View row = UserSteps.shownRow(grid(page, 1), 2);
			try {
				UserSteps.tap(UserSteps.scrolledTo(id == 0 ? row : row.findViewById(id)));
				return;
			} catch (AssertionError gone) {
				if (i == 3) throw gone;
			}
		}
	}

	/** The station names of a My Stations section. */
	private static java.util.List<String> titles(IHeartRadioAlarmFragment page, int section) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		if (page.listView.getRefreshableView().getCount() <= section + 1) return out; // not shown yet
		AbsListView grid = grid(page, section);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) out.add(ServiceSteps.text(grid, i, R.id.vtitle));
		return out;
	}

	/** Settings' "Logged in as" row signs the speaker's account out, and the index page comes. */
	private static void signOut(FragmentActivity main) throws InterruptedException {
		openSettings(main);
		ServiceSteps.tap(ServiceSteps.list(ServiceSteps.shown(main)), main.getString(R.string.settings_content_001));
		UserSteps.tap(((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton);
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartIndexFragment);
	}

	/** Opens Settings from the home page's slide menu; returns the home page's view. */
	private static View openSettings(FragmentActivity main) throws InterruptedException {
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		View home = ServiceSteps.shown(main).getView();
		UserSteps.tap(home.findViewById(R.id.viv_slidemenu));
		UserSteps.tapRow(((PTRListView) home.findViewById(R.id.vcombox_list)).getRefreshableView(), 4);
		return home;
	}

	/** The page of the home page's tab that is shown. */
	private static Fragment tab(FragmentActivity main) {
		main.getSupportFragmentManager().executePendingTransactions();
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Taps the row of a pull-to-refresh list (its header is row 0) showing this text. */
	static void tap(View list, String text) {
		ListView rows = ((PTRListView) list).getRefreshableView();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			TextView title = row.findViewById(R.id.id_txt);
			if (title != null && text.contentEquals(title.getText())) UserSteps.tapRow(rows, i);
		}
	}

	@Test
	public void customRadioGenreListsArtistStationsAndOnePlays() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(main.findViewById(R.id.viv_slidemenu));
		tap(main.findViewById(R.id.vcombox_list), main.getString(R.string.sourcemanage_iheartunregistered_003));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartLiveRadioFragment);
		IHeartLiveRadioFragment custom = (IHeartLiveRadioFragment) ServiceSteps.shown(main);

		// the first genre, Country, lists its artists' stations; a tapped one plays its artist's radio on the speaker
		UserSteps.idleUntil(() -> custom.stations != null);
		assertEquals("Country", custom.typeView.getText().toString());
		View station = UserSteps.shownRow(custom.gridView.getRefreshableView(), 1);
		assertEquals("Dusty Lanes", ((TextView) station.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(station);
		assertTrue(ServiceSteps.playing("Kitchen", "dusty-lanes-radio.mp3").contains("Dusty Lanes Radio"));
	}

	@Test
	public void podcastOfCategoryListsEpisodesAndOnePlays() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(main.findViewById(R.id.viv_slidemenu));
		tap(main.findViewById(R.id.vcombox_list), main.getString(R.string.sourcemanage_iheartunregistered_004));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof LiveRadioFragment);
		LiveRadioFragment podcasts = (LiveRadioFragment) ServiceSteps.shown(main);

		// the category shown first, Technology, lists its podcasts; a podcast's page its episodes, and a tapped episode plays
		UserSteps.idleUntil(() -> podcasts.episodes != null);
		View podcast = UserSteps.shownRow(podcasts.gridView.getRefreshableView(), 0);
		assertEquals("Byte Sized", ((TextView) podcast.findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(podcast);
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof PodcastDetailFragment);
		PodcastDetailFragment show = (PodcastDetailFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> show.episodes != null);
		View episode = ServiceSteps.first(show.listView.getRefreshableView(), "Why Batteries Fade");
		UserSteps.tap(episode);
		assertTrue(ServiceSteps.playing("Kitchen", "byte-sized-92012.mp3").contains("Why Batteries Fade"));
	}

	@Test
	public void searchFindsArtistsAndTracksAndArtistRadioPlays() throws Exception {
		FragmentActivity main = ServiceSteps.openService("IHeartRadio");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof IHeartMainFragment);
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vmore));
		SearchResultsFragment search = (SearchResultsFragment) ServiceSteps.shown(main);
		UserSteps.tap((View) search.searchKeyText.getParent());
		ServiceSteps.type("neon");
		UserSteps.idleUntil(() -> "neon".equals(search.liveQuery));

		// the Tracks tab lists the tracks the keyword finds
		UserSteps.tap(((RadioGroup) search.radioHeaderView.findViewById(R.id.radiogroup)).getChildAt(2));
		UserSteps.idleUntil(() -> search.trackResults != null);
		assertEquals("Midnight Neon", ServiceSteps.text(results(search), 0, R.id.title));

		// the Artists tab the artists, and a tapped artist's radio plays on the speaker
		UserSteps.tap(((RadioGroup) search.radioHeaderView.findViewById(R.id.radiogroup)).getChildAt(1));
		UserSteps.idleUntil(() -> search.artistResults != null);
		View artist = UserSteps.shownRow(results(search), 0);
		assertEquals("Neon Avenue", ((TextView) artist.findViewById(R.id.title)).getText().toString());
		UserSteps.tap(artist);
		assertTrue(ServiceSteps.playing("Kitchen", "neon-avenue-radio.mp3").contains("Neon Avenue Radio"));
	}

	/** Home's Search → the keyword → the Artists tab → the first artist's More sheet; returns the search page. */
	private static SearchResultsFragment artistSheet(FragmentActivity main, String keyword) throws InterruptedException {
		UserSteps.tap(ServiceSteps.shown(main).getView().findViewById(R.id.vmore));
		SearchResultsFragment search = (SearchResultsFragment) ServiceSteps.shown(main);
		UserSteps.tap((View) search.searchKeyText.getParent());
		ServiceSteps.type(keyword);
		UserSteps.idleUntil(() -> keyword.equals(search.liveQuery));
		UserSteps.tap(((RadioGroup) search.radioHeaderView.findViewById(R.id.radiogroup)).getChildAt(1));
		UserSteps.idleUntil(() -> search.artistResults != null);
		UserSteps.tap(UserSteps.shownRow(results(search), 0).findViewById(R.id.vmore));
		Thread.sleep(2100); // the app shows no second message within 2 s of one
		return search;
	}

	/** The search page's list of results of the tab shown (the row after its two headers). */
	private static ListView results(SearchResultsFragment search) {
		return (ListView) UserSteps.shownRow(search.listView.getRefreshableView(), 3).findViewById(R.id.vlist);
	}

}

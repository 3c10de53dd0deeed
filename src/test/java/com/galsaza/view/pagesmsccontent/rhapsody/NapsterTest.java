package com.galsaza.view.pagesmsccontent.rhapsody;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.text;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.TextInputDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.streaming.Catalogue;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Napster: from the menu, sign in through the speaker, open the top tracks and play one on the speaker, whose queue page then lists them; a track row's More on a playlist's and an album's page offers the options the page switches on, and one picked acts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NapsterTest {

	@Test
	public void signInBrowseAndPlayOnTheSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("Rhapsody");
		waitFor(() -> page(main) instanceof RhapsodyLoginFragment);
		RhapsodyLoginFragment login = (RhapsodyLoginFragment) page(main);
		login.usernameField.setText("nora.nap");
		login.passwordField.setText("");
		UserSteps.tap(login.loginButton);
		MessageDialog refused = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("The password can not be empty", refused.messageView.getText().toString());
		UserSteps.tap(refused.singleButton);
		assertFalse(refused.isShowing());
		login.passwordField.setText("on-repeat-7");
		UserSteps.tap(login.loginButton);
		waitFor(() -> page(main) instanceof MusicListFragment && ((MusicListFragment) page(main)).artists != null);
		MusicListFragment home = (MusicListFragment) page(main);

		// The side menu lies over the home page; a tap beside its list closes it.
		UserSteps.tap(home.slideMenuButton);
		assertTrue(home.slideMenuList.isShown());
		UserSteps.tap(home.slideMenuLayout);
		assertFalse(home.slideMenuList.isShown());

		// Featured lists the posts of the first featured tag after the eight the start page shows.
		UserSteps.tap(home.featuredLayout);
		waitFor(() -> tab(main) instanceof RhapsodyPostsFragment && ((RhapsodyPostsFragment) tab(main)).postsAdapter.getCount() > 0);
		assertEquals(1, ((RhapsodyPostsFragment) tab(main)).postsAdapter.getCount());
		RhapsodyPostsFragment posts = (RhapsodyPostsFragment) tab(main); // the genre picker above the posts opens the genres, and closes them
		UserSteps.tap(posts.pullDownView);
		assertTrue(posts.genrePopup.isShowing());
		UserSteps.tap(posts.pullDownView);
		assertFalse(posts.genrePopup.isShowing());
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == home);

		// A featured genre lists the playlists tagged with it.
		waitFor(() -> home.browseGenresMoreGrid.getAdapter() != null);
		View genre = UserSteps.shownRow(home.browseGenresMoreGrid, 0);
		genre.requestRectangleOnScreen(new Rect(0, 0, genre.getWidth(), genre.getHeight()), true); // the user scrolls down to the genres
		UserSteps.tapRow(home.browseGenresMoreGrid, 0);
		waitFor(() -> page(main) instanceof RhapsodyDetailFragment && ((RhapsodyDetailFragment) page(main)).items != null);
		ListView tagged = ((RhapsodyDetailFragment) page(main)).listView.getRefreshableView();
		assertEquals("Fresh Finds", text(tagged, tagged.getHeaderViewsCount(), R.id.tv_name));
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == home);

		UserSteps.tap(home.popularLayout);
		waitFor(() -> tracks(main) != null && tracks(main).listAdapter.getCount() > 0);
		RhapsodyAlarmSelectFragment top = tracks(main);
		ListView rows = top.listView.getRefreshableView();
		assertEquals(2, top.listAdapter.getCount());
		assertEquals("Static Bloom", text(rows, rows.getHeaderViewsCount(), R.id.tv_name));
		assertEquals("Screen Door", text(rows, rows.getHeaderViewsCount() + 1, R.id.tv_name));

		UserSteps.tapRow(rows, rows.getHeaderViewsCount() + 1);
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("<SourceName>Rhapsody<"));
		// The speaker is handed the top tracks' address and plays the second of them.
		assertTrue(speaker.queues.get(speaker.queue).info, speaker.queues.get(speaker.queue).info.contains("v1/tracks/top?"));
		assertEquals(2, speaker.index);
		assertEquals("Screen Door", ServiceSteps.panelTitle(main, "Screen Door")); // the speaker read the list there and plays the tapped track
		// the now-playing panel's queue page lists the tracks the speaker queued from that address
		View songList = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_list);
		UserSteps.tap(songList);
		ListView queued = (ListView) UserSteps.nextScreen(main).findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> queued.getCount() - queued.getHeaderViewsCount() - queued.getFooterViewsCount() == 2);
		assertEquals("Screen Door", text(queued, queued.getHeaderViewsCount() + 1, R.id.vsong_name));
	}

	@Test
	public void aSearchedTrackOpensItsAlbumWithItsLabel() throws Exception {
		FragmentActivity main = ServiceSteps.openService("Rhapsody");
		waitFor(() -> page(main) instanceof RhapsodyLoginFragment || page(main) instanceof MusicListFragment);
		if (page(main) instanceof RhapsodyLoginFragment) { // the speaker keeps the sign-in of an earlier test
			((RhapsodyLoginFragment) page(main)).usernameField.setText("nora.nap");
			((RhapsodyLoginFragment) page(main)).passwordField.setText("on-repeat-7");
			UserSteps.tap(((RhapsodyLoginFragment) page(main)).loginButton);
		}
		waitFor(() -> page(main) instanceof MusicListFragment);
		openStaticsAlbum(main, ((MusicListFragment) page(main)).moreButton);
		assertEquals("Label: Static House", ((RhapsodyAlbumFragment) page(main)).labelView.getText().toString());

		// The album's artist opens the artist page with the artist's genre.
		UserSteps.tap(((RhapsodyAlbumFragment) page(main)).viewMoreButton);
		waitFor(() -> page(main) instanceof RhapsodyArtistFragment && ((RhapsodyArtistFragment) page(main)).artistInfoView.isShown());
		assertEquals("Electronic", ((RhapsodyArtistFragment) page(main)).genreView.getText().toString());
	}

	@Test
	public void theStartPageTilesAndHeadersTakeTaps() throws Exception {
		MusicListFragment home = signedIn(ServiceSteps.openService("Rhapsody"));
		FragmentActivity main = home.getActivity();
		// "Popular" opens the popular tracks, whose Back returns to the start page
		UserSteps.tap(home.popularLayout);
		waitFor(() -> page(main) instanceof RhapsodyPopularFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == home);
		// "New for you" opens New Releases, whose Search opens the search page
		UserSteps.tap(home.newForYouLayout);
		waitFor(() -> page(main) instanceof RhapsodyGridFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vmore));
		waitFor(() -> page(main) instanceof RhapsodySearchFragment);
		UserSteps.tap(((RhapsodySearchFragment) page(main)).cancelView);
		waitFor(() -> page(main) instanceof RhapsodyGridFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == home);
		// the top-tracks tile's Play hands the speaker the top tracks
		UserSteps.tap(home.listenerNetworkPlay);
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("v1/tracks/top?"));
		assertTrue(speaker.queues.get(speaker.queue).info, speaker.queues.get(speaker.queue).info.contains("<SourceName>Rhapsody<"));
	}

	@Test
	public void aTrackRowsMoreOffersItsOptionsAndOneActs() throws Exception {
		MusicListFragment home = signedIn(ServiceSteps.openService("Rhapsody"));
		FragmentActivity main = home.getActivity();
		JSONObject member = Catalogue.file("napster.json").getJSONObject("library").getJSONObject("9f3c1e77");

		// a playlist's page: the featured genre's first playlist, Fresh Finds, with Screen Door, a favourite of the member
		waitFor(() -> home.browseGenresMoreGrid.getAdapter() != null);
		View genre = UserSteps.shownRow(home.browseGenresMoreGrid, 0);
		genre.requestRectangleOnScreen(new Rect(0, 0, genre.getWidth(), genre.getHeight()), true);
		UserSteps.tapRow(home.browseGenresMoreGrid, 0);
		waitFor(() -> page(main) instanceof RhapsodyDetailFragment && ((RhapsodyDetailFragment) page(main)).items != null);
		ListView tagged = ((RhapsodyDetailFragment) page(main)).listView.getRefreshableView();
		UserSteps.tapRow(tagged, tagged.getHeaderViewsCount());
		waitFor(() -> page(main) instanceof RhapsodyPlaylistFragment && ((RhapsodyPlaylistFragment) page(main)).listView.getRefreshableView().getCount() > 2);
		RhapsodyPlaylistFragment playlist = (RhapsodyPlaylistFragment) page(main);
		ListView tracks = playlist.listView.getRefreshableView();
		UserSteps.tap(UserSteps.shownRow(tracks, tracks.getHeaderViewsCount()).findViewById(R.id.item_more));
		ListView sheet = playlist.optionsDialog.getContentView().findViewById(R.id.vlist);
		// the sheet offers one of each pair the page switched on: the member's favourite can be removed, not added
		waitFor(() -> ServiceSteps.rows(sheet).contains("Remove from favorites"));
		assertFalse(ServiceSteps.rows(sheet), ServiceSteps.rows(sheet).contains("Add to favorites"));
		UserSteps.tapRow(sheet, ServiceSteps.index(sheet, "Remove from favorites"));
		waitFor(() -> !member.optJSONArray("favorites").toString().contains("Tra.9903")); // the member's favourites no longer hold it

		// an album's page: Static Bloom's album, Neon Weather; the member's library lacks Static Bloom
		openStaticsAlbum(main, playlist.moreButton);
		RhapsodyAlbumFragment album = (RhapsodyAlbumFragment) page(main);
		ListView albumTracks = album.listView.getRefreshableView();
		waitFor(() -> albumTracks.getCount() > albumTracks.getHeaderViewsCount() + 1);
		UserSteps.tap(UserSteps.shownRow(albumTracks, ServiceSteps.index(albumTracks, "Static Bloom")).findViewById(R.id.item_more));
		ListView albumSheet = album.optionsDialog.getContentView().findViewById(R.id.vlist);
		waitFor(() -> ServiceSteps.rows(albumSheet).contains("Add to library"));
		assertFalse(ServiceSteps.rows(albumSheet), ServiceSteps.rows(albumSheet).contains("Remove from library") || ServiceSteps.rows(albumSheet).contains("Go to album"));
		UserSteps.tapRow(albumSheet, ServiceSteps.index(albumSheet, "Add to library"));
		waitFor(() -> member.optJSONArray("tracks").toString().contains("Tra.9901")); // the member's library holds it now
	}

	/** My Music's Albums lists the albums in the member's library, one of them lists its tracks and plays, and an artist of the library lists that artist's albums. */
	@Test
	public void myMusicListsTheLibrarysAlbums() throws Exception {
		MusicListFragment home = signedIn(ServiceSteps.openService("Rhapsody"));
		FragmentActivity main = home.getActivity();
		UserSteps.tap(home.slideMenuButton);
		UserSteps.tapRow(home.slideMenuList, home.slideMenuList.getHeaderViewsCount()); // My Music
		waitFor(() -> page(main) instanceof MyMusicFragment);
		MyMusicFragment mine = (MyMusicFragment) page(main);
		ServiceSteps.tap(mine.listView.getRefreshableView(), "Albums");
		waitFor(() -> page(main) instanceof RhapsodyFragment && lists(main, "Neon Weather"));
		Fragment albums = page(main);
		ServiceSteps.tap(ServiceSteps.list(albums), "Neon Weather"); // a library album lists its tracks and plays
		waitFor(() -> page(main) instanceof RhapsodyAlbumFragment && lists(main, "Cloud Radio"));
		UserSteps.tap(((RhapsodyAlbumFragment) page(main)).playButton);
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> speaker.queues.containsKey(speaker.queue) && speaker.queues.get(speaker.queue).info.contains("me/library/albums/Alb.7701/tracks"));
		assertEquals("Static Bloom", ServiceSteps.panelTitle(main, "Static Bloom"));
		UserSteps.closePanel(main);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == albums);
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		waitFor(() -> page(main) == mine);
		ServiceSteps.tap(mine.listView.getRefreshableView(), "Artists");
		waitFor(() -> page(main) instanceof RhapsodyFragment && lists(main, "June Harbor"));
		ServiceSteps.tap(ServiceSteps.list(page(main)), "June Harbor");
		waitFor(() -> lists(main, "Porch Lights"));
	}

	/** My Music's Playlists: Create new playlist asks for a name, and Create makes the playlist, which the page then lists. */
	@Test
	public void myMusicCreatesAPlaylist() throws Exception {
		MusicListFragment home = signedIn(ServiceSteps.openService("Rhapsody"));
		FragmentActivity main = home.getActivity();
		UserSteps.tap(home.slideMenuButton);
		UserSteps.tapRow(home.slideMenuList, home.slideMenuList.getHeaderViewsCount()); // My Music
		waitFor(() -> page(main) instanceof MyMusicFragment);
		ServiceSteps.tap(((MyMusicFragment) page(main)).listView.getRefreshableView(), "Playlists");
		waitFor(() -> page(main) instanceof PlaylistsFragment);
		PlaylistsFragment playlists = (PlaylistsFragment) page(main);
		UserSteps.tap(playlists.createPlaylistView);
		TextInputDialog dialog = playlists.createDialog;
		assertTrue(dialog.isShowing());
		dialog.inputField.setText("Road Trip");
		UserSteps.tap(dialog.findViewById(R.id.vconfirm));
		assertFalse(dialog.isShowing());
		waitFor(() -> lists(main, "Road Trip"));
	}

	/** Whether the shown page's list shows a row with this text. */
	static boolean lists(FragmentActivity main, String text) {
		ListView list = page(main) == null || page(main).getView() == null ? null : ServiceSteps.list(page(main));
		return list != null && list.getAdapter() != null && ServiceSteps.rows(list).contains(text);
	}

	/** Signs in where the sign-in page shows (the speaker keeps the sign-in of an earlier test); returns the start page. */
	static MusicListFragment signedIn(FragmentActivity main) throws Exception {
		waitFor(() -> page(main) instanceof RhapsodyLoginFragment || page(main) instanceof MusicListFragment);
		if (page(main) instanceof RhapsodyLoginFragment) {
			((RhapsodyLoginFragment) page(main)).usernameField.setText("nora.nap");
			((RhapsodyLoginFragment) page(main)).passwordField.setText("on-repeat-7");
			UserSteps.tap(((RhapsodyLoginFragment) page(main)).loginButton);
		}
		waitFor(() -> page(main) instanceof MusicListFragment && ((MusicListFragment) page(main)).tracks != null);
		return (MusicListFragment) page(main);
	}

	static RhapsodyAlarmSelectFragment tracks(FragmentActivity main) {
		Fragment tab = tab(main);
		return tab instanceof RhapsodyAlarmSelectFragment && tab.getView() != null ? (RhapsodyAlarmSelectFragment) tab : null;
	}

	static Fragment tab(FragmentActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Opens the search by its button, searches "static" and taps the first track found, which opens its album's page. */
	private static void openStaticsAlbum(FragmentActivity main, View searchButton) throws Exception {
		UserSteps.tap(searchButton);
		waitFor(() -> page(main) instanceof RhapsodySearchFragment);
		((RhapsodySearchFragment) page(main)).searchEdit.setText("static");
		ListView found = (ListView) page(main).getView().findViewById(R.id.vlist_search_result_tracks);
		waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
		UserSteps.tapRow(found, 0);
		waitFor(() -> page(main) instanceof RhapsodyAlbumFragment && ((RhapsodyAlbumFragment) page(main)).infoHeaderView.isShown());
	}
}

package com.galsaza.view.pagesmsccontent.deezer;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.SearchView;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Deezer: sign in through the speaker, play the Flow, play a mix, open the charts from the catalogue, play a track on the speaker, add a track to the favourites, open an artist, and from its album the artist again, open the charts again after another mix, open a genre, and find the added track in My library's favourite tracks, where its More removes it; a favourite playlist's More removes it from Favorite playlists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeezerTest {

	@Test
	public void signInListChartsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("deezer");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> page(main) instanceof DeezerLoginFragment);
		DeezerLoginFragment login = (DeezerLoginFragment) page(main);

		((EditText) login.getView().findViewById(R.id.et_username)).setText("ann@example.org");
		((EditText) login.getView().findViewById(R.id.et_passwd)).setText("");
		UserSteps.tap(login.loginButton);
		MessageDialog refused = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.The_password_can_not_be_empty), refused.messageView.getText().toString());
		UserSteps.tap(refused.singleButton);

		((EditText) login.getView().findViewById(R.id.et_passwd)).setText("tidepool");
		UserSteps.tap(login.loginButton);
		waitFor(() -> page(main) instanceof DeezerFragment);
		DeezerFragment deezer = (DeezerFragment) page(main);
		ListView menu = deezer.listView.getRefreshableView();
		// The Flow row's button says what it plays, and plays it on the speaker.
		waitFor(() -> deezer.flowEntry != null);
		assertEquals(main.getString(R.string.flow), ((TextView) ((ViewGroup) deezer.playButton.getParent()).getChildAt(1)).getText().toString());
		UserSteps.tap(deezer.playButton);
		waitFor(() -> "Deezer flow".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		UserSteps.closePanel(main); // the app raised the now-playing panel: the user lowers it to go on

		// Mixes lists the mixes of its first kind; a tapped mix plays on the speaker.
		tapRow(menu, main.getString(R.string.mixes));
		waitFor(() -> page(main) instanceof DeezerMixesFragment && ((DeezerMixesFragment) page(main)).mixesAdapter.getCount() == 2);
		DeezerMixesFragment mixes = (DeezerMixesFragment) page(main);
		ServiceSteps.settled();
		tapRow(mixes.listView.getRefreshableView(), "Night Drive mix");
		waitFor(() -> "Night Drive mix".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Static Blossom", ServiceSteps.panelTitle(main, "Static Blossom"));
		UserSteps.closePanel(main);
		UserSteps.tap(mixes.backButton);
		waitFor(menu::isShown);
		tapRow(menu, main.getString(R.string.charts));
		waitFor(() -> page(main) instanceof DeezerChartsFragment);
		DeezerChartsFragment charts = (DeezerChartsFragment) page(main);
		waitFor(() -> charts.tracksFragment != null && charts.tracksFragment.adapter.getCount() == 2);
		ListView tracks = charts.tracksFragment.listView.getRefreshableView();
		assertFalse(charts.tracksFragment.getView().findViewById(R.id.vheader).isShown()); // the list in the charts has no header of its own
		String shown = ServiceSteps.rows(tracks);
		assertTrue(shown, shown.indexOf("Morning Tide") >= 0 && shown.indexOf("Morning Tide") < shown.indexOf("Glass Orchard"));
		// A row names the track's artist, then its album.
		assertTrue(shown, shown.contains("The Driftwood Choir - Low Tide Songs"));

		tapRow(tracks, "Glass Orchard");
		waitFor(() -> "Top tracks".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Top tracks", speaker.queue);
		assertEquals("Deezer", speaker.trackSource);
		assertTrue(speaker.queues.get("Top tracks").info.contains("http://deezer.example/entry/charts.tracks?p=1"));
		assertEquals("Glass Orchard", ServiceSteps.panelTitle(main, "Glass Orchard")); // the speaker read the chart there and plays the tapped track
		UserSteps.closePanel(main);

		// A track row's More offers its options; Add to favorites adds it (My library's Favorite tracks lists it, below).
		ListView options = (ListView) charts.tracksFragment.optionsDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.tap(UserSteps.shownRow(tracks, ServiceSteps.index(tracks, "Glass Orchard")).findViewById(R.id.item_more));
		waitFor(() -> options.isShown() && ServiceSteps.rows(options).contains("Add to favorites"));
		String offered = ServiceSteps.rows(options);
		assertTrue(offered, offered.contains("Play next") && offered.contains("Go to artist") && offered.contains("Go to album") && !offered.contains("Remove from favorites"));
		ServiceSteps.tap(options, "Add to favorites");
		waitFor(() -> "Glass Orchard is now in your favourites".equals(toast()));

		// Searching from the charts lists the tracks found, with their artist and album; a found track plays on the speaker.
		UserSteps.tap(charts.moreButton);
		waitFor(() -> page(main) instanceof DeezerSearchFragment);
		DeezerSearchFragment search = (DeezerSearchFragment) page(main);
		assertFalse(search.getView().findViewById(R.id.emtpy_layout).isShown()); // before any search, no empty-results strip under the list
		UserSteps.tap(search.searchTextView);
		SearchView field = (SearchView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vsearch_view);
		((EditText) field.getChildAt(1)).setText("clay");
		UserSteps.tap(field.getChildAt(0));
		waitFor(() -> search.tracksAdapter.getCount() > 0);
		assertFalse(search.loadingText.isShown()); // the searching line goes once the results are in
		View found = UserSteps.shownRow(list(search, R.id.vlist_tracks), 0);
		assertEquals("Red Clay", ((TextView) found.findViewById(R.id.title)).getText().toString());
		assertEquals("Neon Orchard - Circuit Bloom", ((TextView) found.findViewById(R.id.subtitle)).getText().toString());
		tapRow(list(search, R.id.vlist_tracks), "Red Clay");
		waitFor(() -> "clay".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Red Clay", ServiceSteps.panelTitle(main, "Red Clay"));
		UserSteps.closePanel(main);

		// The charts' Artists tab lists the top artists; an artist's page lists its top tracks, albums and similar artists.
		UserSteps.tap(search.backButton);
		UserSteps.tap(charts.tabGroup.getChildAt(2));
		waitFor(() -> charts.artistsFragment.adapter.getCount() == 2);
		tapRow(charts.artistsFragment.gridView.getRefreshableView(), "The Driftwood Choir");
		waitFor(() -> page(main) instanceof ArtistDetailFragment && ((ArtistDetailFragment) page(main)).artistsAdapter.getCount() > 0);
		ArtistDetailFragment artist = (ArtistDetailFragment) page(main);
		assertEquals("Harbour Lights The Driftwood Choir - Low Tide Songs 04:02 More", shown(list(artist, R.id.vlist_tracks), 0));
		assertEquals("Low Tide Songs The Driftwood Choir", shown(list(artist, R.id.vgrid_albums), 0));
		assertEquals("Neon Orchard", shown(list(artist, R.id.vgrid_artists), 0));
		// An album of the artist's opens its page; a tap on the artist's name there opens the artist's page.
		tapRow(list(artist, R.id.vgrid_albums), "Low Tide Songs");
		waitFor(() -> page(main) instanceof DeezerAlbumFragment && ((DeezerAlbumFragment) page(main)).trackAdapter.getCount() > 0);
		DeezerAlbumFragment album = (DeezerAlbumFragment) page(main);
		UserSteps.tap(album.getView().findViewById(R.id.artist_name));
		waitFor(() -> page(main) instanceof ArtistDetailFragment && page(main) != artist);
		assertEquals("THE DRIFTWOOD CHOIR", ((TextView) page(main).getView().findViewById(R.id.vtitle)).getText().toString());
		UserSteps.tap(((ArtistDetailFragment) page(main)).btn_GlobalHeaderBack);
		waitFor(() -> page(main) == album);
		UserSteps.tap(album.backButton);
		waitFor(() -> page(main) == artist);

		// A genre's page lists its sections: Folk's top tracks.
		UserSteps.tap(artist.btn_GlobalHeaderBack);
		UserSteps.tap(charts.backButton);
		waitFor(menu::isShown);

		// After another mix, the charts open again with their list (the list left in the closed charts page fades out unseen).
		tapRow(menu, main.getString(R.string.mixes));
		waitFor(() -> page(main) instanceof DeezerMixesFragment && page(main) != mixes && ((DeezerMixesFragment) page(main)).mixesAdapter.getCount() == 2);
		DeezerMixesFragment moods = (DeezerMixesFragment) page(main);
		ServiceSteps.settled();
		tapRow(moods.listView.getRefreshableView(), "Calm Waters mix");
		waitFor(() -> "Calm Waters mix".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		UserSteps.closePanel(main);
		UserSteps.tap(moods.backButton);
		waitFor(menu::isShown);
		tapRow(menu, main.getString(R.string.charts));
		waitFor(() -> page(main) instanceof DeezerChartsFragment && page(main) != charts);
		DeezerChartsFragment again = (DeezerChartsFragment) page(main);
		waitFor(() -> again.tracksFragment != null && again.tracksFragment.adapter.getCount() == 2 && again.tracksFragment.listView.isShown());
		assertTrue(ServiceSteps.rows(again.tracksFragment.listView.getRefreshableView()).contains("Morning Tide"));
		UserSteps.tap(again.backButton);
		waitFor(menu::isShown);
		tapRow(menu, main.getString(R.string.genres));
		waitFor(() -> page(main) instanceof DeezerGenresFragment && ((DeezerGenresFragment) page(main)).gridView.getRefreshableView().getCount() == 2);
		tapRow(((DeezerGenresFragment) page(main)).gridView.getRefreshableView(), "Folk");
		waitFor(() -> page(main) instanceof DeezerGenreDetailFragment && ((DeezerGenreDetailFragment) page(main)).tracksFragment != null);
		DeezerGenreDetailFragment genre = (DeezerGenreDetailFragment) page(main);
		assertEquals("Harbour Lights The Driftwood Choir - Low Tide Songs 04:02 More", shown(list(genre.tracksFragment, R.id.vlist_tracks), 0));
		UserSteps.tap(genre.backButton);
		waitFor(() -> page(main) instanceof DeezerGenresFragment);

		// My library's Favorite tracks lists the track added from the charts above the one listed before; a listed track's More,
		// with the favourite status the server sends, offers to remove it, and Remove does.
		UserSteps.tap(((DeezerGenresFragment) page(main)).backButton);
		waitFor(menu::isShown);
		tapRow(menu, main.getString(R.string.my_library));
		waitFor(() -> page(main) instanceof DeezerMyLibraryFragment && ((DeezerMyLibraryFragment) page(main)).tracksEntry != null);
		tapRow(((DeezerMyLibraryFragment) page(main)).listView.getRefreshableView(), main.getString(R.string.favorite_tracks));
		waitFor(() -> page(main) instanceof DeezerTrackListFragment && ((DeezerTrackListFragment) page(main)).adapter.getCount() > 0);
		DeezerTrackListFragment favourites = (DeezerTrackListFragment) page(main);
		ListView listed = favourites.listView.getRefreshableView();
		assertTrue(ServiceSteps.rows(listed), ServiceSteps.rows(listed).matches("(?s).*Glass Orchard.*Harbour Lights.*"));
		ListView choices = (ListView) favourites.optionsDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.tap(UserSteps.shownRow(listed, ServiceSteps.index(listed, "Glass Orchard")).findViewById(R.id.item_more));
		waitFor(() -> choices.isShown() && ServiceSteps.rows(choices).contains("Remove from favorites"));
		assertFalse(ServiceSteps.rows(choices), ServiceSteps.rows(choices).contains("Add to favorites"));
		ServiceSteps.toastAfter(() -> ServiceSteps.tap(choices, "Remove from favorites")); // the app shows no second message within 2 s
		waitFor(() -> "Glass Orchard is no longer in your favourites".equals(toast()));

		// A favourite playlist's More offers to remove it from the favourites, and Favorite playlists then lists none.
		UserSteps.tap(favourites.backButton);
		DeezerMyLibraryFragment library = (DeezerMyLibraryFragment) page(main);
		tapRow(library.listView.getRefreshableView(), main.getString(R.string.favorite_playlists));
		waitFor(() -> page(main) != library && grid(page(main)) != null && grid(page(main)).getCount() == 1);
		Fragment playlists = page(main);
		tapRow(grid(playlists), "Quiet Harbour");
		waitFor(() -> page(main) instanceof DeezerPlaylistFragment && ((DeezerPlaylistFragment) page(main)).currentEntry != null);
		DeezerPlaylistFragment playlist = (DeezerPlaylistFragment) page(main);
		UserSteps.tap(playlist.moreButton);
		ListView playlistOptions = (ListView) playlist.optionsDialog.getContentView().findViewById(R.id.vlist);
		waitFor(() -> playlistOptions.isShown() && ServiceSteps.rows(playlistOptions).contains("Remove from favorites"));
		ServiceSteps.toastAfter(() -> ServiceSteps.tap(playlistOptions, "Remove from favorites"));
		waitFor(() -> "Quiet Harbour is no longer in your favourites".equals(toast()));
		UserSteps.tap(playlist.backButton);
		UserSteps.tap(playlists.getView().findViewById(R.id.vback));
		tapRow(library.listView.getRefreshableView(), main.getString(R.string.favorite_playlists));
		waitFor(() -> page(main) != library && page(main) != playlists && grid(page(main)) != null && page(main).getView().findViewById(R.id.emtpy_layout).isShown());
		assertEquals(0, grid(page(main)).getCount());
	}

	/** The text of the message the app showed last. */
	private static String toast() {
		return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString();
	}

	/** Taps the row showing this text as a finger does: the row's own listener, else the list's. */
	private static void tapRow(AbsListView list, String text) {
		String rows = "";
		for (int i = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0; i < list.getCount(); i++) {
			View row = UserSteps.shownRow(list, i);
			if (ServiceSteps.text(row).contains(text)) {
				if (row.hasOnClickListeners()) UserSteps.tap(row);
				else UserSteps.tapRow(list, i);
				return;
			}
			rows += ServiceSteps.text(row) + "|";
		}
		throw new AssertionError("no row shows " + text + ": " + rows);
	}

	/** The texts of the row the list shows at this position, scrolled into the page's sight as a user scrolls to it. */
	private static String shown(AbsListView list, int position) {
		return ServiceSteps.text(UserSteps.reachable(UserSteps.scrolledTo(UserSteps.shownRow(list, position)))).trim();
	}

	/** The grid of a page of tiles (favourite playlists). */
	private static AbsListView grid(Fragment page) {
		View grid = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.vgrid);
		return grid == null ? null : ((com.pulltorefresh.library.view.PTRGridView) grid).getRefreshableView();
	}

	private static AbsListView list(Fragment page, int id) {
		return (AbsListView) page.getView().findViewById(id);
	}
}

/*
 * Shows a Deezer genre page: a header with the genre title and a large cover, then up to five
 * section fragments (selection, albums, playlists, artists, tracks), each in its own container.
 * setGenre stores the genre before the view is built, and setupViews reads it for the title and
 * cover. onResume requests the genre's page when it has no entries. bindGenreItems then sorts the
 * page entries by id pattern and posts one runnable per changed section on the handler. Each
 * runnable builds that section's fragment and inserts it.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class DeezerGenreDetailFragment extends TrackListFragment {
	/**
	 * Each pattern matches a lowercased id that contains "genre.", one or more digits, a dot and
	 * then the section name. For example, "Genre.5.Albums" lowercases to "genre.5.albums" and
	 * matches only REGEX_ALBUMS.
	 */
	final private static String REGEX_SELECTION = ".*[g][e][n][r][e][.][0-9]+[.][s][e][l][e][c][t][i][o][n].*";
	final private static String REGEX_ALBUMS = ".*[g][e][n][r][e][.][0-9]+[.][a][l][b][u][m][s].*";
	final private static String REGEX_PLAYLISTS = ".*[g][e][n][r][e][.][0-9]+[.][p][l][a][y][l][i][s][t][s].*";
	final private static String REGEX_ARTISTS = ".*[g][e][n][r][e][.][0-9]+[.][a][r][t][i][s][t][s].*";
	final private static String REGEX_TRACKS = ".*[g][e][n][r][e][.][0-9]+[.][t][r][a][c][k][s].*";

	public DeezerGenreDetailFragment () {
		super ();
		genre = null;
		coverImage = null;
		clickListener = new GenreDetailClickListener(this);
		loadCallback = null;
		selectionChart = null;
		selectionFragment = null;
		albumsChart = null;
		albumsFragment = null;
		playlistsChart = null;
		playlistsFragment = null;
		artistsChart = null;
		artistsFragment = null;
		tracksChart = null;
		tracksFragment = null;
	}

	@Override
	public final void applyTheme () {
	}

	/**
	 * A null or empty item with cached true returns without calling showMessageOnUi. With cached
	 * false, as passed by bindFetchedGenre, showMessageOnUi is still called.
	 */
	private void bindGenreItems (DeezerItem topcharts, boolean cached) {
		if ((null == topcharts) || (null == topcharts.page)
				|| (null == topcharts.page.items) || (0 == topcharts.page.items.size())) {
			if (!cached) {
				WAApplication.instance.showMessageOnUi(
						getActivity(), false, null);
			}
			return;
		} else {
			// A non-empty item replaces genre, so a later onResume finds entries and skips the
			// request.
			genre = topcharts;
			List<DeezerItem> itemlst = topcharts.page.items;
			for (int i=0; i<itemlst.size(); i++) {
				DeezerItem tmpItem = itemlst.get(i);
				if (null == tmpItem)
					continue;
				final DeezerItem item = tmpItem;
				String upId = item.id.toLowerCase();
				// A section is rebuilt only when it has no chart yet or the entry's subtitle
				// differs, so binding the same data twice does not replace its fragment. Selection
				// is posted after 250 ms and the other sections after 500 ms.
				if (upId.matches(REGEX_SELECTION)) {
					if ((null != item) &&
						((null == selectionChart) || (false == selectionChart.subtitle.equals(item.subtitle)))) {
						selectionChart = item;
						handler.postDelayed(new SelectionRunnable(this, item), 250);
					}
				}
				else if (upId.matches(REGEX_ALBUMS)) {
					if ((null != item) &&
						((null == albumsChart) || (false == albumsChart.subtitle.equals(item.subtitle)))) {
						albumsChart = item;
						handler.postDelayed(new GenreAlbumsRunnable(this, item), 500);
					}
				}
				else if (upId.matches(REGEX_PLAYLISTS)) {
					if ((null != item) &&
						((null == playlistsChart) || (false == playlistsChart.subtitle.equals(item.subtitle)))) {
						playlistsChart = item;
						handler.postDelayed(new PlaylistsRunnable(this, item), 500);
					}
				}
				else if (upId.matches(REGEX_ARTISTS)) {
					if ((null != item) &&
						((null == artistsChart) || (false == artistsChart.subtitle.equals(item.subtitle)))) {
						artistsChart = item;
						handler.postDelayed(new GenreArtistsRunnable(this, item), 500);
					}
				}
				else if (upId.matches(REGEX_TRACKS)) {
					if ((null != item) &&
						((null == tracksChart) || (false == tracksChart.subtitle.equals(item.subtitle)))) {
						tracksChart = item;
						handler.postDelayed(new GenreTracksTask(this, item), 500);
					}
				}
			}
			WAApplication.instance.showMessageOnUi(
					getActivity(), false, null);
		}
	}

	/**
	 * Static entry for code outside this class; it binds the item with cached false.
	 */
	static void bindFetchedGenre (DeezerGenreDetailFragment fragment, DeezerItem item) {
		fragment.bindGenreItems(item, false);
	}

	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.frag_deezer_genre_detail, null);
			setupViews();
			setupListeners();
		}
		return rootView;
	}

	/**
	 * A null entry is ignored. An entry with the same subtitle as the current genre is not taken,
	 * so page entries that are already loaded stay.
	 */
	public final void setGenre (DeezerItem entry) {
		if (null != entry) {
			if ((null == genre) ||
				(false == genre.subtitle.equals(entry.subtitle))) {
				genre = entry;
			}
		}
	}

	@Override
	public final void setupListeners () {
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
	}

	@Override
	public final void setupViews () {
		header = rootView.findViewById(R.id.vheader);
		scrollView = (PTRScrollView)rootView.findViewById(R.id.main_view);
		rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
		titleView = (TextView)(rootView.findViewById(R.id.vtitle));
		String genreTitle = (null == genre) ? "" : genre.title;
		titleView.setText(genreTitle.toUpperCase());
		backButton = (Button)(rootView.findViewById(R.id.vback));
		moreButton = (Button)(rootView.findViewById(R.id.vmore));
		moreButton.setVisibility(View.VISIBLE);
		style(rootView);

		coverImage = (ImageView)(rootView.findViewById(R.id.vimg));
		RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams)(coverImage.getLayoutParams());
		// The cover is five sixths of the screen width tall; on a 1080-pixel-wide screen that is
		// 1080*5/6 = 900 pixels.
		mlp.height = WAApplication.instance.screenWidth*5/6;
		coverImage.setLayoutParams(mlp);
		if (null != genre) {
			String coverUri = DeezerItem.pickLargeImage(genre.images);
			loadArtwork(coverImage, coverUri);
		}
	}


	private ImageView coverImage;
	private TextView titleView;
	Button backButton;
	Button moreButton;
	View header;
	private android.view.View.OnClickListener clickListener;

	DeezerItem genre;
	GenreDetailRetryCallback loadCallback;
	DeezerItem selectionChart;
	DeezerAlbumsFragment selectionFragment;
	DeezerItem albumsChart;
	DeezerAlbumsFragment albumsFragment;
	DeezerItem playlistsChart;
	PlaylistsFragment playlistsFragment;
	DeezerItem artistsChart;
	DeezerArtistsFragment artistsFragment;
	DeezerItem tracksChart;
	TracksFragment tracksFragment;

	@Override
	public final void onResume () {
		super.onResume();
		if (null != genre) {
			if ((null == genre.page) ||
				(null == genre.page.items) ||
				(0 == genre.page.items.size())) {
				// The callback is created once and reused on later resumes.
				if (null == loadCallback) {
					loadCallback = new GenreDetailRetryCallback(this);
				}
				showLoadingDelayed(resources.getString(R.string.loading), 15000L);
				// The value requestItem returns is bound at once as cached data; an empty return
				// leaves the page unchanged.
				DeezerItem topcharts = DeezerClient.requestItem(genre.subtitle, loadCallback);
				bindGenreItems(topcharts, true);
			}
		}
	}

}

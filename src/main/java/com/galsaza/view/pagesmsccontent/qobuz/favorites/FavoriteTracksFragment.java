/*
 * Shows the signed-in user's Qobuz favorite tracks in a pull-to-refresh list, optionally narrowed
 * to the genres selected in FavoritesFragment.favoriteItems, and offers a per-track options menu.
 * Tracks held in sourceTracks are filtered into favoriteTracks by filterFavorites, which posts
 * UpdateListRunnable so the adapter is refreshed through handler. The listener and callback
 * classes in this package keep the fragment as owner and read or write its package-private fields
 * directly. ItemSelectListener sets selectedIndex, which then drives the options menu, every menu
 * action and removal. The views and the adapter exist only after onCreateView, and filterFavorites
 * does nothing before then.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class FavoriteTracksFragment extends BaseChartsFragment {
	/**
	 * Created with the fragment, so it is bound to the looper of the thread that constructs it;
	 * the callbacks post their list and toast updates through it.
	 */
	Handler handler = new Handler();
	Resources resources;
	private RelativeLayout containerLayout = null;
	RelativeLayout infoLayout = null;
	private TextView emptyHintView = null;
	/**
	 * Unfiltered tracks. When no genre is selected, favoriteTracks refers to this same list, so a
	 * change to one shows in the other.
	 */
	List<DeviceModelBase> sourceTracks = new ArrayList<DeviceModelBase>();
	/**
	 * The list the adapter shows; row positions and selectedIndex index into it.
	 */
	List<DeviceModelBase> favoriteTracks = new ArrayList<DeviceModelBase>();
	QobuzSearchTrackAdapter adapter = null;
	/**
	 * Position in favoriteTracks of the track whose options are open. Every menu action and
	 * RemoveTrackCallback read it.
	 */
	int selectedIndex = 0;
	/**
	 * Decides whether the first menu entry removes the selected track or adds it.
	 */
	boolean isFavorite = false;
	/**
	 * Receives the result of each full fetch started by loadFavorites.
	 */
	ListListener trackCallback = new RefreshCallback(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		resources = WAApplication.instance.getResources();
		super.onCreate(savedInstanceState);
		pullEnabled = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls, so views, listeners and theme are set up once
		// per fragment instance and later calls return the same tree.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_qobuz_favorite_tracks, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// When tracks are already held, only the genre filter is reapplied. An empty list starts a
		// network fetch instead.
		if (sourceTracks != null && sourceTracks.size() > 0) {
			filterFavorites();
		} else {
			loadFavorites();
		}
	}

	final void loadFavorites() {
		// infoLayout must already exist, so this runs only after setupViews.
		infoLayout.setVisibility(View.GONE);
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
		CatalogJsonParser.fetchUserFavorites("tracks", trackCallback);
	}

	final void filterFavorites() {
		// Until setupViews has created the adapter there is nothing to show, so the call is
		// dropped.
		if (handler == null || adapter == null) {
			return;
		}
		if (sourceTracks != null && sourceTracks.size() > 0) {
			if (favoriteTracks == null) {
				favoriteTracks = new ArrayList<DeviceModelBase>();
			}
			// With genres selected, keep only the tracks tagged with one of them
			List<DeviceModelBase> selectedGenres = FavoritesFragment.favoriteItems;
			if (selectedGenres != null && selectedGenres.size() > 0) {
				List<DeviceModelBase> genreTracks = new ArrayList<DeviceModelBase>();
				// A track is kept when any id in its path equals the id of any selected Genre. For
				// example, path [3, 7] with a selected genre "7" keeps the track. break tagLoop
				// stops at the first match, so the track is added once even if a later id also
				// matches.
				for (int i = 0, i_end = sourceTracks.size(), tagCount = 0, tagId = 0, gTagCount = 0; i < i_end; i++) {
					DeviceModelBase item = sourceTracks.get(i);
					if (item instanceof SearchTrack) {
						SearchTrack track = (SearchTrack) item;
						if (track.path != null && (tagCount = track.path.size()) != 0) {
							tagLoop:
							for (int j = 0; j < tagCount; j++) {
								tagId = track.path.get(j);
								gTagCount = selectedGenres.size();
								for (int k = 0; k < gTagCount; k++) {
									DeviceModelBase gItem = selectedGenres.get(k);
									if (gItem instanceof Genre) {
										Genre gTrack = (Genre) gItem;
										// The genre id must be a decimal integer string, or parseInt
										// throws NumberFormatException and the whole filter fails.
										if (gTrack.selected && tagId == Integer.parseInt(gTrack.id)) {
											genreTracks.add(item);
											break tagLoop;
										}
									}
								}
							}
						}
					}
				}
				favoriteTracks = genreTracks;
			} else {
				// The source list itself is used, not a copy.
				favoriteTracks = sourceTracks;
			}
		}
		// Posted even when sourceTracks is empty, so the adapter still receives the current
		// favoriteTracks.
		handler.post(new UpdateListRunnable(this));
	}

	// Whether the selected track is among the given tracks
	boolean containsSelectedTrack(List<DeviceModelBase> results) {
		// Returns false on empty input, on an empty shown list, or when the selected entry is not
		// a SearchTrack. Otherwise it scans results for a SearchTrack with an equal id.
		if (results == null || results.size() == 0) {
			return false;
		}
		if (favoriteTracks == null || favoriteTracks.size() == 0) {
			return false;
		}
		// selectedIndex must lie within favoriteTracks, or get throws. Tracks are matched by
		// id.
		DeviceModelBase item = favoriteTracks.get(selectedIndex);
		if (item instanceof SearchTrack) {
			SearchTrack track = (SearchTrack) item;
			for (int i = 0, count = results.size(); i < count; i++) {
				DeviceModelBase other = results.get(i);
				if (other instanceof SearchTrack) {
					SearchTrack otherTrack = (SearchTrack) other;
					if (track.id.equals(otherTrack.id)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void setupViews() {
		resources = WAApplication.instance.getResources();
		containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);
		infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);
		emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);
		listView = (PTRListView) contentView.findViewById(R.id.vlist);
		// Pulling from the end of the list triggers RefreshListener, which fetches everything
		// again.
		listView.setMode(p.PULL_FROM_END);
		listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
		listView.getRefreshableView().setScrollingCacheEnabled(false);
		style(contentView);
		adapter = new QobuzSearchTrackAdapter(getActivity(), this);
		listView.setAdapter(adapter);
	}

	@Override
	public void setupListeners() {
		listView.setOnRefreshListener(new RefreshListener(this));
		// A row click plays from that track through ItemMoreListener. The more button records the
		// row and checks it against the favorites through ItemSelectListener.
		adapter.setRowClickListener(new ItemMoreListener(this));
		adapter.setMoreClickListener(new ItemSelectListener(this));
	}

	@Override
	public void showOptions(View anchor) {
		// Builds a play queue from the shown tracks, skipping entries that are not SearchTrack or
		// do not convert. selectedIndex is passed unchanged, so it points at the same track in
		// queue only while nothing is skipped.
		List<AlbumInfo> queue = new ArrayList<AlbumInfo>();
		for (int i = 0, count = favoriteTracks.size(); i < count; i++) {
			DeviceModelBase item = favoriteTracks.get(i);
			if (item instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) item;
				AlbumInfo albumInfo = track.convert(track);
				if (albumInfo != null) {
					queue.add(albumInfo);
				}
			}
		}
		showSongs(queue, selectedIndex);
		loadOptions();
		optionsDialog.updateOptions(optionItems);
		optionsDialog.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// The listeners are set again on each show; both clear loaded and dismiss the dialog.
		optionsDialog.setCancelListener(new DismissListener(this));
		optionsDialog.setOptionListener(new MenuSelectListener(this));
	}

	@Override
	public void loadOptions() {
		// Nothing is built while the fragment is not active.
		if (!isActive()) {
			return;
		}
		if (optionItems != null) {
			optionItems.clear();
		}
		// Each entry's type code, 3 to 7, is what MenuSelectListener dispatches on, and index
		// holds the entry's icon.
		DeviceStatus item = new DeviceStatus();
		item.hidden = true;
		item.visible = true;
		item.type = 3;
		// isFavorite turns the first entry into a remove or an add.
		if (isFavorite) {
			item.index = R.drawable.icon_option0;
			item.name = resources.getString(R.string.Delete_from_Favorites);
		} else {
			item.index = R.drawable.icon_option1;
			item.name = resources.getString(R.string.add_to_favorites);
		}
		optionItems.add(item);

		item = new DeviceStatus();
		item.hidden = true;
		item.visible = true;
		item.type = 4;
		item.index = R.drawable.icon_option2;
		item.name = resources.getString(R.string.Add_to_Playlists);
		optionItems.add(item);

		item = new DeviceStatus();
		item.hidden = true;
		item.visible = true;
		item.type = 5;
		item.index = R.drawable.icon_option3;
		item.name = resources.getString(R.string.Play_next);
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		// Play next is shown only when a device is active and its track source names a network or
		// local song list. This overrides the visible = true set above.
		if (activeDevice != null
				&& (activeDevice.playerStatus.getTrackSource().contains("SONGLIST-NETWORK")
				|| activeDevice.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
			item.visible = true;
		} else {
			item.visible = false;
		}
		optionItems.add(item);

		item = new DeviceStatus();
		item.hidden = true;
		item.visible = true;
		item.type = 6;
		item.index = R.drawable.icon_option4_an;
		item.name = resources.getString(R.string.see_artist);
		optionItems.add(item);

		item = new DeviceStatus();
		item.hidden = true;
		item.visible = true;
		item.type = 7;
		item.index = R.drawable.icon_option5_an;
		item.name = resources.getString(R.string.See_Album);
		optionItems.add(item);
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// A REFRESH state event reruns the genre filter over the tracks already held, without a
		// fetch.
		if (data instanceof StateEvent) {
			StateEvent event = (StateEvent) data;
			if (event.getLevel() == PlaybackType.REFRESH) {
				filterFavorites();
			}
		}
	}
}

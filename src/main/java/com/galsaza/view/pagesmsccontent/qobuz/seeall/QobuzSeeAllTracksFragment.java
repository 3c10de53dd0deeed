/*
 * Lists the tracks found for one search keyword in a pull-from-end list and offers per-track
 * options. setKeyword must be called before the view is built, because setupViews writes the title
 * from keyword and every search uses it. Page loads go from onRefreshData through
 * LoadTracksRunnable to the shared loadCallback, whose results come back as tasks posted on
 * handler. loadFavoriteState asks for the user's favorites, and its callback sets isFavorite and
 * then calls showOptions, which builds the menu through loadOptions. onOptionSelected then acts on
 * the row at selectedPosition.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.QobuzSearchTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

final public class QobuzSeeAllTracksFragment extends BaseChartsFragment {
	/**
	 * Bound to the looper of the thread that creates the fragment, and every callback here posts
	 * its UI work to it.
	 */
	Handler handler = new Handler();

	private TextView titleView = null;
	private Button backButton = null;
	private Button moreButton = null;
	private RelativeLayout containerLayout = null;

	private RelativeLayout infoLayout = null;
	private TextView emptyHintView = null;

	/**
	 * Rows shown in the list. selectedPosition, playTracks and the option actions all index into
	 * it, and it stays null until something assigns it.
	 */
	List<DeviceModelBase> items = null;

	QobuzSearchTrackAdapter adapter = null;

	/**
	 * Used as the page passed to the search and as the offset in the queue search URLs.
	 */
	int pageIndex = 0;
	String keyword = "";
	/**
	 * The row whose options are open, which must be a valid index into items whenever options or
	 * favorites are handled.
	 */
	int selectedPosition = 0;
	/**
	 * Set only by ApplyTracksRunnable or ApplyEmptyRunnable. It decides whether option 3 removes
	 * or adds the favorite and which label and icon that option shows.
	 */
	boolean isFavorite = false;

	/**
	 * Null until onCreate, and every string lookup in this fragment goes through it.
	 */
	Resources resources;

	/**
	 * The keyword is read into the title only when the view is first built, so a later call
	 * changes the searches but not the title.
	 */
	public void setKeyword(String name) {
		keyword = name;
	}

	/**
	 * Form-encodes the value as UTF-8, so "rock & roll" becomes "rock+%26+roll". Null is returned
	 * as null, which String.format then writes as the text null. The empty-string fallback is not
	 * reached in practice, because every Java platform supports UTF-8.
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// resources is assigned before super.onCreate. pullEnabled is set after it, so it
		// overrides any value the base set there.
		resources = WAApplication.instance.getResources();
		super.onCreate(savedInstanceState);
		pullEnabled = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in contentView, so a recreated view reuses it and setup,
		// listeners and theme run only once.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_qobuz_see_all_tracks,
					null);

			// setupListeners must follow setupViews, which creates the buttons, list and adapter
			// that it wires up.
			setupViews();
			setupListeners();
			applyTheme();
		}

		return contentView;
	}

	@Override
	public void setupViews() {
		containerLayout = (RelativeLayout) contentView
				.findViewById(R.id.container);
		infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);
		emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);

		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		backButton = (Button) contentView.findViewById(R.id.vback);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		listView = (PTRListView) contentView.findViewById(R.id.vlist);

		listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
		listView.getLoadingLayoutProxy().setLoadingTextColor(
				ColorStateList.valueOf(Color.WHITE));
		listView.getRefreshableView().setScrollingCacheEnabled(false);

		style(contentView);

		moreButton.setVisibility(View.INVISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_more);

		// A null keyword gives an empty title. Otherwise the keyword is shown upper-cased and cut
		// with an ellipsis when too long.
		titleView.setText(keyword == null ? "" : keyword.toUpperCase());
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		
		showEmptyHint(false);

		// The adapter is created here, before setupListeners attaches the row and more listeners
		// to it. Until this point FragmentLoadCallback drops incoming pages.
		adapter = new QobuzSearchTrackAdapter(getActivity(), this);
		listView.setAdapter(adapter);
	}

	/**
	 * GONE removes the hint layout from the layout entirely, whereas the visible case also
	 * refreshes the hint text each time.
	 */
	void showEmptyHint(boolean visible) {
		if (visible) {
			infoLayout.setVisibility(View.VISIBLE);
			String hint = resources.getString(R.string.global_none_search);
			emptyHintView.setText(hint);
		} else {
			infoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void setupListeners() {
		backButton.setOnClickListener(new BackClickListener(this));

		listView.setOnRefreshListener(new RefreshListener(this));

		adapter.setRowClickListener(new PageSelectListener(this));

		adapter.setMoreClickListener(new PageChangeListener(this));
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			// On a fragment-hide menu event, the adapter task is posted to handler rather than run
			// inside the observer call.
			if (event.getType() == EventType.TYPE_FRAGMENT_HIDE
					&& handler != null) {
				handler.post(new NotifyAdapterTask(this));
			}
		}
	}

	@Override
	protected void onRefreshData() {
		// The search is posted with a 100 ms delay instead of running inline.
		handler.postDelayed(new LoadTracksRunnable(this), 100);
	}

	// Queues all loaded tracks and starts playback at the given position.
	void playTracks(int position) {
		org.teleal.cling.support.c.a.b.d.SourceItemBase queueItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
		queueItem.source = "Qobuz";
		queueItem.name = keyword;
		UserCache.getInstance();
		queueItem.quality = "" + UserCache.getCachedIndex();
		// The URL arguments go in this order: limit 50, offset pageIndex, encoded keyword, app id
		// and the current user's auth token.
		Object[] args = new Object[5];
		args[0] = 50;
		args[1] = pageIndex;
		args[2] = encodeQueryValue(keyword);
		args[3] = "YOUR_QOBUZ_APP_ID";
		UserCache.getInstance();
		args[4] = UserCache.loadForCurrentUser().authToken;
		queueItem.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
				args);
		// The queue list holds one empty AlbumInfo per loaded row, so position covers the same
		// range as items. For example, 30 rows give 30 entries, and position 4 starts at the
		// fifth.
		List<AlbumInfo> list = new ArrayList<AlbumInfo>();
		for (int i = 0; i < items.size(); i++) {
			list.add(new AlbumInfo());
		}
		QueueUtils.playQueueFrom(queueItem, list, position, new Object[0]);
		FragmentActivity activity = getActivity();
		// The play panel is expanded only when the host activity is a MusicContentPagersActivity.
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

	// Loads the favorite tracks to find out whether the selected track is one of them.
	void loadFavoriteState() {
		// loaded is set before the request, because TracksLoadCallback ignores results while it is
		// false.
		loaded = true;
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
		CatalogJsonParser.fetchUserFavorites("tracks", new TracksLoadCallback(this));
	}

	void onOptionSelected(int index) {
		// index selects from optionItems in the order loadOptions filled them: favorite, playlist,
		// play next, artist, album. Every branch except play next does nothing when the row at
		// selectedPosition is not a SearchTrack.
		DeviceStatus option = optionItems.get(index);
		if (option.type == 3) {
			// The request result arrives in EmptyCallback when removing, or in FavoriteCallback
			// with the track title when adding.
			if (isFavorite) {
				DeviceModelBase base = items.get(selectedPosition);
				if (base instanceof SearchTrack) {
					CatalogJsonParser.deleteFavorite("track_ids", ((SearchTrack) base).id, new EmptyCallback(this));
				}
			} else {
				DeviceModelBase base = items.get(selectedPosition);
				if (base instanceof SearchTrack) {
					SearchTrack track = (SearchTrack) base;
					String trackId = track.id;
					String title = track.title;
					CatalogJsonParser.addFavorite("track_ids", trackId, new FavoriteCallback(this, title));
				}
			}
		} else if (option.type == 4) {
			// The playlist screen receives the track twice, as a SongInfo and as a one-element
			// list of QobuzTrackEntry, and both use searchId rather than id.
			Intent intent = new Intent(getActivity(), TabQobuzMgtActivity.class);
			DeviceModelBase base = items.get(selectedPosition);
			if (base instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) base;
				SongInfo info = new SongInfo();
				info.artistName = track.artistName;
				info.name = track.title;
				info.infoText = track.searchId;
				QobuzTrackEntry trackInfo = new QobuzTrackEntry();
				trackInfo.trackId = track.searchId;
				intent.putExtra("TabQobuzMgtActivity_data_item", info);
				intent.putExtra("TabQobuzMgtActivity_tracks",
						(Serializable) Arrays.asList(new QobuzTrackEntry[]{trackInfo}));
				startActivity(intent);
			}
		} else if (option.type == 5) {
			// Play next reuses the inherited request. It is reset first, then filled with the same
			// search URL and quality as playTracks before appendToQueue handles the option.
			org.teleal.cling.support.c.a.b.d.SourceItemBase.reset(request);
			request.name = "CurrentQueue";
			request.source = "Qobuz";
			Object[] args = new Object[5];
			args[0] = 50;
			args[1] = pageIndex;
			args[2] = encodeQueryValue(keyword);
			args[3] = "YOUR_QOBUZ_APP_ID";
			UserCache.getInstance();
			args[4] = UserCache.loadForCurrentUser().authToken;
			request.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
					args);
			request.radio = false;
			UserCache.getInstance();
			request.quality = "" + UserCache.getCachedIndex();
			appendToQueue(option);
		} else if (option.type == 6) {
			DeviceModelBase base = items.get(selectedPosition);
			if (base instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) base;
				SeeArtistFragment fragment = new SeeArtistFragment();
				SongInfo info = new SongInfo();
				info.artistName = track.artistName;
				info.artistId = track.performerId;
				fragment.setArtist(info);
				replaceFragment(getActivity(), fragment);
			}
		} else if (option.type == 7) {
			DeviceModelBase base = items.get(selectedPosition);
			if (base instanceof SearchTrack) {
				AlbumDetailFragment fragment = new AlbumDetailFragment();
				fragment.setAlbum(SearchTrack.toSongInfo((SearchTrack) base));
				replaceFragment(getActivity(), fragment);
			}
		}
	}

	@Override
	public void showOptions(View view) {
		// Only rows that are SearchTrack and convert to a non-null AlbumInfo reach showSongs,
		// together with selectedPosition.
		List<AlbumInfo> list = new ArrayList<AlbumInfo>();
		for (int i = 0; i < items.size(); i++) {
			DeviceModelBase base = items.get(i);
			if (base instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) base;
				AlbumInfo album = track.convert(track);
				if (album != null) {
					list.add(album);
				}
			}
		}

		showSongs(list, selectedPosition);

		// The options are rebuilt from the current isFavorite on every call, and both dialog
		// listeners are set again each time.
		loadOptions();
		optionsDialog.updateOptions(optionItems);
		optionsDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		optionsDialog.setCancelListener(new DialogCancelListener(this));
		optionsDialog.setOptionListener(new DialogConfirmListener(this));
	}

	@Override
	public void loadOptions() {
		// When the fragment is not active, the previous option list is left as it was.
		if (!isActive()) {
			return;
		}
		if (optionItems != null) {
			optionItems.clear();
		}

		// Favourite/UnFavourite
		DeviceStatus ds = new DeviceStatus();
		// type is the value onOptionSelected switches on, and index holds the option's icon
		// drawable.
		ds.hidden = true;
		ds.visible = true;
		ds.type = 3;
		if (isFavorite) {
			ds.index = R.drawable.icon_option0;
			ds.name = resources.getString(R.string.Delete_from_Favorites);
		} else {
			ds.index = R.drawable.icon_option1;
			ds.name = resources.getString(R.string.add_to_favorites);
		}
		optionItems.add(ds);

		// add to playlist
		ds = new DeviceStatus();
		ds.hidden = true;
		ds.visible = true;
		ds.type = 4;
		ds.index = R.drawable.icon_option2;
		ds.name = resources.getString(R.string.Add_to_Playlists);
		optionItems.add(ds);

		// play next
		ds = new DeviceStatus();
		ds.hidden = true;
		ds.visible = true;
		ds.type = 5;
		ds.index = R.drawable.icon_option3;
		ds.name = resources.getString(R.string.Play_next);
		// Play next stays in the list but is marked not visible unless there is an active device
		// whose player source contains SONGLIST-NETWORK or SONGLIST-LOCAL.
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null
				&& (deviceItem.playerStatus.getSource().contains("SONGLIST-NETWORK")
				|| deviceItem.playerStatus.getSource().contains("SONGLIST-LOCAL"))) {
			ds.visible = true;
		} else {
			ds.visible = false;
		}
		optionItems.add(ds);

		// see artist
		ds = new DeviceStatus();
		ds.hidden = true;
		ds.visible = true;
		ds.type = 6;
		ds.index = R.drawable.icon_option4_an;
		ds.name = resources.getString(R.string.see_artist);
		optionItems.add(ds);

		// see album
		ds = new DeviceStatus();
		ds.hidden = true;
		ds.visible = true;
		ds.type = 7;
		ds.index = R.drawable.icon_option5_an;
		ds.name = resources.getString(R.string.See_Album);
		optionItems.add(ds);
	}

	/**
	 * One listener instance serves every page load. LoadTracksRunnable passes it to the search.
	 */
	ListListener loadCallback = new FragmentLoadCallback(this);

}

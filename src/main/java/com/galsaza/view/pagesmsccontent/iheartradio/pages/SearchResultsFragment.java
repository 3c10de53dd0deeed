/*
 * Builds a search page that queries four kinds of content (live stations, artists, tracks and talk
 * shows) and lists the results in a pull-to-refresh list with a search-key header and a tab-row
 * header. onCreateView runs setupViews, setupListeners and applyTheme once, wiring helper listener
 * objects that each receive the fragment. The static search, playResult and showResultMenu methods
 * take the fragment as an argument and work through its public fields. search reuses a tab's
 * cached list when its last key is searched again, and otherwise sends a request with that tab's
 * callback. Picking a row plays it, opens a podcast page, or in alarm mode returns it to the alarm
 * picker, while the options menu adds or removes favorites.
 */
package com.galsaza.view.pagesmsccontent.iheartradio.pages;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.adapter2.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.m.a.ArtistRef;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.LiveRef;
import com.galsaza.model.m.a.SearchSong;
import com.galsaza.model.m.a.ShowRef;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.iheartradio2.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public final class SearchResultsFragment extends IHeartBaseFragment {
	private Button backButton;
	private Button moreButton;
	public TextView searchHintText;
	private View searchHeaderView;
	public View radioButtonsView;
	public RadioGroup radioGroup;
	public View headerView;
	private TextView titleView;
	public TextView searchKeyText;
	
	public View radioHeaderView;

	/**
	 * Created in setupViews and shared by every tab; search switches its result type and data
	 * instead of replacing it.
	 */
	public SearchResultAdapter resultAdapter = null;

	public int searchType = 0; // 0 live stations, 1 artists, 2 tracks, 3 talk shows

	/**
	 * Holds the key of the latest search on any tab, while the four fields below hold, per tab,
	 * the key that search compares with before reusing the cached list.
	 */
	public String query = "";
	public String liveQuery = "";
	public String artistQuery = "";
	public String trackQuery = "";
	public String talkShowQuery = "";
	/**
	 * Created in setupViews with the search prompt as its hint and a FilterSelectListener for
	 * results; onPause dismisses it if it is showing.
	 */
	public SearchHistoryPopup loadingDialog;
	/**
	 * The three favorite handlers are created on first use and then reused, and
	 * artistFavoriteCallback serves both artist and track additions.
	 */
	DeleteFavoriteResponseHandler removeFavoriteCallback;
	AddFavoriteResponseHandler liveFavoriteCallback;
	AddFavoriteResponseHandler artistFavoriteCallback;
	/**
	 * Set to true by search as soon as a search starts.
	 */
	public boolean searching = false;
	private final int pageSize = 50;
	
	public RadioGroup headerRadioGroup;
	
	/**
	 * Cached result lists per tab; search shows them again without a request when the tab's key
	 * repeats, and treats null or empty as no results.
	 */
	public List<LiveRef> liveStations;
	public List<ArtistRef> artistResults;
	public List<SearchSong> trackResults;
	public List<ShowRef> talkShowResults;

	/**
	 * Each tab's load callback is created the first time that tab sends a request and is reused
	 * for later requests.
	 */
	public TabZeroLoadCallback liveCallback = null;
	public TabOneLoadCallback artistCallback = null;
	public TabTwoLoadCallback trackCallback = null;
	public TabThreeLoadCallback talkShowCallback = null;

	public SearchResultsFragment() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only once, so a later call returns the same view with its listeners
		// intact. The order matters: setupListeners needs the views from setupViews, and
		// applyTheme recolours searchHintText after setupViews has set it white.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_niheartradio_search, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The history popup is closed when the fragment pauses so it is not left showing over a
		// page that is no longer active.
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Set again on every resume so that only the pull-from-end gesture reaches the refresh
		// listener.
		listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
		listView.setJustScrolling(false);
	}

	@Override
	public final void setupViews() {
		headerView = contentView.findViewById(R.id.vheader);
		backButton = (Button) contentView.findViewById(R.id.vback);

		titleView = (TextView) contentView.findViewById(R.id.vtitle);
        // Both strings are joined with a space and then upper-cased with the default locale.
        titleView.setText((resources.getString(R.string.iHeartRadio) + " " +
		resources.getString(R.string.Search)).toUpperCase());
		
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		// The more button is disabled and made INVISIBLE, which keeps its space in the header
		// layout.
		moreButton.setEnabled(false);
		moreButton.setVisibility(View.INVISIBLE);

		style(contentView);
		
		searchHintText = (TextView) contentView.findViewById(R.id.search_hint);
		// White is only the starting colour, because applyTheme runs later in onCreateView and
		// replaces it with the theme text colour.
		searchHintText.setTextColor(resources.getColor(R.color.white));

		listView = (PTRListView) contentView.findViewById(R.id.vlist);
		
		radioButtonsView = contentView.findViewById(R.id.include_5_radiobutton);
		// The tab bar outside the list starts as GONE, and radioHeaderView inside the list holds
		// the second tab row.
		radioButtonsView.setVisibility(View.GONE);
		// The group must hold at least four RadioButton children, since children 0 to 3 are cast
		// and given labels, a text colour list and a tab background.
		radioGroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);

		((RadioButton) (radioGroup.getChildAt(0)))
				.setText(resources.getString(R.string.sourcemanage_iheart_search_002));
		((RadioButton) radioGroup.getChildAt(0)).setTextColor(WAApplication.instance
				.getResources().getColorStateList(R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) radioGroup.getChildAt(0))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) radioGroup.getChildAt(1)).setText(resources
				.getString(R.string.Artists));
		((RadioButton) radioGroup.getChildAt(1)).setTextColor(WAApplication.instance
				.getResources().getColorStateList(R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) radioGroup.getChildAt(1))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) radioGroup.getChildAt(2))
				.setText(resources.getString(R.string.sourcemanage_iheart_search_004));
		((RadioButton) radioGroup.getChildAt(2)).setTextColor(WAApplication.instance
				.getResources().getColorStateList(R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) radioGroup.getChildAt(2))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) radioGroup.getChildAt(3))
				.setText(resources.getString(R.string.sourcemanage_iheart_search_005));
		((RadioButton) radioGroup.getChildAt(3)).setTextColor(WAApplication.instance
				.getResources().getColorStateList(R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) radioGroup.getChildAt(3))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		// The header is inflated with no parent and added to the list as its first header, so list
		// positions count it and the tab header before any result row.
		searchHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_search_header, null);
		searchKeyText = (TextView) searchHeaderView.findViewById(R.id.search_key);
		// The prompt stays until search replaces it with the searched key in black.
		searchKeyText.setText(resources
				.getString(R.string.Create_Artist_Radio_Or_Search_for_Station));
		listView.getRefreshableView().addHeaderView(searchHeaderView);

		radioHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_tab_radiogroup_5_radiobtns, null);
		// This second tab row gets the same four labels, colours and backgrounds as radioGroup.
		headerRadioGroup = (RadioGroup) radioHeaderView.findViewById(R.id.radiogroup);

		((RadioButton) (headerRadioGroup.getChildAt(0)))
				.setText(resources
						.getString(R.string.sourcemanage_iheart_search_002));
		((RadioButton) headerRadioGroup.getChildAt(0))
				.setTextColor(WAApplication.instance.getResources().getColorStateList(
						R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) headerRadioGroup.getChildAt(0))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) headerRadioGroup.getChildAt(1)).setText(resources
				.getString(R.string.Artists));
		((RadioButton) headerRadioGroup.getChildAt(1))
				.setTextColor(WAApplication.instance.getResources().getColorStateList(
						R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) headerRadioGroup.getChildAt(1))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) headerRadioGroup.getChildAt(2))
				.setText(resources.getString(R.string.sourcemanage_iheart_search_004));
		((RadioButton) headerRadioGroup.getChildAt(2))
				.setTextColor(WAApplication.instance.getResources().getColorStateList(
						R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) headerRadioGroup.getChildAt(2))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);

		((RadioButton) headerRadioGroup.getChildAt(3))
				.setText(resources			.getString(R.string.sourcemanage_iheart_search_005));
		((RadioButton) headerRadioGroup.getChildAt(3))
				.setTextColor(WAApplication.instance.getResources().getColorStateList(
						R.color.color_radiogroup_radiotext_iheartradio));
		((RadioButton) headerRadioGroup.getChildAt(3))
				.setBackgroundResource(R.drawable.select_iheartradio_tabs_click_color);
		
		// INVISIBLE rather than GONE keeps the header's height in the list while hidden.
		radioHeaderView.setVisibility(View.INVISIBLE);
		listView.getRefreshableView().addHeaderView(radioHeaderView);

		resultAdapter = new SearchResultAdapter(this);
		// In alarm mode the adapter is told to hide its row buttons, matching playResult, which
		// then hands rows to the alarm picker instead of playing them.
		resultAdapter.setHideButtons(alarmMode);
		listView.setAdapter(resultAdapter);

		loadingDialog = new SearchHistoryPopup(getActivity(), "iheartradio_search");
		loadingDialog.setHint(resources.getString(R.string.Create_Artist_Radio_Or_Search_for_Station));
	}

	@Override
	public final void setupListeners() {
		// Every listener receives this fragment so it can reach its public fields and the static
		// methods below.
		backButton.setOnClickListener(new BackClickListener(this));
		searchHeaderView.setOnClickListener(new ActionClickListener(this));
		loadingDialog.setResultListener(new FilterSelectListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		listView.setOnRefreshListener(new PullToRefreshListener(this));
		radioGroup.setOnCheckedChangeListener(new SearchTypeChangeListener(this));
		headerRadioGroup.setOnCheckedChangeListener(new FilterTypeChangeListener(this));

		if (resultAdapter != null) {
			// Row clicks and the per-row more button are wired through public adapter fields
			// rather than the list view's own listeners.
			resultAdapter.rowClickListener = new ListItemClickListener(this);
			resultAdapter.moreClickListener = new ListItemLongClickListener(this);
		}
	}

	@Override
	public final void applyTheme() {
		int tintColor = config.ThemeColors.tintColor;

		searchHintText.setTextColor(config.ThemeColors.textColor);
		// The icon is looked up by name; when it cannot be loaded, the hint text gets no top
		// drawable.
		Drawable search = DrawableLoader.load("icon_available_search_an");
		if (search != null) {
			Drawable tinted;
			if (search == null) {
				tinted = null;
			} else {
				tinted = DrawableUtils.wrap(search);
				if (tinted == null) {
					tinted = null;
				} else {
					DrawableCompat.setTint(tinted, tintColor);
				}
			}
			if (tinted != null) {
				// setCompoundDrawables does not size the drawable itself, so the bounds are set to
				// its minimum size first or it would not be drawn.
				tinted.setBounds(0, 0, tinted.getMinimumWidth(), tinted.getMinimumHeight());
				searchHintText.setCompoundDrawables(null, tinted, null, null);
			}
		}
	}

	/**
	 * Menu entry 8 shows whether the selected result is already a favorite. Live stations match
	 * favorites whose type contains LR or DL, compared by id. Artists and tracks both match
	 * ARTIST station types by their artist seed. Talk shows match a type containing "CT", compared
	 * by their show seed and case-sensitive, unlike the others.
	 */
	public void updateFavoriteState(StringPair query) {
		boolean isFavorite = false;
		// Favorites come from IHeartClient for this fragment's sourceName; a null or empty list
		// skips matching and leaves option 8 visible.
		List<FavoriteItem> favorites = IHeartClient.getFavorites(sourceName);
		if (favorites != null && favorites.size() != 0) {
			for (int i = 0; i < favorites.size(); i++) {
				FavoriteItem item = favorites.get(i);
				// type is upper-cased with the default locale here, while stationType uses
				// Locale.ROOT; for example, a favorite typed "lr" still matches a LIVE query whose
				// id equals its id.
				if (query.second.equals("LIVE")
						&& (item.type.toUpperCase().contains("LR") || item.type
								.toUpperCase().contains("DL"))) {
					if (query.first.equals(item.id)) {
						isFavorite = true;
						break;
					}
				} else if (query.second.equals("ARTIST")
						&& item.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
					if (query.first.equals(item.artistSeed)) {
						isFavorite = true;
						break;
					}
				} else if (query.second.equals("TRACK")
						&& item.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
					if (query.first.equals(item.artistSeed)) {
						isFavorite = true;
						break;
					}
				} else if (query.second.equals("TALK_SHOW")
						&& item.type.contains("CT")) {
					if (query.first.equals(item.seedShow)) {
						isFavorite = true;
						break;
					}
				}
			}
			// Option 8 is hidden when the row is already a favorite, and the options list is
			// touched only while the fragment is active.
			if(isActive()){
				optionItems.get(8).hidden = isFavorite;
			}
		} else {
			if(isActive()){
				optionItems.get(8).hidden = false;
			}
		}
		
		// The favorite action is enabled only when no match was found, so a matched row is both
		// hidden in the menu and disabled.
		setFavoriteEnabled(!isFavorite);
	}

	public static void search(SearchResultsFragment fragment, String key) {
		// The loading message quotes the key and is passed 15000 as its duration; the header then
		// shows the key in black and the hint disappears.
		fragment.showLoadingFor(fragment.resources.getString(R.string.beingSearching) + "'" + key + "'", 15000L);
		fragment.searching = true;
		fragment.searchKeyText.setText(key);
		fragment.searchKeyText.setTextColor(fragment.resources.getColor(R.color.black));
		fragment.searchHintText.setVisibility(View.GONE);
		fragment.query = key;

		// the cached results are shown again when the tab's last key is searched once more
		if (fragment.searchType == 0) {
			if (fragment.liveQuery.equals(key)) {
				// The same showMessageOnUi(activity, false, null) call ends each path that sends
				// no request.
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				fragment.resultAdapter.setResultType(1);
				if (fragment.liveStations != null && fragment.liveStations.size() != 0) {
					fragment.resultAdapter.setRadioResults(fragment.liveStations);
					setEmptyState(fragment.contentView, false, null);
				} else {
					fragment.resultAdapter.setRadioResults(null);
					setEmptyState(fragment.contentView, true,
							String.format(fragment.resources.getString(R.string.ihr_search_no_result), key));
				}
			} else {
				// A new key goes to the tab's IHeartClient search together with the tab's
				// callback, which is made on first use.
				if (fragment.liveCallback == null) {
					fragment.liveCallback = new TabZeroLoadCallback(fragment);
				}
				IHeartClient.searchStations(key, 0, false, fragment.liveCallback);
			}
		} else if (fragment.searchType == 1) {
			if (fragment.artistQuery.equals(key)) {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				fragment.resultAdapter.setResultType(2);
				if (fragment.artistResults != null && fragment.artistResults.size() != 0) {
					fragment.resultAdapter.setArtistResults(fragment.artistResults);
					setEmptyState(fragment.contentView, false, null);
				} else {
					fragment.resultAdapter.setArtistResults(null);
					setEmptyState(fragment.contentView, true,
							String.format(fragment.resources.getString(R.string.ihr_search_no_result), key));
				}
			} else {
				if (fragment.artistCallback == null) {
					fragment.artistCallback = new TabOneLoadCallback(fragment);
				}
				IHeartClient.searchArtists(key, 0, false, fragment.artistCallback);
			}
		} else if (fragment.searchType == 2) {
			if (fragment.trackQuery.equals(key)) {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				fragment.resultAdapter.setResultType(3);
				if (fragment.trackResults != null && fragment.trackResults.size() != 0) {
					fragment.resultAdapter.setTrackResults(fragment.trackResults);
					setEmptyState(fragment.contentView, false, null);
				} else {
					fragment.resultAdapter.setTrackResults(null);
					setEmptyState(fragment.contentView, true,
							String.format(fragment.resources.getString(R.string.ihr_search_no_result), key));
				}
			} else {
				if (fragment.trackCallback == null) {
					fragment.trackCallback = new TabTwoLoadCallback(fragment);
				}
				IHeartClient.searchTracks(key, 0, false, fragment.trackCallback);
			}
		} else if (fragment.searchType == 3) {
			if (fragment.talkShowQuery.equals(key)) {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				fragment.resultAdapter.setResultType(4);
				if (fragment.talkShowResults != null && fragment.talkShowResults.size() != 0) {
					fragment.resultAdapter.setAlbumResults(fragment.talkShowResults);
					setEmptyState(fragment.contentView, false, null);
				} else {
					fragment.resultAdapter.setAlbumResults(null);
					setEmptyState(fragment.contentView, true,
							String.format(fragment.resources.getString(R.string.ihr_search_no_result), key));
				}
			} else {
				if (fragment.talkShowCallback == null) {
					fragment.talkShowCallback = new TabThreeLoadCallback(fragment);
				}
				IHeartClient.searchTalks(key, 0, false, fragment.talkShowCallback);
			}
		} else {
			// A searchType outside 0 to 3 sends no request.
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		}
	}

	public static void postResultsRefresh(SearchResultsFragment fragment) {
		// The refresh-complete work is posted to the fragment's handler instead of running inside
		// the caller.
		fragment.handler.post(new SearchRefreshCompleteRunnable(fragment));
	}

	public static void playResult(SearchResultsFragment fragment, int position, List list) {
		String title = null;
		Object item = list.get(position);
		IHeartUserStore.getInstance();
		DeviceAlarm account = IHeartUserStore.loadCurrentUserInfo();
		// Outside alarm mode, when the stored user has explicitContent "0" and the tab is not live
		// stations, a confirm dialog is shown and nothing plays; for example, searchType 1 with
		// such a user opens only the dialog.
		if (!fragment.alarmMode && account != null && account.explicitContent.equals("0") && fragment.searchType != 0) {
			fragment.showConfirmDialog(fragment.resources.getString(R.string.explicit_content_restricted),
					fragment.resources.getString(R.string.explicit_content_restricted_detaile),
					fragment.resources.getString(R.string.cancel),
					fragment.resources.getString(R.string.settings_item_002));
		} else {
			String url;
			if (fragment.searchType == 0) {
				// A row whose object does not match the current tab's type is ignored.
				if (!(item instanceof LiveRef)) {
					return;
				}
				LiveRef live = (LiveRef) item;
				// In alarm mode the row becomes a StationItem wrapped in a KeyValueItem titled
				// with the station name, PlayerNotifier receives it as the alarm source and the
				// host activity is closed; the cast requires the host to be
				// AlarmMusicSelectActivity.
				if (fragment.alarmMode) {
					AlbumInfo info = StationItem.fromLiveRef(live);
					KeyValueItem source = new KeyValueItem("iHeartRadio", info);
					source.setTitle(((StationItem) info).stationName);
					AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
					PlayerNotifier.getInstance().alarmContextChanged(source);
					activity.finish();
					return;
				}
				title = live.name;
				// The request URL is formed by inserting the station id into a fixed API path.
				url = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", live.stationId);
				// When isFavorited reports true for the id, the loading view is turned off and
				// nothing is queued.
				if (isFavorited(live.stationId)) {
					fragment.showLoading(false);
					return;
				}
			} else if (fragment.searchType == 1) {
				if (!(item instanceof ArtistRef)) {
					return;
				}
				ArtistRef artist = (ArtistRef) item;
				if (fragment.alarmMode) {
					AlbumInfo info = StationItem.fromArtist(artist);
					KeyValueItem source = new KeyValueItem("iHeartRadio", info);
					source.setTitle(((StationItem) info).stationName);
					AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
					PlayerNotifier.getInstance().alarmContextChanged(source);
					activity.finish();
					return;
				}
				title = artist.name;
				// Artist rows build a station-creation URL from the artist id instead of a
				// live-station URL.
				url = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", artist.id);
				if (isFavorited(artist.id)) {
					fragment.showLoading(false);
					return;
				}
			} else if (fragment.searchType == 2) {
				if (!(item instanceof SearchSong)) {
					return;
				}
				SearchSong song = (SearchSong) item;
				if (fragment.alarmMode) {
					AlbumInfo info = StationItem.fromTrack(song);
					KeyValueItem source = new KeyValueItem("iHeartRadio", info);
					source.setTitle(((StationItem) info).stationName);
					AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
					PlayerNotifier.getInstance().alarmContextChanged(source);
					activity.finish();
					return;
				}
				title = song.title;
				// Track rows build their station URL from the track id, while the favorite checks
				// in showResultMenu use the track's artist id.
				url = String.format("https://api2.iheart.com/api/v1/radio/createStation/trackId/%s", song.trackId);
				if (isFavorited(song.trackId)) {
					fragment.showLoading(false);
					return;
				}
			} else {
				// Talk shows are not queued; a ShowRef opens a podcast detail page filled with its
				// id, name and description, and any other row is ignored.
				if (fragment.searchType == 3) {
					if (item instanceof ShowRef) {
						ShowRef show = (ShowRef) item;
						PodcastRadio showItem = new PodcastRadio();
						showItem.id = show.showId;
						showItem.title = show.name; // the page shows the podcast's title
						showItem.description = show.description;
						PodcastDetailFragment showFragment = new PodcastDetailFragment();
						showFragment.setPodcast(showItem);
						replaceFragment(fragment.getActivity(), showFragment);
					}
					return;
				}
				url = null;
			}
			// The queued item carries only the title, source name and URL, with radio and
			// hasTracks false and quality "0"; the queue receives one empty AlbumInfo at index 0,
			// and the loading view is then turned on.
			org.teleal.cling.support.c.a.b.d.SourceItemBase playItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			playItem.name = title;
			playItem.source = "iHeartRadio";
			playItem.searchUrl = url;
			playItem.radio = false;
			playItem.quality = "0";
			playItem.hasTracks = false;
			QueueUtils.playQueueFrom(playItem, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
			fragment.showLoading(true);
		}
	}

	public static void showResultMenu(SearchResultsFragment fragment, int position, List list) {
		// Every row of a known type becomes a StationItem, and rows of any other type are left out
		// before showSongs receives the list and the clicked position.
		List<AlbumInfo> playList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			Object entry = list.get(i);
			if (entry instanceof LiveRef) {
				playList.add(StationItem.fromLiveRef((LiveRef) entry));
			} else if (entry instanceof ArtistRef) {
				playList.add(StationItem.fromArtist((ArtistRef) entry));
			} else if (entry instanceof SearchSong) {
				playList.add(StationItem.fromTrack((SearchSong) entry));
			} else if (entry instanceof ShowRef) {
				playList.add(StationItem.fromShow((ShowRef) entry));
			}
		}
		fragment.showSongs(playList, position);
		// Option 9 is hidden whenever restrictedMode is off: restrictedMode false gives enabled
		// true, so hidden is true.
		boolean enabled = !config.AppConfig.restrictedMode;
		if (fragment.isActive()) {
			fragment.optionItems.get(9).hidden = enabled;
		}
		Object selected = list.get(position);
		StringPair query;
		if (selected == null) {
			query = null;
		} else {
			// The pair holds the id that favorites are matched against and a kind label; track
			// rows use their artist id, so a track matches a favorite artist station.
			query = new StringPair(fragment);
			if (selected instanceof LiveRef) {
				query.first = ((LiveRef) selected).stationId;
				query.second = "LIVE";
			} else if (selected instanceof ArtistRef) {
				query.first = ((ArtistRef) selected).id;
				query.second = "ARTIST";
			} else if (selected instanceof SearchSong) {
				query.first = ((SearchSong) selected).artistId;
				query.second = "TRACK";
			} else if (selected instanceof ShowRef) {
				query.first = ((ShowRef) selected).showId;
				query.second = "TALK_SHOW";
			} else {
				query = null;
			}
		}
		// The menu state is first computed from the favorites already held, then favorites are
		// loaded again with a DetailLoadCallback that carries the same pair, and the options are
		// shown at once.
		fragment.updateFavoriteState(query);
		IHeartClient.loadFavorites(fragment.sourceName, false, new DetailLoadCallback(fragment, query));
		fragment.showOptions(fragment.contentView);
	}

	@Override
	public final void onOptionEightSelected() {
		if (isActive()) {
			AlbumInfo info = optionsDialog.items.get(optionsDialog.selectedIndex);
			// Only StationItem entries can be removed; the first non-null reference picks the
			// favorite type, with "LR" for live, "CR" for artists and tracks via findArtistId, and
			// "CT" for shows.
			if (info != null && info instanceof StationItem) {
				// The deleting message is passed 5000 as its duration before the request starts.
				showLoadingFor(resources.getString(R.string.ihr_deleting), 5000L);
				StationItem station = (StationItem) info;
				if (removeFavoriteCallback == null) {
					removeFavoriteCallback = new DeleteFavoriteResponseHandler(this);
				}
				if (station.liveRef != null) {
					IHeartClient.removeFavoriteStation("LR", station.liveRef.stationId, removeFavoriteCallback);
				} else if (station.artistRef != null) {
					IHeartClient.removeFavoriteStation("CR", findArtistId(station.artistRef.id), removeFavoriteCallback);
				} else if (station.trackRef != null) {
					IHeartClient.removeFavoriteStation("CR", findArtistId(station.trackRef.artistId), removeFavoriteCallback);
				} else if (station.showRef != null) {
					IHeartClient.removeFavoriteStation("CT", station.showRef.showId, removeFavoriteCallback);
				}
			}
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a menu event of type TYPE_FRAGMENT_HIDE triggers the adapter refresh, which is
		// posted to the handler.
		if (data instanceof MenuEvent
				&& ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
			handler.post(new AdapterRefreshRunnable(this));
		}
	}

	@Override
	public final void addToCollection() {
		if (isActive()) {
			AlbumInfo info = optionsDialog.items.get(optionsDialog.selectedIndex);
			// Live stations are added by station id, while artists and tracks are both added as
			// artist stations by artist id and share one handler.
			if (info != null && info instanceof StationItem) {
				showLoadingFor(resources.getString(R.string.ihr_adding), 5000L);
				StationItem station = (StationItem) info;
				if (station.liveRef != null) {
					if (liveFavoriteCallback == null) {
						liveFavoriteCallback = new AddFavoriteResponseHandler(this);
					}
					IHeartClient.addLiveStation(station.liveRef.stationId, liveFavoriteCallback);
				} else if (station.artistRef != null) {
					if (artistFavoriteCallback == null) {
						artistFavoriteCallback = new AddFavoriteResponseHandler(this);
					}
					IHeartClient.addArtistStation(station.artistRef.id, artistFavoriteCallback);
				} else if (station.trackRef != null) {
					if (artistFavoriteCallback == null) {
						artistFavoriteCallback = new AddFavoriteResponseHandler(this);
					}
					IHeartClient.addArtistStation(station.trackRef.artistId, artistFavoriteCallback);
				} else {
					WAApplication.instance.showMessageOnUi(getActivity(), false, null);
				}
			}
		}
	}
}

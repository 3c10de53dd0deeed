/*
 * Lists iHeartRadio favorite stations (stationList) and recently played entries (favoriteList) in
 * one pull-to-refresh list, and can hand an entry back as an alarm's music source instead of
 * playing it. Favorites and history are requested through IHeartClient from onActivityCreated and
 * again from onSetup, onTeardown and the reload helpers. Names and descriptions missing from the
 * two lists are filled from IHeartClient's cache or requested per entry, and the update helpers
 * write the replies back and refresh the adapter. The static helpers take the fragment as their
 * first argument and work on its shared fields, including callbacks that are created once and then
 * reused. Two loaded flags control the delayed redraw and the first loading indicator, and a
 * receiver for the favorite-changed broadcast lives from onAttach to onDestroy.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.adapter2.MyStationsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.model.m.a.RecentItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.TextUtils2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

public final class IHeartRadioAlarmFragment extends IHeartBaseFragment {
	/**
	 * Created on first need in requestRecentInfo and reused for live-station info requests on LR
	 * recent entries.
	 */
	MapValueListener liveStationCallback;
	RelativeLayout container = null;

	/**
	 * FavoriteItem stations; the update helpers hand this list to adapter.setStations.
	 */
	List<FavoriteItem> stationList = null;
	MyStationsAdapter adapter = null;
	/**
	 * Despite the name, holds RecentItem entries, which the update helpers hand to
	 * adapter.setRecents.
	 */
	List<RecentItem> favoriteList = null;
	/**
	 * Each callback field below starts null, is created on first need and is then reused, so one
	 * instance serves every later request of its kind.
	 */
	ChannelListCallback favoritesLoadCallback = null;
	MapCallback liveInfoCallback = null;
	ItemUpdateListener artistInfoCallback = null;
	StringCallback cardInfoCallback = null;
	IhrLoadCallback favoritesUpdateCallback = null;
	TextValueListener artistArtCallback = null;
	StringValueListener ctArtCallback = null;
	ListSelectionListener adapterItemListener = null;
	ItemDispatchListener adapterLoadListener = null;
	/**
	 * Set only by markStationsLoaded and markFavoritesLoaded and never set back to false in this
	 * class; onListLoaded needs both, onActivityCreated either one.
	 */
	boolean stationsLoaded = false;
	boolean favoritesLoaded = false;
	/**
	 * Written from the list's vertical scroll offset in onPause.
	 */
	int scrollPosition = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		// The inflated view is kept, so a second onCreateView returns it without running setup
		// again; setupViews must run first because the padding and theme steps use the listView it
		// assigns.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_niheartradio_mystations, null);
			setupViews();
			super.setupListeners();
			listView.setPadding(0, 0, 0, 0);
			super.applyTheme();
		}
		return contentView;
	}

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();
		container = (RelativeLayout)contentView.findViewById(R.id.container);
		listView = (PTRListView)contentView.findViewById(R.id.vlist);
		adapter = new MyStationsAdapter(getActivity(), this);
		// In alarm mode the adapter is told to hide its row buttons.
		adapter.setHideButtons(alarmMode);
		if (adapterItemListener == null){
			adapterItemListener = new ListSelectionListener(this);
		}
		// The two listeners survive repeated setupViews calls and are only attached to the new
		// adapter.
		adapter.moreClickListener = this.adapterItemListener;
		if (adapterLoadListener == null){
			adapterLoadListener = new ItemDispatchListener(this);
		}
		adapter.rowClickListener = adapterLoadListener;
		listView.setAdapter(adapter);
	}

	@Override
	public final void addToCollection(){
		if (isActive()){
			// Works on the row chosen in the options dialog; anything that is not a StationItem is
			// ignored without showing loading.
			AlbumInfo albumInfo = optionsDialog.items.get(optionsDialog.selectedIndex);
			if ((albumInfo == null) || (!(albumInfo instanceof StationItem))){
				return;
			}
			// Loading shows for 5000 ms before the type is checked, so a type with none of LR, CR
			// or CT shows loading but sends no request.
			showLoadingFor(resources.getString(R.string.ihr_adding), 5000L);
			StationItem streams = (StationItem)albumInfo;
			// catalogSource wins when a StationItem has both sources set; moodSource is used only
			// when catalogSource is null.
			if (streams.catalogSource != null){
				FavoriteItem catalogSource = streams.catalogSource;
				if (this.callback == null){
					this.callback = new AddFavoriteResponseHandler(this);
				}
				// LR is tested first, so a type string that contains both LR and CR is saved
				// through addArtistStation.
				if (catalogSource.type.contains("LR")){
					IHeartClient.addArtistStation(catalogSource.id, this.callback);
				}
				else if (catalogSource.type.contains("CR")){
					// CR and CT take the same call; the type string itself is passed so the client
					// receives the kind.
					IHeartClient.saveCustomRadio(catalogSource.type, catalogSource.id, this.callback);
				}
				else if (catalogSource.type.contains("CT")){
					IHeartClient.saveCustomRadio(catalogSource.type, catalogSource.id, this.callback);
				}

			}
			else if (streams.moodSource != null){
				RecentItem moodSource = streams.moodSource;
				if (this.callback == null){
					this.callback = new AddFavoriteResponseHandler(this);
				}
				if (moodSource.type.contains("LR")){
					IHeartClient.addArtistStation(moodSource.id, this.callback);
				}
				else if (moodSource.type.contains("CR")){
					IHeartClient.saveCustomRadio(moodSource.type, moodSource.id, this.callback);
				}
				else if (moodSource.type.contains("CT")){
					IHeartClient.saveCustomRadio(moodSource.type, moodSource.id, this.callback);
				}
			}
			else {
				// Reached when the StationItem has neither source, so there is nothing to save.
				WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			}

		}
	}

	@Override
	protected final void onSetup(){
		// Requests favorites and history with the second argument false, unlike onActivityCreated,
		// which passes true.
		if(this.favoritesLoadCallback == null){
			this.favoritesLoadCallback = new ChannelListCallback(this);
		}
		IHeartClient.loadFavorites(sourceName, false, this.favoritesLoadCallback);
		if(this.favoritesUpdateCallback == null){
			this.favoritesUpdateCallback = new IhrLoadCallback(this);
		}
		IHeartClient.loadHistory(sourceName, false, this.favoritesUpdateCallback);
	}

	@Override
	public final void onOptionEightSelected(){
		if (isActive()){
			AlbumInfo albumInfo = optionsDialog.items.get(optionsDialog.selectedIndex);
			if ((albumInfo == null) || (!(albumInfo instanceof StationItem))){
				return;
			}
			// Same source choice as addToCollection, but removal needs only type and id, whatever
			// the kind.
			showLoadingFor(resources.getString(R.string.ihr_deleting), 5000L);
			StationItem streams = (StationItem)albumInfo;
			if (streams.catalogSource != null){
				FavoriteItem catalogSource = streams.catalogSource;
				// favoriteCallback and callback are inherited fields shared with the base class;
				// they are filled lazily here like this class's own callbacks.
				if (favoriteCallback == null){
					favoriteCallback = new DeleteFavoriteResponseHandler(this);
				}
				IHeartClient.removeFavoriteStation(catalogSource.type, catalogSource.id, favoriteCallback);
			}
			else if (streams.moodSource != null){
				RecentItem moodSource = streams.moodSource;
				if (favoriteCallback == null){
					favoriteCallback = new DeleteFavoriteResponseHandler(this);
				}
				IHeartClient.removeFavoriteStation(moodSource.type, moodSource.id, favoriteCallback);
			}
			else {
				WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			}

		}
	}

	@Override
	protected final void onTeardown(){
		// Sends the same two requests as onSetup, with the same flag and callbacks.
		if(this.favoritesLoadCallback == null){
			this.favoritesLoadCallback = new ChannelListCallback(this);
		}
		IHeartClient.loadFavorites(sourceName, false, this.favoritesLoadCallback);
		if(this.favoritesUpdateCallback == null){
			this.favoritesUpdateCallback = new IhrLoadCallback(this);
		}
		IHeartClient.loadHistory(sourceName, false, this.favoritesUpdateCallback);
	}

	static void onListLoaded(IHeartRadioAlarmFragment fragment) {
		// ListLoadedRunnable is posted, 500 ms later, only once both markStationsLoaded and
		// markFavoritesLoaded have run: it hides the loading and redraws the list with both
		// lists, as setRecents alone does not redraw.
		if (fragment.stationsLoaded && fragment.favoritesLoaded) {
			fragment.handler.postDelayed(new ListLoadedRunnable(fragment), 500L);
		}
		// && binds tighter than ||, so the list counts as not empty when either list is non-null
		// with items; for example, a null stationList and two recent entries hide the empty state.
		if (fragment.stationList != null && fragment.stationList.size() != 0
				|| fragment.favoriteList != null && fragment.favoriteList.size() != 0) {
			setEmptyState(fragment.contentView, false, null);
		} else {
			setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
		}
	}

	// Fills missing names and descriptions of the stations from the local cache.
	static void fillStationInfoFromCache(IHeartRadioAlarmFragment fragment) {
		// Only empty fields are filled, so values already present win over the cache. Each field
		// keeps its old value when the cache returns an empty string. The cache getters must not
		// return null here, since length() is called on their result. CR entries use artistSeed and
		// only for ARTIST or TRACK radio types, never MOOD. CT entries use seedShow.
		if (fragment.stationList != null && fragment.stationList.size() != 0) {
			for (int index = 0; index < fragment.stationList.size(); index++) {
				FavoriteItem station = fragment.stationList.get(index);
				if (station != null) {
					if (station.type.contains("LR")) {
						if (TextUtils2.isEmpty(station.name)) {
							String text = IHeartClient.getCachedLiveName(station.id);
							if (text.length() > 0) {
								station.name = text;
							}
						}
						if (TextUtils2.isEmpty(station.description)) {
							String text = IHeartClient.getCachedLiveDescription(station.id);
							if (text.length() > 0) {
								station.description = text;
							}
						}
						// Writes back the same object reference at the same index, so the list
						// holds the updated entry even if no field changed.
						fragment.stationList.set(index, station);
					} else if (station.type.contains("CR")) {
						// MOOD is tested first, so a stationType containing both MOOD and ARTIST
						// is skipped.
						if (!station.stationType.contains("MOOD")
								&& (station.stationType.contains("ARTIST") || station.stationType.contains("TRACK"))
								&& (station.description == null || station.description.length() <= 0)) {
							String text = IHeartClient.getCachedArtistDescription(station.artistSeed);
							if (!TextUtils2.isEmpty(text)) {
								station.description = text;
								fragment.stationList.set(index, station);
							}
						}
					} else if (station.type.contains("CT")
							&& (station.description == null || station.description.length() <= 0)) {
						String text = IHeartClient.getCachedShowDescription(station.seedShow);
						if (!TextUtils2.isEmpty(text)) {
							station.description = text;
							fragment.stationList.set(index, station);
						}
					}
				}
			}
		}
	}

	// Requests the information that is still missing for the stations.
	static void requestStationInfo(IHeartRadioAlarmFragment fragment) {
		// Uses the same conditions as fillStationInfoFromCache, so after a cache fill only entries
		// the cache could not complete are requested.
		if (fragment.stationList != null && fragment.stationList.size() != 0) {
			for (int index = 0; index < fragment.stationList.size(); index++) {
				FavoriteItem station = fragment.stationList.get(index);
				if (station != null) {
					if (station.type.contains("LR")) {
						if (TextUtils2.isEmpty(station.name) || TextUtils2.isEmpty(station.description)) {
							if (fragment.liveInfoCallback == null) {
								fragment.liveInfoCallback = new MapCallback(fragment);
							}
							// One asynchronous request per matching entry with no deduplication;
							// two LR stations with the same id send two requests to the same
							// shared callback.
							IHeartClient.loadLiveStationInfo(station.id, fragment.liveInfoCallback);
						}
					} else if (station.type.contains("CR")) {
						if (!station.stationType.contains("MOOD")
								&& (station.stationType.contains("ARTIST") || station.stationType.contains("TRACK"))
								&& TextUtils2.isEmpty(station.description)) {
							if (fragment.artistInfoCallback == null) {
								fragment.artistInfoCallback = new ItemUpdateListener(fragment);
							}
							IHeartClient.loadArtistDescription(station.artistSeed, fragment.artistInfoCallback);
						}
					} else if (station.type.contains("CT") && TextUtils2.isEmpty(station.description)) {
						if (fragment.cardInfoCallback == null) {
							fragment.cardInfoCallback = new StringCallback(fragment);
						}
						IHeartClient.loadShowDescription(station.seedShow, fragment.cardInfoCallback);
					}
				}
			}
		}
	}

	static void updateStationLiveInfo(IHeartRadioAlarmFragment fragment, String id, Map map) {
		// Nothing is done for a null or empty map, which keeps an empty reply from blanking names.
		if (fragment.stationList != null && fragment.stationList.size() != 0 && map != null && map.size() != 0) {
			for (int index = 0; index < fragment.stationList.size(); index++) {
				FavoriteItem station = fragment.stationList.get(index);
				// Every LR station with this id is updated, not only the first.
				if (station.type.contains("LR") && station.id.equals(id)) {
					String name = (String) map.get("name");
					String description = (String) map.get("description");
					// Both fields are overwritten with whatever the map holds, null included; a
					// non-String value makes the cast throw ClassCastException.
					station.name = name;
					station.description = description;
					fragment.stationList.set(index, station);
				}
			}
			// The adapter is refreshed once after the loop, even when no station matched.
			fragment.adapter.setStations(fragment.stationList);
		}
	}

	static void updateStationArtistDescription(IHeartRadioAlarmFragment fragment, String artistId, String description) {
		// A description that TextUtils2 counts as empty is ignored and the adapter is not
		// refreshed. Matching uses stationType and artistSeed, not type.
		if (fragment.stationList != null && fragment.stationList.size() != 0 && !TextUtils2.isEmpty(description)) {
			for (int index = 0; index < fragment.stationList.size(); index++) {
				FavoriteItem station = fragment.stationList.get(index);
				// Unlike requestStationInfo, MOOD is not excluded here, so any entry whose
				// stationType contains ARTIST or TRACK and whose artistSeed matches takes the
				// description.
				if ((station.stationType.contains("ARTIST") || station.stationType.contains("TRACK"))
						&& station.artistSeed.equals(artistId)) {
					station.description = description;
					fragment.stationList.set(index, station);
				}
			}
			fragment.adapter.setStations(fragment.stationList);
		}
	}

	static void updateStationShowDescription(IHeartRadioAlarmFragment fragment, String showId, String description) {
		if (fragment.stationList != null && fragment.stationList.size() != 0 && !TextUtils2.isEmpty(description)) {
			for (int index = 0; index < fragment.stationList.size(); index++) {
				FavoriteItem station = fragment.stationList.get(index);
				// CT stations are matched on seedShow, the same value requestStationInfo sends to
				// loadShowDescription.
				if (station.type.contains("CT") && station.seedShow.equals(showId)) {
					station.description = description;
					fragment.stationList.set(index, station);
				}
			}
			fragment.adapter.setStations(fragment.stationList);
		}
	}

	// Fills missing names and descriptions of the recent items from the local cache.
	static void fillRecentInfoFromCache(IHeartRadioAlarmFragment fragment) {
		// Mirrors fillStationInfoFromCache, but CR and CT entries look up by seedId.
		if (fragment.favoriteList != null && fragment.favoriteList.size() != 0) {
			for (int index = 0; index < fragment.favoriteList.size(); index++) {
				RecentItem recent = fragment.favoriteList.get(index);
				if (recent != null) {
					if (recent.type.contains("LR")) {
						// Recent entries keep their display name in title, where stations use
						// name.
						if (TextUtils2.isEmpty(recent.title)) {
							String text = IHeartClient.getCachedLiveName(recent.id);
							if (text.length() > 0) {
								recent.title = text;
							}
						}
						if (TextUtils2.isEmpty(recent.description)) {
							String text = IHeartClient.getCachedLiveDescription(recent.id);
							if (text.length() > 0) {
								recent.description = text;
							}
						}
						fragment.favoriteList.set(index, recent);
					} else if (recent.type.contains("CR")) {
						if (!recent.radioType.contains("MOOD")
								&& (recent.radioType.contains("ARTIST") || recent.radioType.contains("TRACK"))
								&& (recent.description == null || recent.description.length() <= 0)) {
							String text = IHeartClient.getCachedArtistDescription(recent.seedId);
							if (!TextUtils2.isEmpty(text)) {
								recent.description = text;
								fragment.favoriteList.set(index, recent);
							}
						}
					} else if (recent.type.contains("CT")
							&& (recent.description == null || recent.description.length() <= 0)) {
						String text = IHeartClient.getCachedShowDescription(recent.seedId);
						if (!TextUtils2.isEmpty(text)) {
							recent.description = text;
							fragment.favoriteList.set(index, recent);
						}
					}
				}
			}
		}
	}

	// Requests the information that is still missing for the recent items.
	static void requestRecentInfo(IHeartRadioAlarmFragment fragment) {
		if (fragment.favoriteList != null && fragment.favoriteList.size() != 0) {
			for (int index = 0; index < fragment.favoriteList.size(); index++) {
				RecentItem recent = fragment.favoriteList.get(index);
				if (recent != null) {
					if (recent.type.contains("LR")) {
						if (TextUtils2.isEmpty(recent.title) || TextUtils2.isEmpty(recent.description)) {
							// Recent entries have their own three callback fields, kept apart from
							// the ones requestStationInfo uses.
							if (fragment.liveStationCallback == null) {
								fragment.liveStationCallback = new MapValueListener(fragment);
							}
							IHeartClient.loadLiveStationInfo(recent.id, fragment.liveStationCallback);
						}
					} else if (recent.type.contains("CR")) {
						if (!recent.radioType.contains("MOOD")
								&& (recent.radioType.contains("ARTIST") || recent.radioType.contains("TRACK"))
								&& TextUtils2.isEmpty(recent.description)) {
							if (fragment.artistArtCallback == null) {
								fragment.artistArtCallback = new TextValueListener(fragment);
							}
							IHeartClient.loadArtistDescription(recent.seedId, fragment.artistArtCallback);
						}
					} else if (recent.type.contains("CT") && TextUtils2.isEmpty(recent.description)) {
						if (fragment.ctArtCallback == null) {
							fragment.ctArtCallback = new StringValueListener(fragment);
						}
						IHeartClient.loadShowDescription(recent.seedId, fragment.ctArtCallback);
					}
				}
			}
		}
	}

	static void updateRecentLiveInfo(IHeartRadioAlarmFragment fragment, String id, Map map) {
		if (fragment.favoriteList != null && fragment.favoriteList.size() != 0 && map != null && map.size() != 0) {
			for (int index = 0; index < fragment.favoriteList.size(); index++) {
				RecentItem recent = fragment.favoriteList.get(index);
				// Same rules as updateStationLiveInfo: every LR entry with the id is overwritten
				// from the map, nulls included, and the adapter refreshes after the loop.
				if (recent.type.contains("LR") && recent.id.equals(id)) {
					String name = (String) map.get("name");
					String description = (String) map.get("description");
					recent.title = name;
					recent.description = description;
					fragment.favoriteList.set(index, recent);
				}
			}
			fragment.adapter.setRecents(fragment.favoriteList);
		}
	}

	static void updateRecentArtistDescription(IHeartRadioAlarmFragment fragment, String contentId, String description) {
		// Same rules as updateStationArtistDescription, matched on seedId.
		if (fragment.favoriteList != null && fragment.favoriteList.size() != 0 && !TextUtils2.isEmpty(description)) {
			for (int index = 0; index < fragment.favoriteList.size(); index++) {
				RecentItem recent = fragment.favoriteList.get(index);
				// As for stations, radioType is not checked for MOOD here, only for ARTIST or
				// TRACK.
				if ((recent.radioType.contains("ARTIST") || recent.radioType.contains("TRACK"))
						&& recent.seedId.equals(contentId)) {
					recent.description = description;
					fragment.favoriteList.set(index, recent);
				}
			}
			fragment.adapter.setRecents(fragment.favoriteList);
		}
	}

	static void updateRecentShowDescription(IHeartRadioAlarmFragment fragment, String contentId, String description) {
		// Same rules as updateStationShowDescription, matched on seedId.
		if (fragment.favoriteList != null && fragment.favoriteList.size() != 0 && !TextUtils2.isEmpty(description)) {
			for (int index = 0; index < fragment.favoriteList.size(); index++) {
				RecentItem recent = fragment.favoriteList.get(index);
				// Matched on seedId, the value requestRecentInfo sends for CT entries.
				if (recent.type.contains("CT") && recent.seedId.equals(contentId)) {
					recent.description = description;
					fragment.favoriteList.set(index, recent);
				}
			}
			fragment.adapter.setRecents(fragment.favoriteList);
		}
	}

	// Marks whether the station is already among the saved favorites.
	static void checkStationFavorite(IHeartRadioAlarmFragment fragment, FavoriteItem station) {
		// Linear scan of the cached favorites that stops at the first match. LR matches by id. CR
		// matches by artistSeed, trackSeed or featuredStationId, chosen by the station's stationType, upper-cased
		// so case does not matter. CT matches by seedShow. A match selects menu entry 8 and hides
		// the add button. An empty or null cache always shows the add button.
		boolean showAdd = true;
		List<FavoriteItem> list = IHeartClient.getCachedFavorites(fragment.sourceName);
		if (list != null && list.size() != 0) {
			int index = 0;
			boolean found;
			while (true) {
				// found stays false only when the scan runs past the last cached favorite without
				// a match.
				if (index >= list.size()) {
					found = false;
					break;
				}
				FavoriteItem saved = list.get(index);
				if (station.type.contains("LR") && saved.type.contains("LR")) {
					if (station.id.equals(saved.id)) {
						found = true;
						break;
					}
				} else if (station.type.contains("CR") && saved.type.contains("CR")) {
					// The kind is taken from the station's stationType alone; the saved entry's
					// stationType is not compared.
					if (station.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
						if (station.artistSeed.equals(saved.artistSeed)) {
							found = true;
							break;
						}
					} else if (station.stationType.toUpperCase().contains("TRACK")) {
						// A suffix test, not equality: a station trackSeed of "ab12" matches a
						// saved trackSeed of "12".
						if (station.trackSeed.endsWith(saved.trackSeed)) {
							found = true;
							break;
						}
					} else if (station.stationType.toUpperCase().contains("MOOD") && station.featuredStationId.equals(saved.featuredStationId)) {
						found = true;
						break;
					}
				} else if (station.type.contains("CT") && saved.type.contains("CT") && station.seedShow.equals(saved.seedShow)) {
					found = true;
					break;
				}
				index++;
			}
			// The menu entries are touched only while the fragment is active, but
			// setFavoriteEnabled below runs in every case.
			if (fragment.isActive()) {
				fragment.optionItems.get(8).hidden = found;
			}
			if (found) {
				showAdd = false;
			}
		} else if (fragment.isActive()) {
			fragment.optionItems.get(8).hidden = false;
		}
		fragment.setFavoriteEnabled(showAdd);
	}

	static void refreshStationFavorite(IHeartRadioAlarmFragment fragment, FavoriteItem station) {
		// Each call passes a new StationLoadCallback carrying this station, so every reply refers
		// to the station it was requested for.
		IHeartClient.loadFavorites(fragment.sourceName, false, new StationLoadCallback(fragment, station));
	}

	// Marks whether the recent item is already among the saved favorites.
	static void checkRecentFavorite(IHeartRadioAlarmFragment fragment, RecentItem recent) {
		boolean showAdd = true;
		List<FavoriteItem> list = IHeartClient.getCachedFavorites(fragment.sourceName);
		if (list != null && list.size() != 0) {
			int index = 0;
			boolean found;
			while (true) {
				if (index >= list.size()) {
					found = false;
					break;
				}
				FavoriteItem saved = list.get(index);
				if (recent.type.contains("LR") && saved.type.contains("LR")) {
					if (recent.id.equals(saved.id)) {
						found = true;
						break;
					}
				} else if (recent.type.contains("CR") && saved.type.contains("CR")) {
					// Unlike checkStationFavorite, both sides must name the same kind: recent
					// radioType and saved stationType must each contain ARTIST, TRACK or MOOD.
					if (recent.radioType.toUpperCase(Locale.ROOT).contains("ARTIST") && saved.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
						if (recent.seedId.equals(saved.artistSeed)) {
							found = true;
							break;
						}
					} else if (recent.radioType.toUpperCase().contains("TRACK") && saved.stationType.toUpperCase().contains("TRACK")) {
						// Suffix test as in checkStationFavorite, with the recent seedId in the
						// station trackSeed's role.
						if (recent.seedId.endsWith(saved.trackSeed)) {
							found = true;
							break;
						}
					} else if (recent.radioType.toUpperCase().contains("MOOD") && saved.stationType.toUpperCase().contains("MOOD")
							&& recent.seedId.equals(saved.featuredStationId)) {
						found = true;
						break;
					}
				} else if (recent.type.contains("CT") && recent.seedId.equals(saved.seedShow)) {
					found = true;
					break;
				}
				index++;
			}
			if (fragment.isActive()) {
				fragment.optionItems.get(8).hidden = found;
			}
			if (found) {
				showAdd = false;
			}
		} else if (fragment.isActive()) {
			fragment.optionItems.get(8).hidden = false;
		}
		fragment.setFavoriteEnabled(showAdd);
	}

	static void refreshRecentFavorite(IHeartRadioAlarmFragment fragment, RecentItem recent) {
		// A new ItemLoadCallback per call, holding the recent entry, as refreshStationFavorite
		// does for stations.
		IHeartClient.loadFavorites(fragment.sourceName, false, new ItemLoadCallback(fragment, recent));
	}

	// In alarm mode the station is handed back as alarm source, otherwise it is played.
	static void playStation(IHeartRadioAlarmFragment fragment, FavoriteItem station) {
		// CT stations skip the alarm path even in alarm mode and reach the play branch, where they
		// open the show page.
		if (fragment.alarmMode && !station.type.contains("CT")) {
			AlbumInfo albumInfo = StationItem.fromCatalog(station);
			KeyValueItem source = new KeyValueItem("iHeartRadio", albumInfo);
			source.setTitle(((StationItem) albumInfo).stationName);
			// In alarm mode the host activity must be an AlarmMusicSelectActivity, or this cast
			// throws; finishing it closes the music picker after the alarm context is updated.
			AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
			PlayerNotifier.getInstance().alarmContextChanged(source);
			activity.finish();
		} else {
			IHeartUserStore.getInstance();
			DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
			// With explicitContent equal to "0", any type whose upper-cased form lacks LIVE only
			// gets the restriction dialog and nothing plays; explicitContent must not be null
			// here.
			if (userInfo != null && userInfo.explicitContent.equals("0") && !station.type.toUpperCase(Locale.ROOT).contains("LIVE")) {
				fragment.showConfirmDialog(fragment.resources.getString(R.string.explicit_content_restricted),
						fragment.resources.getString(R.string.explicit_content_restricted_detaile),
						fragment.resources.getString(R.string.cancel),
						fragment.resources.getString(R.string.settings_item_002));
			} else {
				// contentId stays "" for CT stations and for CR stations whose stationType names
				// none of the three kinds. That value is still passed to isCurrentlyPlaying.
				String contentId = "";
				if (station.type.contains("LR")) {
					contentId = station.id;
				} else if (station.type.contains("CR")) {
					if (station.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
						contentId = station.artistSeed;
					} else if (station.stationType.toUpperCase().contains("TRACK")) {
						contentId = station.trackSeed;
					} else if (station.stationType.toUpperCase().contains("MOOD")) {
						contentId = station.featuredStationId;
					}
				}
				// When isFavorited returns true for the content id, loading is hidden and nothing
				// is queued.
				if (isFavorited(contentId)) {
					fragment.showLoading(false);
				} else if (station.type.contains("LR")) {
					// The queue source carries the name, the service name and a URL built from the
					// station id; radio is false for live stations.
					org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					item.name = station.name;
					item.source = "iHeartRadio";
					item.searchUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", station.id);
					item.radio = false;
					item.quality = "0";
					item.hasTracks = false;
					// The queue gets a single empty AlbumInfo starting at index 0; the tracks come
					// through the source item.
					QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
					fragment.showLoading(true);
				} else if (station.type.contains("CR")) {
					org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					item.name = station.name;
					item.source = "iHeartRadio";
					// Every CR kind builds the URL from artistSeed, so TRACK and MOOD stations are
					// also passed their artistSeed; radio is true here.
					item.searchUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", station.artistSeed);
					item.radio = true;
					item.quality = "0";
					item.hasTracks = false;
					QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
					fragment.showLoading(true);
				} else if (station.type.contains("CT")) {
					// openShow does nothing when seedShow is empty.
					fragment.openShow(station.seedShow, station.name);
				}
			}
		}
	}

	// In alarm mode the recent item is handed back as alarm source, otherwise it is played.
	static void playRecent(IHeartRadioAlarmFragment fragment, RecentItem recent) {
		// Same rules as playStation, but a recent item carries one seedId for every CR kind and
		// for CT.
		if (fragment.alarmMode && !recent.type.contains("CT")) {
			AlbumInfo albumInfo = StationItem.fromMood(recent);
			KeyValueItem source = new KeyValueItem("iHeartRadio", albumInfo);
			source.setTitle(((StationItem) albumInfo).stationName);
			AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
			PlayerNotifier.getInstance().alarmContextChanged(source);
			activity.finish();
		} else {
			IHeartUserStore.getInstance();
			DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
			if (userInfo != null && userInfo.explicitContent.equals("0") && !recent.type.toUpperCase(Locale.ROOT).contains("LIVE")) {
				fragment.showConfirmDialog(fragment.resources.getString(R.string.explicit_content_restricted),
						fragment.resources.getString(R.string.explicit_content_restricted_detaile),
						fragment.resources.getString(R.string.cancel),
						fragment.resources.getString(R.string.settings_item_002));
			} else {
				// CT entries skip the isFavorited check and go straight to opening the show.
				if (!recent.type.contains("CT")) {
					String contentId = "";
					if (recent.type.contains("LR")) {
						contentId = recent.id;
					} else if (recent.type.contains("CR")) {
						contentId = recent.seedId;
					}
					if (isFavorited(contentId)) {
						fragment.showLoading(false);
						return;
					}
				}
				if (recent.type.contains("LR")) {
					org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					item.name = recent.title;
					item.source = "iHeartRadio";
					item.searchUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", recent.id);
					item.radio = false;
					item.quality = "0";
					item.hasTracks = false;
					QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
					fragment.showLoading(true);
				} else if (recent.type.contains("CR")) {
					org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					item.name = recent.title;
					item.source = "iHeartRadio";
					// All CR kinds put seedId into the create-station URL.
					item.searchUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", recent.seedId);
					item.radio = true;
					item.quality = "0";
					item.hasTracks = false;
					QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
					fragment.showLoading(true);
				} else if (recent.type.contains("CT")) {
					fragment.openShow(recent.seedId, recent.title);
				}
			}
		}
	}

	static void reloadFavorites(IHeartRadioAlarmFragment fragment) {
		// Lazily creates the shared favorites callback, so replies arrive on the same instance
		// onSetup and onActivityCreated use.
		if (fragment.favoritesLoadCallback == null) {
			fragment.favoritesLoadCallback = new ChannelListCallback(fragment);
		}
		IHeartClient.loadFavorites(fragment.sourceName, false, fragment.favoritesLoadCallback);
	}

	static void reloadHistory(IHeartRadioAlarmFragment fragment) {
		// Same pattern for history, with the second argument false.
		if (fragment.favoritesUpdateCallback == null) {
			fragment.favoritesUpdateCallback = new IhrLoadCallback(fragment);
		}
		IHeartClient.loadHistory(fragment.sourceName, false, fragment.favoritesUpdateCallback);
	}

	private void openShow(String showId, String showName) {
		// An empty showId does nothing: no page opens and no feedback is shown.
		if (!TextUtils2.isEmpty(showId)) {
			PodcastRadio podcast = new PodcastRadio();
			podcast.id = showId;
			podcast.title = showName;
			// The artwork URL is built from the show id, so the detail page has an image before it
			// loads any show data.
			podcast.imageUrl = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", showId);
			PodcastDetailFragment showFragment = new PodcastDetailFragment();
			showFragment.setPodcast(podcast);
			// Replaces the current fragment in the host activity; getActivity() must be non-null,
			// so this needs an attached fragment.
			replaceFragment(getActivity(), showFragment);
		}
	}

	static boolean markStationsLoaded(IHeartRadioAlarmFragment fragment) {
		// Returns true in every case; the flag gates onListLoaded's delayed redraw.
		fragment.stationsLoaded = true;
		return true;
	}

	static boolean markFavoritesLoaded(IHeartRadioAlarmFragment fragment) {
		fragment.favoritesLoaded = true;
		return true;
	}

	@Override
	public final void setupListeners()
	{
		super.setupListeners();
	}

	@Override
	public final void applyTheme()
	{
		// Padding must be reset before the base theme is applied; onCreateView repeats these steps
		// through super rather than this override.
		listView.setPadding(0, 0, 0, 0);
		super.applyTheme();
	}

	@Override
	public final void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		Log.i("IHEART_NEW", "onActivityCreated");
		if (listView != null){
			// Scrolling to the top is posted to the handler so it runs after the current layout
			// pass.
			handler.post(new ScrollToTopRunnable(this));
		}

		boolean flag = false;
		// Loading shows only before either list has loaded once; later activity creations reload
		// without the indicator.
		if ((stationsLoaded) || (favoritesLoaded)){
			flag = true;
		}
		if (!flag){
			// The indicator is bounded at 10000 ms if no result hides it sooner.
			showLoadingFor(resources.getString(R.string.loading), 10000L);
		}

		if (favoritesLoadCallback == null){
			favoritesLoadCallback = new ChannelListCallback(this);
		}
		// Here the second argument is true, unlike the reload paths, which pass false.
		IHeartClient.loadFavorites(sourceName, true, favoritesLoadCallback);
		if (favoritesUpdateCallback == null){
			favoritesUpdateCallback = new IhrLoadCallback(this);
		}
		IHeartClient.loadHistory(sourceName, true, favoritesUpdateCallback);
	}
	ReloadReceiver favoriteChangeReceiver = null;
	@Override
	public final void onAttach(Activity ac) {
		super.onAttach(ac);
		// A new receiver is registered on every attach and kept in the field so onDestroy can
		// unregister it from the activity.
		IntentFilter favoriteChangeFilter = new IntentFilter();
		favoriteChangeFilter.addAction("iHeartRadio Favorite changed");
		favoriteChangeReceiver = new ReloadReceiver(this);
		ac.registerReceiver(favoriteChangeReceiver, favoriteChangeFilter);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Unregistering goes through getActivity(), so the fragment must still be attached when
		// onDestroy runs.
		getActivity().unregisterReceiver(favoriteChangeReceiver);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (this.listView != null){
			// The offset is read before the view is torn down and kept in scrollPosition.
			scrollPosition = this.listView.getScrollY();
		}
	}

	@Override
	public final void update(Observable observableInstance, Object data) {
		super.update(observableInstance, data);
		if (data instanceof MenuEvent){
			MenuEvent mData = (MenuEvent)data;
			EventType type = mData.getType();
			// A fragment-hide menu event posts NotifyDataRunnable and returns; every other event
			// is left to the base class's update.
			if (type == EventType.TYPE_FRAGMENT_HIDE){
				handler.post(new NotifyDataRunnable(this));
				return;
			}
		}
	}

}

package com.galsaza.action.iheart3;

import android.net.Uri;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.IntPair;
import com.galsaza.model.m.a.ContentInfo;
import com.galsaza.model.m.a.CustomRadio;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.LiveRadio;
import com.galsaza.model.m.a.LiveRef;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.model.m.a.StationGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * iHeartRadio content requests. Each request answers on the handler of this package that parses
 * its reply. Requests whose address this app does not know report failure to their callback.
 */
public final class IHeartClient {
	static final String GENRE_URL = "https://api2.iheart.com/api/v2/content/genre";
	static final String LIVE_GENRES_URL = "https://api2.iheart.com/api/v2/content/liveStationGenres";
	static final String TALK_CATEGORIES_URL = "https://api2.iheart.com/api/v1/talk/getCategories";
	static final String SHERPA_URL = "https://api2.iheart.com/v2/cms/query/web.sherpa";
	static final String LIVE_STATION_URL = "https://api2.iheart.com/api/v2/content/liveStations/%s";
	static final String LIVE_STATIONS_BY_GENRE_URL = "https://api2.iheart.com/api/v2/content/liveStations?genre=%s&offset=0&limit=300";
	static final String LIVE_STATIONS_SEARCH_URL = "https://api2.iheart.com/api/v2/content/liveStations?q=%s&offset=%d&limit=300";
	static final String ARTISTS_SEARCH_URL = "https://api2.iheart.com/api/v2/content/artists?q=%s&offset=%d&limit=300";
	static final String TRACKS_SEARCH_URL = "https://api2.iheart.com/api/v2/content/tracks?q=%s&offset=%d&limit=300";
	static final String SIMILAR_ARTISTS_URL = "https://api2.iheart.com/api/v2/content/similarArtists/%s";
	static final String CUSTOM_STATIONS_BY_GENRE_URL = "https://api2.iheart.com/api/v2/content/customStations?genre=%s&offset=0&limit=300";
	static final String TALK_SHOWS_SEARCH_URL = "https://api2.iheart.com/api/v1/talk/getShows?q=%s&offset=%d&limit=300";
	static final String TALK_SHOWS_BY_CATEGORY_URL = "https://api2.iheart.com/api/v1/talk/getShows?categoryId=%s&offset=0&limit=300";
	static final String TALK_SHOW_URL = "https://api2.iheart.com/api/v1/talk/getShow?showId=%s&offset=%d&limit=300";
	static final String FEATURED_STATION_URL = "https://api2.iheart.com/api/v2/playlists/%s/FEATUREDSTATION/%s";
	static final String STREAM_URL = "https://api2.iheart.com/api/v1/radio/getStreamUrl/stationId/%s/trackId/%s/reason/%s";

	/** Name and description of live stations by id, filled by cacheLiveStation. */
	private static final Map<String, Map<String, String>> liveStations = new HashMap<String, Map<String, String>>();
	private static String clientInstanceId = "";

	/**
	 * A new client for each request, as IHeartApi makes them: a client runs its requests in one shared HTTP context, so
	 * a request that ended while another was still taking its reply closed the connection under it, and that request
	 * failed (a list not loaded, a favourite not removed).
	 */
	private static AsyncHttpClient client() {
		return IHeartApi.newClient();
	}

	private static void unknown(String name) {
		Log.i("IHEART_NEW", name + ": request address not known, reported as failure");
	}

	private static void fail(String name, AsyncHttpResponseHandler handler) {
		unknown(name);
		if (handler != null)
			handler.onFailure(0, null, null, new Exception(name + " not available"));
	}

	private static List<ContentInfo> cachedList(String url, String key, int type) {
		byte[] data = IHeartContentCache.getInstance().loadContent(url);
		if (data == null)
			return null;
		try {
			JSONObject json = new JSONObject(new String(data));
			if (!json.has(key))
				return null;
			JSONArray array = json.getJSONArray(key);
			if (type == 0)
				return IHeartParser.parseCustomRadioGenres(array);
			if (type == 1)
				return IHeartParser.parseLiveRadioGenres(array);
			return IHeartParser.parsePodcastsGenres(array);
		} catch (JSONException e) {
			return null;
		}
	}

	// genres, categories and sherpa content: addresses known from the handlers' cache names

	public static void loadGenres(ListCallback callback) {
		client().get(GENRE_URL, new CustomRadioGenresHandler(callback));
	}

	public static List<ContentInfo> fetchGenres() {
		return cachedList(GENRE_URL, "hits", 0);
	}

	public static void loadLiveStationGenres(ListCallback callback) {
		client().get(LIVE_GENRES_URL, new LiveRadioGenresHandler(callback));
	}

	public static List<ContentInfo> fetchLiveStationGenres() {
		return cachedList(LIVE_GENRES_URL, "hits", 1);
	}

	public static void loadTalkCategories(ListCallback callback) {
		client().get(TALK_CATEGORIES_URL, new PodcastGenresHandler(callback));
	}

	public static List<ContentInfo> fetchTalkCategories() {
		return cachedList(TALK_CATEGORIES_URL, "categories", 2);
	}

	public static void loadSherpaContent(ListCallback callback) {
		client().get(SHERPA_URL, new PerfectForHandler(callback));
	}

	/** The "Perfect For" activities (web.sherpa): each activity's playlists of stations, parsed by IHeartParser.parseActivities. */
	public static void parsePerfectFor(String json, ListCallback callback) {
		List<StationGroup> list = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("activities"))
				list = IHeartParser.parseActivities(object.getJSONArray("activities"));
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parsePerfectFor JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError();
			return;
		}
		if (callback != null)
			callback.onResult(list, false);
	}

	// live station details

	public static void loadLiveStationInfo(String id, KeyedResultCallback callback) {
		client().get(String.format(LIVE_STATION_URL, id), new StringResultHandler(callback, id));
	}

	/** Keeps name and description of the first hit under key and hands them on as a map. */
	public static void cacheLiveStation(String key, String json, KeyedResultCallback callback) {
		Map<String, String> info = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("hits")) {
				JSONArray hits = object.getJSONArray("hits");
				if (hits.length() > 0) {
					JSONObject hit = hits.getJSONObject(0);
					info = new HashMap<String, String>();
					info.put("name", hit.optString("name", "").trim());
					info.put("description", hit.optString("description", ""));
					synchronized (liveStations) {
						liveStations.put(key, info);
					}
				}
			}
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "cacheLiveStation JSONException: " + e.getMessage());
		}
		if (callback != null)
			callback.onResult(key, info);
	}

	private static String cachedLiveValue(String id, String field) {
		synchronized (liveStations) {
			Map<String, String> info = liveStations.get(id);
			String value = info == null ? null : info.get(field);
			return value == null ? "" : value;
		}
	}

	public static String getCachedLiveName(String id) {
		return cachedLiveValue(id, "name");
	}

	public static String getCachedLiveDescription(String id) {
		return cachedLiveValue(id, "description");
	}

	// client registration

	/** Registers this app with the service (the sign-in pages' first showing); the reply's clientInstanceId is kept. */
	public static void registerRadioClient(RegistrationListener listener) {
		client().post(REGISTER_CLIENT_URL, new RegisterRadioClientHandler(listener));
	}

	/** Makes the account (a form post); a refusal's errors[0].description is what CreateUserHandler shows. */
	public static void createUser(String email, String password, String zipCode, String birthYear, StringCallback callback) {
		RequestParams params = new RequestParams();
		params.put("email", email);
		params.put("password", password);
		params.put("zipCode", zipCode);
		params.put("birthYear", birthYear);
		client().post(CREATE_USER_URL, params, new CreateUserHandler(callback));
	}

	public static void parseClientInstance(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("clientInstanceId"))
				clientInstanceId = object.getString("clientInstanceId");
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseClientInstance JSONException: " + e.getMessage());
		}
	}

	// live station search: the address IHeartApi names, its hits parsed as search stations

	public static void searchStations(final String query, int offset, final boolean append, final PagedListCallback callback) {
		client().get(String.format(LIVE_STATIONS_SEARCH_URL, Uri.encode(query), offset), new StringResponseHandler() {
			@Override
			public void onText(String json) {
				parseSearchStations(query, json, append, callback);
			}

			@Override
			public void onError(Throwable error) {
				if (callback != null)
					callback.onError(query);
			}
		});
	}

	public static void parseSearchStations(String query, String json, boolean append, PagedListCallback callback) {
		List<LiveRef> list = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("hits"))
				list = IHeartParser.parseSearchStationList(object.getJSONArray("hits"));
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseSearchStations JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError(query);
			return;
		}
		if (callback != null)
			callback.onResult(query, list, append);
	}

	// requests whose address is not known: each reports failure to its callback

	public static void searchArtists(String query, int offset, boolean append, PagedListCallback callback) {
		client().get(String.format(ARTISTS_SEARCH_URL, Uri.encode(query), offset), new SearchArtistsHandler(callback, query, append));
	}

	public static void searchTracks(String query, int offset, boolean append, PagedListCallback callback) {
		client().get(String.format(TRACKS_SEARCH_URL, Uri.encode(query), offset), new SearchSongsHandler(callback, query, append));
	}

	public static void searchTalks(String query, int offset, boolean append, PagedListCallback callback) {
		client().get(String.format(TALK_SHOWS_SEARCH_URL, Uri.encode(query), offset), new SearchPodcastsHandler(callback, query, append));
	}

	public static void searchShows(String query, int offset, boolean append, PagedListCallback callback) {
		searchTalks(query, offset, append, callback);
	}

	/** The custom (artist) stations of a Custom Radio genre, by the genre's id. */
	public static void loadLiveStation(String id, PagedListCallback callback) {
		String url = String.format(CUSTOM_STATIONS_BY_GENRE_URL, Uri.encode(id));
		client().get(url, new CustomByGenreHandler(callback, id, url));
	}

	public static void loadLiveStations(String type, PagedListCallback callback) {
		String url = String.format(LIVE_STATIONS_BY_GENRE_URL, Uri.encode(type));
		client().get(url, new LiveRadioByGenreHandler(callback, type, url));
	}

	/** The podcasts of a talk category, by the category's id (which the category parser keeps as its name). */
	public static void loadPodcastsByCategory(String category, PagedListCallback callback) {
		String url = String.format(TALK_SHOWS_BY_CATEGORY_URL, Uri.encode(category));
		client().get(url, new PodcastRadioGenreHandler(callback, category, url));
	}

	/** A page of a podcast's episodes from offset; append says the page goes after those shown. */
	public static void loadTalkShow(String id, int offset, boolean append, ListCallback callback) {
		String url = String.format(TALK_SHOW_URL, Uri.encode(id), offset);
		client().get(url, new PodcastEpisodesHandler(callback, append, url));
	}

	// the account's requests. Those of the signed-in user's stations name the speaker (its uuid), whose
	// user's profile the address carries, as the featured station's address does (StationItem.fromFeatured);
	// the reply's "values" are what IHeartParser reads, and the address is the handler's cache key.

	static final String REGISTER_CLIENT_URL = "https://api2.iheart.com/api/v1/account/registerClient";
	static final String CREATE_USER_URL = "https://api2.iheart.com/api/v1/account/createUser";
	static final String FOR_YOU_URL = "https://api2.iheart.com/api/v1/recs/getForYou/profileId/%s";
	static final String FAVORITES_URL = "https://api2.iheart.com/api/v1/profile/getFavorites/profileId/%s";
	static final String HISTORY_URL = "https://api2.iheart.com/api/v1/history/getAll/profileId/%s";
	static final String ADD_FAVORITE_URL = "https://api2.iheart.com/api/v1/profile/addFavorites/profileId/%s/stationType/%s/stationId/%s";
	static final String CREATE_ARTIST_STATION_URL = "https://api2.iheart.com/api/v1/radio/createStation/artistId/%s";
	static final String CUSTOM_RADIO_URL = "https://api2.iheart.com/api/v1/profile/setCustomRadio/profileId/%s";
	static final String DELETE_FAVORITE_URL = "https://api2.iheart.com/api/v1/profile/deleteFavorites/profileId/%s/stationType/%s/stationId/%s";

	private static String profileId(String uuid) {
		return Uri.encode(IHeartUserStore.loadUserInfo(uuid).profileId);
	}

	/** The profile of the active speaker's user, whose favourites the add and remove requests change. */
	private static String currentProfileId() {
		DeviceAlarm info = IHeartUserStore.loadCurrentUserInfo();
		return Uri.encode(info == null ? "" : info.profileId);
	}

	/** The caller's handler as an EmptyResponseHandler, which the favourite handlers take as their delegate. */
	private static EmptyResponseHandler relay(final AsyncHttpResponseHandler handler) {
		if (handler == null)
			return new EmptyResponseHandler();
		if (handler instanceof EmptyResponseHandler)
			return (EmptyResponseHandler) handler;
		return new EmptyResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				handler.onSuccess(status, headers, body);
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				handler.onFailure(status, headers, body, error);
			}
		};
	}

	/** The "values" of the reply cached under url, or null when none was cached. */
	private static JSONArray cachedValues(String url) {
		byte[] data = IHeartContentCache.getInstance().loadContent(url);
		if (data == null)
			return null;
		try {
			return new JSONObject(new String(data)).optJSONArray("values");
		} catch (JSONException e) {
			return null;
		}
	}

	/** The refresh flag changes nothing: every load asks the server. */
	public static void loadFavorites(String userId, boolean refresh, ListCallback callback) {
		String url = String.format(FAVORITES_URL, profileId(userId));
		client().get(url, new FavoriteStationsHandler(callback, url, "application/json"));
	}

	public static void loadHistory(String userId, boolean refresh, ListCallback callback) {
		String url = String.format(HISTORY_URL, profileId(userId));
		client().get(url, new RecentStationsHandler(callback, url, "application/json"));
	}

	public static void loadForYou(String userId, ListCallback callback) {
		String url = String.format(FOR_YOU_URL, profileId(userId));
		client().get(url, new ForYouHandler(callback, url, "application/json"));
	}

	/** An artist station's line of text: the artists it features, as loadSimilarArtists gives them. */
	public static void loadArtistDescription(String id, KeyedResultCallback callback) {
		loadSimilarArtists(id, callback);
	}

	public static void loadShowDescription(String id, KeyedResultCallback callback) {
		String url = String.format(TALK_SHOW_URL, Uri.encode(id), 0);
		client().get(url, new PodcastSublabelHandler(callback, id, url));
	}

	/**
	 * Stays unknown: no handler or parser reads an artist's image, and the custom station parser already gives every
	 * artist station its image address from the artist's id, so the page never asks.
	 */
	public static void loadArtistImage(String id, KeyedResultCallback callback) {
		unknown("loadArtistImage");
		if (callback != null)
			callback.onResult(id, null);
	}

	public static void loadSimilarArtists(String id, KeyedResultCallback callback) {
		client().get(String.format(SIMILAR_ARTISTS_URL, Uri.encode(id)), new ArtistSublabelHandler(callback, id));
	}

	/** The stream of a custom station's track; the reply tells the skips left (parseSkipStatus). */
	public static void getStreamUrl(String station, String trackId, String reason, ObjectCallback callback) {
		client().get(String.format(STREAM_URL, Uri.encode(station), Uri.encode(trackId), Uri.encode(reason)), new ParsedResponseHandler(callback));
	}

	/** The id of the station a featured station (by its id, for the signed-in profile) plays, to the handler's onText. */
	public static void loadFeaturedStation(String id, StringResponseHandler handler) {
		DeviceAlarm user = IHeartUserStore.loadCurrentUserInfo();
		String url = String.format(FEATURED_STATION_URL, Uri.encode(user == null ? "" : user.profileId), Uri.encode(id));
		client().get(url, new FeaturedRadioStationIdHandler(handler));
	}

	public static void addLiveStation(String id, AsyncHttpResponseHandler handler) {
		client().post(String.format(ADD_FAVORITE_URL, currentProfileId(), "LR", Uri.encode(id)), new AddFavoriteLiveHandler(relay(handler)));
	}

	/**
	 * Makes the artist's custom station for the active speaker's user, which puts it among the user's
	 * favourites. A text handler is handed the new station's id (RadioStationIdHandler); another the reply.
	 */
	public static void addArtistStation(String artistId, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		DeviceAlarm info = IHeartUserStore.loadCurrentUserInfo();
		params.put("profileId", info == null ? "" : info.profileId);
		String url = String.format(CREATE_ARTIST_STATION_URL, Uri.encode(artistId));
		if (handler instanceof StringResponseHandler)
			client().post(url, params, new RadioStationIdHandler((StringResponseHandler) handler));
		else
			client().post(url, params, relay(handler));
	}

	/**
	 * Saves a custom radio station (type "CR" when none is given) as a favourite. A speaker (its uuid) with a
	 * signed-in user in place of the type saves that user's explicit content setting ("1" on, "0" off), which
	 * the speaker's sign-in reply gives back as "customRadio".
	 */
	public static void saveCustomRadio(String type, String id, AsyncHttpResponseHandler handler) {
		String user = type == null || type.length() == 0 ? "" : IHeartUserStore.loadUserInfo(type).profileId;
		if (user.length() > 0) {
			RequestParams params = new RequestParams();
			params.put("customRadio", id);
			client().post(String.format(CUSTOM_RADIO_URL, Uri.encode(user)), params, handler);
			return;
		}
		String kind = type == null || type.length() == 0 ? "CR" : type;
		client().post(String.format(ADD_FAVORITE_URL, currentProfileId(), Uri.encode(kind), Uri.encode(id)), new AddFavoriteHandler(relay(handler)));
	}

	public static void removeFavoriteStation(String type, String id, AsyncHttpResponseHandler handler) {
		client().delete(String.format(DELETE_FAVORITE_URL, currentProfileId(), Uri.encode(type), Uri.encode(id)), new DeleteFavoriteHandler(relay(handler)));
	}

	// the favourites of a speaker's user as loadFavorites last received them (null before any)

	public static List<FavoriteItem> getFavorites(String userId) {
		return getCachedFavorites(userId);
	}

	public static List<FavoriteItem> getCachedFavorites(String key) {
		return IHeartParser.parseFavoriteStations(cachedValues(String.format(FAVORITES_URL, profileId(key))));
	}

	private static String cachedText(String name) {
		byte[] data = IHeartContentCache.getInstance().loadContent(name);
		return data == null ? "" : new String(data);
	}

	public static String getCachedArtistDescription(String id) {
		return cachedText(id + "artistsublabel");
	}

	public static String getCachedShowDescription(String id) {
		return cachedText(id + "podcastsublabel");
	}

	public static String getCachedArtistImage(String id) {
		return "";
	}

	public static String getArtistSublabel(String id) {
		return cachedText(id + "artistsublabel");
	}

	// the user's stations: the reply's "values", read by IHeartParser

	public static void parseFavoriteStations(String json, ListCallback callback) {
		JSONArray values;
		try {
			values = new JSONObject(json).optJSONArray("values");
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseFavoriteStations JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError();
			return;
		}
		if (callback != null)
			callback.onResult(IHeartParser.parseFavoriteStations(values), false);
	}

	public static void parseRecentStations(String json, ListCallback callback) {
		JSONArray values;
		try {
			values = new JSONObject(json).optJSONArray("values");
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseRecentStations JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError();
			return;
		}
		if (callback != null)
			callback.onResult(IHeartParser.parseRecentStations(values), false);
	}

	public static void parseForYou(String json, ListCallback callback) {
		JSONArray values;
		try {
			values = new JSONObject(json).optJSONArray("values");
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseForYou JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError();
			return;
		}
		if (callback != null)
			callback.onResult(IHeartParser.parseForYouList(values), false);
	}

	// reply formats not known: the parse reports failure

	public static void parseCustomGenreResult(String genre, String json, PagedListCallback callback) {
		List<CustomRadio> list = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("hits"))
				list = IHeartParser.parseCustomRadioList(object.getJSONArray("hits"));
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseCustomGenreResult JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError(genre);
			return;
		}
		if (callback != null)
			callback.onResult(genre, list, false);
	}

	public static void parseLiveRadioGenreResult(String genre, String json, PagedListCallback callback) {
		List<LiveRadio> list = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("hits"))
				list = IHeartParser.parseLiveRadioList(object.getJSONArray("hits"));
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseLiveRadioGenreResult JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError(genre);
			return;
		}
		if (callback != null)
			callback.onResult(genre, list, false);
	}

	/** The podcasts of a category, as "talkShows" (the key the talk show search answers with too). */
	public static void parsePodcastRadioGenreResult(String genre, String json, boolean more, PagedListCallback callback) {
		List<PodcastRadio> list = null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("talkShows"))
				list = IHeartParser.parsePodcastRadioList(object.getJSONArray("talkShows"));
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parsePodcastRadioGenreResult JSONException: " + e.getMessage());
			if (callback != null)
				callback.onError(genre);
			return;
		}
		if (callback != null)
			callback.onResult(genre, list, false);
	}

	/** A created station's reply (createStation) is the station as a live station's is: its id is the first hit's. */
	public static String parseRadioStationId(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.has("hits") && object.getJSONArray("hits").length() > 0)
				return object.getJSONArray("hits").getJSONObject(0).optString("id", null);
		} catch (JSONException e) {
			Log.i("IHEART_NEW", "parseRadioStationId JSONException: " + e.getMessage());
		}
		return null;
	}

	/** The skips left: width for the station, height for the day (as the skip-limit callbacks read them). */
	public static IntPair parseSkipStatus(JSONObject json) {
		IntPair pair = new IntPair();
		pair.width = json.optInt("stationSkipsLeft", 0);
		pair.height = json.optInt("dailySkipsLeft", 0);
		return pair;
	}
}

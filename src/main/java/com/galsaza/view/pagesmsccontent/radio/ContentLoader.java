package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.CookieInterceptor;
import com.galsaza.view.pagesmsccontent.radio.model.RadioHosts;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * radio.net 数据层: builds the info/partner_v3 requests against host and hands each response to
 * the parsing callback of this package. Read calls go through okhttp (with the session cookie of
 * CookieInterceptor), account calls through JsonHttpClient with the persistent cookie store.
 */
public class ContentLoader {
	public static String host = RadioHosts.PRIMARY_HOST;
	public static String apiHost = RadioHosts.PRIMARY_HOST;
	/** partner key of the radio.net API; the real key is not part of the code. */
	public static String apiKey = "YOUR_RADIONET_API_KEY";
	/** filled with the page language by RadioFragment into languageUrl */
	public static String urlFormat = "_language=%s";
	public static String languageUrl = String.format(urlFormat, "english");

	/** listeners told when the favourite list or a station's state of an id changes */
	static final Map<String, RadioStationListCallback> favoriteListeners = new HashMap<String, RadioStationListCallback>();
	static final Map<String, RadioStationListCallback> stationListeners = new HashMap<String, RadioStationListCallback>();

	static OkHttpClient httpClient;

	Activity activity;

	public ContentLoader() {
	}

	public ContentLoader(Activity activity) {
		this.activity = activity;
	}

	static String apiUrl(String path, String query) {
		StringBuilder url = new StringBuilder(String.format("https://%s/info/partner_v3/%s?apikey=%s", host, path, apiKey));
		if (query != null && query.length() > 0) {
			url.append('&').append(query);
		}
		return url.append('&').append(languageUrl).toString();
	}

	static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	static synchronized OkHttpClient client(Context context) {
		if (httpClient == null) {
			httpClient = new OkHttpClient.Builder().addInterceptor(new CookieInterceptor(context.getApplicationContext())).build();
		}
		return httpClient;
	}

	final void get(String url, Callback callback) {
		client(activity).newCall(new Request.Builder().url(url).build()).enqueue(callback);
	}

	static JsonHttpClient accountClient(Context context) {
		JsonHttpClient client = new JsonHttpClient();
		client.client.setCookieStore(new PersistentCookieStore(context));
		return client;
	}

	/** the cookies of the persistent store as one Cookie header value */
	public static String getCookie(Context context) {
		StringBuilder value = new StringBuilder();
		for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
			if (value.length() > 0) {
				value.append("; ");
			}
			value.append(cookie.getName()).append('=').append(cookie.getValue());
		}
		return value.toString();
	}

	/** the "value" entries of the station's "genres" array */
	public static ArrayList<String> parseGenres(JSONObject station) {
		ArrayList<String> genres = new ArrayList<String>();
		try {
			if (!station.isNull("genres")) {
				JSONArray array = station.getJSONArray("genres");
				for (int i = 0; i < array.length(); i++) {
					Object genre = array.get(i);
					genres.add(genre instanceof JSONObject ? ((JSONObject) genre).getString("value") : String.valueOf(genre));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return genres;
	}

	/** the stations of a category-name list, each given the section letter the lettered list groups by ("#" for no A-Z) */
	public static List<RadioStation> toStations(List items) {
		List<RadioStation> stations = new ArrayList<RadioStation>();
		if (items != null) {
			for (Object item : items) {
				if (item instanceof RadioStation) {
					String letter = (((RadioStation) item).title + "#").substring(0, 1).toUpperCase();
					((RadioStation) item).setCategory(letter.matches("[A-Z]") ? letter : "#");
					stations.add((RadioStation) item);
				}
			}
		}
		return stations;
	}

	/** the episodes of the podcast id (the podcast page's first list) to listener */
	public static void registerFavoriteListener(String id, RadioStationListCallback listener) {
		favoriteListeners.put(id, listener);
		queryContent(ContentTypes.PODCAST, id, listener);
	}

	/** the podcasts similar to the item id of a type (the podcast page's second list) to listener */
	public static void registerStationListener(String type, String id, RadioStationListCallback listener) {
		stationListeners.put(type + ":" + id, listener);
		new JsonHttpClient().get(apiUrl("search/similar" + type + "s", type + "id=" + encode(id)), new PodcastStationsResponseHandler(listener, type));
	}

	static String bookmarkPath(String type) {
		return ContentTypes.PODCAST.equals(type) ? "user/podcastbookmarks" : "user/stationbookmarks";
	}

	// ---- account (cookie session) ----

	/** opens the anonymous session RadioLoginCallback continues from */
	public static void load(Activity activity, RadioStationListCallback listener) {
		accountClient(activity).post(apiUrl("user/anonymous", null), new RequestParams(), new SignUpResponseHandler(activity, listener));
	}

	/** the user's bookmarks of a type (station or podcast) */
	public static void load(Activity activity, String type, RadioStationListCallback listener) {
		accountClient(activity).get(apiUrl(bookmarkPath(type), "pageindex=1&sizeperpage=100"), new FavouritesResponseHandler(type, listener));
	}

	public static void loadItems(Activity activity, String type, RadioStationListCallback listener) {
		load(activity, type, listener);
	}

	public static void loadContent(Activity activity, String type, RadioStationListCallback listener) {
		load(activity, type, listener);
	}

	public static void addFavorite(Activity activity, String id, FavoriteCallback callback) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		accountClient(activity).post(apiUrl("user/bookmark/add", null), params, new FavoriteResponseHandler(callback));
	}

	public static void removeFavorite(Activity activity, String id, FavoriteCallback callback) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		accountClient(activity).post(apiUrl("user/bookmark/remove", null), params, new JsonResponseHandler(callback));
	}

	public final void loadRecentlyPlayed(Activity activity, RadioStationListCallback listener) {
		accountClient(activity).get(apiUrl("user/recentlyplayed", "pageindex=1&sizeperpage=50"), new PageItemsResponseHandler(listener));
	}

	public static void loadRecommended(Activity activity, RadioStationListCallback listener) {
		accountClient(activity).get(apiUrl("user/recommendations", "pageindex=1&sizeperpage=50"), new PageItemsResponseHandler(listener));
	}

	// ---- home page lists ----

	/** the home page's languages grid: the language names, each opening its stations */
	public static void loadTopStations(RadioStationListCallback listener) {
		loadCategoryItems("_language", listener);
	}

	/** the home page's cities grid: the city names, each opening its stations */
	public static void loadPodcasts(RadioStationListCallback listener) {
		loadCategoryItems("_city", listener);
	}

	/** the home page's editor's picks: stations */
	public static void loadPlaylists(RadioStationListCallback listener) {
		new JsonHttpClient().get(apiUrl("search/editorstips", "pageindex=1&sizeperpage=50"), new PageItemsResponseHandler(listener));
	}

	/** the home page's genres grid: the genre names, each opening its stations */
	public static void loadGenres(RadioStationListCallback listener) {
		loadCategoryItems("_genre", listener);
	}

	/** the home page's topics grid: the topic names, each opening its stations */
	public static void loadAlbums(RadioStationListCallback listener) {
		loadCategoryItems("_topic", listener);
	}

	/** the home page's countries grid: the country names, each opening its stations */
	public static void loadTracks(RadioStationListCallback listener) {
		loadCategoryItems("_country", listener);
	}

	/** the values of a category type as items (id: the value whose stations a tap opens; name: its title) */
	static void loadCategoryItems(String category, RadioStationListCallback listener) {
		new JsonHttpClient().get(apiUrl("search/stationsbycategory", "category=" + category + "&pageindex=1&sizeperpage=50"), new PageItemsResponseHandler(listener));
	}

	public static void loadNearby(String latitude, String longitude, String sort, String page, RadioStationListCallback listener) {
		new JsonHttpClient().get(apiUrl("search/localstations", "latitude=" + encode(latitude) + "&longitude=" + encode(longitude)
				+ "&sorttype=" + sort + "&pageindex=" + page + "&sizeperpage=50"), new Top100Handler(ContentTypes.STATION, listener));
	}

	/** the episodes of a podcast; for a station, the top stations (its page's first list, whose See all reads Top stations) */
	public static void queryContent(String type, String id, RadioStationListCallback listener) {
		if (ContentTypes.STATION.equals(type)) {
			loadTop(listener, 100);
			return;
		}
		new JsonHttpClient().get(apiUrl("search/" + type + "episodes", "podcastid=" + encode(id)), new PodcastsResponseHandler(listener));
	}

	/** the home page's top stations list (count of them; its See all opens the top 100), playable from their rows */
	public final void loadEditorPicks(RadioStationListCallback listener, int count) {
		load(listener, count);
	}

	/** the top stations, count of them, to the listener's onSuccess (the top 100 page) */
	public final void load(RadioStationListCallback listener, int count) {
		loadTop(listener, count);
	}

	static void loadTop(RadioStationListCallback listener, int count) {
		new JsonHttpClient().get(apiUrl("search/topstations", "pageindex=1&sizeperpage=" + count), new Top100Handler(ContentTypes.STATION, listener));
	}

	// ---- categories ----

	/** the localized names of the cities of a country (the cities page's country tab opens them) */
	public final void load(String country, RadioStationListCallback listener) {
		get(apiUrl("search/getcategories", "category=_city&country=" + encode(country)), new LocalizedNamesCallback(this, listener));
	}

	public final void load(String category, int kind, RadioStationListCallback listener) {
		get(apiUrl("search/getcategories", "category=" + encode(category)), new CategoryNamesCallback(this, listener, kind));
	}

	public final void loadByType(String category, int kind, RadioStationListCallback listener) {
		get(apiUrl("search/getcategories", "category=" + encode(category)), new CategoryNamesCallback(this, listener, kind));
	}

	/** stations of a category value, e.g. the stations of one genre or country */
	public final void loadStations(String category, String value, String sort, String page, int kind, RadioStationListCallback listener) {
		get(apiUrl("search/stationsbycategory", "category=" + encode(category) + "&value=" + encode(value) + "&sorttype=" + sort
				+ "&pageindex=" + page + "&sizeperpage=50"), new Top100Callback(this, listener, kind));
	}

	/** the top podcasts, one page (the home page's podcasts, which its See all page goes on paging through loadPage) */
	public final void loadStations(String sort, String page, int kind, RadioStationListCallback listener) {
		loadPage(sort, page, kind, listener);
	}

	/** stations similar to a title, of a category type */
	public final void loadStations(String title, String categoryType, RadioStationListCallback listener) {
		get(apiUrl("search/similarstations", "query=" + encode(title) + "&category=" + categoryType), new SimilarStationsCallback(this, listener));
	}

	/** podcasts similar to a title, to the listener's onSuccess (the detail pages' podcast lists) */
	public final void loadPodcasts(String title, String categoryType, RadioStationListCallback listener) {
		new JsonHttpClient().get(apiUrl("search/similarpodcasts", "query=" + encode(title) + "&category=" + categoryType),
				new PodcastStationsResponseHandler(listener, ContentTypes.PODCAST));
	}

	public final void loadPrimaryList(String key, String categoryType, RadioStationListCallback listener) {
		loadStations(key, categoryType, listener);
	}

	public final void loadSecondaryList(String key, String categoryType, RadioStationListCallback listener) {
		loadPodcasts(key, categoryType, listener);
	}

	public final void loadPage(String sort, String page, int kind, RadioStationListCallback listener) {
		get(apiUrl("search/toppodcasts", "sorttype=" + sort + "&pageindex=" + page + "&sizeperpage=50"), new PodcastsCallback(this, listener, kind));
	}

	public final void loadPage(String category, String value, String sort, String page, int kind, RadioStationListCallback listener) {
		get(apiUrl("search/podcastsbycategory", "category=" + encode(category) + "&value=" + encode(value) + "&sorttype=" + sort
				+ "&pageindex=" + page + "&sizeperpage=50"), new PodcastsCallback(this, listener, kind));
	}

	/** search of a kind ("stations", "stationsbysong", "podcasts") */
	public final void load(String kind, String query, String page, String size, String sort, RadioStationListCallback listener) {
		get(apiUrl("search/" + kind, "query=" + encode(query) + "&pageindex=" + page + "&sizeperpage=" + size + "&sorttype=" + sort),
				new SearchCallback(this, listener, kind));
	}

	// ---- one station ----

	/** full details (streams, family, episodes) of a station into station, then listener */
	public final void loadStationDetails(List<RadioStation> list, RadioStation station, String id, RadioStationListCallback listener) {
		get(apiUrl("search/station", "broadcast=" + encode(id)), new StationDetailsCallback(this, listener, station, list));
	}

	public final void loadStationDetail(List<RadioStation> list, RadioStation station, int page, RadioStationListCallback listener) {
		loadStationDetails(list, station, station.stationId, listener);
	}

	public final void resolveStation(List<RadioStation> list, RadioStation station, String id, RadioStationListCallback listener) {
		loadStationDetails(list, station, id, listener);
	}

	public final void loadStation(List<RadioStation> list, RadioStation station, String id, RadioStationListCallback listener) {
		loadStationDetails(list, station, id, listener);
	}

	/** the title now playing on the station, into its format5 */
	public final void loadStationInfo(RadioStation station, int page, RadioStationListCallback listener) {
		get(apiUrl("search/nowplaying", "stationIds=" + encode(station.stationId)), new StreamInfoCallback(this, listener, station.stationId, station));
	}

	public final void loadStation(Activity activity, RadioStation station, RadioStationListCallback listener) {
		this.activity = activity;
		loadStationDetails(null, station, station.stationId, listener);
	}

	public final void prepareStation(Activity activity, RadioStation station, RadioStationListCallback listener) {
		loadStation(activity, station, listener);
	}

	public final void loadAlbumInfo(Activity activity, AlbumInfo info, RadioStationListCallback listener) {
		if (info instanceof RadioStation) {
			loadStation(activity, (RadioStation) info, listener);
		}
	}

	/** reports a playback event of the track (started, stopped ...) to the statistics service */
	public final void load(Context context, AlbumInfo track, String event, String duration, String agent, String type, String count,
			String time, String offset, RadioStationListCallback listener) {
		String query = "event=" + encode(event) + "&title=" + encode(track.title) + "&url=" + encode(track.playUri) + "&duration=" + encode(duration)
				+ "&agent=" + encode(agent) + "&type=" + encode(type) + "&count=" + encode(count) + "&time=" + encode(time) + "&offset=" + encode(offset);
		client(context).newCall(new Request.Builder().url(apiUrl("statistics/event", query)).build()).enqueue(new RawResponseCallback(this, listener));
	}
}

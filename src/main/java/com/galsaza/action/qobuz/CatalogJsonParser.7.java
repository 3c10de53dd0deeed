package com.galsaza.action.qobuz;

import android.util.Log;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.Genre;
import com.galsaza.model.data.SerializedBytes;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.Track;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Qobuz catalogue requests and the parsing of their JSON responses. Cached responses are
// delivered first, then the request is sent again over the network.
public final class CatalogJsonParser {

    /**
     * Shows any cached editor-pick playlists at once, then always sends the network request, so
     * the listener can be called twice: once from the cache and once from the handler. The page
     * size is fixed at 50, and the genre filter comes from UserCache.
     */
    public static void fetchFeaturedPlaylists(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/getFeatured?type=editor-picks&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        // The cache entry is used only when its text is non-null and non-empty. Otherwise the
        // first callback comes from the network handler alone.
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parsePlaylists(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                // A cached entry that fails to parse reports onError, but the network request
                // below is still sent, so an onListLoaded may follow the error.
                l.onError();
            }
        }
        // The regex masks the token value up to the next '&' or the end, so
        // "...&user_auth_token=abc" is logged as "...&user_auth_token=***". Every logged URL here
        // goes through the same masking.
        Log.i("PLAYER-UI", "searchQobuzPlaylists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new RadioListHandler(l, url));
    }

    /**
     * The whole purchase response is parsed into one item, so the cached result is a list with one
     * entry, or an empty list when parseSearchResult gives null.
     */
    public static void fetchPurchases(final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/purchase/getUserPurchases?app_id=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                List<DeviceModelBase> albums = new ArrayList();
                DeviceModelBase album = parseSearchResult(new JSONObject(new String(bytes.bytes)));
                if (album != null) {
                    albums.add(album);
                }
                l.onListLoaded(albums);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("PLAYER-UI", "searchPurchases url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SingleItemHandler(l, url));
    }

    /**
     * Searches bypass the response cache, so each call goes straight to the network and the
     * listener hears only from the handler.
     */
    public static void searchTracks(String query, int offset, final ListListener l) {
        String q = "";
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run. If it
            // did, q would stay empty and the search would go out with an empty query.
            q = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = String.format("https://www.qobuz.com/api.json/0.2/track/search?app_id=%s&query=%s&limit=%d&offset=%d&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", q, 50, offset, UserCache.getInstance().loadForCurrentUser().authToken);
        Log.i("PLAYER-UI", "searchAllTracks url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new TrackSearchHandler(l));
    }

    public static void fetchSimilarArtists(String artist_id, final ListListener l) {
        // The offset is fixed at 0, so only the first 50 similar artists are ever requested.
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/getSimilarArtists?app_id=%s&offset=%d&limit=%d&artist_id=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", Integer.valueOf(0), 50, artist_id, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parseArtistSearch(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "searchSimilarArtists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new CachedAlbumListHandler(l, url));
    }

    /**
     * Only name is URL-encoded. desc and track_ids are inserted as given, so any characters in
     * them that need escaping must already be escaped by the caller.
     */
    public static void createPlaylist(String name, String desc, int is_public, int is_collaborative, String track_ids, final ListListener l) {
        String url = null;
        try {
            url = String.format("https://www.qobuz.com/api.json/0.2/playlist/create?app_id=%s&name=%s&description=%s&is_public=%d&is_collaborative=%d&&track_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", URLEncoder.encode(name, "UTF-8"), desc, Integer.valueOf(is_public), Integer.valueOf(is_collaborative), track_ids, UserCache.getInstance().loadForCurrentUser().authToken);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // url stays null if encoding fails. String.valueOf keeps this log line from throwing and
        // prints "null" instead.
        Log.i("PLAYER-UI", "createPlaylist url = " + String.valueOf(url).replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new VoidResponseHandler(l));
    }

    /**
     * type becomes the query parameter name and item_id its value, so type "t" with id "42" yields
     * "&t=42" in the URL.
     */
    public static void addFavorite(String type, String item_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/create?app_id=%s&%s=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", type, item_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "createFavorites url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SimpleCallbackHandler(l));
    }

    /**
     * Returns null when jsonStr is not a JSON object. A missing "msg" gives an empty message
     * rather than null.
     */
    private static Genre parseStatus(String jsonStr) {
        Genre hole = new Genre();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("msg")) {
                hole.message = jsonObject.getString("msg");
            } else {
                hole.message = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hole = null;
        }
        return hole;
    }

    /**
     * Null input gives null. Entries that parseTrack turns into null are dropped. The first entry
     * that is not a JSON object ends the loop, and the tracks parsed before it are returned.
     */
    private static List<DeviceModelBase> parseSearchTrackList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> tracks = new ArrayList();
        int i = 0;
        while (i < len) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SearchTrack track = parseTrack(jsonObject);
                if (track != null) {
                    tracks.add(track);
                }
                // i advances only after a successful parse, and the catch returns, so the loop
                // cannot spin on a bad entry.
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
                return tracks;
            }
        }
        return tracks;
    }

    /**
     * Same cache-then-network flow as fetchFeaturedPlaylists, for most-streamed albums parsed by
     * parseAlbumsSection.
     */
    public static void fetchStreamingCharts(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=most-streamed&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parseAlbumsSection(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "searchStreamingCharts url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ProgramListHandler(l, url));
    }

    public static void searchAlbums(String query, int offset, final ListListener l) {
        String q = "";
        try {
            q = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/search?app_id=%s&query=%s&limit=%d&offset=%d&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", q, 50, offset, UserCache.getInstance().loadForCurrentUser().authToken);
        Log.i("PLAYER-UI", "searchAllAlbums url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new AlbumSearchHandler(l));
    }

    /**
     * Offset 0 and limit 500 are fixed, so at most 500 favourites come back and there is no
     * paging.
     */
    public static void fetchUserFavorites(String type, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/getUserFavorites?app_id=%s&offset=0&limit=%d&type=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", Integer.valueOf(500), type, UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                List<DeviceModelBase> mixedList = null;
                JSONObject jsonObject = new JSONObject(new String(bytes.bytes));
                // Only the first key present is parsed, checked in the order albums, artists,
                // tracks. A response with none of them delivers null to the listener.
                if (jsonObject.has("albums")) {
                    mixedList = parseAlbumItems(jsonObject.getJSONObject("albums"));
                } else if (jsonObject.has("artists")) {
                    mixedList = parseArtistItems(jsonObject.getJSONObject("artists"));
                } else if (jsonObject.has("tracks")) {
                    mixedList = parsePlaylistItems(jsonObject.getJSONObject("tracks"));
                }
                l.onListLoaded(mixedList);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "getUserFavorites url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new CachedMixedSearchHandler(l, url));
    }

    /**
     * Playlist and favourite changes bypass the response cache and go straight to the network.
     */
    public static void addTracksToPlaylist(String playlist_id, String track_ids, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/addTracks?app_id=%s&playlist_id=%s&track_ids=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, track_ids, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "add tracks url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new PlainCallbackHandler(l));
    }

    /**
     * A missing "msg" becomes "Auto_Define". When the message is "not login" or "action timeout",
     * the user fields and token stay unset and only the message is returned. Null is returned when
     * jsonStr does not parse.
     */
    private static Genre parseUserSession(String jsonStr) {
        Genre hole = new Genre();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("msg")) {
                hole.message = jsonObject.getString("msg");
            } else {
                hole.message = "Auto_Define";
            }
            if (hole.message == null || !(hole.message.equals("not login") || hole.message.equals("action timeout"))) {
                // Each field is copied only when its key is present, so absent keys keep the
                // values Genre starts with.
                if (jsonObject.has("user")) {
                    JSONObject user_Object = jsonObject.getJSONObject("user");
                    if (user_Object != null) {
                        if (user_Object.has("id")) {
                            hole.id = user_Object.getString("id");
                        }
                        if (user_Object.has("email")) {
                            hole.email = user_Object.getString("email");
                        }
                        if (user_Object.has("login")) {
                            hole.login = user_Object.getString("login");
                        }
                        if (user_Object.has("firstname")) {
                            hole.firstName = user_Object.getString("firstname");
                        }
                        if (user_Object.has("lastname")) {
                            hole.lastName = user_Object.getString("lastname");
                        }
                        if (user_Object.has("country_code")) {
                            hole.countryCode = user_Object.getString("country_code");
                        }
                        if (user_Object.has("language_code")) {
                            hole.languageCode = user_Object.getString("language_code");
                        }
                        if (user_Object.has("zone")) {
                            hole.zone = user_Object.getString("zone");
                        }
                        if (user_Object.has("store")) {
                            hole.store = user_Object.getString("store");
                        }
                        if (user_Object.has("country")) {
                            hole.country = user_Object.getString("country");
                        }
                        if (user_Object.has("avatar")) {
                            hole.avatar = user_Object.getString("avatar");
                        }
                        if (user_Object.has("username")) {
                            hole.username = user_Object.getString("username");
                        }
                    }
                }
                if (jsonObject.has("user_auth_token")) {
                    hole.authToken = jsonObject.getString("user_auth_token");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hole = null;
        }
        return hole;
    }

    /**
     * Same contract as parseSearchTrackList, for entries parsed by parseArtist.
     */
    private static List<DeviceModelBase> parseSongSummaryList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> artists = new ArrayList();
        int i = 0;
        while (i < len) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SongSummary artist = parseArtist(jsonObject);
                if (artist != null) {
                    artists.add(artist);
                }
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
                return artists;
            }
        }
        return artists;
    }

    /**
     * Null gives null. The loop stops at the first entry that is not an object and returns what
     * was parsed before it. This parser is package-private and also used by fetchPlaylist.
     */
    static List<DeviceModelBase> parsePlaylistTrackList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> tracks = new ArrayList();
        for (int i = 0; i < len; i++) {
            try {
                DeviceModelBase track = parsePlaylistTrack(jsonArray.getJSONObject(i));
                if (track != null) {
                    tracks.add(track);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return tracks;
            }
        }
        return tracks;
    }

    /**
     * Same contract as parseSearchTrackList, for entries parsed by parseTrackDetail.
     */
    private static List<DeviceModelBase> parseTrackObjectList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> tracks = new ArrayList();
        int i = 0;
        while (i < len) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Track track = parseTrackDetail(jsonObject);
                if (track != null) {
                    tracks.add(track);
                }
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
                return tracks;
            }
        }
        return tracks;
    }

    /**
     * Same cache-then-network flow as the other featured lists, for best sellers. This one writes
     * no log line.
     */
    public static void fetchBestSellersAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=best-sellers&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parseAlbumsCompact(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        new JsonHttpClient().get(url, new RegionListHandler(l, url));
    }

    public static void searchPlaylists(String query, int offset, final ListListener l) {
        String q = "";
        try {
            q = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?app_id=%s&type=playlists&query=%s&limit=%d&offset=%d&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", q, 50, offset, UserCache.getInstance().loadForCurrentUser().authToken);
        Log.i("PLAYER-UI", "searchAllPlaylists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new PlaylistSearchHandler(l));
    }

    public static void subscribePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/subscribe?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "Subscribe url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ClearResultHandler(l));
    }

    public static void fetchPlaylist(String ext, String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, ext, UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                // tracks stays null when "tracks" or its "items" array is missing, so the listener
                // then receives null rather than an empty list.
                List<DeviceModelBase> tracks = null;
                JSONObject jsonObject = new JSONObject(new String(bytes.bytes));
                if (jsonObject.has("tracks")) {
                    JSONObject trackObject = jsonObject.getJSONObject("tracks");
                    if (trackObject.has("items")) {
                        tracks = parsePlaylistTrackList(trackObject.getJSONArray("items"));
                    }
                }
                l.onListLoaded(tracks);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "getPlaylistDetail url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new TrackListHandler(l, url));
    }

    /**
     * Same cache-then-network flow, for editor-pick albums parsed by parseAlbums. This one writes
     * no log line.
     */
    public static void fetchEditorPicksAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=editor-picks&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parseAlbums(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        new JsonHttpClient().get(url, new EditorPicksHandler(l, url));
    }

    // Returns null when any entry fails to parse.
    static List<DeviceModelBase> parseAlbumSummaryList(JSONArray jsonArray) {
        // Unlike the other list parsers, one bad entry discards the whole list rather than
        // returning a partial one. Entries parsed to null are skipped.
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> albums = null;
        try {
            List<DeviceModelBase> parsed = new ArrayList();
            for (int i = 0; i < len; i++) {
                DeviceModelBase album = parseAlbumSummary(jsonArray.getJSONObject(i));
                if (album != null) {
                    parsed.add(album);
                }
            }
            albums = parsed;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return albums;
    }

    /**
     * Same cache-then-network flow, for press-award albums parsed by parseAlbumsPlain.
     */
    public static void fetchPressAwardAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=press-awards&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.text != null && bytes.text.length() > 0) {
            try {
                l.onListLoaded(parseAlbumsPlain(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "searchSelectedByTheMedia url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new CachedListResponseHandler(l, url));
    }

    /**
     * Like the other playlist changes, deletion is sent without consulting the cache.
     */
    public static void deletePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/delete?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "delPlaylist url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SilentListHandler(l));
    }

    public static void unsubscribePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/unsubscribe?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "Unsubscribe url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new UnsubscribeHandler(l));
    }
}

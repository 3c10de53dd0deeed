package com.galsaza.action.qobuz;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;
import com.galsaza.model.data.alarm.AlarmItemSimple;
import com.galsaza.model.data.alarm.ArtistDetail;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.service.PlayQueueController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Qobuz catalog request methods and the JSON parsers for tracks, artists, albums and playlists.
public final class CatalogJsonParser {

    /**
     * Returns null for null input and for any JSONException, which discards items already parsed.
     * Returns an empty list when "items" is absent. A missing key leaves that field at its
     * default. getString also turns numeric JSON values into text, so ids, durations and track
     * numbers arrive as strings.
     */
    private static List<DeviceModelBase> parseTracks(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        List result = new ArrayList();
        try {
            if (!obj.has("items")) {
                return result;
            }
            JSONArray items = obj.getJSONArray("items");
            if (items == null) {
                return null;
            }
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                if (item != null) {
                    QobuzTrackEntry t = new QobuzTrackEntry();
                    if (item.has("id")) {
                        t.id = item.getString("id");
                    }
                    if (item.has("composer")) {
                        JSONObject obj2 = item.getJSONObject("composer");
                        if (obj2.has("id")) {
                            t.composerId = obj2.getString("id");
                        }
                        if (obj2.has("name")) {
                            t.composerName = obj2.getString("name");
                        }
                    }
                    if (item.has("performers")) {
                        t.performers = item.getString("performers");
                    }
                    if (item.has("duration")) {
                        t.duration = item.getString("duration");
                    }
                    if (item.has("title")) {
                        t.title = item.getString("title");
                    }
                    if (item.has("performer")) {
                        JSONObject obj2 = item.getJSONObject("performer");
                        if (obj2.has("id")) {
                            t.performerId = obj2.getString("id");
                        }
                        if (obj2.has("name")) {
                            t.performerName = obj2.getString("name");
                        }
                    }
                    if (item.has("copyright")) {
                        t.copyright = item.getString("copyright");
                    }
                    if (item.has("media_number")) {
                        t.mediaNumber = item.getString("media_number");
                    }
                    if (item.has("track_number")) {
                        t.trackNumber = item.getString("track_number");
                    }
                    if (item.has("version")) {
                        t.version = item.getString("version");
                    }
                    if (item.has("purchasable")) {
                        // getBoolean accepts a JSON boolean or the strings "true" and "false". Any
                        // other value throws, and the whole result becomes null.
                        t.purchasable = item.getBoolean("purchasable");
                    }
                    if (item.has("streamable")) {
                        t.streamable = item.getBoolean("streamable");
                    }
                    if (item.has("previewable")) {
                        t.previewable = item.getBoolean("previewable");
                    }
                    if (item.has("sampleable")) {
                        t.sampleable = item.getBoolean("sampleable");
                    }
                    if (item.has("downloadable")) {
                        t.downloadable = item.getBoolean("downloadable");
                    }
                    if (item.has("displayable")) {
                        t.displayable = item.getBoolean("displayable");
                    }
                    if (item.has("streamable_at")) {
                        t.streamableAt = item.getString("streamable_at");
                    }
                    if (item.has("maximum_sampling_rate")) {
                        t.maximumSamplingRate = item.getString("maximum_sampling_rate");
                    }
                    if (item.has("maximum_bit_depth")) {
                        t.maximumBitDepth = item.getString("maximum_bit_depth");
                    }
                    if (item.has("hires")) {
                        t.hires = item.getBoolean("hires");
                    }
                    result.add(t);
                }
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expects results nested under "artists" and then "items". Returns null when either level is
     * missing, unlike parseTracks. On a JSONException it returns the artists collected before the
     * failing element.
     */
    static List<DeviceModelBase> parseArtistSearch(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        List result = new ArrayList<>();
        try {
            if (!obj.has("artists")) {
                return null;
            }
            JSONObject objDetail = obj.getJSONObject("artists");
            if (!objDetail.has("items")) {
                return null;
            }
            JSONArray items = objDetail.getJSONArray("items");
            if (items == null) {
                return null;
            }
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                DeviceModelBase artist = parseArtist2(item);
                if (artist != null) {
                    result.add(artist);
                }
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Never returns null for non-null input. A JSONException stops filling at the failing key, and
     * the artist is returned with the fields read so far.
     */
    private static DeviceModelBase parseArtist2(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AlarmItemSimple artist = new AlarmItemSimple();
        try {
            if (obj.has("id")) {
                artist.id = obj.getString("id");
            }
            if (obj.has("name")) {
                artist.name = obj.getString("name");
            }
            if (obj.has("slug")) {
                artist.slug = obj.getString("slug");
            }
            if (obj.has("albums_count")) {
                artist.albumsCount = obj.getString("albums_count");
            }
            if (obj.has("picture")) {
                artist.picture = obj.getString("picture");
            }
            if (obj.has("media_count")) {
                artist.mediaCount = obj.getString("media_count");
            }
            if (obj.has("hires")) {
                artist.hires = obj.getBoolean("hires");
            }
            if (obj.has("image")) {
                JSONObject oImage = obj.getJSONObject("image");
                if (oImage.has("small")) {
                    artist.small = oImage.getString("small");
                }
                if (oImage.has("medium")) {
                    artist.medium = oImage.getString("medium");
                }
                if (oImage.has("large")) {
                    artist.large = oImage.getString("large");
                }
                if (oImage.has("extralarge")) {
                    artist.extraLarge = oImage.getString("extralarge");
                }
                if (oImage.has("mega")) {
                    artist.mega = oImage.getString("mega");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return artist;
    }

    /**
     * Returns null for null input, a missing "items" key, or an "items" value that is not an
     * array. The listed parsing is done by the called helper.
     */
    static List<DeviceModelBase> parseAlbumItems(JSONObject obj) {
        if (obj != null) {
            try {
                if (obj.has("items")) {
                    return parseAlbumList(obj.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same null rules as parseAlbumItems.
     */
    static List<DeviceModelBase> parseArtistItems(JSONObject obj) {
        if (obj != null) {
            try {
                if (obj.has("items")) {
                    return parseArtistList(obj.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same null rules as parseAlbumItems.
     */
    static List<DeviceModelBase> parsePlaylistItems(JSONObject obj) {
        if (obj != null) {
            try {
                if (obj.has("items")) {
                    return parsePlaylistList(obj.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void fetchBestSellers(int category, int offset, ListListener listener) {
        // The formatted URL is also the cache key for loadResponse, so it carries the page offset
        // and the user token. Changing parameter order or text means earlier cached responses no
        // longer match. Pages are fixed at 50 items: category 10 with offset 50 gives
        // "genre_ids=10&offset=50&limit=50".
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?genre_ids=%d&offset=%d&limit=%d&type=best-sellers&app_id=%s&user_auth_token=%s", new Object[]{Integer.valueOf(category), Integer.valueOf(offset), Integer.valueOf(50), "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().userAuthToken});
        // Deliver the cached response first, then refresh it from the network.
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        // The cache is used only when its meta is non-empty. A parse failure reports onError, but
        // the network request below is still sent, so onError does not end the request.
        if (cached.meta != null && cached.meta.length() > 0) {
            try {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                listener.onListLoaded(CatalogJsonParser.parseAlbums2(new JSONObject(new String(cached.payload))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        new JsonHttpClient().get(url, new CachedTrackListHandler(listener, url));
    }

    public static void fetchNewReleases(int offset, ListListener listener) {
        // The genre filter comes from the cached string and is inserted as is. It must already be
        // in query-string form, and it is part of the cache key.
        String genreIds = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=new-releases&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", Integer.valueOf(offset), Integer.valueOf(50), genreIds.toString(), UserCache.getInstance().loadForCurrentUser().userAuthToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.meta != null && cached.meta.length() > 0) {
            try {
                listener.onListLoaded(CatalogJsonParser.parseAlbums2(new JSONObject(new String(cached.payload))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        JsonHttpClient client = new JsonHttpClient();
        // The regex masks everything after "user_auth_token=" up to the next '&' or the end of the
        // URL, so the token does not reach this log.
        Log.i("MUZO-UI", "releae url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        client.get(url, new CategoryListHandler(listener, url));
    }

    public static void searchCatalog(int limit, String query, ListListener listener) {
        String keyEncoded = "";
        try {
            // URLEncoder turns spaces into '+', so "night song" becomes "night+song". UTF-8 is
            // always supported, so the empty fallback query is reached only if encoding throws.
            keyEncoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Search always starts at offset 0 and bypasses the response cache.
        String url = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s", new Object[]{Integer.valueOf(limit), Integer.valueOf(0), keyEncoded, "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().userAuthToken});
        Log.i("MUZO-UI", "searchForQuery url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ListResponseHandler(listener));
    }

    public static void fetchGenres(ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/genre/list?app_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().userAuthToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.meta != null && cached.meta.length() > 0) {
            try {
                JSONObject o = new JSONObject(new String(cached.payload));
                // A cached payload without "genres" delivers nothing from the cache; only the
                // network request follows.
                if (o.has("genres")) {
                    listener.onListLoaded(CatalogJsonParser.parseGenres(o.getJSONObject("genres")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        JsonHttpClient client = new JsonHttpClient();
        Log.i("MUZO-UI", "searchAllGenres url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        client.get(url, new GenresHandler(listener, url));
    }

    /**
     * Errors are reported through the listener, not thrown. The caller supplies the service here,
     * while browseDlnaRoot and playDlnaMedia look it up from the application on each call.
     */
    public static void browseDlnaContainer(PlayQueueController service, String oid, ResultListener listener) {
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.getMediaMeta(oid, new UserInfoHandler(listener));
        }
    }

    public static void searchArtists(String query, int offset, ListListener listener) {
        String keyEncoded = "";
        try {
            keyEncoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/search?app_id=%s&query=%s&limit=%d&offset=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", keyEncoded, Integer.valueOf(50), Integer.valueOf(offset), UserCache.getInstance().loadForCurrentUser().userAuthToken});
        Log.i("MUZO-UI", "searchAllArtists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ArtistSearchHandler(listener));
    }

    public static void browseDlnaRoot(String user, ResultListener listener) {
        // Looked up on every call. A null service is reported through the listener.
        PlayQueueController service = WAApplication.instance.getDeviceListener();
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.getMediaList(user, new UserLogoutCallback(listener));
        }
    }

    /**
     * artistId and extra are inserted without encoding, so they must not contain '&', '=' or
     * spaces.
     */
    public static void fetchArtistAlbums(String artistId, String extra, int offset, ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/get?app_id=%s&artist_id=%s&extra=%s&offset=%d&limit=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", artistId, extra, Integer.valueOf(offset), Integer.valueOf(50), UserCache.getInstance().loadForCurrentUser().userAuthToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.meta != null && cached.meta.length() > 0) {
            try {
                List<DeviceModelBase> models = new ArrayList<>();
                JSONObject obj = new JSONObject(new String(cached.payload));
                DeviceModelBase model = CatalogJsonParser.parseArtist3(obj);
                if (obj.has("albums") && model != null) {
                    JSONObject o = obj.getJSONObject("albums");
                    // The cast requires parseArtist3 to have returned an ArtistDetail. A
                    // ClassCastException is not caught by the JSONException handler.
                    if (o.has("items")) {
                        ((ArtistDetail) model).albums = CatalogJsonParser.parseAlbumArray(o.getJSONArray("items"));
                    }
                }
                // The listener receives a one-element list holding the artist, with its albums
                // attached.
                models.add(model);
                listener.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        Log.i("MUZO-UI", "seeAristsAlbums url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new AlbumListHandler(listener, url));
    }

    public static void deleteFavorite(String key, String id, ListListener listener) {
        // key becomes the parameter name and id its value, so key "k" and id "42" produce
        // "&k=42&". Neither is encoded. The request is not cached or logged.
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/delete?app_id=%s&%s=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", key, id, UserCache.getInstance().loadForCurrentUser().userAuthToken});
        new JsonHttpClient().get(url, new ActionCallbackHandler(listener));
    }

    public static void playDlnaMedia(String containerId, String itemId, String type, String track, ResultListener listener) {
        PlayQueueController service = WAApplication.instance.getDeviceListener();
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.updateMediaCollection(containerId, itemId, type, track, new UserLoginCallback(listener));
        }
    }

    public static void updatePlaylist(String playlistId, String name, boolean isPublic, boolean isCollaborative, ListListener listener) {
        // If encoding fails, the raw name is sent, unlike the searches, which fall back to an
        // empty query.
        String nameEncoded = name;
        try {
            nameEncoded = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The flags go out as 1 or 0. A public, non-collaborative playlist gives
        // "is_public=1&is_collaborative=0".
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/update?app_id=%s&playlist_id=%s&name=%s&is_public=%d&is_collaborative=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlistId, nameEncoded, Integer.valueOf(isPublic ? 1 : 0), Integer.valueOf(isCollaborative ? 1 : 0), UserCache.getInstance().loadForCurrentUser().userAuthToken});
        Log.i("MUZO-UI", "updatePlaylistName url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SilentListHandlerB(listener));
    }

    public static void fetchUserPlaylists(boolean fullDetail, ListListener listener) {
        // One request with offset 0 and limit 500, so playlists beyond the first 500 are never
        // requested. The URL is also the cache key. fullDetail is passed both to the cached parse
        // and to the network handler, so both paths build the same shape.
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/getUserPlaylists?app_id=%s&offset=0&limit=500&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().userAuthToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.meta != null && cached.meta.length() > 0) {
            try {
                JSONObject obj = new JSONObject(new String(cached.payload));
                if (!obj.has("playlists")) {
                    listener.onListLoaded(null);
                }
                JSONObject oObj = obj.getJSONObject("playlists");
                if (!oObj.has("items")) {
                    listener.onListLoaded(null);
                }
                listener.onListLoaded(parseList(oObj.getJSONArray("items"), fullDetail));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        Log.i("MUZO-UI", "getUserPlaylists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new PlaylistItemsHandler(listener, url, fullDetail));
    }

    public static void createPlaylist(String name, String description, int isPublic, int isCollaborative, String albumId, ListListener listener) {
        String url = null;
        try {
            // name and description are encoded; albumId is inserted as is. A null description is
            // formatted as the text "null". url stays null only if encoding throws.
            url = String.format("https://www.qobuz.com/api.json/0.2/playlist/create?app_id=%s&name=%s&description=%s&is_public=%d&is_collaborative=%d&album_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", URLEncoder.encode(name, "UTF-8"), description == null ? null : URLEncoder.encode(description, "UTF-8"), Integer.valueOf(isPublic), Integer.valueOf(isCollaborative), albumId, UserCache.getInstance().loadForCurrentUser().userAuthToken});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // String.valueOf keeps the logging from throwing when url is null.
        Log.i("MUZO-UI", "createPlaylist url = " + String.valueOf(url).replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new NullResultHandler(listener));
    }

}

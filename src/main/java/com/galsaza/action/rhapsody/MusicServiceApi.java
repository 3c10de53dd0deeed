/*
 * Wraps a remote music web API with static methods. Read methods build a request URL, may replay a
 * cached response from RhapsodyDbCache through a package-private parse helper, and then start an
 * asynchronous request whose handler receives the caller's callback and the URL. Write methods
 * skip the cache and only send the request. The parse helpers turn JSON text into model objects
 * with RhapsodyJsonParser and report through ListCallback, ItemCallback, PairCallback or
 * TokenListCallback. User-scoped calls load the stored login record from LoginStore by user name
 * and send its access token, either as an access_token query parameter or as a Bearer
 * Authorization header. Because the cache read runs synchronously before the request is sent, a
 * caller can get cached data before any network result arrives.
 */
package com.galsaza.action.rhapsody;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Category;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.model.rhapsody.SearchResults;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.utils.RegionUtils;
import com.galsaza.view.alarm.TextUtils2;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; calls share only the LoginStore and RhapsodyDbCache singletons. Every
 * method that sends a request builds a fresh client, so an Authorization header added for one user
 * never carries over to another call.
 */
public final class MusicServiceApi {

    /**
     * Parses one album object into an Album and passes it to onPair together with the requested
     * id, so the receiver can match the result to the album it asked for. On a JSON error the
     * catch reports the id through onValue and returns early, so onPair is skipped.
     */
    static void parseAlbum(String albumId, String result, PairCallback callback) {
        Album album = null;
        try {
            JSONObject json = new JSONObject(result);
            album = RhapsodyJsonParser.parseAlbum(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onValue(albumId);
            return;
        }

        if (callback != null) {
            callback.onPair(album, albumId);
        }
    }

    /**
     * Turns a single post object into a DetailModel using RhapsodyJsonParser.parsePost and hands
     * it to onPair with the id the caller passed in. A parse failure also reports that id through
     * onValue. getPost is the only caller.
     */
    static void parseGenre(String genreId, String result, PairCallback callback) {
        DetailModel detail = null;
        try {
            JSONObject json = new JSONObject(result);
            detail = RhapsodyJsonParser.parsePost(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onValue(genreId);
        }

        if (callback != null) {
            callback.onPair(detail, genreId);
        }
    }

    /**
     * Parses one artist object into an Artist for ItemCallback.onLoaded. On a JSON error it calls
     * onError and returns, so onLoaded does not run for that input.
     */
    static void parseArtist(String result, ItemCallback callback) {
        Artist artist = null;
        try {
            JSONObject json = new JSONObject(result);
            artist = RhapsodyJsonParser.parseArtist(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError();
            return;
        }

        if (callback != null) {
            callback.onLoaded(artist);
        }
    }

    /**
     * Despite the method name, the input is parsed as a genre: RhapsodyJsonParser.parseGenre
     * builds a Category, which goes to onLoaded. getGenre is the only caller.
     */
    static void parseDetail(String result, ItemCallback callback) {
        Category category = null;
        try {
            JSONObject json = new JSONObject(result);
            category = RhapsodyJsonParser.parseGenre(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError();
        }

        if (callback != null) {
            callback.onLoaded(category);
        }
    }

    /**
     * Parses the similar-artists response into a SearchResults object through parseArtistNetwork
     * and delivers it as a single item through ItemCallback rather than as a list.
     */
    static void parseSimilar(String result, ItemCallback callback) {
        SearchResults results = null;
        try {
            JSONObject json = new JSONObject(result);
            results = RhapsodyJsonParser.parseArtistNetwork(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError();
        }

        if (callback != null) {
            callback.onLoaded(results);
        }
    }

    /**
     * Expects a top-level JSON array, not an object. RhapsodyJsonParser.parseTracks turns it into
     * a Track list for onLoaded. On a JSON error onError gets a Throwable and the method returns
     * before onLoaded.
     */
    static void parseTracks(String result, ListCallback callback) {
        List<Track> temps = null;
        try {
            JSONArray array = new JSONArray(result);
            temps = RhapsodyJsonParser.parseTracks(array);
        } catch (JSONException e) {
            e.printStackTrace();
            // The new Throwable carries only the localized message of the JSON error. Its stack
            // trace is printed on the line above, but the caller does not receive it.
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
            return;
        }

        if (callback != null) {
            callback.onLoaded(temps);
        }
    }

    /**
     * Parses an array of posts into DetailModel items through parsePosts. getLatestPosts and
     * getGenrePosts use it to replay their cached responses.
     */
    static void parseAlbumList(String result, ListCallback callback) {
        List<DetailModel> albums = null;
        try {
            JSONArray json = new JSONArray(result);
            albums = RhapsodyJsonParser.parsePosts(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(albums);
        }
    }

    /**
     * Uses the same parseAlbums call as parseAlbumsOnly. Only getNewAlbums routes its cached
     * response through this variant.
     */
    static void parseNewAlbums(String result, ListCallback callback) {
        List<Album> albums = null;
        try {
            JSONArray json = new JSONArray(result);
            albums = RhapsodyJsonParser.parseAlbums(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(albums);
        }
    }

    /**
     * Parses an array of artists into Artist models. It serves the top-artist lists, the genre
     * top-artist lists and the user's library artists.
     */
    static void parseArtistList(String result, ListCallback callback) {
        List<Artist> artists = null;
        try {
            JSONArray json = new JSONArray(result);
            artists = RhapsodyJsonParser.parseArtists(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(artists);
        }
    }

    /**
     * Parses a station array into RhapsodyArtistItem models through parseStations. It serves both
     * the user's saved stations and the genre station lists.
     */
    static void parseStations(String result, ListCallback callback) {
        List<RhapsodyArtistItem> artists = null;
        try {
            JSONArray json = new JSONArray(result);
            artists = RhapsodyJsonParser.parseStations(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(artists);
        }
    }

    /**
     * Parses the featured-tag array into TrackNode items with parseCategories. getFeaturedTags is
     * the only caller.
     */
    static void parseTags(String result, ListCallback callback) {
        List<TrackNode> categories = null;
        try {
            JSONArray nodes = new JSONArray(result);
            categories = RhapsodyJsonParser.parseCategories(nodes);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(categories);
        }
    }

    /**
     * Parses an album array into Album models. Most album lists use it: top albums, picks, artist
     * and genre albums, the library albums and the library albums of one artist.
     */
    static void parseAlbumsOnly(String result, ListCallback callback) {
        List<Album> albums = null;
        try {
            JSONArray array = new JSONArray(result);
            albums = RhapsodyJsonParser.parseAlbums(array);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(albums);
        }
    }

    /**
     * Parses a playlist array into Playlist models. It serves the user's playlists and the
     * playlists for a tag.
     */
    static void parsePlaylists(String result, ListCallback callback) {
        List<Playlist> playlists = null;
        try {
            JSONArray array = new JSONArray(result);
            playlists = RhapsodyJsonParser.parsePlaylists(array);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(throwable);
        }

        if (callback != null) {
            callback.onLoaded(playlists);
        }
    }

    /**
     * Search variant of the track parser. TokenListCallback.onLoaded receives the list plus index
     * (the search type) and key (the query), so a search screen can tell which query and tab the
     * results belong to. On a JSON error only the index is reported, and the method returns.
     */
    static void parseTracksResult(String key, String result, String index, TokenListCallback callback) {
        List<Track> temps = null;
        try {
            JSONArray array = new JSONArray(result);
            temps = RhapsodyJsonParser.parseTracks(array);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(index);
            return;
        }

        if (callback != null) {
            callback.onLoaded(temps, index, key);
        }
    }

    /**
     * Same pattern as parseTracksResult, but for search type "album": Album models are delivered
     * together with index and key, and a parse failure reports only the index.
     */
    static void parseAlbumsResult(String key, String result, String index, TokenListCallback callback) {
        List<Album> albums = null;
        try {
            JSONArray nodes = new JSONArray(result);
            albums = RhapsodyJsonParser.parseAlbums(nodes);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(index);
            return;
        }

        if (callback != null) {
            callback.onLoaded(albums, index, key);
        }
    }

    /**
     * Handles search type "artist": Artist models are delivered with index and key, and a JSON
     * error ends the method after onError(index).
     */
    static void parseArtistsResult(String key, String result, String index, TokenListCallback callback) {
        List<Artist> artists = null;
        try {
            JSONArray array = new JSONArray(result);
            artists = RhapsodyJsonParser.parseArtists(array);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(index);
            return;
        }

        if (callback != null) {
            callback.onLoaded(artists, index, key);
        }
    }

    /**
     * Handles search type "playlist": Playlist models go to onLoaded with index and key, and parse
     * errors report only the index.
     */
    static void parsePlaylistsResult(String key, String result, String index, TokenListCallback callback) {
        List<Playlist> nodesA = null;
        try {
            JSONArray array = new JSONArray(result);
            nodesA = RhapsodyJsonParser.parsePlaylists(array);
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable throwable = new Throwable(e.getLocalizedMessage());
            callback.onError(index);
            return;
        }

        if (callback != null) {
            callback.onLoaded(nodesA, index, key);
        }
    }

    /**
     * Builds the client every outgoing request in this class uses. It is configured identically
     * each time: no circular redirects, region language, JSON accept header, 15-second connect
     * timeout and one retry.
     */
    private static AsyncHttpClient createHttpClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        // With circular redirects disallowed, a redirect chain that returns to a URL it already
        // visited fails instead of being followed again.
        client.getHttpClient().getParams().setBooleanParameter("http.protocol.allow-circular-redirects", false);
        // The region code from RegionUtils is sent as Accept-Language, so the API can localize its
        // responses per region.
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());
        client.addHeader("Accept", "application/json");

        // Connect timeout in milliseconds: 15000 ms is 15 seconds.
        client.setConnectTimeout(15000);// 连接15s超时
        // Allows one retry, with 15000 ms given as the retry timeout.
        client.setMaxRetriesAndTimeout(1, 15000);//重试一次，每次15s
        return client;
    }

    /**
     * 将指定歌曲添加到收藏
     *
     * @param userName 用户名
     * @param cxt      上下文
     * @param trackId  歌曲ID
     * @param handler  回调
     */
    public static void addTrackToFavorites(String userName, Context cxt, String trackId, final StringResponseHandler handler) {

        // A stored login for userName must exist, because its accessToken is read directly to
        // build the Bearer header below.
        RhapsodyGetUserInfoItem object = LoginStore.getInstance().loadLoginInfo(userName);
        // String.format with no arguments returns the literal unchanged. This endpoint adds
        // favorites, and its body is JSON rather than form parameters.
        String url = String.format("https://api.napster.com/v1/me/favorites");
        AsyncHttpClient client = createHttpClient();
        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;

        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);

        // The body takes the shape {"favorites":[{"id":trackId}]}. For trackId "t1" it becomes
        // {"favorites":[{"id":"t1"}]}, a list that holds a single entry.
        JSONObject body = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        StringEntity json = null;

        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("id", trackId);

            // put(0, ...) on an empty JSONArray fills index 0, which gives the same result as an
            // append here.
            jsonArray.put(0, jsonObject);

            body.put("favorites", jsonArray);

            // StringEntity can throw UnsupportedEncodingException, which is why the second catch
            // below exists.
            json = new StringEntity(body.toString());

        } catch (JSONException e) {

            Log.i("RHAPSODY", "JSONException");

            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {

            Log.i("RHAPSODY", "UnsupportedEncodingException");

            e.printStackTrace();
        }

        // Only the inner array is logged, not the full body with its "favorites" wrapper.
        Log.i("RHAPSODY", "Add_Track_To_Favorites" + " json: " + jsonArray.toString());

        // Sent as PUT with an explicit application/json content type. The Context overload lets
        // the library associate the request with the caller's context.
        client.put(cxt, url, json, "application/json", new AddFavoriteHandler(handler));

    }

    /**
     * 将指定电台添加到用户的电台列表
     *
     * @param userName   用户名
     * @param programmId 电台ID
     * @param handler    回调
     */
    public static void addStation(String userName, String programmId, final StringResponseHandler handler) {
        // Saves a station to the user's list. The station id goes as an "id" form parameter in a
        // POST, and the token goes in the Bearer header rather than as a query parameter.
        RhapsodyGetUserInfoItem object = LoginStore.getInstance().loadLoginInfo(userName);
        String url = String.format("https://api.napster.com/v1/me/stations");
        RequestParams params = new RequestParams();
        params.put("id", programmId);
        AsyncHttpClient client = createHttpClient();
        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;

        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.post(url, params, new AddProgrammedStationCallback(handler));
    }


    /**
     * 从缓存读取用户库中的专辑
     *
     * @param userName 用户名
     * @return Album
     */
    public static List<Album> getLibraryAlbums(String userName) {

        // Reads the user's library albums from the cache only, with no network access. It returns
        // null when there is no cached entry or when the cached text does not parse as a JSON
        // array.
        LoginStore store = LoginStore.getInstance();

        List<Album> albums = null;

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.napster.com/v1/me/library/albums");

        // The cache key is the URL plus the username from the login record, so each user's cached
        // library is kept separate. A non-empty data.name is what marks a cache hit.
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);

        if (data.name != null && data.name.length() > 0) {

            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            String content = new String(data.data);

            try {
                JSONArray json = new JSONArray(content);

                albums = RhapsodyJsonParser.parseAlbums(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return albums;
    }

    /**
     * 获取用户库中的专辑
     *
     * @param userName   用户名
     * @param callback   回调
     * @param fromCache  是否先读缓存
     */
    public static void getLibraryAlbums(String userName, final ListCallback callback, boolean fromCache) {


        // Network-backed version of the library album list. The token travels as an access_token
        // query parameter. When fromCache is true, the cached copy is replayed through
        // parseAlbumsOnly before the request starts.
        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        final String path = String.format("https://api.napster.com/v1/me/library/albums");

        RequestParams params = new RequestParams();

        // The client appends these params to the URL. The cache lookup uses the bare path, so the
        // token never becomes part of the cache key.
        params.put("access_token", object.accessToken);

        if (fromCache) {
            BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String content = new String(data.data);
                    parseAlbumsOnly(content, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        // AllAlbumsHandler receives the callback, the bare path and the login record, which are
        // the same path and owner the cache read above used.
        client.get(path, params, new AllAlbumsHandler(callback, path, object));
    }

    /**
     * 从缓存读取用户的电台
     *
     * @param userName 用户名
     * @return RhapsodyArtistItem
     */
    public static List<RhapsodyArtistItem> getStations(String userName) {

        // Cache-only read of the user's stations. It looks up the same path and owner key as
        // getLibraryStations, so it returns what is stored under that key, or null on a miss or
        // parse error.
        LoginStore store = LoginStore.getInstance();

        List<RhapsodyArtistItem> artists = null;

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.napster.com/v1/me/stations");

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);

        if (data.name != null && data.name.length() > 0) {

            String content = new String(data.data);

            try {
                JSONArray json = new JSONArray(content);

                //解析json数据
                artists = RhapsodyJsonParser.parseStations(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return artists;
    }

    /**
     * 获取用户的电台
     *
     * @param userName  用户名
     * @param callback  回调
     */
    public static void getLibraryStations(String userName, final ListCallback callback) {

        // Unlike getLibraryAlbums, this method has no fromCache flag. A cached copy is always
        // replayed first when present, and the network request follows in every case.
        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        final String path = String.format("https://api.napster.com/v1/me/stations");

        RequestParams params = new RequestParams();
        params.put("access_token", object.accessToken);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseStations(content, callback);
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new AllStationsHandler(callback, path, object));
    }

    /**
     * Tag Featured
     *
     * @param callback 回调
     */
    public static void getFeaturedTags(final ListCallback callback) {
        // Public endpoint. The API key goes in the query string, and the empty owner means a
        // single cache entry is shared across all users.
        String path = String.format("http://api.rhapsody.com/v1/tags/featured?apikey=%s", "YOUR_API_KEY");
        // Like every read here, the cache is consulted synchronously, so a hit reaches the
        // callback before this method returns.
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseTags(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        // No RequestParams are passed, because everything the request needs is already in the URL.
        client.get(path, new CachedSearchCallback(callback, path));
    }

    /**
     * Get Top Tracks
     *
     * @param limit    大小
     * @param callback 回调
     */
    public static void getTopTracks(int limit, final ListCallback callback) {
        // limit is part of the URL and therefore part of the cache key. limit 20 produces
        // "...limit=20&offset=0", which is cached separately from a limit of 50.
        String path = String.format("http://api.rhapsody.com/v1/tracks/top?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", limit, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseTracks(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new RhapsodyListHandler(callback, path));
    }

    /**
     * Get New Albums
     *
     * @param limit    大小
     * @param callback 回调
     */
    public static void getNewAlbums(int limit, final ListCallback callback) {
        // Same layout as getTopTracks: limit and offset 0 go into the URL, and the cached copy is
        // replayed through parseNewAlbums.
        String path = String.format("http://api.rhapsody.com/v1/albums/new?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", limit, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseNewAlbums(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new LibraryListHandler(callback, path));
    }

    /**
     * Get Top Artists
     *
     * @param limit    大小
     * @param callback 回调
     */
    public static void getTopArtists(int limit, final ListCallback callback) {
        // Top artists, with a caller-chosen limit and offset 0. The cached copy is parsed by
        // parseArtistList.
        String path = String.format("http://api.rhapsody.com/v1/artists/top?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", limit, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseArtistList(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedArtistsHandler(callback, path));
    }

    /**
     * Get Top Albums
     *
     * @param callback 回调
     */
    public static void getTopAlbums(final ListCallback callback) {
        // Limit is fixed at 100 with offset 0, so there is one cache entry for this list. Cached
        // data is parsed as albums by parseAlbumsOnly.
        String path = String.format("http://api.napster.com/v1/albums/top?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", 100, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumsOnly(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedPlaylistCallback(callback, path));
    }

    /**
     * Get Album Picks
     *
     * @param callback 回调
     */
    public static void getAlbumPicks(final ListCallback callback) {
        // Album picks use the same fixed limit of 100 and offset 0, and the same album parser.
        String path = String.format("http://api.napster.com/v1/albums/picks?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", 100, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumsOnly(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedAlbumsHandler(callback, path));
    }

    /**
     * Get Latest Posts
     *
     * @param callback 回调
     */
    public static void getLatestPosts(final ListCallback callback) {
        // Latest posts are capped at 3 items. Cached data is parsed as DetailModel posts by
        // parseAlbumList.
        String path = String.format("http://api.rhapsody.com/v1/posts?apikey=%s&limit=%s&offset=%s",
                "YOUR_API_KEY", 3, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumList(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new ChannelListHandler(callback, path));
    }

    /**
     * Get Genre Posts
     *
     * @param genreId  genre ID
     * @param limit    限制数目
     * @param callback 回调
     */
    public static void getGenrePosts(String genreId, int limit, final ListCallback callback) {
        // The argument order must follow the format: genreId fills the path, then the API key,
        // then the limit. Example: genre "g1", limit 5 gives
        // ".../genres/g1/posts?apikey=...&limit=5".
        String path = String.format("http://api.napster.com/v1/genres/%s/posts?apikey=%s&limit=%s", genreId,
                "YOUR_API_KEY", limit);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumList(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new EditorialPostsHandler(callback, path));
    }

    /**
     * Get Artist Similar
     *
     * @param artistId artist ID
     * @param callback 回调
     */
    public static void getSimilarArtists(String artistId, final ItemCallback callback) {
        // Similar artists arrive as one SearchResults item through ItemCallback, which is why this
        // method takes an ItemCallback instead of a ListCallback.
        String path = String.format("http://api.napster.com/v1/artists/%s/similar?apikey=%s", artistId,
                "YOUR_API_KEY");
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseSimilar(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new SimilarArtistsHandler(callback, path));
    }

    /**
     * Artist Biography
     *
     * @param artistId     artist ID
     * @param itemCallback 回调
     */
    public static void getArtistBio(String artistId, ItemCallback itemCallback) {
        // Unlike the other reads, the cached biography is passed to the callback as raw text with
        // no JSON parsing. An empty text goes to onError instead.
        String url = String.format("http://api.napster.com/v1/artists/%s/bio?apikey=%s", artistId,
                "YOUR_API_KEY");
        BinaryData binaryData = RhapsodyDbCache.getInstance().loadContent(url, "");
        // The callback null check is folded into this condition, so with a null callback the cache
        // is not read into a String at all.
        if (binaryData.name != null && binaryData.name.length() > 0 && itemCallback != null) {
            String bio = new String(binaryData.data);
            if (TextUtils2.StringUtils.isEmpty(bio)) {
                new Throwable("no BiosBlurbs");
                itemCallback.onError();
            } else {
                itemCallback.onLoaded(bio);
            }
        }
        AsyncHttpClient createHttpClient = createHttpClient();
        createHttpClient.get(url, new BiosBlurbHandler(itemCallback, url));
    }

    /**
     * Track Detail
     *
     * @param trackId      track ID
     * @param itemCallback 回调
     */
    public static void getTrack(String trackId, ItemCallback itemCallback) {
        // Track detail skips the cache entirely and goes straight to the network.
        String url = String.format("http://api.napster.com/v1/tracks/%s?apikey=%s", trackId, "YOUR_API_KEY");
        AsyncHttpClient createHttpClient = createHttpClient();
        createHttpClient.get(url, new TrackDetailCallback(itemCallback, url));
    }

    /**
     * Get Artist Top Tracks
     *
     * @param artistId      artist ID
     * @param trackCallback 回调
     */
    public static void getArtistTopTracks(String artistId, final ListCallback trackCallback) {
        // The format has three placeholders but four arguments. String.format ignores the trailing
        // 0, so the URL carries limit=100 and no offset parameter.
        String path = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s", artistId,
                "YOUR_API_KEY", 100, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (trackCallback != null) {
                String result = new String(data.data);
                parseTracks(result, trackCallback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new GenreListHandler(trackCallback, path));
    }

    /**
     * Get Artist Top Albums
     *
     * @param artistId artist ID
     * @param callback 回调
     */
    public static void getArtistTopAlbums(String artistId, final ListCallback callback) {
        // Artist top albums, limit 100. The cached copy is parsed with parseAlbumsOnly.
        String path = String.format("http://api.napster.com/v1/artists/%s/albums/top?apikey=%s&limit=%s", artistId,
                "YOUR_API_KEY", 100);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumsOnly(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedResponseHandler(callback, path));
    }

    /**
     * Playlist Detail
     *
     * @param playlistId  playlist ID
     * @param callback     回调
     * @param fromCache    是否先读缓存
     */
    public static void getPlaylistTracks(String playlistId, final ListCallback callback, boolean fromCache) {

        // Playlist tracks are public data keyed by URL with an empty owner. When fromCache is
        // false the cache is skipped and only the network path runs.
        String url = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", playlistId,
                "YOUR_API_KEY");

        if (fromCache) {
            BinaryData data = RhapsodyDbCache.getInstance().loadContent(url, "");

            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String result = new String(data.data);
                    parseTracks(result, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(url, new PlaylistTracksHandler(callback, url));
    }


    /**
     * Get Album
     *
     * @param albumId  album ID
     * @param callback 回调
     */
    public static void getAlbum(String albumId, final PairCallback callback) {
        // A cache hit goes through parseAlbum, which pairs the Album with albumId. The handler
        // also receives albumId, so the network result can be paired the same way.
        String path = String.format("http://api.rhapsody.com/v1/albums/%s?apikey=%s", albumId, "YOUR_API_KEY");
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseAlbum(albumId, content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new AlbumDetailHandler(callback, albumId, path));
    }


    /**
     * Get Post
     *
     * @param genreId    post ID
     * @param callback   回调
     * @param fromCache  是否先读缓存
     */
    public static void getPost(String genreId, final PairCallback callback, boolean fromCache) {
        // The parameter is named genreId but fills the posts path, so it is a post id. With
        // fromCache true the cached copy is parsed into a DetailModel by parseGenre.
        String url = String.format("http://api.napster.com/v1/posts/%s?apikey=%s", genreId, "YOUR_API_KEY");
        if (fromCache) {
            BinaryData data = RhapsodyDbCache.getInstance().loadContent(url, "");
            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String result = new String(data.data);
                    parseGenre(genreId, result, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(url, new PostDetailHandler(callback, genreId, url));
    }

    /**
     * Get Genre Top Tracks
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenreTopTracks(String genreId, final ListCallback callback) {
        // Genre top tracks: genreId in the path, limit 100, offset 0. The cached copy is parsed as
        // a track array.
        String path = String.format("http://api.rhapsody.com/v1/genres/%s/tracks/top?apikey=%s&limit=%s&offset=%s",
                genreId, "YOUR_API_KEY", 100, 0);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseTracks(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedTracksHandler(callback, path));
    }

    /**
     * Get Genre Top Albums
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenreTopAlbums(String genreId, final ListCallback callback) {
        // Genre top albums, limit 100, no offset. Cached data goes through parseAlbumsOnly.
        String path = String.format("http://api.napster.com/v1/genres/%s/albums/top?apikey=%s&limit=%s", genreId,
                "YOUR_API_KEY", 100);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String result = new String(data.data);
                parseAlbumsOnly(result, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedAlbumsHandler(callback, path));
    }

    /**
     * Get Genre New Albums
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenreNewAlbums(String genreId, final ListCallback callback) {
        // Genre new albums use the same shape and parser as genre top albums, with a different
        // path segment and handler.
        String path = String.format("http://api.napster.com/v1/genres/%s/albums/new?apikey=%s&limit=%s", genreId,
                "YOUR_API_KEY", 100);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseAlbumsOnly(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedItemsFetchHandler(callback, path));
    }

    /**
     * Get Genre Top Artists
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenreTopArtists(String genreId, final ListCallback callback) {
        // Genre top artists, limit 100. The cached array is parsed by parseArtistList.
        String path = String.format("http://api.napster.com/v1/genres/%s/artists/top?apikey=%s&limit=%s", genreId,
                "YOUR_API_KEY", 100);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseArtistList(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedArtistsHandler(callback, path));
    }

    /**
     * Get Tag Playlists
     *
     * @param tagId    tag ID
     * @param callback 回调
     */
    public static void getTagPlaylists(String tagId, final ListCallback callback) {
        // Playlists for a tag, limit 100. Cached data goes through parsePlaylists.
        String path = String.format("http://api.napster.com/v1/tags/%s/playlists?apikey=%s&limit=%s", tagId,
                "YOUR_API_KEY", 100);
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parsePlaylists(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new CachedListResponseHandler(callback, path));
    }

    /**
     * Get Genre Stations
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenreStations(String genreId, final ListCallback callback) {
        // Genre stations take no limit. The cached array is parsed into RhapsodyArtistItem models
        // by parseStations.
        String path = String.format("http://api.napster.com/v1/genres/%s/stations?apikey=%s", genreId,
                "YOUR_API_KEY");
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseStations(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new PostListHandler(callback, path));
    }

    /**
     * Get Genre
     *
     * @param genreId  genre ID
     * @param callback 回调
     */
    public static void getGenre(String genreId, final ItemCallback callback) {
        // A single genre is delivered as one Category through parseDetail and ItemCallback.
        String path = String.format("http://api.napster.com/v1/genres/%s?apikey=%s", genreId, "YOUR_API_KEY");
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseDetail(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new ArtistRelatedHandler(callback, path));
    }

    /**
     * Get Artist
     *
     * @param artistId artist ID
     * @param callback 回调
     */
    public static void getArtist(String artistId, final ItemCallback callback) {
        // A single artist is parsed into an Artist by parseArtist. Its network result is handled
        // by ArtistInfoHandler.
        String path = String.format("http://api.napster.com/v1/artists/%s?apikey=%s", artistId, "YOUR_API_KEY");
        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseArtist(content, callback);
            }
        }
        AsyncHttpClient client = createHttpClient();
        client.get(path, new ArtistInfoHandler(callback, path));
    }

    /**
     * Search
     *
     * @param limit    限制数目
     * @param key      关键词
     * @param index    搜索类型
     * @param callback 回调
     */
    public static void search(int limit, String key, final String index, final TokenListCallback callback) {
        // key goes into q unencoded, because URL encoding is turned off below. Example: limit 10,
        // key "abba", index "album" gives "...limit=10&q=abba&type=album". The same string is the
        // cache key.
        String path = String.format("http://api.napster.com/v1/search?apikey=%s&limit=%s&q=%s&type=%s",
                "YOUR_API_KEY", limit, key, index);

        Log.i("RHAPSODY", "searchUrl:" + path);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {

                // index picks the parser for the cached copy. A value other than artist, track,
                // album or playlist skips the cache replay, but the request is still sent. On a
                // cache hit with a non-null callback, index must be non-null.
                if (index.equals("artist")) {
                    String result = new String(data.data);
                    parseArtistsResult(key, result, index, callback);
                } else if (index.equals("track")) {
                    String result = new String(data.data);
                    parseTracksResult(key, result, index, callback);
                } else if (index.equals("album")) {
                    String result = new String(data.data);
                    parseAlbumsResult(key, result, index, callback);
                } else if (index.equals("playlist")) {
                    String result = new String(data.data);
                    parsePlaylistsResult(key, result, index, callback);
                }
            }
        }
        AsyncHttpClient client = createHttpClient();
        // With URL encoding off, the client sends the formatted path as it is. Any escaping of key
        // has to be done by the caller before calling search.
        client.setURLEncodingEnabled(false);
        client.get(path, new SearchHandler(callback, path, index, key));
    }

    /**
     * 获取用户库中指定艺人的专辑
     *
     * @param userName 用户名
     * @param artistId 艺人ID
     * @param callback 回调
     */
    public static void getLibraryArtistAlbums(String userName, String artistId, final ListCallback callback) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // limit and offset are already in the URL. The token is added as another query parameter,
        // and the cache is keyed by this path and the user's username.
        String path = String.format("https://api.napster.com/v1/me/library/artists/%s/albums?limit=%s&offset=%s",
                artistId, 100, 0);

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseAlbumsOnly(content, callback);
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new AllArtistAlbumsHandler(callback, path, object));
    }

    /**
     * 获取用户库中的艺人
     *
     * @param userName 用户名
     * @param callback 回调
     */
    public static void getLibraryArtists(String userName, final ListCallback callback) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // The user's library artists. The cache is read by path and username, then the
        // token-bearing request follows.
        String path = String.format("https://api.napster.com/v1/me/library/artists");

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseArtistList(content, callback);
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new AllArtistsHandler(callback, path, object));
    }

    /**
     * 从缓存读取用户库中的歌曲
     *
     * @param userName 用户名
     * @return Track
     */
    public static List<Track> getLibraryTracks(String userName) {

        // Cache-only read keyed by limit 999 and offset 0. It hits only an entry stored under that
        // exact URL, such as the one for getMemberLibraryTracks(userName, 999, 0, ...).
        LoginStore store = LoginStore.getInstance();

        List<Track> tracks = null;

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s", 999, 0);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);

        if (data.name != null && data.name.length() > 0) {

            String content = new String(data.data);

            try {
                JSONArray json = new JSONArray(content);

                //解析json数据
                tracks = RhapsodyJsonParser.parseTracks(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tracks;
    }

    /**
     * 获取用户库中的歌曲
     *
     * @param userName  用户名
     * @param limit     限制歌曲数目
     * @param offset    偏移量
     * @param callback  回调
     * @param fromCache 是否先读缓存
     */
    public static void getMemberLibraryTracks(String userName, int limit, int offset, final ListCallback callback, boolean fromCache) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // limit and offset are part of the cache key. Paging with offset 0 and then offset 50
        // reads and stores separate entries.
        String path = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s", limit, offset);

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        // When fromCache is false, the cached page is skipped and only the network request runs.
        if (fromCache) {
            BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String content = new String(data.data);
                    parseTracks(content, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new AllTracksHandler(callback, path, object));
    }

    /**
     * 获取用户的收听记录
     *
     * @param userName 用户名
     * @param callback 回调
     */
    public static void getListens(String userName, final ListCallback callback) {

        // Listening history always replays the cached copy first; there is no flag to skip it. The
        // cached data is parsed as tracks.
        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.rhapsody.com/v1/me/listens");

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);
                parseTracks(content, callback);
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new MemberTracksHandler(callback, path, object));
    }

    /**
     * 从缓存读取用户收藏的歌曲
     *
     * @param userName 用户名
     * @return Track
     */
    public static List<Track> getFavorites(String userName) {

        // Cache-only favorites read. It matches the cache entry for getMemberFavoriteTracks with
        // limit 999 and offset 0, and returns null otherwise.
        LoginStore store = LoginStore.getInstance();

        List<Track> tracks = null;

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s", 999, 0);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);

        if (data.name != null && data.name.length() > 0) {

            String content = new String(data.data);

            try {
                JSONArray json = new JSONArray(content);

                //解析json数据
                tracks = RhapsodyJsonParser.parseTracks(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tracks;
    }

    /**
     * 获取用户收藏的歌曲
     *
     * @param userName  用户名
     * @param limit     限制歌曲数目
     * @param offset    偏移量
     * @param callback  回调
     * @param fromCache 是否先读缓存
     */
    public static void getMemberFavoriteTracks(String userName, int limit, int offset, final ListCallback callback, boolean fromCache) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Like the library tracks, each limit and offset pair forms its own cache entry. The
        // logged URL is the cache key, without the token.
        String path = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s", limit, offset);

        Log.i("RHAPSODY", "getMemberFavoriteTracks url:" + path);

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        if (fromCache) {
            BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String content = new String(data.data);
                    parseTracks(content, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new MemberFavoriteTracksHandler(callback, path, object));
    }

    /**
     * 获取用户库中指定专辑的歌曲
     *
     * @param userName  用户名
     * @param albumId   专辑ID
     * @param callback  回调
     */
    public static void getAlbumTracks(String userName, String albumId, final ListCallback callback) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Tracks of one album in the user's library. The cache is read with an empty owner, unlike
        // the other library reads, which use the username.
        final String path = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", albumId);

        RequestParams params = new RequestParams();
        params.put("access_token", object.accessToken);

        BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, "");

        if (data.name != null && data.name.length() > 0) {
            if (callback != null) {
                String content = new String(data.data);

                //解析json数据
                parseTracks(content, callback);
            }
        }

        AsyncHttpClient client = createHttpClient();

        // This request authenticates with the Bearer header, and the GET carries no query
        // parameters.
        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.get(path, new GetAlbumTracksCallback(callback, path));

    }

    /**
     * 查询指定歌曲的收藏状态
     *
     * @param userName 用户名
     * @param trackId  歌曲ID
     * @param handler  回调
     */
    public static void removeFavorite(String userName, String trackId, final StringResponseHandler handler) {


        // Despite the method name, nothing is removed: this sends a GET for the track's favorites
        // entry and passes the response to CheckFavoriteHandler. deleteFavorite sends a DELETE to
        // the same path.
        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.napster.com/v1/me/favorites/%s", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.get(path, new CheckFavoriteHandler(handler));

    }

    /**
     * 从收藏中删除指定歌曲
     *
     * @param userName 用户名
     * @param trackId  歌曲ID
     * @param handler  回调
     */
    public static void deleteFavorite(String userName, String trackId, final StringResponseHandler handler) {

        // Removes a track from favorites with a DELETE on favorites/{trackId}, authenticated by
        // the Bearer header.
        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.napster.com/v1/me/favorites/%s", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new RemoveTrackFromFavoritesCallback(handler));

    }

    /**
     * 删除播放列表中的歌曲
     *
     * @param userName   用户名
     * @param playlistId 播放列表ID
     * @param handler    回调
     */
    public static void deletePlaylistTrack(String userName, String playlistId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Only the playlist id is in the path, and no track id is sent, so the DELETE targets the
        // playlist's whole tracks collection.
        String path = String.format("https://api.napster.com/v1/me/playlists/%s/tracks", playlistId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new RemoveTracksFromPlaylistCallback(handler));

    }

    /**
     * 从用户库中删除指定歌曲
     *
     * @param userName 用户名
     * @param trackId  歌曲ID
     * @param handler  回调
     */
    public static void deleteLibraryTrack(String userName, String trackId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Deletes one track from the library by id in the path. There is no cache step.
        String path = String.format("https://api.napster.com/v1/me/library/tracks/%s", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new RemoveTrackHandler(handler));

    }

    /**
     * 将指定歌曲添加到用户库中
     *
     * @param userName 用户名
     * @param trackId  歌曲ID
     * @param handler  回调
     */
    public static void addTracksToLibrary(String userName, String trackId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Adds a track to the library as a POST with an "id" form parameter and Bearer
        // authentication.
        String path = String.format("https://api.napster.com/v1/me/library/tracks");

        RequestParams params = new RequestParams();

        params.put("id", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);

        client.post(path, params, new AddTrackHandler(handler));

    }

    /**
     * 将指定专辑添加到用户库中
     *
     * @param userName 用户名
     * @param trackId  专辑ID
     * @param handler  回调
     */
    public static void addAlbumToLibrary(String userName, String trackId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // The parameter named trackId is posted as the album id to the library albums collection.
        String path = String.format("https://api.napster.com/v1/me/library/albums");

        RequestParams params = new RequestParams();

        params.put("id", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";

        String headerOfAuthorValue = "Bearer " + object.accessToken;

        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);

        client.post(path, params, new AddAlbumCallback(handler));

    }

    /**
     * 从用户库中删除指定专辑
     *
     * @param userName 用户名
     * @param trackId  专辑ID
     * @param handler  回调
     */
    public static void deleteLibraryAlbum(String userName, String trackId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // trackId here is the album id placed in the path of the DELETE.
        String path = String.format("https://api.napster.com/v1/me/library/albums/%s", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new RemoveAlbumCallback(handler));

    }

    /**
     * 获取用户的播放列表
     *
     * @param userName  用户名
     * @param callback  回调
     * @param fromCache 是否先读缓存
     */
    public static void getPlaylists(String userName, final ListCallback callback, boolean fromCache) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // The user's playlists are cached per username. With fromCache true the cached copy is
        // replayed through parsePlaylists before the request.
        final String path = String.format("https://api.napster.com/v1/me/playlists");

        RequestParams params = new RequestParams();

        params.put("access_token", object.accessToken);

        if (fromCache) {

            BinaryData data = RhapsodyDbCache.getInstance().loadContent(path, object.username);
            if (data.name != null && data.name.length() > 0) {
                if (callback != null) {
                    String content = new String(data.data);
                    parsePlaylists(content, callback);
                }
            }
        }

        AsyncHttpClient client = createHttpClient();
        client.get(path, params, new AllPlaylistsHandler(callback, path, object));
    }

    /**
     * 将指定歌曲添加到播放列表
     *
     * @param userName   用户名
     * @param trackId    歌曲ID
     * @param playlistId 播放列表ID
     * @param handler    回调
     */
    public static void addTrackToPlaylist(String userName, String trackId, String playlistId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Adds one track to a playlist as a POST with a single "id" form parameter.
        String path = String.format("https://api.napster.com/v1/me/playlists/%s/tracks", playlistId);

        RequestParams params = new RequestParams();

        params.put("id", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);

        client.post(path, params, new AddTrackToPlaylistHandler(handler));
    }


    /**
     * 替换播放列表中的歌曲
     *
     * @param userName      用户名
     * @param libraryTracks 歌曲列表
     * @param playlistId    播放列表ID
     * @param handler       回调
     */
    public static void replacePlaylistTracks(String userName, List<Track> libraryTracks, String playlistId, final StringResponseHandler handler) {


        LoginStore store = LoginStore.getInstance();
        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        String path = String.format("https://api.napster.com/v1/me/playlists/%s/tracks", playlistId);

        RequestParams params = new RequestParams();

        // RequestParams.add keeps earlier values under the same key, whereas put replaces them, so
        // every track's key is sent as an "id" in list order. For tracks [a, b, c] that is a, b,
        // c. A null or empty list sends no ids.
        if (libraryTracks != null && libraryTracks.size() > 0) {
            for (int i = 0; i < libraryTracks.size(); i++) {
                Track track = libraryTracks.get(i);
                params.add("id", track.key);
            }
        }

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);

        // The PUT sends the ordered id list for the playlist's tracks.
        client.put(path, params, new UpdatePlaylistOrderHandler(handler));


    }

    /**
     * 删除播放列表
     *
     * @param userName 用户名
     * @param trackId  播放列表ID
     * @param handler  回调
     */
    public static void deletePlaylist(String userName, String trackId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // The parameter named trackId is the playlist id; the DELETE removes the whole playlist.
        String path = String.format("https://api.napster.com/v1/me/playlists/%s", trackId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new DelegatingResponseHandler(handler));
    }

    /**
     * 删除电台
     *
     * @param userName   用户名
     * @param programmId 电台ID
     * @param handler    回调
     */
    public static void deleteStation(String userName, String programmId, final StringResponseHandler handler) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        // Deletes the saved station whose id is in the path.
        String path = String.format("https://api.napster.com/v1/me/stations/%s", programmId);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.delete(path, new RemoveProgrammedStationCallback(handler));
    }

    /**
     * 创建播放列表
     *
     * @param userName 用户名
     * @param name     播放列表名
     * @param callback 回调
     */
    public static void createPlaylist(String userName, String name, final ItemCallback callback) {

        LoginStore store = LoginStore.getInstance();

        RhapsodyGetUserInfoItem object = store.loadLoginInfo(userName);

        Log.i("RHAPSODY", "name:" + name);

        String path = String.format("https://api.napster.com/v1/me/playlists");

        RequestParams params = new RequestParams();

        // The playlist name is sent as a "name" form parameter. CreatePlaylistHandler reports the
        // outcome through the ItemCallback.
        params.put("name", name);

        AsyncHttpClient client = createHttpClient();

        String headerOfAuthorKey = "Authorization";
        String headerOfAuthorValue = "Bearer " + object.accessToken;
        client.addHeader(headerOfAuthorKey, headerOfAuthorValue);
        client.post(path, params, new CreatePlaylistHandler(callback));
    }
}

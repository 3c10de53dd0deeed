/*
 * Wraps the remote catalogue HTTP API in static calls that build request URLs, send them through
 * JsonHttpClient and turn the JSON replies into TidalMediaItem or PlaybackInfo lists for
 * ListCallback, DetailCallback or FavoriteCallback. Most read calls first look up their URL in the
 * EtagCache singleton. On a hit they parse and deliver the cached body at once, then send the
 * request with the cached tag in an If-None-Match header and give the reply to a handler object
 * built with the same URL and callback. The static handle* methods are the shared entry points for
 * that parsing: each turns a body string into a list through a parse* helper chosen by the reply's
 * shape or a type key, then reports onSuccess with the server's total count or onFailure. The
 * write calls for favorites and playlist edits skip the cache and report through ActionNotifier.
 */
package com.galsaza.action.tidal;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.tidal.ImageData;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;
import com.galsaza.model.tidal.artist.TidalArtistItem;

/**
 * Holds only static members and two constants, so each call stands alone and shares nothing with
 * other calls except the EtagCache singleton.
 */
public final class TidalApi
{
    /**
     * Sent as the token query parameter on the catalogue requests that carry one, in place of the
     * token argument the search methods receive; those arguments go to the reply handlers instead.
     */
    private static final String PLAYBACK_TOKEN = "YOUR_TIDAL_API_TOKEN";

    /**
     * Page size sent as limit on the searches and on getArtistAlbums. Together with offset it
     * picks a window of the full result, e.g. offset 100 asks for items 100 through 149.
     */
    private static final int MAX_PAGE_SIZE = 50;

    /**
     * String.format inserts query unchanged, so any URL encoding must already be applied by the
     * caller. No cache is consulted for searches; ArtistSearchHandler receives the caller's token
     * and type, not the URL.
     */
    public static void searchArtists(String query, String token, String type, int offset, ListCallback callback)
    {
        // The %s placeholders format offset and MAX_PAGE_SIZE as plain decimal text, e.g. offset
        // 50 gives offset=50&limit=50 in the query string.
        new JsonHttpClient().get(String.format("https://api.tidalhifi.com/v1/search/artists?query=%s&token=%s&countryCode=US&offset=%s&limit=%s", query, PLAYBACK_TOKEN, offset, MAX_PAGE_SIZE), new ArtistSearchHandler(token, type, callback));
    }

    /**
     * Same request shape as searchArtists against the track search, with the reply given to
     * StringResultCallback.
     */
    public static void searchTracks(String query, String token, String type, int offset, ListCallback callback)
    {
        new JsonHttpClient().get(String.format("https://api.tidalhifi.com/v1/search/tracks?query=%s&token=%s&countryCode=US&offset=%s&limit=%s", query, PLAYBACK_TOKEN, offset, MAX_PAGE_SIZE), new StringResultCallback(token, type, callback));
    }

    /**
     * Same request shape as searchArtists against the album search, with the reply given to
     * ArgsResultCallback.
     */
    public static void searchAlbums(String query, String token, String type, int offset, ListCallback callback)
    {
        new JsonHttpClient().get(String.format("https://api.tidalhifi.com/v1/search/albums?query=%s&token=%s&countryCode=US&offset=%s&limit=%s", query, PLAYBACK_TOKEN, offset, MAX_PAGE_SIZE), new ArgsResultCallback(token, type, callback));
    }

    /**
     * Same request shape as searchArtists against the playlist search, with the reply given to
     * PlaylistSearchHandler.
     */
    public static void searchPlaylists(String query, String token, String type, int offset, ListCallback callback)
    {
        new JsonHttpClient().get(String.format("https://api.tidalhifi.com/v1/search/playlists?query=%s&token=%s&countryCode=US&offset=%s&limit=%s", query, PLAYBACK_TOKEN, offset, MAX_PAGE_SIZE), new PlaylistSearchHandler(token, type, callback));
    }

    /**
     * Fetches the featured folder list, serving a cached copy first when one exists. The cache is
     * keyed by the full request URL, so every call with the same URL shares one entry.
     */
    public static void getFeatured(DetailCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/featured?token=%s&countryCode=US", PLAYBACK_TOKEN);
        // The result is read without a null check, so loadEtag must return an object even on a
        // miss. Its url field marks a hit, name supplies the If-None-Match value and imageBytes
        // holds the cached body.
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        // Deliver the cached response first and revalidate it with its ETag
        if (imageData.url != null && imageData.url.length() > 0)
        {
            // The header must be added before get is called so that it goes out with this request.
            client.client.addHeader("If-None-Match", imageData.name);
            // The cached bytes are decoded with the platform default charset.
            // handleFavoriteFolders calls onSuccess synchronously, so the callback can fire before
            // the network request below has even been sent.
            handleFavoriteFolders(new String(imageData.imageBytes), callback);
        }

        // Sent on every call, hit or miss. FeaturedHandler receives the same URL that was given to
        // loadEtag, along with the callback.
        client.get(url, new FeaturedHandler(url, callback));
    }

    /**
     * Same cache-then-request flow as getFeatured for the rising folder list.
     */
    public static void getRising(DetailCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/rising?token=%s&countryCode=US", PLAYBACK_TOKEN);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        // As in getFeatured, the url check is not trimmed, so a url made only of spaces counts as
        // a hit.
        if (imageData.url != null && imageData.url.length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            // handleRisingFolders only logs a parse error and still calls onSuccess, with a null
            // list.
            handleRisingFolders(new String(imageData.imageBytes), callback);
        }

        client.get(url, new RisingHandler(url, callback));
    }

    /**
     * The type argument serves as the image token: handleFolders passes it to parseFolders, which
     * builds each folder's picture URL with it.
     */
    public static void getMoods(String type, DetailCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/moods?token=%s&countryCode=US", PLAYBACK_TOKEN);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        // The trimmed check treats a url of only whitespace as a miss, so no If-None-Match header
        // is sent and no cached body is delivered.
        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            // Unlike the featured and rising paths, a cached body that fails to parse reports
            // onFailure here. The request below is still sent afterwards.
            handleFolders(new String(imageData.imageBytes), type, callback);
        }

        client.get(url, new MoodsHandler(url, type, callback));
    }

    /**
     * Same flow as getMoods for genres: type becomes the image token for the cached parse and is
     * handed to GenresHandler as well.
     */
    public static void getGenres(String type, DetailCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/genres?token=%s&countryCode=US", PLAYBACK_TOKEN);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleGenreFolders(new String(imageData.imageBytes), type, callback);
        }

        client.get(url, new GenresHandler(url, type, callback));
    }

    /**
     * Discovery folders are parsed with an empty image token rather than one from the caller, the
     * same as the featured and rising lists.
     */
    public static void getDiscovery(DetailCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/discovery?token=%s&countryCode=US", PLAYBACK_TOKEN);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            // A cached body that fails to parse reports onFailure, then the request below still
            // goes out.
            handleDiscoveryFolders(new String(imageData.imageBytes), callback);
        }

        client.get(url, new DiscoveryHandler(url, callback));
    }

    /**
     * Single-artist lookup with no cache and no paging; id fills the path segment and the reply
     * goes to ArtistPictureHandler.
     */
    public static void getArtist(String id, FavoriteCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/artists/%s?token=%s&countryCode=US", id, PLAYBACK_TOKEN);

        new JsonHttpClient().get(url, new ArtistPictureHandler(callback));
    }

    /**
     * type fills the first path segment, so this call shape serves whatever collection the caller
     * names before /albums. filter goes out as a query parameter and is also given to the parser
     * as its type key.
     */
    public static void getArtistAlbums(String type, String id, String imageToken, String filter, int offset, ListCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/%s/%s/albums?filter=%s&token=%s&countryCode=US&offset=%s&limit=%s", type, id, filter, PLAYBACK_TOKEN, offset, MAX_PAGE_SIZE);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);
        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            // handleSearchResult picks the playlist parser only when filter equals playlists; any
            // other filter is parsed with parseTracks.
            handleSearchResult(new String(imageData.imageBytes), filter, imageToken, callback);
        }

        client.get(url, new SearchHandler(url, filter, imageToken, callback));
    }

    /**
     * The page size comes from size instead of MAX_PAGE_SIZE. Offset and size both become part of
     * the URL and so of the cache key, so each page and page size is cached separately.
     */
    public static void getAlbumTracks(String id, String token, String typeDescription, int offset, String size, ListCallback callback)
    {
        // Example: offset 40 with size "20" asks for items 40 through 59.
        String url = String.format("https://api.tidalhifi.com/v1/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s", id, PLAYBACK_TOKEN, String.valueOf(offset), size);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);
        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleSearchResult(new String(imageData.imageBytes), typeDescription, token, callback);
        }

        client.get(url, new SearchHandler(url, typeDescription, token, callback));
    }

    /**
     * Authenticated by the session id in token rather than by PLAYBACK_TOKEN, and not paged: no
     * offset or limit is sent, so the whole list comes back in one reply.
     */
    public static void getUserPlaylists(String userId, String token, String imageToken, String typeDescription, ListCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/users/%s/playlists?sessionId=%s&countryCode=US", userId, token);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);
        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleSearchResult(new String(imageData.imageBytes), imageToken, typeDescription, callback);
        }

        client.get(url, new SearchHandler(url, imageToken, typeDescription, callback));
    }

    /**
     * Posts one form field, named by filterField with imageToken as its value, to the user's
     * favorites collection for itemType. The session id travels in the query string, and
     * ActionNotifier reports the result.
     */
    public static void addFavorite(String userId, String itemType, String filterField, String imageToken, String sessionToken, FavoriteCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/users/%s/favorites/%s?sessionId=%s&countryCode=US", userId, itemType, sessionToken);
        JsonHttpClient client = new JsonHttpClient();
        RequestParams params = new RequestParams();

        params.put(filterField, imageToken);
        client.post(url, params, new ActionNotifier(callback));
    }

    /**
     * userId fills the playlist segment of the path and itemId, converted with String.valueOf, the
     * track segment. Both the shared token and the session id go in the query string.
     */
    public static void deleteTrackFromPlaylist(String userId, int itemId, String sessionToken, String typeDescription, FavoriteCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/playlists/%s/tracks/%s?token=%s&sessionId=%s", userId, String.valueOf(itemId), PLAYBACK_TOKEN, sessionToken);
        JsonHttpClient client = new JsonHttpClient();

        // typeDescription is sent as the If-None-Match value on the DELETE. It must be added
        // before delete is called so it goes out with this request.
        client.client.addHeader("If-None-Match", typeDescription);
        client.delete(url, new ActionNotifier(callback));
    }

    /**
     * All four path and query values come straight from the arguments; no cache entry is read or
     * changed here.
     */
    public static void removeFavorite(String userId, String itemType, String itemId, String authToken, FavoriteCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/users/%s/favorites/%s/%s?sessionId=%s&countryCode=US", userId, itemType, itemId, authToken);
        new JsonHttpClient().delete(url, new ActionNotifier(callback));
    }

    /**
     * Unlike the other calls, every parameter, including token, sessionId and countryCode, travels
     * as a form field in the POST body rather than in the URL. sessionType becomes trackIds,
     * offset becomes toIndex, and typeDescription goes in the If-None-Match header.
     */
    public static void addTracksToPlaylist(String userId, String sessionType, int offset, String authToken, String typeDescription, FavoriteCallback callback)
    {
        String url = String.format("https://api.tidalhifi.com/v1/playlists/%s/tracks", userId);
        JsonHttpClient client = new JsonHttpClient();
        RequestParams params = new RequestParams();

        params.put("trackIds", sessionType);
        params.put("toIndex", offset);
        params.put("token", PLAYBACK_TOKEN);
        params.put("sessionId", authToken);
        params.put("countryCode", "US");
        client.client.addHeader("If-None-Match", typeDescription);
        client.post(url, params, new ActionNotifier(callback));
    }

    /**
     * Parses one page of artist search results. An empty items array gives onSuccess with an empty
     * list, whereas the parse* helpers return null for an empty array.
     */
    static void handleArtistSearchResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        try
        {
            JSONObject searchResult = new JSONObject(json);
            // itemCount is the server's total across all pages, not this page's size, and defaults
            // to 0 when missing. A reply with totalNumberOfItems 120 and 50 items calls onSuccess
            // with 120 and a list of 50.
            int itemCount = searchResult.has("totalNumberOfItems") ? searchResult.getInt("totalNumberOfItems") : 0;

            if (searchResult.has("items"))
            {
                JSONArray jsonArray = searchResult.getJSONArray("items");
                int length = jsonArray.length();
                List<TidalMediaItem> playItems = new ArrayList<TidalMediaItem>();

                for (int index = 0; index < length; index++)
                {
                    JSONObject item = jsonArray.getJSONObject(index);
                    // Each entry is a new TidalArtistItem filled through its TidalMediaItem
                    // fields. A JSONException on any entry abandons the whole page through the
                    // outer catch, unlike parseArtists, which keeps going.
                    TidalMediaItem artistItem = new TidalArtistItem();

                    if (item.has("id"))
                    {
                        artistItem.singerId = item.getLong("id");
                    }
                    else
                    {
                        artistItem.singerId = 0L;
                    }

                    if (item.has("name"))
                    {
                        artistItem.artist = item.getString("name");
                    }
                    else
                    {
                        artistItem.artist = "";
                    }

                    if (item.has("url"))
                    {
                        artistItem.albumTitle = item.getString("url");
                    }
                    else
                    {
                        artistItem.albumTitle = "";
                    }

                    // The picture id is kept in releaseDate and expanded into albumArtUri with
                    // imageToken. No blank-token check is made here, unlike parseTracks.
                    if (item.has("picture"))
                    {
                        artistItem.releaseDate = item.getString("picture");
                        artistItem.albumArtUri = TidalUrlBuilder.getImageUrl(artistItem.releaseDate,
                                         imageToken);
                    }
                    else
                    {
                        artistItem.releaseDate = "";
                        artistItem.albumArtUri = "";
                    }

                    playItems.add(artistItem);
                }

                if (listCallback != null)
                {
                    listCallback.onSuccess(typeKey, itemCount, playItems);
                }
            }
            else if (listCallback != null)
            {
                // A reply without an items key is treated as a failure even when it parses as an
                // object.
                listCallback.onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
    }

    /**
     * Same contract as handleArtistSearchResult, but entries go through parseTracks, so an empty
     * items array gives onSuccess a null list.
     */
    static void handleTrackListResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        try
        {
            JSONObject searchResult = new JSONObject(json);
            int itemCount = searchResult.has("totalNumberOfItems") ? searchResult.getInt("totalNumberOfItems") : 0;

            if (searchResult.has("items"))
            {
                List<TidalMediaItem> playItems = parseTracks(searchResult.getJSONArray("items"), imageToken);

                if (listCallback != null)
                {
                    listCallback.onSuccess(typeKey, itemCount, playItems);
                }
            }
            else if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
    }

    /**
     * Album pages go through parseArtists, which keeps every entry even when one of its keys has
     * the wrong type, so one bad entry does not fail the page.
     */
    static void handleAlbumListResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        try
        {
            JSONObject searchResult = new JSONObject(json);
            int itemCount = searchResult.has("totalNumberOfItems") ? searchResult.getInt("totalNumberOfItems") : 0;

            if (searchResult.has("items"))
            {
                List<TidalMediaItem> playItems = parseArtists(searchResult.getJSONArray("items"), imageToken);

                if (listCallback != null)
                {
                    listCallback.onSuccess(typeKey, itemCount, playItems);
                }
            }
            else if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
    }

    /**
     * Playlist pages go through parseItemsWithWrapper, so each entry may be either a bare playlist
     * or one nested under an item key.
     */
    static void handlePlaylistListResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        try
        {
            JSONObject searchResult = new JSONObject(json);
            int itemCount = searchResult.has("totalNumberOfItems") ? searchResult.getInt("totalNumberOfItems") : 0;

            if (searchResult.has("items"))
            {
                List<TidalMediaItem> playItems = parseItemsWithWrapper(imageToken, searchResult.getJSONArray("items"));

                if (listCallback != null)
                {
                    listCallback.onSuccess(typeKey, itemCount, playItems);
                }
            }
            else if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
    }

    // Returns the value of the ETag response header, or "" when absent
    static String getEtag(Header[] headers)
    {
        String eTag = "";

        for (Header header : headers)
        {
            // The name is upper-cased before the match, so ETag, etag and Etag all match. The
            // first match ends the loop, so any later duplicate header is ignored.
            if (header.getName().toUpperCase().equals("ETAG"))
            {
                eTag = header.getValue();
                break;
            }
        }

        return eTag;
    }

    /**
     * No cache and no parsing: HeaderActionNotifier receives the reply as it comes. The URL comes
     * from getTracksUrl with query, token, offset and filter in that order.
     */
    public static void getSearchSuggestions(String query, String token, int offset, String filter, FavoriteCallback callback)
    {
        String url = TidalUrlBuilder.getTracksUrl(query, token, offset, filter);
        JsonHttpClient client = new JsonHttpClient();
        client.get(url, new HeaderActionNotifier(callback));
    }

    /**
     * The URL from getTracksPageUrl is the cache key; authToken only shapes that URL, while token
     * goes to the parser and to TrackSearchHandler as the image token.
     */
    public static void getSearchPage(String type, String token, String query, int offset, String authToken, ListCallback callback)
    {
        String url = TidalUrlBuilder.getTracksPageUrl(type, query, offset, authToken);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            // A cached page is parsed with parseTracks and delivered before the revalidating
            // request is sent.
            handleTrackSearchResult(new String(imageData.imageBytes), type, token, callback);
        }

        client.get(url, new TrackSearchHandler(url, type, token, callback));
    }

    public static void getFavoritesPage(String userId, String authToken, String type, String token, int offset, ListCallback callback)
    {
        String url = TidalUrlBuilder.getItemsUrl(userId, authToken, type, offset);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleSearchResult(new String(imageData.imageBytes), type, token, callback);
        }

        client.get(url, new SearchHandler(url, type, token, callback));
    }

    /**
     * A cached page is parsed by handleAlbumSearchResult, which reads its items with parseTracks.
     * RadioListCallback gets the same URL and arguments for the live reply.
     */
    public static void getPlaylistPage(String type, String id, String token, String imageToken, int offset, String filter, ListCallback callback)
    {
        String url = TidalUrlBuilder.getTracksUrl(type, id, offset, filter);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleAlbumSearchResult(new String(imageData.imageBytes), imageToken, token, callback);
        }

        client.get(url, new RadioListCallback(url, imageToken, token, callback));
    }

    /**
     * The cache key comes from getTopTracksUrl with userId, folderId and offset. As in
     * getFeatured, the url check is not trimmed.
     */
    public static void getFolderPage(String userId, String folderId, String imageToken, String type, int offset, ListCallback callback)
    {
        String url = TidalUrlBuilder.getTopTracksUrl(userId, folderId, offset);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);

        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleTrackSearchResult(new String(imageData.imageBytes), type, imageToken, callback);
        }

        client.get(url, new TrackSearchHandler(url, type, imageToken, callback));
    }

    /**
     * Builds the same getFavoritesUrl as getFavoriteTracks, so for equal arguments both methods
     * look up one cache entry. They differ only in the parser used on a hit: handleSearchResult
     * here, handleMixedSearchResult there.
     */
    public static void getUserFavoritesPage(String userId, String authToken, String type, String token, int offset, ListCallback callback)
    {
        String url = TidalUrlBuilder.getFavoritesUrl(userId, authToken, type, offset);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);
        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleSearchResult(new String(imageData.imageBytes), authToken, token, callback);
        }

        client.get(url, new SearchHandler(url, authToken, token, callback));
    }

    /**
     * handleMixedSearchResult reads entries that wrap the real object under an item key and picks
     * the favorite parser from its type key. SearchResultCallback gets the same URL for the live
     * reply.
     */
    public static void getFavoriteTracks(String userId, String authToken, String type, String token, int offset, ListCallback callback)
    {
        String url = TidalUrlBuilder.getFavoritesUrl(userId, authToken, type, offset);
        ImageData imageData = EtagCache.getInstance().loadEtag(url);
        JsonHttpClient client = new JsonHttpClient();

        if (imageData.url != null && imageData.url.trim().length() > 0)
        {
            client.client.addHeader("If-None-Match", imageData.name);
            handleMixedSearchResult(new String(imageData.imageBytes), authToken, token, callback);
        }

        client.get(url, new SearchResultCallback(url, authToken, token, callback));
    }


    /**
     * Maps one playlist object onto a TidalTrackItem through fixed fields: uuid to artistName,
     * numberOfTracks to track, description to typeDescription, lastUpdated to trackUrl, created to
     * publishTime, type to albumName, publicPlaylist to explicit, url to albumTitle and image to
     * releaseDate. Null input gives null. A JSONException discards the partly filled item and
     * returns null, which parseItemsWithWrapper then skips.
     */
    private static TidalMediaItem parsePlaylist(JSONObject jsonObject, String imageToken)
    {
        TidalTrackItem playlist = null;

        if (jsonObject == null)
        {
            return playlist;
        }
        else
        {
            playlist = new TidalTrackItem();
            try
            {
                if (jsonObject.has("uuid"))
                {
                    playlist.artistName = jsonObject.getString("uuid");
                }
                else
                {
                    playlist.artistName = "";
                }

                if (jsonObject.has("title"))
                {
                    playlist.title = jsonObject.getString("title");
                }
                else
                {
                    playlist.title = "";
                }

                if (jsonObject.has("numberOfTracks"))
                {
                    // getString turns a numeric value into its text form, e.g. 12 becomes "12";
                    // the fallback keeps the same text form with "0".
                    playlist.track = jsonObject.getString("numberOfTracks");
                }
                else
                {
                    playlist.track = "0";
                }

                if (jsonObject.has("creator"))
                {
                    JSONObject creator = jsonObject.getJSONObject("creator");

                    if (creator.has("id"))
                    {
                        playlist.singerId = creator.getLong("id");
                    }
                    else
                    {
                        playlist.singerId = 0L;
                    }
                }
                else
                {
                    playlist.singerId = 0L;
                    playlist.artist = "";
                    playlist.copyright = "";
                }

                if (jsonObject.has("description"))
                {
                    playlist.typeDescription = jsonObject.getString("description");
                }
                else
                {
                    playlist.typeDescription = "";
                }

                if (jsonObject.has("duration"))
                {
                    playlist.duration = jsonObject.getLong("duration");
                }
                else
                {
                    // A missing duration defaults to 1, not 0, which is the same default the other
                    // parsers use.
                    playlist.duration = 1L;
                }

                if (jsonObject.has("lastUpdated"))
                {
                    playlist.trackUrl = jsonObject.getString("lastUpdated");
                }
                else
                {
                    playlist.trackUrl = "";
                }

                if (jsonObject.has("created"))
                {
                    playlist.publishTime = jsonObject.getString("created");
                }
                else
                {
                    playlist.publishTime = "";
                }

                if (jsonObject.has("type"))
                {
                    playlist.albumName = jsonObject.getString("type");
                }
                else
                {
                    playlist.albumName = "";
                }

                if (jsonObject.has("publicPlaylist"))
                {
                    playlist.explicit = jsonObject.getBoolean("publicPlaylist");
                }
                else
                {
                    playlist.explicit = false;
                }

                if (jsonObject.has("url"))
                {
                    playlist.albumTitle = jsonObject.getString("url");
                }
                else
                {
                    playlist.albumTitle = "";
                }

                if (jsonObject.has("image"))
                {
                    playlist.releaseDate = jsonObject.getString("image");
                    // No blank-token check here: getImageUrl is called whatever imageToken holds.
                    playlist.albumArtUri = TidalUrlBuilder.getImageUrl(playlist.releaseDate,
                                     imageToken);
                }
                else
                {
                    playlist.releaseDate = "";
                    playlist.albumArtUri = "";
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                return null;
            }
        }

        return playlist;
    }

    /**
     * Returns null, not an empty list, when the array is null or empty. Entries that fail to parse
     * are skipped, so the result can be shorter than the array.
     */
    private static List<TidalMediaItem> parseItemsWithWrapper(String imageToken, JSONArray jsonArray)
    {
        List playItems = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                playItems = new ArrayList();

                for (int index = 0; index < itemCount; index++)
                {
                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item != null)
                        {
                            TidalMediaItem playItem = null;

                            // An entry that nests its playlist under item is read from there;
                            // otherwise the entry itself is treated as the playlist.
                            if(item.has("item"))
                            {
                                JSONObject itemObject = item.getJSONObject("item");
                                playItem = parsePlaylist(itemObject, imageToken);
                            }
                            else
                            {
                                playItem = parsePlaylist(item, imageToken);
                            }

                            if (playItem != null)
                            {
                                playItems.add(playItem);
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        return playItems;
    }

    /**
     * Builds one TidalMediaItem per entry and adds it even when a JSONException stops parsing part
     * way. Fields set before the bad key keep their values, and later ones keep the item's initial
     * values. The list therefore has one element per array entry; a null or empty array gives
     * null.
     */
    private static List<TidalMediaItem> parseArtists(JSONArray jsonArray, String imageToken)
    {
        List playItems = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                playItems = new ArrayList();

                for (int index = 0; index < itemCount; index++)
                {
                    TidalMediaItem playItem = new TidalMediaItem();

                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item.has("id"))
                        {
                            // The entry id goes into albumId.
                            playItem.albumId = item.getLong("id");
                        }
                        else
                        {
                            playItem.songId = 0L;
                        }

                        if (item.has("description"))
                        {
                            playItem.typeDescription = item.getString("description");
                        }
                        else
                        {
                            playItem.typeDescription = "";
                        }

                        if (item.has("title"))
                        {
                            playItem.title = item.getString("title");
                        }
                        else
                        {
                            playItem.title = "";
                        }

                        if (item.has("duration"))
                        {
                            playItem.duration = item.getLong("duration");
                        }
                        else
                        {
                            playItem.duration = 1L;
                        }

                        if (item.has("allowStreaming"))
                        {
                            playItem.playable = item.getBoolean("allowStreaming");
                        }
                        else
                        {
                            playItem.playable = false;
                        }

                        if (item.has("streamReady"))
                        {
                            playItem.available = item.getBoolean("streamReady");
                        }
                        else
                        {
                            playItem.available = false;
                        }

                        if (item.has("streamStartDate"))
                        {
                            playItem.streamToken = item.getString("streamStartDate");
                        }
                        else
                        {
                            playItem.streamToken = "";
                        }

                        if (item.has("premiumStreamingOnly"))
                        {
                            playItem.exclusive = item.getBoolean("premiumStreamingOnly");
                        }
                        else
                        {
                            playItem.exclusive = false;
                        }

                        // numberOfTracks takes precedence over trackNumber. An entry with
                        // numberOfTracks 10 and trackNumber 3 gets track "10", and one with
                        // neither gets "0".
                        if (item.has("numberOfTracks"))
                        {
                            playItem.track = item.getString("numberOfTracks");
                        }
                        else if (item.has("trackNumber"))
                        {
                            playItem.track = item.getString("trackNumber");
                        }
                        else
                        {
                            playItem.track = "0";
                        }

                        if (item.has("volumeNumber"))
                        {
                            playItem.quality6 = item.getInt("volumeNumber");
                        }
                        else
                        {
                            playItem.quality6 = 0;
                        }

                        if (item.has("version"))
                        {
                            playItem.coverUrl = item.getString("version");
                        }
                        else
                        {
                            playItem.coverUrl = "";
                        }

                        if (item.has("popularity"))
                        {
                            playItem.trackNumber = item.getInt("popularity");
                        }
                        else
                        {
                            playItem.trackNumber = 0;
                        }

                        if (item.has("copyright"))
                        {
                            playItem.performer = item.getString("copyright");
                        }
                        else
                        {
                            playItem.performer = "";
                        }

                        if (item.has("url"))
                        {
                            playItem.albumTitle = item.getString("url");
                        }
                        else
                        {
                            playItem.albumTitle = "";
                        }

                        if (item.has("artist"))
                        {
                            JSONObject artist = item.getJSONObject("artist");

                            if (artist.has("id"))
                            {
                                playItem.singerId = artist.getLong("id");
                            }
                            else
                            {
                                playItem.singerId = 0L;
                            }

                            if (artist.has("name"))
                            {
                                playItem.artist = artist.getString("name");
                            }
                            else
                            {
                                playItem.artist = "";
                            }

                            if (artist.has("type"))
                            {
                                playItem.copyright = artist.getString("type");
                            }
                            else
                            {
                                playItem.copyright = "";
                            }
                        }
                        else
                        {
                            playItem.singerId = 0L;
                            playItem.artist = "";
                            playItem.copyright = "";
                        }

                        // albumArtUri is built only when imageToken has non-blank text. Otherwise
                        // it stays empty, while the cover id is still kept in releaseDate.
                        if (item.has("cover"))
                        {
                            playItem.releaseDate = item.getString("cover");
                            if (imageToken != null && imageToken.trim().length() > 0)
                            {
                                playItem.albumArtUri = TidalUrlBuilder.getImageUrl(playItem.releaseDate,
                                                 imageToken);
                            }
                            else
                            {
                                playItem.albumArtUri = "";
                            }

                        }
                        else
                        {
                            playItem.releaseDate = "";
                            playItem.albumArtUri = "";
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // Reached after success and after a caught JSONException alike, which is why a
                    // partly filled item can still appear in the list.
                    playItems.add(playItem);
                }
            }
        }

        return playItems;
    }

    /**
     * Same field mapping as parseArtists, plus a play URI, nested album data and a two-level cover
     * lookup. Items are added even after a mid-entry JSONException, and a null or empty array
     * gives null.
     */
    private static List<TidalMediaItem> parseTracks(JSONArray jsonArray, String imageToken)
    {
        List playItems = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                playItems = new ArrayList();

                for (int index = 0; index < itemCount; index++)
                {
                    TidalMediaItem playItem = new TidalMediaItem();

                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item.has("id"))
                        {
                            playItem.songId = item.getLong("id");
                            // playUri is the fixed scheme prefix followed by the numeric id, e.g.
                            // id 42 gives the prefix then 42. A missing id gives an empty playUri,
                            // not the prefix alone.
                            playItem.playUri = "ixbenix_search://" + playItem.songId;
                        }
                        else
                        {
                            playItem.songId = 0L;
                            playItem.playUri = "";
                        }

                        if (item.has("description"))
                        {
                            playItem.typeDescription = item.getString("description");
                        }
                        else
                        {
                            playItem.typeDescription = "";
                        }

                        if (item.has("title"))
                        {
                            playItem.title = item.getString("title");
                        }
                        else
                        {
                            playItem.title = "";
                        }

                        if (item.has("duration"))
                        {
                            playItem.duration = item.getLong("duration");
                        }
                        else
                        {
                            playItem.duration = 1L;
                        }

                        if (item.has("allowStreaming"))
                        {
                            playItem.playable = item.getBoolean("allowStreaming");
                        }
                        else
                        {
                            playItem.playable = false;
                        }

                        if (item.has("streamReady"))
                        {
                            playItem.available = item.getBoolean("streamReady");
                        }
                        else
                        {
                            playItem.available = false;
                        }

                        if (item.has("streamStartDate"))
                        {
                            playItem.streamToken = item.getString("streamStartDate");
                        }
                        else
                        {
                            playItem.streamToken = "";
                        }

                        if (item.has("premiumStreamingOnly"))
                        {
                            playItem.exclusive = item.getBoolean("premiumStreamingOnly");
                        }
                        else
                        {
                            playItem.exclusive = false;
                        }

                        if (item.has("numberOfTracks"))
                        {
                            playItem.track = item.getString("numberOfTracks");
                        }
                        else if (item.has("trackNumber"))
                        {
                            playItem.track = item.getString("trackNumber");
                        }
                        else
                        {
                            playItem.track = "0";
                        }

                        if (item.has("volumeNumber"))
                        {
                            playItem.quality6 = item.getInt("volumeNumber");
                        }
                        else
                        {
                            playItem.quality6 = 0;
                        }

                        if (item.has("version"))
                        {
                            playItem.coverUrl = item.getString("version");
                        }
                        else
                        {
                            playItem.coverUrl = "";
                        }

                        if (item.has("popularity"))
                        {
                            playItem.trackNumber = item.getInt("popularity");
                        }
                        else
                        {
                            playItem.trackNumber = 0;
                        }

                        if (item.has("copyright"))
                        {
                            playItem.performer = item.getString("copyright");
                        }
                        else
                        {
                            playItem.performer = "";
                        }

                        if (item.has("url"))
                        {
                            playItem.albumTitle = item.getString("url");
                        }
                        else
                        {
                            playItem.albumTitle = "";
                        }

                        if (item.has("artist"))
                        {
                            JSONObject objectItem = item.getJSONObject("artist");

                            if (objectItem.has("id"))
                            {
                                playItem.singerId = objectItem.getLong("id");
                            }
                            else
                            {
                                playItem.singerId = 0L;
                            }

                            if (objectItem.has("name"))
                            {
                                playItem.artist = objectItem.getString("name");
                            }
                            else
                            {
                                playItem.artist = "";
                            }

                            if (objectItem.has("type"))
                            {
                                playItem.copyright = objectItem.getString("type");
                            }
                            else
                            {
                                playItem.copyright = "";
                            }
                        }

                        // Records whether the album object supplied a cover; only then is the
                        // entry's own top-level cover ignored.
                        boolean coverFound = false;

                        if (item.has("album"))
                        {
                            JSONObject album = item.getJSONObject("album");

                            // There is no else branch, so without an album id albumId keeps its
                            // initial value.
                            if (album.has("id"))
                            {
                                playItem.albumId = album.getLong("id");
                            }

                            if (album.has("title"))
                            {
                                playItem.album = album.getString("title");
                            }
                            else
                            {
                                playItem.album = "";
                            }

                            if (album.has("cover"))
                            {
                                playItem.releaseDate = album.getString("cover");

                                if (imageToken != null && imageToken.trim().length() > 0)
                                {
                                    playItem.albumArtUri = TidalUrlBuilder.getImageUrl(
                                                     playItem.releaseDate, imageToken);
                                }
                                else
                                {
                                    playItem.albumArtUri = "";
                                }

                                coverFound = true;
                            }
                            else
                            {
                                playItem.releaseDate = "";
                                playItem.albumArtUri = "";
                            }
                        }

                        // Fallback example: an entry with album {id 5, title "X"} and no album
                        // cover but a top-level cover "c1" ends with albumId 5, album "X" and
                        // releaseDate "c1". The album branch first sets releaseDate to empty text,
                        // and this block overwrites it.
                        if (!coverFound)
                        {
                            if (item.has("cover"))
                            {
                                playItem.releaseDate = item.getString("cover");

                                if (imageToken != null && imageToken.trim().length() > 0)
                                {
                                    playItem.albumArtUri = TidalUrlBuilder.getImageUrl(
                                                     playItem.releaseDate, imageToken);
                                }
                                else
                                {
                                    playItem.albumArtUri = "";
                                }
                            }
                            else
                            {
                                playItem.releaseDate = "";
                                playItem.albumArtUri = "";
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // Added whether or not the try finished, so a bad entry still takes its slot
                    // in the list.
                    playItems.add(playItem);
                }
            }
        }

        return playItems;
    }

    /**
     * Maps folder entries onto reused PlaybackInfo fields: name to streamUrl, path to codec,
     * hasPlaylists to playing, hasArtists to repeat, hasAlbums to shuffle, hasTracks to muted,
     * hasVideos to liked, the image id to title and its full URL to artist. Unlike the other
     * helpers it reads length() first, so the array must not be null.
     */
    private static List<PlaybackInfo> parseFolders(String imageToken, JSONArray jsonArray)
    {
        int itemCount = jsonArray.length();

        PlaybackInfo info;
        // folders is null only when the loop will not run, so the add below never meets a null
        // list. An empty array therefore returns null.
        List<PlaybackInfo> folders = itemCount <= 0 ? null : new ArrayList<PlaybackInfo>();

        for (int i = 0; i < itemCount; i++)
        {
            info = new PlaybackInfo();

            try
            {
                JSONObject item = jsonArray.getJSONObject(i);

                if (item.has("name"))
                {
                    info.streamUrl = item.getString("name");
                }
                else
                {
                    info.streamUrl = "";
                }

                if (item.has("path"))
                {
                    info.codec = item.getString("path");
                }
                else
                {
                    info.codec = "";
                }

                if (item.has("hasPlaylists"))
                {
                    info.playing = item.getBoolean("hasPlaylists");

                }
                else
                {
                    info.playing = false;
                }

                if (item.has("hasArtists"))
                {
                    info.repeat = item.getBoolean("hasArtists");
                }
                else
                {
                    info.repeat = false;
                }

                if (item.has("hasAlbums"))
                {
                    info.shuffle = item.getBoolean("hasAlbums");

                }
                else
                {
                    info.shuffle = false;
                }

                if (item.has("hasTracks"))
                {
                    info.muted = item.getBoolean("hasTracks");
                }
                else
                {
                    info.muted = false;
                }

                if (item.has("hasVideos"))
                {
                    info.liked = item.getBoolean("hasVideos");
                }
                else
                {
                    info.liked = false;
                }

                if (item.has("image"))
                {
                    info.title = item.getString("image");

                    // No blank-token check: callers that pass an empty token still get
                    // getImageUrl's result for each image.
                    String fullPath = TidalUrlBuilder.getImageUrl(info.title,
                                        imageToken);
                    info.artist = fullPath;
                }
                else
                {
                    info.title = "";
                    info.artist = "";
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // A failing entry is still added with whatever fields were set before the error.
            folders.add(info);
        }

        return folders;
    }

    /**
     * Each favorites entry wraps the artist under item next to its created time. Unlike
     * parseArtists, any JSONException discards the whole list and returns null, so one bad entry
     * loses all entries parsed so far. An entry with no item still yields a result whose artist
     * fields are blank.
     */
    private static List<TidalMediaItem> parseFavoriteArtists(String imageToken, JSONArray jsonArray)
    {
        List values = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                values = new ArrayList();
                for (int index = 0; index < itemCount; index++)
                {
                    TidalMediaItem result = new TidalMediaItem();

                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item.has("created"))
                        {
                            result.publishTime = item.getString("created");
                        }
                        else
                        {
                            result.publishTime = "";
                        }

                        if (item.has("item"))
                        {
                            JSONObject jsonItem = item.getJSONObject("item");

                            if (jsonItem.has("id"))
                            {
                                result.singerId = jsonItem.getLong("id");
                            }
                            else
                            {
                                result.singerId = 0L;
                            }

                            if (jsonItem.has("name"))
                            {
                                result.artist = jsonItem.getString("name");
                                // creator copies the artist name, so either field shows the same
                                // text.
                                result.creator = result.artist;
                            }
                            else
                            {
                                result.artist = "";
                                result.creator = "";
                            }

                            if (jsonItem.has("url"))
                            {
                                result.albumTitle = jsonItem.getString("url");
                            }
                            else
                            {
                                result.albumTitle = "";
                            }

                            if (jsonItem.has("picture"))
                            {
                                result.releaseDate = jsonItem.getString("picture");
                                result.albumArtUri = TidalUrlBuilder.getImageUrl(result.releaseDate,
                                                     imageToken);
                            }
                            else
                            {
                                result.releaseDate = "";
                                result.albumArtUri = "";
                            }
                        }
                        else
                        {
                            result.singerId = 0L;
                            result.artist = "";
                            result.creator = "";
                            result.albumTitle = "";
                            result.releaseDate = "";
                            result.albumArtUri = "";
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        return null;
                    }

                    values.add(result);
                }
            }
        }

        return values;
    }

    /**
     * Same all-or-nothing rule as parseFavoriteArtists, for wrapped albums. It reads
     * numberOfVolumes into quality6, where the track parsers put volumeNumber, releaseDate into
     * subtitle8 and type into mediaType.
     */
    private static List<TidalMediaItem> parseFavoriteAlbums(String imageToken, JSONArray jsonArray)
    {
        List values = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                values = new ArrayList();

                for (int index = 0; index < itemCount; index++)
                {
                    TidalMediaItem result = new TidalMediaItem();

                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item.has("created"))
                        {
                            result.publishTime = item.getString("created");
                        }
                        else
                        {
                            result.publishTime = "";
                        }

                        if (item.has("item"))
                        {
                            JSONObject jsonItem = item.getJSONObject("item");

                            if (jsonItem.has("id"))
                            {
                                result.albumId = jsonItem.getLong("id");
                            }
                            else
                            {
                                result.albumId = 0L;
                            }

                            if (jsonItem.has("title"))
                            {
                                result.title = jsonItem.getString("title");
                            }
                            else
                            {
                                result.title = "";
                            }

                            if (jsonItem.has("duration"))
                            {
                                result.duration = jsonItem.getLong("duration");
                            }
                            else
                            {
                                result.duration = 1L;
                            }

                            if (jsonItem.has("streamReady"))
                            {
                                result.available = jsonItem.getBoolean("streamReady");
                            }
                            else
                            {
                                result.available = false;
                            }

                            if (jsonItem.has("streamStartDate"))
                            {
                                result.streamToken = jsonItem.getString("streamStartDate");
                            }
                            else
                            {
                                result.streamToken = "";
                            }

                            if (jsonItem.has("allowStreaming"))
                            {
                                result.playable = jsonItem.getBoolean("allowStreaming");
                            }
                            else
                            {
                                result.playable = false;
                            }

                            if (jsonItem.has("premiumStreamingOnly"))
                            {
                                result.exclusive = jsonItem.getBoolean("premiumStreamingOnly");
                            }
                            else
                            {
                                result.exclusive = false;
                            }

                            if (jsonItem.has("numberOfTracks"))
                            {
                                result.track = jsonItem.getString("numberOfTracks");
                            }
                            else
                            {
                                result.track = "0";
                            }

                            if (jsonItem.has("numberOfVolumes"))
                            {
                                result.quality6 = jsonItem.getInt("numberOfVolumes");
                            }
                            else
                            {
                                result.quality6 = 0;
                            }

                            if (jsonItem.has("releaseDate"))
                            {
                                result.subtitle8 = jsonItem.getString("releaseDate");
                            }
                            else
                            {
                                result.subtitle8 = "";
                            }

                            if (jsonItem.has("copyright"))
                            {
                                result.performer = jsonItem.getString("copyright");
                            }
                            else
                            {
                                result.performer = "";
                            }

                            if (jsonItem.has("type"))
                            {
                                result.mediaType = jsonItem.getString("type");
                            }
                            else
                            {
                                result.mediaType = "";
                            }

                            if (jsonItem.has("version"))
                            {
                                result.coverUrl = jsonItem.getString("version");
                            }
                            else
                            {
                                result.coverUrl = "";
                            }

                            if (jsonItem.has("url"))
                            {
                                result.albumTitle = jsonItem.getString("url");
                            }
                            else
                            {
                                result.albumTitle = "";
                            }

                            if (jsonItem.has("cover"))
                            {
                                result.releaseDate = jsonItem.getString("cover");
                                // The image URL is built with no blank-token check, unlike
                                // parseFavoriteTracks.
                                result.albumArtUri = TidalUrlBuilder.getImageUrl(result.releaseDate,
                                                     imageToken);
                            }
                            else
                            {
                                result.releaseDate = "";
                                result.albumArtUri = "";
                            }

                            if (jsonItem.has("artist"))
                            {
                                JSONObject artist = jsonItem.getJSONObject("artist");

                                if (artist.has("id"))
                                {
                                    result.singerId = artist.getLong("id");
                                }
                                else
                                {
                                    result.singerId = 0L;
                                }

                                if (artist.has("name"))
                                {
                                    result.artist = artist.getString("name");
                                }
                                else
                                {
                                    result.artist = "";
                                }

                                if (artist.has("type"))
                                {
                                    result.copyright = artist.getString("type");
                                }
                                else
                                {
                                    result.copyright = "";
                                }
                            }
                            else
                            {
                                result.singerId = 0L;
                                result.artist = "";
                                result.copyright = "";
                            }
                        }
                        else
                        {
                            // Without an item, albumId and the text fields are reset, but title,
                            // duration and the flags are not assigned and keep their initial
                            // values.
                            result.albumId = 0L;
                            result.artist = "";
                            result.creator = "";
                            result.albumTitle = "";
                            result.releaseDate = "";
                            result.albumArtUri = "";
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        return null;
                    }

                    values.add(result);
                }
            }
        }

        return values;
    }

    /**
     * Reads wrapped tracks like parseTracks, with the same all-or-nothing rule as the other
     * favorite parsers. track comes only from trackNumber, and there is no fallback to an
     * entry-level cover.
     */
    private static List<TidalMediaItem> parseFavoriteTracks(String imageToken, JSONArray jsonArray)
    {
        List values = null;

        if (jsonArray != null)
        {
            int itemCount = jsonArray.length();

            if (itemCount > 0)
            {
                values = new ArrayList();

                for (int index = 0; index < itemCount; index++)
                {
                    TidalMediaItem result = new TidalMediaItem();

                    try
                    {
                        JSONObject item = jsonArray.getJSONObject(index);

                        if (item.has("created"))
                        {
                            result.publishTime = item.getString("created");
                        }
                        else
                        {
                            result.publishTime = "";
                        }

                        // An entry with no item key sets only publishTime; every other field keeps
                        // the new item's initial value.
                        if (item.has("item"))
                        {
                            JSONObject jsonItem = item.getJSONObject("item");

                            if (jsonItem.has("id"))
                            {
                                result.songId = jsonItem.getLong("id");
                                result.playUri = "ixbenix_search://" + result.songId;
                            }
                            else
                            {
                                result.songId = 0L;
                                result.playUri = "";
                            }

                            if (jsonItem.has("title"))
                            {
                                result.title = jsonItem.getString("title");
                            }
                            else
                            {
                                result.title = "";
                            }

                            if (jsonItem.has("duration"))
                            {
                                result.duration = jsonItem.getLong("duration");
                            }
                            else
                            {
                                result.duration = 1L;
                            }

                            if (jsonItem.has("allowStreaming"))
                            {
                                result.playable = jsonItem.getBoolean("allowStreaming");
                            }
                            else
                            {
                                result.playable = false;
                            }

                            if (jsonItem.has("streamReady"))
                            {
                                result.available = jsonItem.getBoolean("streamReady");
                            }
                            else
                            {
                                result.available = false;
                            }

                            if (jsonItem.has("streamStartDate"))
                            {
                                result.streamToken = jsonItem.getString("streamStartDate");
                            }
                            else
                            {
                                result.streamToken = "";
                            }

                            if (jsonItem.has("premiumStreamingOnly"))
                            {
                                result.exclusive = jsonItem.getBoolean("premiumStreamingOnly");
                            }
                            else
                            {
                                result.exclusive = false;
                            }

                            if (jsonItem.has("trackNumber"))
                            {
                                result.track = jsonItem.getString("trackNumber");
                            }
                            else
                            {
                                result.track = "0";
                            }

                            if (jsonItem.has("volumeNumber"))
                            {
                                result.quality6 = jsonItem.getInt("volumeNumber");
                            }
                            else
                            {
                                result.quality6 = 0;
                            }

                            if (jsonItem.has("version"))
                            {
                                result.coverUrl = jsonItem.getString("version");
                            }
                            else
                            {
                                result.coverUrl = "";
                            }

                            if (jsonItem.has("popularity"))
                            {
                                result.trackNumber = jsonItem.getInt("popularity");
                            }
                            else
                            {
                                result.trackNumber = 0;
                            }

                            if (jsonItem.has("copyright"))
                            {
                                result.performer = jsonItem.getString("copyright");
                            }
                            else
                            {
                                result.performer = "";
                            }

                            if (jsonItem.has("url"))
                            {
                                result.albumTitle = jsonItem.getString("url");
                            }
                            else
                            {
                                result.albumTitle = "";
                            }

                            if (jsonItem.has("artist"))
                            {
                                JSONObject artist = jsonItem.getJSONObject("artist");

                                if (artist.has("id"))
                                {
                                    result.singerId = artist.getLong("id");
                                }
                                else
                                {
                                    result.singerId = 0L;
                                }

                                if (artist.has("name"))
                                {
                                    result.artist = artist.getString("name");
                                }
                                else
                                {
                                    result.artist = "";
                                }

                                if (artist.has("type"))
                                {
                                    result.copyright = artist.getString("type");
                                }
                                else
                                {
                                    result.copyright = "";
                                }
                            }
                            else
                            {
                                result.singerId = 0L;
                                result.artist = "";
                                result.copyright = "";
                            }

                            if (jsonItem.has("album"))
                            {
                                JSONObject album = jsonItem.getJSONObject("album");

                                if (album.has("id"))
                                {
                                    result.albumId = album.getLong("id");
                                }
                                else
                                {
                                    result.albumId = 0L;
                                }

                                if (album.has("title"))
                                {
                                    result.album = album.getString("title");
                                }
                                else
                                {
                                    result.album = "";
                                }

                                if (album.has("cover"))
                                {
                                    result.releaseDate = album.getString("cover");

                                    if (imageToken != null && imageToken.trim().length() > 0)
                                    {
                                        result.albumArtUri = TidalUrlBuilder.getImageUrl(
                                                         result.releaseDate, imageToken);
                                    }
                                    else
                                    {
                                        result.albumArtUri = "";
                                    }
                                }
                                else
                                {
                                    result.releaseDate = "";
                                    result.albumArtUri = "";
                                }
                            }
                            else
                            {
                                // Without an album, albumArtUri is not assigned here, only
                                // albumId, album and releaseDate.
                                result.albumId = 0L;
                                result.album = "";
                                result.releaseDate = "";
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        return null;
                    }

                    values.add(result);
                }
            }
        }

        return values;
    }

    /**
     * The body must be a JSON array at the top level, not an object. An empty array also reaches
     * onSuccess with null, because parseFolders returns null for it.
     */
    static void handleFolders(String result, String imageToken, DetailCallback detailCallback)
    {
        List<PlaybackInfo> folders = null;

        if(result != null){
            try
            {
                JSONArray jsonArray = new JSONArray(result);
                folders = parseFolders(imageToken, jsonArray);

            }catch (JSONException e){
                e.printStackTrace();
                if(detailCallback != null){
                    detailCallback.onFailure();
                }
                return;
            }
        }
        if(detailCallback != null){
            // Reached on every path except a parse error, including a null result, where the
            // callback receives a null list.
            detailCallback.onSuccess(folders);
        }
    }

    /**
     * Parses a cached featured body with an empty image token. A parse error is only logged and
     * onSuccess still runs with a null list, so the callback cannot tell a bad body from an empty
     * one.
     */
    static void handleFavoriteFolders(String cachedJson, DetailCallback detailCallback)
    {
        List<PlaybackInfo> folders = null;

        if(cachedJson != null){
            try
            {
                JSONArray jsonArray = new JSONArray(cachedJson);
                folders = parseFolders("", jsonArray);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        if(detailCallback != null){
            detailCallback.onSuccess(folders);
        }
    }

    /**
     * Behaves exactly like handleFavoriteFolders; getRising uses it for a cached body.
     */
    static void handleRisingFolders(String cachedJson, DetailCallback detailCallback)
    {
        List<PlaybackInfo> folders = null;

        if(cachedJson != null){
            try
            {
                JSONArray jsonArray = new JSONArray(cachedJson);
                folders = parseFolders("", jsonArray);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        if(detailCallback != null){
            detailCallback.onSuccess(folders);
        }
    }

    /**
     * Parses the cached discovery body with an empty image token. It differs from the favorite and
     * rising variants only in how it handles a parse error.
     */
    static void handleDiscoveryFolders(String cachedJson, DetailCallback detailCallback)
    {
        List<PlaybackInfo> folders = null;

        if(cachedJson != null){
            try {
                JSONArray jsonArray = new JSONArray(cachedJson);
                folders = parseFolders("", jsonArray);

            } catch (JSONException e){
                    e.printStackTrace();
                    // On a parse error the failure is reported, and the method returns without
                    // calling onSuccess below.
                    if(detailCallback != null){
                        detailCallback.onFailure();
                    }
                    return;
            }
        }
        if(detailCallback != null){
            detailCallback.onSuccess(folders);
        }
    }

    /**
     * Same steps as handleFolders; getGenres passes its type argument through as imageToken.
     */
    static void handleGenreFolders(String result, String imageToken, DetailCallback detailCallback)
    {
        List<PlaybackInfo> folders = null;

        if(result != null){
            try
            {
                JSONArray jsonArray = new JSONArray(result);
                folders = parseFolders(imageToken, jsonArray);

            }catch (JSONException e){
                e.printStackTrace();
                if(detailCallback != null){
                    detailCallback.onFailure();
                }
                return;
            }
        }
        if(detailCallback != null){
            detailCallback.onSuccess(folders);
        }
    }

    /**
     * Parses a paged object reply. A missing items key makes getJSONArray throw, which reports
     * onFailure, while an empty items array gives onSuccess a null list.
     */
    static void handleSearchResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        int itemCount = 0;
        JSONObject searchResult = null;
        List<TidalMediaItem> playItems = null;

        // This early exit needs both a null body and a callback; with a null callback the code
        // goes on to the parse.
        if (json == null && listCallback != null)
        {
            listCallback.onFailure();
            return;
        }

        try
        {
            searchResult = new JSONObject(json);
            if (searchResult.has("totalNumberOfItems"))
            {
                itemCount = searchResult.getInt("totalNumberOfItems");
            }

            // equals is called on typeKey, so it must not be null. Only the exact key playlists
            // selects parseItemsWithWrapper; every other key uses parseTracks.
            if (typeKey.equals("playlists"))
            {
                JSONArray jsonArray = searchResult.getJSONArray("items");
                playItems = parseItemsWithWrapper(imageToken, jsonArray);
            }
            else
            {
                JSONArray jsonArray = searchResult.getJSONArray("items");
                playItems = parseTracks(jsonArray, imageToken);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            if (listCallback != null)
            {
                listCallback.onFailure();
            }
            return;
        }

        // itemCount stays 0 when totalNumberOfItems is absent, even if items are present.
        if (listCallback != null)
            listCallback.onSuccess(typeKey, itemCount, playItems);

    }

    /**
     * Same steps as handleSearchResult without the playlist branch: items always go through
     * parseTracks.
     */
    static void handleTrackSearchResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        int itemCount = 0;
        JSONObject searchResult = null;
        List<TidalMediaItem> playItems = null;

        if (json == null && listCallback != null)
        {
            listCallback.onFailure();
            return;
        }

        try
        {
            searchResult = new JSONObject(json);
            if (searchResult.has("totalNumberOfItems"))
            {
                itemCount = searchResult.getInt("totalNumberOfItems");
            }

            JSONArray jsonArray = searchResult.getJSONArray("items");
            playItems = parseTracks(jsonArray, imageToken);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            if (listCallback != null)
            {
                listCallback.onFailure();
            }
            return;
        }

        if (listCallback != null)
        {
            listCallback.onSuccess(typeKey, itemCount, playItems);
        }
    }

    /**
     * For favorites replies whose entries wrap the real object under item. Unlike
     * handleSearchResult it checks for items first and reports onFailure when they are absent, and
     * it has no separate null-body check.
     */
    static void handleMixedSearchResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        JSONObject searchResult = null;

        try
        {
            searchResult = new JSONObject(json);
            int itemCount = 0;
            List<TidalMediaItem> playItems = null;

            if (searchResult.has("totalNumberOfItems"))
            {
                itemCount = searchResult.getInt("totalNumberOfItems");
            }

            if (searchResult.has("items"))
            {
                // The key must be artists, albums or tracks for a list to be built. Any other key,
                // with items present, still reports onSuccess with a null list.
                if (typeKey.equals("artists"))
                {
                    JSONArray jsonArray = searchResult.getJSONArray("items");
                    playItems = parseFavoriteArtists(imageToken, jsonArray);
                }
                else if (typeKey.equals("albums"))
                {
                    JSONArray jsonArray = searchResult.getJSONArray("items");
                    playItems = parseFavoriteAlbums(imageToken, jsonArray);
                }
                else if (typeKey.equals("tracks"))
                {
                    JSONArray jsonArray = searchResult.getJSONArray("items");
                    playItems = parseFavoriteTracks(imageToken, jsonArray);
                }

                // A null list from a favorite parser, whether from an empty array or a bad entry,
                // is passed to onSuccess rather than reported as a failure.
                if (listCallback != null)
                    listCallback.onSuccess(typeKey, itemCount, playItems);
            }
            else if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (listCallback != null)
            {
                listCallback.onFailure();
            }
        }
    }

    /**
     * Same steps as handleTrackSearchResult; getPlaylistPage uses it for cached playlist pages,
     * parsing their items with parseTracks.
     */
    static void handleAlbumSearchResult(String json, String typeKey, String imageToken, ListCallback listCallback)
    {
        int itemCount = 0;
        JSONObject searchResult = null;
        List<TidalMediaItem> playItems = null;

        if (json == null && listCallback != null)
        {
            listCallback.onFailure();
            return;
        }

        try
        {
            searchResult = new JSONObject(json);
            if (searchResult.has("totalNumberOfItems"))
            {
                itemCount = searchResult.getInt("totalNumberOfItems");
            }

            JSONArray jsonArray = searchResult.getJSONArray("items");
            playItems = parseTracks(jsonArray, imageToken);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            if (listCallback != null)
            {
                listCallback.onFailure();
            }
            return;
        }

        if (listCallback != null)
        {
            listCallback.onSuccess(typeKey, itemCount, playItems);
        }
    }
}

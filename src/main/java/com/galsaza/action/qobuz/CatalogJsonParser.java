/*
 * Turns JSON responses from a remote music catalog API into the app's model objects, and sends the
 * requests whose responses those parsers read. The public fetch, search and edit methods build a
 * request URL from an app id, their arguments and the current user's auth token, taken from
 * UserCache. Many of them first look that URL up in ResponseCache; on a hit they parse the stored
 * body and pass the result to the listener, and they then hand the URL to JsonHttpClient with a
 * handler object. The package-private parse methods accept page-level shapes such as albums.items,
 * playlists.items or a combined search response, and give each array entry to a private per-item
 * parser that copies the keys present into one model class. Each parser checks has() before every
 * read and catches JSONException itself, so a bad value ends parsing at that point; the result is
 * then partial, empty or null depending on the method.
 */
package com.galsaza.action.qobuz;

import android.util.Log;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrack;
import com.galsaza.model.data.DeviceTrackAlt;
import com.galsaza.model.data.SerializedBytes;
import com.galsaza.model.data.qobuz.FeaturedTag;
import com.galsaza.model.data.search.AlbumList;
import com.galsaza.model.data.search.Article;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.galsaza.model.data.DeviceTrackB;
import com.galsaza.model.data.search.ArtistList;
import com.galsaza.model.data.search.PlaylistList;
import com.galsaza.model.data.search.SearchResult;
import com.galsaza.model.data.search.SearchResults;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.TrackList;
import com.galsaza.model.data.songs.SongGroup;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.alarm.AlarmItemSimple;
import com.galsaza.model.data.alarm.ArtistDetail;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.service.PlayQueueController;
import com.galsaza.model.data.browse.BrowseGroup;
import com.galsaza.model.data.alarm.AlarmItem;
import com.galsaza.model.data.browse.QobuzTrack;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.browse.QobuzAlbum;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.TextUtils2;

/**
 * 对Json数据进行解析并构造bean类的层级结构
 * 包括专辑列表等
 */
public final class CatalogJsonParser {
    /**
     * These keys are package-private, so other classes in this package can read them. JSON_KEY_ID
     * and JSON_KEY_ARTIST_ID hold the same text "id", and JSON_KEY_ALBUMS_COUNT and
     * JSON_KEY_ARTIST_ALBUMS_COUNT both hold "albums_count", so using one of a pair in place of
     * the other changes nothing at runtime.
     */
    static final String JSON_KEY_ID = "id";
    static final String JSON_KEY_ALBUMS = "albums";
    static final String JSON_KEY_ITEMS = "items";
    static final String JSON_KEY_ALBUMS_COUNT = "albums_count";
    static final String JSON_KEY_IMAGE = "image";
    static final String JSON_KEY_THUMBNAIL = "thumbnail";
    static final String JSON_KEY_SMALL = "small";
    static final String JSON_KEY_LARGE = "large";
    static final String JSON_KEY_MEDIA_COUNT = "media_count";
    static final String JSON_KEY_ARTIST = "artist";
    static final String JSON_KEY_ARTIST_NAME = "name";
    static final String JSON_KEY_ARTIST_ID = "id";
    static final String JSON_KEY_ARTIST_ALBUMS_COUNT = "albums_count";
    static final String JSON_KEY_LABEL = "label";
    static final String JSON_KEY_SUPPLIER_ID = "supplier_id";
    static final String JSON_KEY_DISPLAYABLE = "displayable";
    static final String JSON_KEY_DOWNLOADABLE = "downloadable";
    static final String JSON_KEY_SAMPLEABLE = "sampleable";
    static final String JSON_KEY_PREVIEWABLE = "previewable";
    static final String JSON_KEY_STREAMABLE = "streamable";
    static final String JSON_KEY_PURCHASABLE = "purchasable";
    static final String JSON_KEY_SLUG = "slug";
    static final String JSON_KEY_RELEASED_AT = "released_at";
    static final String JSON_KEY_DURATION = "duration";
    static final String JSON_KEY_MAX_SAMPLING_RATE = "maximum_sampling_rate";
    static final String JSON_KEY_MAX_BIT_DEPTH = "maximum_bit_depth";
    static final String JSON_KEY_HIRES = "hires";
    static final String JSON_KEY_NAME = "name";
    static final String JSON_KEY_QOBUZ_ID = "qobuz_id";
    static final String JSON_KEY_GENRE = "genre";
    static final String JSON_KEY_GENRE_ID = "genre_id";
    /**
     * Private keys, read only inside this class. JSON_KEY_NAME_ALT names the "name_json" key of a
     * featured tag, and JSON_KEY_TRACKS_COUNT, JSON_KEY_TITLE, JSON_KEY_POPULARITY and
     * JSON_KEY_STREAMABLE_AT serve the three DeviceTrack-style album readers.
     */
    private static final String JSON_KEY_FEATURED_TAG_ID = "featured_tag_id";
    private static final String JSON_KEY_COLOR = "color";
    private static final String JSON_KEY_NAME_ALT = "name_json";
    private static final String JSON_KEY_TRACKS_COUNT = "tracks_count";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_POPULARITY = "popularity";
    private static final String JSON_KEY_STREAMABLE_AT = "streamable_at";
    /**
     * These three lower-case constants are read only by parseSearchPage. The other page parsers
     * write the same keys as string literals, so a rename here does not reach them.
     */
    private static final String JSON_KEY_offset = "offset";
    private static final String JSON_KEY_total = "total";
    private static final String JSON_KEY_limit = "limit";
    /**
     * Builds an AlbumList page from the articles section of a search response. limit, offset and
     * total are copied when present, and one new Article is added to albums for each items entry.
     * Null input, or a missing or empty items array, gives null, so parseSearchResults leaves
     * hasMagazine false. A JSONException, for example an items value that is not an array, is
     * printed, and the page is returned with the entries added before the failure.
     */
    private static AlbumList parseSearchPage(JSONObject searchContent) {
        if (searchContent == null) {
            return null;
        }

        AlbumList res = new AlbumList();
        try {
            // The locals start at -1 but are copied into res only when the key exists. An absent
            // key therefore leaves the AlbumList field at the class's own default, not at -1.
            int limit = -1;
            if (searchContent.has(JSON_KEY_limit)) {
                limit = searchContent.getInt(JSON_KEY_limit);
                res.limit = limit;
            }

            int offset = -1;
            if (searchContent.has(JSON_KEY_offset)) {
                offset = searchContent.getInt(JSON_KEY_offset);
                res.offset = offset;
            }

            int total = -1;
            if (searchContent.has(JSON_KEY_total)) {
                total = searchContent.getInt(JSON_KEY_total);
                res.total = total;
            }

            // This check runs after the three counters are stored. An empty items array therefore
            // discards them along with the whole AlbumList, because null is returned.
            JSONArray items = searchContent.has(JSON_KEY_ITEMS) ? searchContent
                    .getJSONArray(JSON_KEY_ITEMS) : null;
             if (items == null || items.length() == 0) {
                 return null;
             }

            // The length is read once before the loop. A non-object entry makes getJSONObject
            // throw, which ends the loop and keeps the Articles added before it.
            int searchLength = items.length();
            for (int i = 0; i < searchLength; ++i) {
                JSONObject itemContent = items.getJSONObject(i);
                Object obj_source = null;
                if (itemContent == null)
                    continue;
                Article item = new Article();
                obj_source = item;
                if (obj_source != null)
                    res.albums.add((Article) obj_source);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    // 根据专辑id构造url，先从缓存读取专辑信息，可用则立即回调，
    // 然后再异步请求网络刷新专辑信息

    public static void loadAlbumDetail(String id, final ListListener callback) {
        // The album id and the auth token go through encodeQueryValue, unlike the other request
        // builders in this class. An id such as "a b&c" becomes "a+b%26c", so its ampersand is not
        // taken as the start of a new parameter.
        String url = String
                .format("https://www.qobuz.com/api.json/0.2/album/get?album_id=%s&app_id=%s&user_auth_token=%s",
                        new Object[]{encodeQueryValue(id), "YOUR_APP_ID",
                                encodeQueryValue(UserCache.getInstance().loadForCurrentUser().authToken)});
        Log.i("MUZO-UI", "release detail album id = " + id);
        // The lookup uses the full URL, token included. The same album requested under another
        // user's token is therefore looked up under a different key.
        SerializedBytes response = ResponseCache.getInstance().loadResponse(
                url);
        // A non-empty key marks a cache hit, and only then are the stored bytes decoded and
        // parsed. On a miss this block is skipped. On a hit and on a miss alike, the request below
        // is still sent.
        if ((response.key != null) && (response.key.length() > 0)) {
            // new String(byte[]) decodes with the platform's default charset, so the cached bytes
            // are expected to be in that charset.
            String json = new String(response.bytes);
            try {
                JSONObject responseJSON = new JSONObject(json);

                // On a hit the listener always receives a list. It holds one SongGroup from
                // parseReleaseDetail, or is empty when that method returns null, which it does
                // only for null input.
                List items = new ArrayList();
                DeviceModelBase item = parseReleaseDetail(responseJSON);
                if (item != null)
                    items.add(item);
                callback.onListLoaded(items);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                // A cached body that is not valid JSON reports onError to the caller, and the
                // network request below is still sent afterwards.
                callback.onError();
            }
        }

        // Sent whether or not the cache answered. AlbumRefreshCallback receives both the caller's
        // listener and the same URL that served as the cache key above.
        new JsonHttpClient().get(url, new AlbumRefreshCallback(callback, url));
    }

    /**
     * Percent-encodes one query value as UTF-8 with URLEncoder, which turns a space into + and &
     * into %26; for example "x y" becomes "x+y". A null value passes through as null. Every Java
     * platform must support UTF-8, so the IllegalStateException branch is not expected to run.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // 解析专辑详情并返回只含该专辑的列表
    static List parseReleaseDetailList(JSONObject responseJSON) {
        // Never returns null. The list is empty only when responseJSON is null, because
        // parseReleaseDetail returns a SongGroup for any non-null object.
        List toReturn = new ArrayList();
        DeviceModelBase item = parseReleaseDetail(responseJSON);
        if (item != null) {
            toReturn.add(item);
        }
        return toReturn;
    }

    /**
     * Copies the four tag keys as strings. Unlike parseAlbumDetail it returns null, not a partly
     * filled tag, when any value fails to read, and parsePlaylist2 then leaves that tag out of the
     * playlist.
     */
    private static FeaturedTag parseFeaturedTag(JSONObject json) {
        if (json == null) {
            return null;
        }
        FeaturedTag toReturn = new FeaturedTag();
        try {
            if (json.has(JSON_KEY_FEATURED_TAG_ID)) {
                toReturn.featuredTagId = json.getString(JSON_KEY_FEATURED_TAG_ID);
            }
            if (json.has(JSON_KEY_COLOR)) {
                toReturn.color = json.getString(JSON_KEY_COLOR);
            }
            if (json.has(JSON_KEY_NAME_ALT)) {
                toReturn.nameJson = json.getString(JSON_KEY_NAME_ALT);
            }
            if (json.has(JSON_KEY_GENRE_ID)) {
                toReturn.genreId = json.getString(JSON_KEY_GENRE_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return toReturn;
    }

    /**
     * Reads albums.items from the response. A null response, or a missing albums or items key,
     * gives an empty list, never null. Each entry becomes a DeviceTrack.
     */
    static List<DeviceModelBase> parseAlbumsSection(JSONObject responseJSON) {
        List<DeviceModelBase> toReturn = new ArrayList<DeviceModelBase>();
        if (responseJSON == null) {
            return toReturn;
        }
        try {
            JSONObject albumsJSON = responseJSON.has(JSON_KEY_ALBUMS) ? responseJSON.getJSONObject(JSON_KEY_ALBUMS) : null;
            JSONArray objs = (albumsJSON != null && albumsJSON.has(JSON_KEY_ITEMS)) ? albumsJSON.getJSONArray(JSON_KEY_ITEMS) : null;
            if (objs != null) {

                // The length is read once. A non-object entry makes getJSONObject throw, which
                // ends the loop; the albums added before it are kept and returned.
                int length = objs.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject json = objs.getJSONObject(i);
                    Object album = parseAlbumDetail(json);
                    // parseAlbumDetail is declared to return DeviceModelBase, so this cast matches
                    // the declared type and cannot fail. Every entry that reaches this line is
                    // added, including ones with only a few fields filled.
                    toReturn.add((DeviceModelBase) album);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toReturn;
    }

    /**
     * Fields are read in order, and a JSONException stops the reading. Every field set before the
     * failing key keeps its value, and every later one stays at its default. Reordering these
     * blocks changes which fields survive a partly malformed album. A null json gives an empty
     * DeviceTrack, never null.
     */
    private static DeviceModelBase parseAlbumDetail(JSONObject json) {
        DeviceTrack toReturn = new DeviceTrack();
        if (json == null) {
            return toReturn;
        }
        try {
            if (json.has(JSON_KEY_IMAGE)) {
                // A present image key whose value is not an object throws here. By the ordering
                // rule in the method comment, that leaves every field of the album unset.
                JSONObject imageJSON = json.getJSONObject(JSON_KEY_IMAGE);
                if (imageJSON.has(JSON_KEY_THUMBNAIL)) {
                    toReturn.thumbnail = imageJSON.getString(JSON_KEY_THUMBNAIL);
                }
                if (imageJSON.has(JSON_KEY_SMALL)) {
                    toReturn.smallImage = imageJSON.getString(JSON_KEY_SMALL);
                }
                if (imageJSON.has(JSON_KEY_LARGE)) {
                    toReturn.largeImage = imageJSON.getString(JSON_KEY_LARGE);
                }
            }

            if (json.has(JSON_KEY_MEDIA_COUNT)) {
                toReturn.mediaCount = json.getInt(JSON_KEY_MEDIA_COUNT);
            }

            if (json.has(JSON_KEY_ARTIST)) {
                JSONObject artistJSON = json.getJSONObject(JSON_KEY_ARTIST);
                if (artistJSON.has(JSON_KEY_ARTIST_NAME)) {
                    toReturn.artistName = artistJSON.getString(JSON_KEY_ARTIST_NAME);
                }
                if (artistJSON.has(JSON_KEY_ARTIST_ID)) {
                    toReturn.artistId = artistJSON.getString(JSON_KEY_ARTIST_ID);
                }
                if (artistJSON.has(JSON_KEY_ARTIST_ALBUMS_COUNT)) {
                    toReturn.artistAlbumsCount = artistJSON.getInt(JSON_KEY_ARTIST_ALBUMS_COUNT);
                }
                if (artistJSON.has(JSON_KEY_SLUG)) {
                    toReturn.artistSlug = artistJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_LABEL)) {
                JSONObject labelJSON = json.getJSONObject(JSON_KEY_LABEL);
                if (labelJSON.has(JSON_KEY_NAME)) {
                    toReturn.labelName = labelJSON.getString(JSON_KEY_NAME);
                }
                if (labelJSON.has(JSON_KEY_ID)) {
                    // The label id is read with getInt, while the artist id and the album id are
                    // read with getString. A label id that is not numeric raises JSONException and
                    // stops the reading at this point.
                    toReturn.labelId = labelJSON.getInt(JSON_KEY_ID);
                }
                if (labelJSON.has(JSON_KEY_ALBUMS_COUNT)) {
                    toReturn.labelAlbumsCount = labelJSON.getInt(JSON_KEY_ALBUMS_COUNT);
                }
                if (labelJSON.has(JSON_KEY_SUPPLIER_ID)) {
                    toReturn.labelSupplierId = labelJSON.getInt(JSON_KEY_SUPPLIER_ID);
                }
                if (labelJSON.has(JSON_KEY_SLUG)) {
                    toReturn.labelSlug = labelJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_RELEASED_AT)) {
                toReturn.releasedAt = json.getString(JSON_KEY_RELEASED_AT);
            }

            if (json.has(JSON_KEY_TITLE)) {
                toReturn.title = json.getString(JSON_KEY_TITLE);
            }

            if (json.has(JSON_KEY_QOBUZ_ID)) {
                // qobuz_id and duration use getLong, so values beyond the int range are kept
                // whole.
                toReturn.qobuzId = json.getLong(JSON_KEY_QOBUZ_ID);
            }

            if (json.has(JSON_KEY_DURATION)) {
                toReturn.duration = json.getLong(JSON_KEY_DURATION);
            }
            if (json.has(JSON_KEY_TRACKS_COUNT)) {
                toReturn.tracksCount = json.getInt(JSON_KEY_TRACKS_COUNT);
            }
            if (json.has(JSON_KEY_POPULARITY)) {
                toReturn.popularity = json.getString(JSON_KEY_POPULARITY);
            }
            if (json.has(JSON_KEY_GENRE)) {
                JSONObject genreJSON = json.getJSONObject(JSON_KEY_GENRE);
                if (genreJSON.has(JSON_KEY_NAME)) {
                    toReturn.genreName = genreJSON.getString(JSON_KEY_NAME);
                }
                if (genreJSON.has(JSON_KEY_ID)) {
                    toReturn.genreId = genreJSON.getInt(JSON_KEY_ID);
                }
                if (genreJSON.has(JSON_KEY_COLOR)) {
                    toReturn.genreColor = genreJSON.getString(JSON_KEY_COLOR);
                }
                if (genreJSON.has(JSON_KEY_SLUG)) {
                    toReturn.genreSlug = genreJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_ID)) {
                toReturn.id = json.getString(JSON_KEY_ID);
            }
            if (json.has(JSON_KEY_STREAMABLE_AT)) {
                toReturn.streamableAt = json.getString(JSON_KEY_STREAMABLE_AT);
            }

            if (json.has(JSON_KEY_MAX_SAMPLING_RATE)) {
                toReturn.maxSamplingRate = json.getString(JSON_KEY_MAX_SAMPLING_RATE);
            }
            if (json.has(JSON_KEY_MAX_BIT_DEPTH)) {
                toReturn.maxBitDepth = json.getString(JSON_KEY_MAX_BIT_DEPTH);
            }
            if (json.has(JSON_KEY_HIRES)) {
                toReturn.hires = json.getBoolean(JSON_KEY_HIRES);
            }
            if (json.has(JSON_KEY_PURCHASABLE)) {
                toReturn.purchasable = json.getBoolean(JSON_KEY_PURCHASABLE);
            }
            if (json.has(JSON_KEY_STREAMABLE)) {
                toReturn.streamable = json.getBoolean(JSON_KEY_STREAMABLE);
            }
            if (json.has(JSON_KEY_PREVIEWABLE)) {
                toReturn.previewable = json.getBoolean(JSON_KEY_PREVIEWABLE);
            }
            if (json.has(JSON_KEY_SAMPLEABLE)) {
                toReturn.sampleable = json.getBoolean(JSON_KEY_SAMPLEABLE);
            }
            if (json.has(JSON_KEY_DOWNLOADABLE)) {
                toReturn.downloadable = json.getBoolean(JSON_KEY_DOWNLOADABLE);
            }
            if (json.has(JSON_KEY_DISPLAYABLE)) {
                toReturn.displayable = json.getBoolean(JSON_KEY_DISPLAYABLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    /**
     * Walks albums.items in the same way as parseAlbumsSection, but gives each entry to
     * parseAlbumSummary. Null input, or a missing albums or items key, gives an empty list, never
     * null. fetchBestSellersAlbums and parseAlbumSummaryList rely on this reader.
     */
    static List<DeviceModelBase> parseAlbumsCompact(JSONObject responseJSON) {
        List<DeviceModelBase> toReturn = new ArrayList<DeviceModelBase>();
        if (responseJSON == null) {
            return toReturn;
        }
        try {
            JSONObject albumsJSON = responseJSON
                    .has(JSON_KEY_ALBUMS) ? responseJSON
                    .getJSONObject(JSON_KEY_ALBUMS) : null;

            JSONArray objs = (albumsJSON != null && albumsJSON.has(JSON_KEY_ITEMS)) ? albumsJSON
                    .getJSONArray(JSON_KEY_ITEMS) : null;
            // A non-object entry ends the loop through the catch below. The albums parsed before
            // it stay in the list that is returned.
            if (objs != null) {
                int length = objs.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject json = objs.getJSONObject(i);
                    Object album = parseAlbumSummary(json);
                    toReturn.add((DeviceModelBase) album);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    /**
     * Fills a DeviceTrack with the same fields as parseAlbumDetail, but in another order:
     * tracks_count, genre and image come first, and sampling rate, bit depth and hires come last.
     * A JSONException stops the reading, so for the same malformed JSON the two methods leave
     * different fields filled. A null json gives an empty DeviceTrack, never null.
     */
    private static DeviceModelBase parseAlbumSummary(JSONObject json) {
        DeviceTrack toReturn = new DeviceTrack();
        if (json == null) {
            return toReturn;
        }
        try {
            if (json.has(JSON_KEY_TRACKS_COUNT)) {
                toReturn.tracksCount = json.getInt(JSON_KEY_TRACKS_COUNT);
            }
            if (json.has(JSON_KEY_GENRE)) {
                JSONObject genreJSON = json.getJSONObject(JSON_KEY_GENRE);
                if (genreJSON.has(JSON_KEY_NAME)) {
                    toReturn.genreName = genreJSON.getString(JSON_KEY_NAME);
                }
                if (genreJSON.has(JSON_KEY_ID)) {
                    toReturn.genreId = genreJSON.getInt(JSON_KEY_ID);
                }
                if (genreJSON.has(JSON_KEY_COLOR)) {
                    toReturn.genreColor = genreJSON.getString(JSON_KEY_COLOR);
                }
                if (genreJSON.has(JSON_KEY_SLUG)) {
                    toReturn.genreSlug = genreJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_IMAGE)) {
                JSONObject imageJSON = json.getJSONObject(JSON_KEY_IMAGE);
                if (imageJSON.has(JSON_KEY_THUMBNAIL)) {
                    toReturn.thumbnail = imageJSON.getString(JSON_KEY_THUMBNAIL);
                }
                if (imageJSON.has(JSON_KEY_SMALL)) {
                    toReturn.smallImage = imageJSON.getString(JSON_KEY_SMALL);
                }
                if (imageJSON.has(JSON_KEY_LARGE)) {
                    toReturn.largeImage = imageJSON.getString(JSON_KEY_LARGE);
                }
            }
            if (json.has(JSON_KEY_MEDIA_COUNT)) {
                toReturn.mediaCount = json.getInt(JSON_KEY_MEDIA_COUNT);
            }
            if (json.has(JSON_KEY_LABEL)) {
                JSONObject labelJSON = json.getJSONObject(JSON_KEY_LABEL);
                if (labelJSON.has(JSON_KEY_NAME)) {
                    toReturn.labelName = labelJSON.getString(JSON_KEY_NAME);
                }
                if (labelJSON.has(JSON_KEY_ID)) {
                    toReturn.labelId = labelJSON.getInt(JSON_KEY_ID);
                }
                if (labelJSON.has(JSON_KEY_ALBUMS_COUNT)) {
                    toReturn.labelAlbumsCount = labelJSON.getInt(JSON_KEY_ALBUMS_COUNT);
                }
                if (labelJSON.has(JSON_KEY_SUPPLIER_ID)) {
                    toReturn.labelSupplierId = labelJSON.getInt(JSON_KEY_SUPPLIER_ID);
                }
                if (labelJSON.has(JSON_KEY_SLUG)) {
                    toReturn.labelSlug = labelJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_ID)) {
                toReturn.id = json.getString(JSON_KEY_ID);
            }
            if (json.has(JSON_KEY_DURATION)) {
                toReturn.duration = json.getLong(JSON_KEY_DURATION);
            }
            if (json.has(JSON_KEY_RELEASED_AT)) {
                toReturn.releasedAt = json.getString(JSON_KEY_RELEASED_AT);
            }
            if (json.has(JSON_KEY_TITLE)) {
                toReturn.title = json.getString(JSON_KEY_TITLE);
            }
            if (json.has(JSON_KEY_QOBUZ_ID)) {
                toReturn.qobuzId = json.getLong(JSON_KEY_QOBUZ_ID);
            }

            if (json.has(JSON_KEY_ARTIST)) {
                JSONObject artistJSON = json.getJSONObject(JSON_KEY_ARTIST);
                if (artistJSON.has(JSON_KEY_ARTIST_NAME)) {
                    toReturn.artistName = artistJSON.getString(JSON_KEY_ARTIST_NAME);
                }
                // JSON_KEY_ID and JSON_KEY_ARTIST_ID are both "id", so this reads the same artist
                // key that parseAlbumDetail reads.
                if (artistJSON.has(JSON_KEY_ID)) {
                    toReturn.artistId = artistJSON.getString(JSON_KEY_ID);
                }
                if (artistJSON.has(JSON_KEY_ARTIST_ALBUMS_COUNT)) {
                    toReturn.artistAlbumsCount = artistJSON.getInt(JSON_KEY_ARTIST_ALBUMS_COUNT);
                }
                if (artistJSON.has(JSON_KEY_SLUG)) {
                    toReturn.artistSlug = artistJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_POPULARITY)) {
                toReturn.popularity = json.getString(JSON_KEY_POPULARITY);
            }
            if (json.has(JSON_KEY_PURCHASABLE)) {
                toReturn.purchasable = json.getBoolean(JSON_KEY_PURCHASABLE);
            }
            if (json.has(JSON_KEY_STREAMABLE)) {
                toReturn.streamable = json.getBoolean(JSON_KEY_STREAMABLE);
            }
            if (json.has(JSON_KEY_PREVIEWABLE)) {
                toReturn.previewable = json.getBoolean(JSON_KEY_PREVIEWABLE);
            }
            if (json.has(JSON_KEY_SAMPLEABLE)) {
                toReturn.sampleable = json.getBoolean(JSON_KEY_SAMPLEABLE);
            }
            if (json.has(JSON_KEY_DOWNLOADABLE)) {
                toReturn.downloadable = json.getBoolean(JSON_KEY_DOWNLOADABLE);
            }
            if (json.has(JSON_KEY_DISPLAYABLE)) {
                toReturn.displayable = json.getBoolean(JSON_KEY_DISPLAYABLE);
            }
            if (json.has(JSON_KEY_STREAMABLE_AT)) {
                toReturn.streamableAt = json.getString(JSON_KEY_STREAMABLE_AT);
            }

            if (json.has(JSON_KEY_MAX_SAMPLING_RATE)) {
                toReturn.maxSamplingRate = json.getString(JSON_KEY_MAX_SAMPLING_RATE);
            }
            if (json.has(JSON_KEY_MAX_BIT_DEPTH)) {
                toReturn.maxBitDepth = json.getString(JSON_KEY_MAX_BIT_DEPTH);
            }
            if (json.has(JSON_KEY_HIRES)) {
                toReturn.hires = json.getBoolean(JSON_KEY_HIRES);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    /**
     * Walks albums.items into DeviceTrackAlt objects through parseAlbumBrief. Null input or
     * missing keys give an empty list. A non-object entry ends the loop and keeps the albums
     * before it. fetchEditorPicksAlbums parses its cached body with this method.
     */
    static List<DeviceModelBase> parseAlbumsPlain(JSONObject responseJSON) {
        List<DeviceModelBase> toReturn = new ArrayList<DeviceModelBase>();
        if (responseJSON == null) {
            return toReturn;
        }
        try {
            JSONObject albumsJSON = responseJSON.has(JSON_KEY_ALBUMS) ? responseJSON.getJSONObject(JSON_KEY_ALBUMS) : null;
            JSONArray objs = (albumsJSON != null && albumsJSON.has(JSON_KEY_ITEMS)) ? albumsJSON.getJSONArray(JSON_KEY_ITEMS) : null;
            if (objs != null) {

                int length = objs.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject json = objs.getJSONObject(i);
                    Object album = parseAlbumBrief(json);
                    toReturn.add((DeviceModelBase) album);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toReturn;
    }

    /**
     * Fills a DeviceTrackAlt using the same field names as parseAlbumDetail uses for DeviceTrack.
     * It has the same order dependence: after a JSONException every later field stays unset. It
     * has no displayable block, so displayable keeps the DeviceTrackAlt default. A null json gives
     * an empty DeviceTrackAlt.
     */
    private static DeviceModelBase parseAlbumBrief(JSONObject json) {
        DeviceTrackAlt toReturn = new DeviceTrackAlt();
        if (json == null) {
            return toReturn;
        }
        try {
            if (json.has(JSON_KEY_IMAGE)) {
                JSONObject imageJSON = json.getJSONObject(JSON_KEY_IMAGE);
                if (imageJSON.has(JSON_KEY_THUMBNAIL)) {
                    toReturn.thumbnail = imageJSON.getString(JSON_KEY_THUMBNAIL);
                }
                if (imageJSON.has(JSON_KEY_SMALL)) {
                    toReturn.smallImage = imageJSON.getString(JSON_KEY_SMALL);
                }
                if (imageJSON.has(JSON_KEY_LARGE)) {
                    toReturn.largeImage = imageJSON.getString(JSON_KEY_LARGE);
                }
            }
            if (json.has(JSON_KEY_MEDIA_COUNT)) {
                toReturn.mediaCount = json.getInt(JSON_KEY_MEDIA_COUNT);
            }
            if (json.has(JSON_KEY_ARTIST)) {
                JSONObject artistJSON = json.getJSONObject(JSON_KEY_ARTIST);
                if (artistJSON.has(JSON_KEY_ARTIST_NAME)) {
                    toReturn.artistName = artistJSON.getString(JSON_KEY_ARTIST_NAME);
                }
                if (artistJSON.has(JSON_KEY_ARTIST_ID)) {
                    toReturn.artistId = artistJSON.getString(JSON_KEY_ARTIST_ID);
                }
                if (artistJSON.has(JSON_KEY_ARTIST_ALBUMS_COUNT)) {
                    toReturn.artistAlbumsCount = artistJSON.getInt(JSON_KEY_ARTIST_ALBUMS_COUNT);
                }
                if (artistJSON.has(JSON_KEY_SLUG)) {
                    toReturn.artistSlug = artistJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_RELEASED_AT)) {
                toReturn.releasedAt = json.getString(JSON_KEY_RELEASED_AT);
            }
            if (json.has(JSON_KEY_LABEL)) {
                JSONObject labelJSON = json.getJSONObject(JSON_KEY_LABEL);
                if (labelJSON.has(JSON_KEY_NAME)) {
                    toReturn.labelName = labelJSON.getString(JSON_KEY_NAME);
                }
                if (labelJSON.has(JSON_KEY_ID)) {
                    toReturn.labelId = labelJSON.getInt(JSON_KEY_ID);
                }
                if (labelJSON.has(JSON_KEY_ALBUMS_COUNT)) {
                    toReturn.labelAlbumsCount = labelJSON.getInt(JSON_KEY_ALBUMS_COUNT);
                }
                if (labelJSON.has(JSON_KEY_SUPPLIER_ID)) {
                    toReturn.labelSupplierId = labelJSON.getInt(JSON_KEY_SUPPLIER_ID);
                }
                if (labelJSON.has(JSON_KEY_SLUG)) {
                    toReturn.labelSlug = labelJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_TITLE)) {
                toReturn.title = json.getString(JSON_KEY_TITLE);
            }
            if (json.has(JSON_KEY_DURATION)) {
                toReturn.duration = json.getLong(JSON_KEY_DURATION);
            }
            if (json.has(JSON_KEY_POPULARITY)) {
                toReturn.popularity = json.getString(JSON_KEY_POPULARITY);
            }
            if (json.has(JSON_KEY_TRACKS_COUNT)) {
                toReturn.tracksCount = json.getInt(JSON_KEY_TRACKS_COUNT);
            }
            if (json.has(JSON_KEY_GENRE)) {
                JSONObject genreJSON = json.getJSONObject(JSON_KEY_GENRE);
                if (genreJSON.has(JSON_KEY_NAME)) {
                    toReturn.genreName = genreJSON.getString(JSON_KEY_NAME);
                }
                if (genreJSON.has(JSON_KEY_ID)) {
                    toReturn.genreId = genreJSON.getInt(JSON_KEY_ID);
                }
                if (genreJSON.has(JSON_KEY_COLOR)) {
                    toReturn.genreColor = genreJSON.getString(JSON_KEY_COLOR);
                }
                if (genreJSON.has(JSON_KEY_SLUG)) {
                    toReturn.genreSlug = genreJSON.getString(JSON_KEY_SLUG);
                }
            }
            if (json.has(JSON_KEY_ID)) {
                toReturn.id = json.getString(JSON_KEY_ID);
            }
            if (json.has(JSON_KEY_QOBUZ_ID)) {
                toReturn.qobuzId = json.getLong(JSON_KEY_QOBUZ_ID);
            }
            if (json.has(JSON_KEY_PURCHASABLE)) {
                toReturn.purchasable = json.getBoolean(JSON_KEY_PURCHASABLE);
            }
            if (json.has(JSON_KEY_STREAMABLE)) {
                toReturn.streamable = json.getBoolean(JSON_KEY_STREAMABLE);
            }
            if (json.has(JSON_KEY_PREVIEWABLE)) {
                toReturn.previewable = json.getBoolean(JSON_KEY_PREVIEWABLE);
            }
            if (json.has(JSON_KEY_SAMPLEABLE)) {
                toReturn.sampleable = json.getBoolean(JSON_KEY_SAMPLEABLE);
            }
            if (json.has(JSON_KEY_DOWNLOADABLE)) {
                toReturn.downloadable = json.getBoolean(JSON_KEY_DOWNLOADABLE);
            }
            if (json.has(JSON_KEY_STREAMABLE_AT)) {
                toReturn.streamableAt = json.getString(JSON_KEY_STREAMABLE_AT);
            }

            if (json.has(JSON_KEY_MAX_SAMPLING_RATE)) {
                toReturn.maxSamplingRate = json.getString(JSON_KEY_MAX_SAMPLING_RATE);
            }
            if (json.has(JSON_KEY_MAX_BIT_DEPTH)) {
                toReturn.maxBitDepth = json.getString(JSON_KEY_MAX_BIT_DEPTH);
            }
            if (json.has(JSON_KEY_HIRES)) {
                toReturn.hires = json.getBoolean(JSON_KEY_HIRES);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    // ---- moved from CatalogJsonParser.2.java ----


    static List<DeviceModelBase> parseAlbums(JSONObject response) {
        // Walks albums.items into DeviceTrackB objects through parseAlbum, writing the key names
        // as literals rather than the JSON_KEY constants. It never returns null: null input or
        // missing keys give an empty list, and a non-object entry ends the walk with the earlier
        // albums kept. fetchPressAwardAlbums uses it.
        List<DeviceModelBase> result = new ArrayList<>();

        if (response != null) {
            try {
                JSONObject jsonObj1 = null;
                JSONArray jsonArray = null;

                if (response.has("albums")) {
                    jsonObj1 = response.getJSONObject("albums");
                }

                if (jsonObj1 != null && jsonObj1.has("items")) {
                    jsonArray = jsonObj1.getJSONArray("items");
                }

                // A missing albums object or items array simply skips the loop, so the caller
                // receives an empty list rather than an error.
                if (jsonArray != null) {
                    int sizeJary = jsonArray.length();
                    for (int i = 0; i < sizeJary; i++) {
                        JSONObject albumObj = jsonArray.getJSONObject(i);
                        DeviceModelBase tempAlbum = parseAlbum(albumObj);
                        result.add(tempAlbum);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Fills a DeviceTrackB. Its image and quality fields are named imageThumbnail, imageSmall,
     * imageLarge, maximumSamplingRate and maximumBitDepth, not the thumbnail, smallImage and
     * maxSamplingRate names used for DeviceTrack. A null input gives an empty DeviceTrackB. A
     * JSONException keeps the fields set before the failing key and skips the rest.
     */
    private static DeviceModelBase parseAlbum(JSONObject jsonAlbumObj) {
        DeviceTrackB vo = new DeviceTrackB();
        if (jsonAlbumObj != null) {
            try {
                if (jsonAlbumObj.has("tracks_count")) {
                    vo.tracksCount = (jsonAlbumObj.getInt("tracks_count"));
                }
                if (jsonAlbumObj.has("genre")) {
                    JSONObject jsonObjTemp = jsonAlbumObj.getJSONObject("genre");
                    if (jsonObjTemp.has("name")) {
                        vo.genreName = jsonObjTemp.getString("name");
                    }
                    if (jsonObjTemp.has("id")) {
                        vo.genreId = jsonObjTemp.getInt("id");
                    }
                    if (jsonObjTemp.has("color")) {
                        vo.genreColor = jsonObjTemp.getString("color");
                    }
                    if (jsonObjTemp.has("slug")) {
                        vo.genreSlug = jsonObjTemp.getString("slug");
                    }
                }
                if (jsonAlbumObj.has("image")) {
                    JSONObject jsonObjTemp = jsonAlbumObj.getJSONObject("image");
                    if (jsonObjTemp.has("thumbnail")) {
                        vo.imageThumbnail = jsonObjTemp.getString("thumbnail");
                    }

                    if (jsonObjTemp.has("small")) {
                        vo.imageSmall = jsonObjTemp.getString("small");
                    }

                    if (jsonObjTemp.has("large")) {
                        vo.imageLarge = jsonObjTemp.getString("large");
                    }
                }
                if (jsonAlbumObj.has("media_count")) {
                    vo.mediaCount = jsonAlbumObj.getInt("media_count");
                }
                if (jsonAlbumObj.has("label")) {
                    JSONObject jsonObjTemp = jsonAlbumObj.getJSONObject("label");
                    if (jsonObjTemp.has("name")) {
                        vo.labelName = jsonObjTemp.getString("name");
                    }
                    if (jsonObjTemp.has("id")) {
                        vo.labelId = jsonObjTemp.getInt("id");
                    }
                    if (jsonObjTemp.has("albums_count")) {
                        vo.labelAlbumsCount = jsonObjTemp.getInt("albums_count");
                    }
                    if (jsonObjTemp.has("supplier_id")) {
                        vo.labelSupplierId = jsonObjTemp.getInt("supplier_id");
                    }
                    if (jsonObjTemp.has("slug")) {
                        vo.labelSlug = jsonObjTemp.getString("slug");
                    }
                }
                // The album id is read with getString and qobuz_id with getLong. An id given as a
                // JSON number is still stored as a string field here.
                if (jsonAlbumObj.has("id")) {
                    vo.id = jsonAlbumObj.getString("id");
                }
                if (jsonAlbumObj.has("title")) {
                    vo.title = jsonAlbumObj.getString("title");
                }
                if (jsonAlbumObj.has("duration")) {
                    vo.duration = jsonAlbumObj.getLong("duration");
                }
                if (jsonAlbumObj.has("released_at")) {
                    vo.releasedAt = jsonAlbumObj.getString("released_at");
                }

                if (jsonAlbumObj.has("artist")) {
                    JSONObject jsonObjTemp = jsonAlbumObj.getJSONObject("artist");
                    if (jsonObjTemp.has("name")) {
                        vo.artistName = jsonObjTemp.getString("name");
                    }
                    if (jsonObjTemp.has("id")) {
                        vo.artistId = jsonObjTemp.getString("id");
                    }
                    if (jsonObjTemp.has("albums_count")) {
                        vo.artistAlbumsCount = jsonObjTemp.getInt("albums_count");
                    }
                    if (jsonObjTemp.has("slug")) {
                        vo.artistSlug = jsonObjTemp.getString("slug");
                    }
                }
                if (jsonAlbumObj.has("qobuz_id")) {
                    vo.qobuzId = jsonAlbumObj.getLong("qobuz_id");
                }
                if (jsonAlbumObj.has("purchasable")) {
                    vo.purchasable = jsonAlbumObj.getBoolean("purchasable");
                }
                if (jsonAlbumObj.has("streamable")) {
                    vo.streamable = jsonAlbumObj.getBoolean("streamable");
                }
                if (jsonAlbumObj.has("previewable")) {
                    vo.previewable = jsonAlbumObj.getBoolean("previewable");
                }
                if (jsonAlbumObj.has("downloadable")) {
                    vo.downloadable = jsonAlbumObj.getBoolean("downloadable");
                }
                if (jsonAlbumObj.has("sampleable")) {
                    vo.sampleable = jsonAlbumObj.getBoolean("sampleable");
                }
                if (jsonAlbumObj.has("displayable")) {
                    vo.displayable = jsonAlbumObj.getBoolean("displayable");
                }
                if (jsonAlbumObj.has("popularity")) {
                    vo.popularity = jsonAlbumObj.getString("popularity");
                }
                if (jsonAlbumObj.has("streamable_at")) {
                    vo.streamableAt = jsonAlbumObj.getString("streamable_at");
                }
                if (jsonAlbumObj.has("maximum_sampling_rate")) {
                    vo.maximumSamplingRate = jsonAlbumObj.getString("maximum_sampling_rate");
                }
                if (jsonAlbumObj.has("maximum_bit_depth")) {
                    vo.maximumBitDepth = jsonAlbumObj.getString("maximum_bit_depth");
                }
                if (jsonAlbumObj.has("hires")) {
                    vo.hires = jsonAlbumObj.getBoolean("hires");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return vo;
    }

    //search
    static List<DeviceModelBase> parseSearchResults(JSONObject response) {
        // Builds one SearchResults from a combined search response and returns it as the only
        // element of a list. A null response gives null. A JSONException, for instance a section
        // whose value is not an object, is printed, and the list comes back empty because the add
        // at the end is skipped.
        List<DeviceModelBase> result = null;
        if (response == null)
            return result;
        result = new ArrayList<>();
        SearchResults vo = new SearchResults();
        try {
            if (response.has("query")) {
                vo.query = response.getString("query");
            }


            // Sections are read in a fixed order: artists, tracks, albums, articles, playlists.
            // Each section is parsed by its own page method, and only a non-null page with at
            // least one entry is stored.
            if (response.has("artists")) {
                JSONObject jsonArtists = response.getJSONObject("artists");
                ArtistList menuListPage = CatalogJsonParser.parseArtistPage(jsonArtists);
                if (menuListPage != null && menuListPage.artists != null && menuListPage.artists.size() > 0) {
                    // hasResults is only ever set to true in this method, never reset. It ends
                    // true exactly when at least one of the five sections produced a non-empty
                    // page.
                    vo.hasResults = true;
                    vo.hasArtists = true;
                    vo.artistsPage = menuListPage;
                }
            }



            if (response.has("tracks")) {
                JSONObject jsonTracks = response.getJSONObject("tracks");
                SearchResult tracks = CatalogJsonParser.parseTrackPage(jsonTracks);
                if (tracks != null && tracks.results != null && tracks.results.size() > 0) {
                    vo.hasResults = true;
                    vo.hasTrack = true;
                    vo.trackPage = tracks;
                }
            }

            // The albums section goes through parseAlbumPage, which returns a TrackList of Track
            // objects. That is why its tracks list is the one checked before it is stored as
            // albumsPage.
            if (response.has("albums")) {
                JSONObject jsonAlbums = response.getJSONObject("albums");
                TrackList albums = CatalogJsonParser.parseAlbumPage(jsonAlbums);
                if (albums != null && albums.tracks != null && albums.tracks.size() > 0) {
                    vo.hasResults = true;
                    vo.hasAlbum = true;
                    vo.albumsPage = albums;
                }
            }

            // The articles section goes through parseSearchPage, whose AlbumList keeps its entries
            // in a list named albums. That list is what is checked here before it is stored as
            // magazinePage.
            if (response.has("articles")) {
                JSONObject jsonArticles = response.getJSONObject("articles");
                AlbumList articles = CatalogJsonParser.parseSearchPage(jsonArticles);
                if (articles != null && articles.albums != null && articles.albums.size() > 0) {
                    vo.hasResults = true;
                    vo.hasMagazine = true;
                    vo.magazinePage = articles;
                }
            }

            if (response.has("playlists")) {
                JSONObject jsonPlaylists = response.getJSONObject("playlists");
                PlaylistList playlists = CatalogJsonParser.parsePlaylistPage(jsonPlaylists);

                if (playlists != null && playlists.playlists != null && playlists.playlists.size() > 0) {
                    vo.hasResults = true;
                    vo.hasPlaylist = true;
                    vo.playlistPage = playlists;
                }
            }
            // Reached only when no section threw. The returned list therefore holds either exactly
            // one SearchResults or nothing.
            result.add(vo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Parses a paged artists object into an ArtistList of SongSummary entries through parseArtist.
     * Null input gives null. limit, offset and total are copied first, but a missing or empty
     * items array still returns null and discards them. A JSONException is printed, and the page
     * is returned with the artists added before it.
     */
    static ArtistList parseArtistPage(JSONObject jsonObject) {
        ArtistList result = null;

        if (jsonObject != null) {

            ArtistList page = new ArtistList();

            try {

                if (jsonObject.has("limit")) {
                    page.limit = jsonObject.getInt("limit");
                }
                if (jsonObject.has("offset")) {
                    page.offset = jsonObject.getInt("offset");
                }
                if (jsonObject.has("total")) {
                    page.total = jsonObject.getInt("total");
                }

                JSONArray jsonArray = null;
                if (jsonObject.has("items")) {
                    jsonArray = jsonObject.getJSONArray("items");
                }
                // a page without items yields no page at all
                if (jsonArray == null || jsonArray.length() == 0)
                    return result;
                int lenghtArry = jsonArray.length();
                for (int i = 0; i < lenghtArry; i++) {
                    JSONObject jsonObjTemp = jsonArray.getJSONObject(i);

                    // parseArtist returns null for an artist it could not read, and that artist is
                    // skipped while the loop goes on. A non-object entry instead throws at
                    // getJSONObject and ends the loop.
                    SongSummary song = parseArtist(jsonObjTemp);
                    if (song != null) {
                        page.artists.add(song);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = page;
        }
        return result;
    }

    /**
     * Reads one artist into a SongSummary; the name key goes to artistName, and albums_count is
     * read with getString. The summary is returned only if every present key reads without error,
     * otherwise null. One bad value therefore drops the artist rather than giving a partly filled
     * one.
     */
    private static SongSummary parseArtist(JSONObject jsonObjTemp) {
        SongSummary song = null;
        if (jsonObjTemp != null) {
            try {
                SongSummary artist = new SongSummary();
                if (jsonObjTemp.has("id")) {
                    artist.id = jsonObjTemp.getString("id");
                }
                if (jsonObjTemp.has("slug")) {
                    artist.slug = jsonObjTemp.getString("slug");
                }
                if (jsonObjTemp.has("picture")) {
                    artist.picture = jsonObjTemp.getString("picture");
                }
                if (jsonObjTemp.has("albums_count")) {
                    // albums_count is read with getString here, while the album readers use getInt
                    // for the same key, so this field holds text.
                    artist.albumsCount = jsonObjTemp.getString("albums_count");
                }
                if (jsonObjTemp.has("name")) {
                    artist.artistName = jsonObjTemp.getString("name");
                }
                if (jsonObjTemp.has("favorited_at")) {
                    artist.favoritedAt = jsonObjTemp.getString("favorited_at");
                }
                song = artist;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return song;
    }


    /**
     * Parses a paged tracks object into a SearchResult whose results hold SearchTrack objects from
     * parseTrack. Null input gives null, and so does a missing or empty items array, even though
     * the counters were already read. A JSONException returns the page with the tracks added
     * before it.
     */
    static SearchResult parseTrackPage(JSONObject jsonObject) {
        SearchResult result = null;

        if (jsonObject != null) {

            SearchResult page = new SearchResult();

            try {

                if (jsonObject.has("limit")) {
                    page.limit = jsonObject.getInt("limit");
                }
                if (jsonObject.has("offset")) {
                    page.offset = jsonObject.getInt("offset");
                }
                if (jsonObject.has("total")) {
                    page.total = jsonObject.getInt("total");
                }

                JSONArray jsonArray = null;
                if (jsonObject.has("items")) {
                    jsonArray = jsonObject.getJSONArray("items");
                }
                // a page without items yields no page at all
                if (jsonArray == null || jsonArray.length() == 0)
                    return result;
                int lenghtArry = jsonArray.length();
                for (int i = 0; i < lenghtArry; i++) {
                    JSONObject jsonObjTemp = jsonArray.getJSONObject(i);

                    // parseTrack returns null for a track with a value it cannot read, so that
                    // track is skipped and the loop continues with the next index.
                    SearchTrack track = parseTrack(jsonObjTemp);
                    if (track != null) {
                        page.results.add(track);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = page;
        }
        return result;
    }

    /**
     * Reads one track entry into a SearchTrack, flattening the nested composer, album and
     * performer objects into prefixed fields; the album's genre, image, label and artist are
     * flattened too. Durations, counts and ids are read with getString. The track is returned only
     * when every present key reads cleanly. Any JSONException makes the result null, which the
     * list builders treat as skip this entry.
     */
    private static SearchTrack parseTrack(JSONObject jsonObjTemp) {
        SearchTrack result = null;
        if (jsonObjTemp != null) {
            try {
                SearchTrack track = new SearchTrack();
                if (jsonObjTemp.has("id")) {
                    track.id = jsonObjTemp.getString("id");
                }
                // A composer value that is not an object throws here, so the whole track is
                // dropped rather than stored without composer fields.
                if (jsonObjTemp.has("composer")) {
                    JSONObject jsonObjCom = jsonObjTemp.getJSONObject("composer");
                    if (jsonObjCom != null) {
                        if (jsonObjCom.has("id")) {
                            track.composerId = jsonObjCom.getString("id");
                        }
                        if (jsonObjCom.has("name")) {
                            track.composerName = jsonObjCom.getString("name");
                        }
                    }

                }
                if (jsonObjTemp.has("title")) {
                    track.title = jsonObjTemp.getString("title");
                }
                // performers is read as one string, while the single performer object further down
                // is split into performerId and performerName.
                if (jsonObjTemp.has("performers")) {
                    track.performers = jsonObjTemp.getString("performers");
                }
                if (jsonObjTemp.has("duration")) {
                    track.duration = jsonObjTemp.getString("duration");
                }
                if (jsonObjTemp.has("album")) {
                    JSONObject jsonObjTemp1 = jsonObjTemp.getJSONObject("album");
                    if (jsonObjTemp1 != null) {
                        if (jsonObjTemp1.has("tracks_count")) {
                            track.tracksCount = jsonObjTemp1.getString("tracks_count");
                        }
                        if (jsonObjTemp1.has("genre")) {
                            JSONObject jsonObjAlbGenre = jsonObjTemp1.getJSONObject("genre");
                            if (jsonObjAlbGenre != null) {
                                if (jsonObjAlbGenre.has("path")) {
                                    JSONArray jsonArray = jsonObjAlbGenre.getJSONArray("path");
                                    if (jsonArray != null) {
                                        int lenghtArry = jsonArray.length();
                                        // genre.path is copied element by element with getInt. For
                                        // example, a path of [1, 64] adds 1 and then 64 to
                                        // track.path. A non-integer element throws, and the whole
                                        // track is dropped.
                                        for (int i1 = 0; i1 < lenghtArry; i1++) {
                                            int intPath = jsonArray.getInt(i1);
                                            track.path.add(Integer.valueOf(intPath));
                                        }
                                    }
                                }
                                if (jsonObjAlbGenre.has("id")) {
                                    track.genreId = jsonObjAlbGenre.getString("id");
                                }
                                if (jsonObjAlbGenre.has("slug")) {
                                    track.genreSlug = jsonObjAlbGenre.getString("slug");
                                }
                                if (jsonObjAlbGenre.has("color")) {
                                    track.genreColor = jsonObjAlbGenre.getString("color");
                                }
                                if (jsonObjAlbGenre.has("name")) {
                                    track.genreName = jsonObjAlbGenre.getString("name");
                                }
                            }
                        }
                        if (jsonObjTemp1.has("image")) {
                            JSONObject jsonObjAlbIm = jsonObjTemp1.getJSONObject("image");
                            if (jsonObjAlbIm != null) {
                                if (jsonObjAlbIm.has("small")) {
                                    track.imageSmall = jsonObjAlbIm.getString("small");
                                }
                                if (jsonObjAlbIm.has("large")) {
                                    track.imageLarge = jsonObjAlbIm.getString("large");
                                }
                                if (jsonObjAlbIm.has("thumbnail")) {
                                    track.imageThumbnail = jsonObjAlbIm.getString("thumbnail");
                                }
                            }
                        }
                        if (jsonObjTemp1.has("media_count")) {
                            track.mediaCount = jsonObjTemp1.getString("media_count");
                        }
                        if (jsonObjTemp1.has("label")) {
                            JSONObject jsonObjAlbLabel = jsonObjTemp1.getJSONObject("label");
                            if (jsonObjAlbLabel != null) {
                                if (jsonObjAlbLabel.has("id")) {
                                    track.labelId = jsonObjAlbLabel.getString("id");
                                }
                                if (jsonObjAlbLabel.has("slug")) {
                                    track.labelSlug = jsonObjAlbLabel.getString("slug");
                                }
                                if (jsonObjAlbLabel.has("supplier_id")) {
                                    track.labelSupplierId = jsonObjAlbLabel.getString("supplier_id");
                                }
                                if (jsonObjAlbLabel.has("albums_count")) {
                                    track.labelAlbumsCount = jsonObjAlbLabel.getString("albums_count");
                                }
                                if (jsonObjAlbLabel.has("name")) {
                                    track.labelName = jsonObjAlbLabel.getString("name");
                                }
                            }
                        }
                        // The album's own id goes to albumId, separate from track.id read from the
                        // top level. The album's qobuz_id goes to track.qobuzId, because the track
                        // level has no qobuz_id block.
                        if (jsonObjTemp1.has("id")) {
                            track.albumId = jsonObjTemp1.getString("id");
                        }
                        if (jsonObjTemp1.has("released_at")) {
                            track.releasedAt = jsonObjTemp1.getString("released_at");
                        }
                        if (jsonObjTemp1.has("title")) {
                            track.albumTitle = jsonObjTemp1.getString("title");
                        }
                        if (jsonObjTemp1.has("duration")) {
                            track.albumDuration = jsonObjTemp1.getString("duration");
                        }
                        if (jsonObjTemp1.has("artist")) {
                            JSONObject jsonObjAlbArtist = jsonObjTemp1.getJSONObject("artist");
                            if (jsonObjAlbArtist != null) {
                                if (jsonObjAlbArtist.has("id")) {
                                    track.albumArtistId = jsonObjAlbArtist.getString("id");
                                }
                                if (jsonObjAlbArtist.has("slug")) {
                                    track.albumArtistSlug = jsonObjAlbArtist.getString("slug");
                                }
                                if (jsonObjAlbArtist.has("albums_count")) {
                                    track.albumArtistAlbumsCount = jsonObjAlbArtist.getString("albums_count");
                                }
                                if (jsonObjAlbArtist.has("name")) {
                                    track.albumArtistName = jsonObjAlbArtist.getString("name");
                                }
                            }
                        }
                        if (jsonObjTemp1.has("qobuz_id")) {
                            track.qobuzId = jsonObjTemp1.getString("qobuz_id");
                        }

                        // The album's flags are stored in album-prefixed fields, so they do not
                        // overwrite the track's own purchasable, streamable and other flags read
                        // further down.
                        if (jsonObjTemp1.has("purchasable")) {
                            track.albumPurchasable = jsonObjTemp1.getBoolean("purchasable");
                        }
                        if (jsonObjTemp1.has("streamable")) {
                            track.albumStreamable = jsonObjTemp1.getBoolean("streamable");
                        }
                        if (jsonObjTemp1.has("previewable")) {
                            track.albumPreviewable = jsonObjTemp1.getBoolean("previewable");
                        }
                        if (jsonObjTemp1.has("sampleable")) {
                            track.albumSampleable = jsonObjTemp1.getBoolean("sampleable");
                        }
                        if (jsonObjTemp1.has("downloadable")) {
                            track.albumDownloadable = jsonObjTemp1.getBoolean("downloadable");
                        }
                        if (jsonObjTemp1.has("displayable")) {
                            track.albumDisplayable = jsonObjTemp1.getBoolean("displayable");
                        }

                        if (jsonObjTemp1.has("purchasable_at")) {
                            track.albumPurchasableAt = jsonObjTemp1.getString("purchasable_at");
                        }
                        if (jsonObjTemp1.has("popularity")) {
                            track.albumPopularity = jsonObjTemp1.getString("popularity");
                        }
                        if (jsonObjTemp1.has("streamable_at")) {
                            track.albumStreamableAt = jsonObjTemp1.getString("streamable_at");
                        }
                        if (jsonObjTemp1.has("maximum_sampling_rate")) {
                            track.albumMaximumSamplingRate = jsonObjTemp1.getString("maximum_sampling_rate");
                        }
                        if (jsonObjTemp1.has("maximum_bit_depth")) {
                            track.albumMaximumBitDepth = jsonObjTemp1.getString("maximum_bit_depth");
                        }

                    }
                }
                // The performer object is read after the whole album block, so a failure anywhere
                // in the album already drops the track before this point.
                if (jsonObjTemp.has("performer")) {
                    JSONObject jsonObjTemp1 = jsonObjTemp.getJSONObject("performer");
                    if (jsonObjTemp1 != null) {
                        if (jsonObjTemp1.has("id")) {
                            track.performerId = jsonObjTemp1.getString("id");
                        }
                        if (jsonObjTemp1.has("name")) {
                            track.performerName = jsonObjTemp1.getString("name");
                        }
                    }

                }
                if (jsonObjTemp.has("media_number")) {
                    track.mediaNumber = jsonObjTemp.getString("media_number");
                }
                if (jsonObjTemp.has("copyright")) {
                    track.copyright = jsonObjTemp.getString("copyright");
                }
                if (jsonObjTemp.has("track_number")) {
                    track.trackNumber = jsonObjTemp.getString("track_number");
                }
                if (jsonObjTemp.has("version")) {
                    track.version = jsonObjTemp.getString("version");
                }

                // Track-level flags are read with getBoolean. A flag that is present but not
                // boolean-like throws, and the whole track becomes null.
                if (jsonObjTemp.has("purchasable")) {
                    track.purchasable = jsonObjTemp.getBoolean("purchasable");
                }
                if (jsonObjTemp.has("streamable")) {
                    track.streamable = jsonObjTemp.getBoolean("streamable");
                }
                if (jsonObjTemp.has("previewable")) {
                    track.previewable = jsonObjTemp.getBoolean("previewable");
                }
                if (jsonObjTemp.has("sampleable")) {
                    track.sampleable = jsonObjTemp.getBoolean("sampleable");
                }
                if (jsonObjTemp.has("downloadable")) {
                    track.downloadable = jsonObjTemp.getBoolean("downloadable");
                }
                if (jsonObjTemp.has("displayable")) {
                    track.displayable = jsonObjTemp.getBoolean("displayable");
                }

                if (jsonObjTemp.has("purchasable_at")) {
                    track.purchasableAt = jsonObjTemp.getString("purchasable_at");
                }
                if (jsonObjTemp.has("streamable_at")) {
                    track.streamableAt = jsonObjTemp.getString("streamable_at");
                }
                if (jsonObjTemp.has("maximum_sampling_rate")) {
                    track.maximumSamplingRate = jsonObjTemp.getString("maximum_sampling_rate");
                }
                if (jsonObjTemp.has("maximum_bit_depth")) {
                    track.maximumBitDepth = jsonObjTemp.getString("maximum_bit_depth");
                }
                if (jsonObjTemp.has("hires")) {
                    track.hires = jsonObjTemp.getBoolean("hires");
                }
                result = track;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    // ---- moved from CatalogJsonParser.3.java ----


    // Returns null when the page holds no items.
    static PlaylistList parsePlaylistPage(JSONObject e) {
        // A new PlaylistList is built for any non-null input. Its counters are copied before the
        // items check, which still returns null for a missing or empty array.
        PlaylistList result = null;

        if (e != null) {
            result = new PlaylistList();

            try {
                if (e.has("limit")) {
                    result.limit = e.getInt("limit");
                }

                if (e.has("offset")) {
                    result.offset = e.getInt("offset");
                }

                if (e.has("total")) {
                    result.total = e.getInt("total");
                }

                JSONArray arr = null;
                if (e.has("items")) {
                    arr = e.getJSONArray("items");
                }

                if (arr == null || arr.length() == 0) {
                    return null;
                }
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    // parsePlaylist returns null for a playlist with any failing value, and that
                    // playlist is skipped. A non-object entry throws in getJSONObject and ends the
                    // loop, keeping the playlists added so far.
                    Playlist pl = parsePlaylist(arr.getJSONObject(i));
                    if (pl != null) {
                        result.playlists.add(pl);
                    }
                }

            } catch (JSONException e1) {

                e1.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Reads one playlist into a Playlist, storing each JSON key in a field whose name differs from
     * it. For example tracks_count goes to owner, public_at to coverUrl, published_from to
     * tagText, published_to to genreText, name to link and title to playlistName. Consumers must
     * read the values by this mapping. Any JSONException makes the whole result null.
     */
    private static Playlist parsePlaylist(JSONObject e){
        Playlist result = null;
        if (e != null) {
            try {
                result = new Playlist();
                // The Playlist is created inside the try, so after a failure on any later key the
                // whole object is discarded by the catch, which sets the result to null.
                if (e.has("tracks_count")) {
                    result.owner = e.getString("tracks_count");
                }
                if (e.has("public_at")) {
                    result.coverUrl = e.getString("public_at");
                }
                if (e.has("genres")) {

                    JSONArray arr = e.getJSONArray("genres");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            Genre ut = parseGenre(arr.getJSONObject(i));
                            if (ut != null) {
                                result.genres.add(ut);
                            }
                        }
                    }
                }
                if (e.has("images150")) {

                    JSONArray arr = e.getJSONArray("images150");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            // Image URLs are written by index into songUrls, so entry i of
                            // images150 lands in slot i. The array is not allocated in this
                            // method; its size comes from the Playlist class.
                            result.songUrls[i] = arr.getString(i);
                        }
                    }
                }
                if (e.has("published_from")) {
                    result.tagText = e.getString("published_from");
                }
                if (e.has("published_to")) {
                    result.genreText = e.getString("published_to");
                }
                // is_collaborative goes to isPublic. Further down, is_featured goes to featured,
                // is_public to isShared and is_published to isFeatured.
                if (e.has("is_collaborative")) {
                    result.isPublic = e.getBoolean("is_collaborative");
                }
                if (e.has("images300")) {

                    JSONArray arr = e.getJSONArray("images300");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            result.previewUrls[i] = arr.getString(i);
                        }
                    }
                }
                // users_count goes to updatedTime, id to language, duration to trackCount and
                // updated_at to sortOrder, each as a string.
                if (e.has("users_count")) {
                    result.updatedTime = e.getString("users_count");
                }
                if (e.has("id")) {
                    result.language = e.getString("id");
                }
                if (e.has("duration")) {
                    result.trackCount = e.getString("duration");
                }
                if (e.has("updated_at")) {
                    result.sortOrder = e.getString("updated_at");
                }
                if (e.has("is_featured")) {
                    result.featured = e.getBoolean("is_featured");
                }
                if (e.has("featured_artists")) {
                    // featured artists are not parsed
                }
                if (e.has("is_public")) {
                    result.isShared = e.getBoolean("is_public");
                }
                if (e.has("description")) {
                    result.subtitle5 = e.getString("description");
                }
                if (e.has("name")) {
                    result.link = e.getString("name");
                }

                // The owner's id goes to lastPlayed and the owner's name to summary. An owner
                // value that is not an object throws and drops the playlist.
                if (e.has("owner")) {
                    JSONObject ownerObj = e.getJSONObject("owner");
                    if(ownerObj != null){
                        if(ownerObj.has("id")){
                            result.lastPlayed = ownerObj.getString("id");
                        }
                        if(ownerObj.has("name")){
                            result.summary = ownerObj.getString("name");
                        }
                    }
                }

                if (e.has("images")) {

                    JSONArray arr = e.getJSONArray("images");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            result.imageUrls[i] = arr.getString(i);
                        }
                    }
                }

                // created_at goes to region and timestamp_position to category.
                if (e.has("created_at")) {
                    result.region = e.getString("created_at");
                }
                if (e.has("timestamp_position")) {
                    result.category = e.getString("timestamp_position");
                }
                if (e.has("is_published")) {
                    result.isFeatured = e.getBoolean("is_published");
                }
                if (e.has("title")) {
                    result.playlistName = e.getString("title");
                }

                // tracks_count is written to owner a second time here. Both writes read the same
                // key, so owner ends with the same value as after the first read.
                if (e.has("tracks_count")) {
                    result.owner = e.getString("tracks_count");
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    // Returns null when the page holds no items.
    static TrackList parseAlbumPage(JSONObject e) {
        // Parses a paged albums object into a TrackList whose tracks hold Track objects from
        // parseTrackEntry. Null input gives null, and so does a missing or empty items array,
        // after the counters were already read. parseSearchResults uses it for the albums section.
        TrackList result = null;

        if (e != null) {
            result = new TrackList();

            try {
                if (e.has("limit")) {
                    result.limit = e.getInt("limit");
                }

                if (e.has("offset")) {
                    result.offset = e.getInt("offset");
                }

                if (e.has("total")) {
                    result.total = e.getInt("total");
                }

                JSONArray arr = null;
                if (e.has("items")) {
                    arr = e.getJSONArray("items");
                }

                if (arr == null || arr.length() == 0) {
                    return null;
                }
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    // parseTrackEntry returns null for an entry with a failing value, and that
                    // entry is skipped. A non-object entry throws and ends the loop, keeping the
                    // entries before it.
                    Track track = parseTrackEntry(arr.getJSONObject(i));
                    if (track != null) {
                        result.tracks.add(track);
                    }
                }

            } catch (JSONException e1) {

                e1.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Reads one album entry into a Track. title goes to name, and the image sizes go to smallUrl,
     * largeUrl and thumbnailUrl. Counts, ids and duration are read with getString. Any
     * JSONException gives null rather than a partial Track.
     */
    private static Track parseTrackEntry(JSONObject e) {
        Track result = null;

        if (e != null) {
            try {

                result = new Track();
                if (e.has("id")) {
                    result.id = e.getString("id");
                }

                if (e.has("genre")) {

                    JSONObject genre = e.getJSONObject("genre");
                    if (genre != null) {

                        if(genre.has("path")){
                            JSONArray arr = genre.getJSONArray("path");
                            if (arr != null) {
                                int size = arr.length();
                                for (int i = 0; i < size; i++) {
                                    // Each path element is read with getInt and autoboxed into
                                    // genrePath. For example, [10, 112] appends 10 and then 112.
                                    int path = arr.getInt(i);
                                    result.genrePath.add(path);
                                }
                            }
                        }

                        if(genre.has("id")){
                            result.genreId = genre.getString("id");
                        }
                        if(genre.has("name")){
                            result.genreName = genre.getString("name");
                        }
                        if(genre.has("color")){
                            result.genreColor = genre.getString("color");
                        }
                        if(genre.has("slug")){
                            result.genreSlug = genre.getString("slug");
                        }
                    }
                }

                // The album title is stored as result.name, so code reading a Track looks there
                // for the title.
                if (e.has("title")) {
                    result.name = e.getString("title");
                }
                if (e.has("tracks_count")) {
                    result.tracksCount = e.getString("tracks_count");
                }
                if (e.has("released_at")) {
                    result.releasedAt = e.getString("released_at");
                }
                if (e.has("duration")) {
                    result.duration = e.getString("duration");
                }
                if (e.has("media_count")) {
                    result.mediaCount = e.getString("media_count");
                }

                if (e.has("image")) {

                    JSONObject image = e.getJSONObject("image");
                    if (image != null) {
                        if(image.has("small")){
                            result.smallUrl = image.getString("small");
                        }
                        if(image.has("large")){
                            result.largeUrl = image.getString("large");
                        }
                        if(image.has("thumbnail")){
                            result.thumbnailUrl = image.getString("thumbnail");
                        }
                    }
                }

                if (e.has("label")) {
                    JSONObject label  = e.getJSONObject("label");
                    if(label != null){
                        if(label.has("id")){
                            result.labelId = label.getString("id");
                        }
                        if(label.has("slug")){
                            result.labelSlug = label.getString("slug");
                        }
                        if(label.has("supplier_id")){
                            result.labelSupplierId = label.getString("supplier_id");
                        }
                        if(label.has("albums_count")){
                            result.labelAlbumsCount = label.getString("albums_count");
                        }
                        if(label.has("name")){
                            result.labelName = label.getString("name");
                        }
                    }
                }

                if (e.has("artist")) {

                    JSONObject artist = e.getJSONObject("artist");
                    if (artist != null) {
                        if(artist.has("id")){
                            result.artistId = artist.getString("id");
                        }
                        if(artist.has("slug")){
                            result.artistSlug = artist.getString("slug");
                        }
                        if(artist.has("albums_count")){
                            result.artistAlbumsCount = artist.getString("albums_count");
                        }
                        if(artist.has("name")){
                            result.artistName = artist.getString("name");
                        }
                    }

                }

                if(e.has("qobuz_id")){
                    result.qobuzId = e.getString("qobuz_id");
                }
                if(e.has("purchasable")){
                    result.purchasable = e.getBoolean("purchasable");
                }
                if(e.has("previewable")){
                    result.previewable = e.getBoolean("previewable");
                }
                if(e.has("sampleable")){
                    result.sampleable = e.getBoolean("sampleable");
                }
                if(e.has("downloadable")){
                    result.downloadable = e.getBoolean("downloadable");
                }
                if(e.has("displayable")){
                    result.displayable = e.getBoolean("displayable");
                }
                if(e.has("streamable")){
                    result.streamable = e.getBoolean("streamable");
                }

                if(e.has("popularity")){
                    result.popularity = e.getString("popularity");
                }
                if(e.has("purchasable_at")){
                    result.purchasableAt = e.getString("purchasable_at");
                }
                if(e.has("streamable_at")){
                    result.streamableAt = e.getString("streamable_at");
                }
                if(e.has("maximum_sampling_rate")){
                    result.maximumSamplingRate = e.getString("maximum_sampling_rate");
                }
                if(e.has("maximum_bit_depth")){
                    result.maximumBitDepth = e.getString("maximum_bit_depth");
                }
                if(e.has("hires")){
                    result.hires = e.getBoolean("hires");
                }

            } catch (JSONException e1) {

                e1.printStackTrace();
                result = null;
            }

        }
        return result;
    }

    /**
     * Builds a SongGroup for one album-detail response. Album-level keys go into result.root, and
     * the tracks of the nested tracks object go into result.children. Only null input gives null.
     * A JSONException is printed, and the group is returned with the fields read before it.
     */
    static DeviceModelBase parseReleaseDetail(JSONObject e) {

        if (e == null) {
            return null;
        }

        // The group is created before the try, so even a response that fails at its first key
        // gives back a SongGroup, not null.
        SongGroup result = new SongGroup();
        try {
            if (e.has("genre")) {
                JSONObject genre = e.getJSONObject("genre");
                if (genre.has("id")) {
                    result.root.genreId = genre.getString("id");
                }
                if (genre.has("color")) {
                    result.root.genreColor = genre.getString("color");
                }
                if (genre.has("name")) {
                    result.root.genreName = genre.getString("name");
                }
                if (genre.has("slug")) {
                    result.root.genreSlug = genre.getString("slug");
                }
            }

            // Only the first goodies entry is read, and any further entries are ignored. An empty
            // array leaves every goody field unset.
            if (e.has("goodies")) {
                JSONArray goodies = e.getJSONArray("goodies");
                if ((goodies != null) && (goodies.length() > 0)) {
                    JSONObject good = goodies.getJSONObject(0);
                    if (good.has("id")) {
                        result.root.goodyId = good.getString("id");
                    }
                    if (good.has("original_url")) {
                        result.root.goodyOriginalUrl = good.getString("original_url");
                    }
                    if (good.has("description")) {
                        result.root.goodyDescription = good.getString("description");
                    }
                    if (good.has("name")) {
                        result.root.goodyName = good.getString("name");
                    }
                    if (good.has("file_format_id")) {
                        result.root.goodyFileFormatId = good.getString("file_format_id");
                    }
                    if (good.has("url")) {
                        result.root.goodyUrl = good.getString("url");
                    }
                }
            }

            // tracks_count, media_count, duration and qobuz_id are all read with getString on
            // root, unlike the DeviceTrack readers, which use getInt and getLong.
            if (e.has("tracks_count")) {
                result.root.tracksCount = e.getString("tracks_count");
            }
            if (e.has("id")) {
                result.root.id = e.getString("id");
            }
            if (e.has("title")) {
                result.root.title = e.getString("title");
            }
            if (e.has("description")) {
                result.root.description = e.getString("description");
            }
            if (e.has("created_at")) {
                result.root.createdAt = e.getString("created_at");
            }
            if (e.has("artist")) {
                JSONObject artist = e.getJSONObject("artist");
                if (artist.has("id")) {
                    result.root.artistId = artist.getString("id");
                }
                if (artist.has("albums_count")) {
                    result.root.artistAlbumsCount = artist.getString("albums_count");
                }
                if (artist.has("name")) {
                    result.root.artistName = artist.getString("name");
                }
                if (artist.has("slug")) {
                    result.root.artistSlug = artist.getString("slug");
                }
            }

            if (e.has("image")) {
                JSONObject image = e.getJSONObject("image");
                if (image.has("thumbnail")) {
                    result.root.thumbnailUrl = image.getString("thumbnail");
                }
                if (image.has("small")) {
                    result.root.smallImageUrl = image.getString("small");
                }
                if (image.has("large")) {
                    result.root.largeImageUrl = image.getString("large");
                }
            }

            if (e.has("media_count")) {
                result.root.mediaCount = e.getString("media_count");
            }

            if (e.has("copyright")) {
                result.root.copyright = e.getString("copyright");
            }
            if (e.has("product_url")) {
                result.root.productUrl = e.getString("product_url");
            }
            if (e.has("url")) {
                result.root.url = e.getString("url");
            }
            if (e.has("duration")) {
                result.root.duration = e.getString("duration");
            }
            if (e.has("released_at")) {
                result.root.releasedAt = e.getString("released_at");
            }
            if (e.has("slug")) {
                result.root.slug = e.getString("slug");
            }
            if (e.has("relative_url")) {
                result.root.relativeUrl = e.getString("relative_url");
            }
            if (e.has("qobuz_id")) {
                result.root.qobuzId = e.getString("qobuz_id");
            }
            if (e.has("product_sales_factors_yearly")) {
                result.root.productSalesFactorsYearly = e.getString("product_sales_factors_yearly");
            }

            if (e.has("purchasable")) {
                result.root.purchasable = e.getBoolean("purchasable");
            }
            if (e.has("streamable")) {
                result.root.streamable = e.getBoolean("streamable");
            }
            if (e.has("previewable")) {
                result.root.previewable = e.getBoolean("previewable");
            }
            if (e.has("sampleable")) {
                result.root.sampleable = e.getBoolean("sampleable");
            }

            if (e.has("downloadable")) {
                result.root.downloadable = e.getBoolean("downloadable");
            }
            if (e.has("displayable")) {
                result.root.displayable = e.getBoolean("displayable");
            }
            if (e.has("streamable_at")) {
                result.root.streamableAt = e.getString("streamable_at");
            }


            if (e.has("maximum_sampling_rate")) {
                result.root.maximumSamplingRate = e.getString("maximum_sampling_rate");
            }
            if (e.has("maximum_bit_depth")) {
                result.root.maximumBitDepth = e.getString("maximum_bit_depth");
            }
            if (e.has("hires")) {
                result.root.hires = e.getBoolean("hires");
            }


            // The tracks object is read last. A failure in any earlier key therefore leaves
            // children unset even when the tracks themselves are well formed.
            if (e.has("tracks")) {
                JSONObject tracksObj = e.getJSONObject("tracks");
                if (tracksObj != null) {
                    if (tracksObj.has("offset")) {
                        // The paging values of the track list are stored on root as strings,
                        // separate from the children list that holds the tracks.
                        result.root.tracksOffset = tracksObj.getString("offset");
                    }
                    if (tracksObj.has("limit")) {
                        result.root.tracksLimit = tracksObj.getString("limit");
                    }
                    if (tracksObj.has("total")) {
                        result.root.tracksTotal = tracksObj.getString("total");
                    }
                    // parseTracks returns null for any failure inside the tracks object. children
                    // is then null rather than an empty list, so readers of the group must expect
                    // both.
                    result.children = parseTracks(tracksObj);
                }
            }

        } catch (JSONException e1) {

            e1.printStackTrace();
        }
        return result;
    }

    // ---- moved from CatalogJsonParser.4.java ----


    private static List<DeviceModelBase> parseTracks(JSONObject json) {
        // Turns the items of a tracks object into QobuzTrackEntry objects, in array order. Null
        // input gives null, and a missing items key gives an empty list. Any JSONException returns
        // null and discards the entries already read, so one bad track empties the whole child
        // list.
        if (json == null) {
            return null;
        }
        List result = new ArrayList();
        try {
            // A missing items key is treated as an album with no tracks and returns the empty
            // list, unlike a failure, which returns null.
            if (!json.has("items")) {
                return result;
            }
            JSONArray items = json.getJSONArray("items");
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
                        JSONObject composerJSON = item.getJSONObject("composer");
                        if (composerJSON.has("id")) {
                            t.composerId = composerJSON.getString("id");
                        }
                        if (composerJSON.has("name")) {
                            t.composerName = composerJSON.getString("name");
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
                        JSONObject performerJSON = item.getJSONObject("performer");
                        if (performerJSON.has("id")) {
                            t.performerId = performerJSON.getString("id");
                        }
                        if (performerJSON.has("name")) {
                            t.performerName = performerJSON.getString("name");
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
                    // Every entry that parses is added, even one with few fields present. There is
                    // no per-entry skip, because a failing value aborts the whole method.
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
     * Reads artists.items into AlarmItemSimple objects through parseArtist2. It returns null when
     * json is null or lacks the artists or items key, unlike the album-list readers, which return
     * an empty list. A JSONException returns the artists collected so far, so a non-object entry
     * shortens the list rather than emptying it.
     */
    static List<DeviceModelBase> parseArtistSearch(JSONObject json) {
        if (json == null) {
            return null;
        }
        List result = new ArrayList<>();
        try {
            // The list was created above but is not returned on these early exits. Callers
            // therefore get null, not an empty list, for a response without artists or items.
            if (!json.has("artists")) {
                return null;
            }
            JSONObject objDetail = json.getJSONObject("artists");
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
     * Copies the artist keys and the five image sizes (small to mega) into an AlarmItemSimple. A
     * failing value stops the reading, and the partly filled artist is still returned. Null input
     * gives null.
     */
    private static DeviceModelBase parseArtist2(JSONObject json) {
        if (json == null) {
            return null;
        }
        AlarmItemSimple artist = new AlarmItemSimple();
        try {
            if (json.has("id")) {
                artist.id = json.getString("id");
            }
            if (json.has("name")) {
                artist.name = json.getString("name");
            }
            if (json.has("slug")) {
                artist.slug = json.getString("slug");
            }
            if (json.has("albums_count")) {
                artist.albumsCount = json.getString("albums_count");
            }
            if (json.has("picture")) {
                artist.picture = json.getString("picture");
            }
            if (json.has("media_count")) {
                artist.mediaCount = json.getString("media_count");
            }
            if (json.has("hires")) {
                artist.hires = json.getBoolean("hires");
            }
            if (json.has("image")) {
                JSONObject oImage = json.getJSONObject("image");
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
     * Returns the Track list built by parseTrackObjectList from items. It returns null when json
     * is null, has no items key, or items is not an array. parseSearchResult and
     * fetchUserFavorites use it for an albums object.
     */
    static List<DeviceModelBase> parseAlbumItems(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("items")) {
                    return parseTrackObjectList(json.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same shape as parseAlbumItems, but each entry becomes a SongSummary through
     * parseSongSummaryList. fetchUserFavorites uses it when the cached body holds artists.
     */
    static List<DeviceModelBase> parseArtistItems(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("items")) {
                    return parseSongSummaryList(json.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same shape again, with SearchTrack entries from parseSearchTrackList. parseSearchResult and
     * fetchUserFavorites use it for a tracks object.
     */
    static List<DeviceModelBase> parsePlaylistItems(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("items")) {
                    return parseSearchTrackList(json.getJSONArray("items"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Requests best-selling albums for one integer genre id, 50 per page from offset. A cached
     * body is parsed with parseAlbums2 into SongInfo items. For example, category 3 and offset 100
     * put genre_ids=3, offset=100 and limit=50 into the URL.
     */
    public static void fetchBestSellers(int category, int offset, ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?genre_ids=%d&offset=%d&limit=%d&type=best-sellers&app_id=%s&user_auth_token=%s", new Object[]{Integer.valueOf(category), Integer.valueOf(offset), Integer.valueOf(50), "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken});
        // Deliver the cached response first, then refresh it from the network.
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        // A hit is parsed and delivered before the request is made. A corrupt cached body calls
        // onError instead, and the request is still made.
        if (cached.key != null && cached.key.length() > 0) {
            try {
                listener.onListLoaded(CatalogJsonParser.parseAlbums2(new JSONObject(new String(cached.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        // CachedTrackListHandler receives the listener together with the URL that served as the
        // cache key above.
        new JsonHttpClient().get(url, new CachedTrackListHandler(listener, url));
    }

    /**
     * Requests new-release albums filtered by the genre id string from UserCache.getCachedString,
     * inserted as is. The cached body is parsed with parseAlbums2, as in fetchBestSellers, but the
     * parameters appear in a different order in the URL, so the two URLs differ even for the same
     * genre and offset.
     */
    public static void fetchNewReleases(int offset, ListListener listener) {
        // The string is put into the URL without encoding, so it is expected to be ready to use as
        // a query value.
        String genreIds = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=new-releases&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", Integer.valueOf(offset), Integer.valueOf(50), genreIds.toString(), UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.key != null && cached.key.length() > 0) {
            try {
                listener.onListLoaded(CatalogJsonParser.parseAlbums2(new JSONObject(new String(cached.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        JsonHttpClient client = new JsonHttpClient();
        // The regex replaces everything from user_auth_token= up to the next & or the end of the
        // string with ***. For example, a URL ending in user_auth_token=abc123 is logged ending in
        // user_auth_token=***. The later log lines in this class mask the token the same way.
        Log.i("MUZO-UI", "releae url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        client.get(url, new CategoryListHandler(listener, url));
    }

    /**
     * Runs a combined catalog search from offset 0 with the given limit. ListResponseHandler
     * receives the response, and no cache is read. If encoding throws, the query stays the empty
     * string.
     */
    public static void searchCatalog(int limit, String query, ListListener listener) {
        String keyEncoded = "";
        try {
            keyEncoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // For example, limit 20 and query "a b" put limit=20, offset=0 and query=a+b into the URL.
        String url = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s", new Object[]{Integer.valueOf(limit), Integer.valueOf(0), keyEncoded, "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("MUZO-UI", "searchForQuery url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ListResponseHandler(listener));
    }

    /**
     * Loads the genre list. From the cache it delivers parseGenres of the genres object, which can
     * be null and is passed to the listener as is.
     */
    public static void fetchGenres(ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/genre/list?app_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.key != null && cached.key.length() > 0) {
            try {
                JSONObject o = new JSONObject(new String(cached.bytes));
                // A cached body without a genres key delivers nothing from the cache and calls no
                // error. Only the request below can then answer the caller.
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
     * Forwards a metadata request for object id oid to the given PlayQueueController, wrapping the
     * listener in UserInfoHandler. With no service, the listener gets onError at once and no
     * request is made.
     */
    public static void browseDlnaContainer(PlayQueueController service, String oid, ResultListener listener) {
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.getMediaMeta(oid, new UserInfoHandler(listener));
        }
    }

    /**
     * Searches artists, 50 per page from offset, through ArtistSearchHandler, with no cache
     * lookup. If encoding throws, the query stays empty.
     */
    public static void searchArtists(String query, int offset, ListListener listener) {
        String keyEncoded = "";
        try {
            keyEncoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // For example, query "x y" and offset 50 put query=x+y, limit=50 and offset=50 into the
        // URL.
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/search?app_id=%s&query=%s&limit=%d&offset=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", keyEncoded, Integer.valueOf(50), Integer.valueOf(offset), UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("MUZO-UI", "searchAllArtists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ArtistSearchHandler(listener));
    }

    /**
     * Follows the same pattern as browseDlnaContainer, but takes the service from
     * WAApplication.instance.getDeviceListener() and asks it for the media list of user through a
     * UserLogoutCallback wrapper.
     */
    public static void browseDlnaRoot(String user, ResultListener listener) {
        PlayQueueController service = WAApplication.instance.getDeviceListener();
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.getMediaList(user, new UserLogoutCallback(listener));
        }
    }

    /**
     * Requests one artist with the extra block named by extra, 50 items per page from offset. From
     * the cache it builds a one-element list holding the ArtistDetail from parseArtist3, with
     * albums set from parseAlbumArray when albums.items exists. getArtistAlbums reads that first
     * element.
     */
    public static void fetchArtistAlbums(String artistId, String extra, int offset, ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/get?app_id=%s&artist_id=%s&extra=%s&offset=%d&limit=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", artistId, extra, Integer.valueOf(offset), Integer.valueOf(50), UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.key != null && cached.key.length() > 0) {
            try {
                List<DeviceModelBase> models = new ArrayList<>();
                JSONObject responseJSON = new JSONObject(new String(cached.bytes));
                DeviceModelBase model = CatalogJsonParser.parseArtist3(responseJSON);
                // responseJSON is non-null here, so parseArtist3 returns an ArtistDetail and the
                // cast below holds.
                if (responseJSON.has("albums") && model != null) {
                    JSONObject o = responseJSON.getJSONObject("albums");
                    if (o.has("items")) {
                        ((ArtistDetail) model).albums = CatalogJsonParser.parseAlbumArray(o.getJSONArray("items"));
                    }
                }
                // The model is added even when the response has no albums. In that case its albums
                // field keeps whatever ArtistDetail sets by default.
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

    /**
     * Other albums of an artist for the album page: fetchArtistAlbums with extra "albums", whose
     * one-element result holds the artist, and the artist's albums handed on as SongInfo items.
     */
    public static void getArtistAlbums(String artistId, int offset, final ListListener listener) {
        fetchArtistAlbums(artistId, "albums", offset, new ListListener() {
            @Override
            public void onListLoaded(List<DeviceModelBase> result) {
                // A fresh list is built on each delivery from fetchArtistAlbums, so every call to
                // the outer listener gets its own list.
                List<DeviceModelBase> albums = new ArrayList<>();
                // Only the first element is examined. It is the ArtistDetail that
                // fetchArtistAlbums puts at index 0. Anything else, or a null albums list, gives
                // an empty list rather than an error.
                if (result != null && result.size() > 0 && result.get(0) instanceof ArtistDetail
                        && ((ArtistDetail) result.get(0)).albums != null) {
                    for (DeviceModelBase album : ((ArtistDetail) result.get(0)).albums) {
                        // parseAlbumArray fills albums with AlarmItem objects from
                        // parseArtistAlbum. Each is converted with AlarmItem.toDetail, and entries
                        // of other types are dropped.
                        if (album instanceof AlarmItem) {
                            albums.add(AlarmItem.toDetail((AlarmItem) album));
                        }
                    }
                }
                listener.onListLoaded(albums);
            }

            @Override
            public void onError() {
                // Errors pass through unchanged, so the caller sees the same onError it would get
                // from fetchArtistAlbums.
                listener.onError();
            }
        });
    }

    /**
     * Deletes a favorite. key is used as the query parameter name and id as its value; for
     * example, key "k" and id "7" put k=7 into the URL. No cache is read, and
     * ActionCallbackHandler receives the response.
     */
    public static void deleteFavorite(String key, String id, ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/delete?app_id=%s&%s=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", key, id, UserCache.getInstance().loadForCurrentUser().authToken});
        new JsonHttpClient().get(url, new ActionCallbackHandler(listener));
    }

    /**
     * Passes the four values to the device service's updateMediaCollection with a
     * UserLoginCallback wrapper. When no service is available, the listener gets an immediate
     * onError and nothing is sent.
     */
    public static void playDlnaMedia(String containerId, String itemId, String type, String track, ResultListener listener) {
        PlayQueueController service = WAApplication.instance.getDeviceListener();
        if (service == null) {
            listener.onError(new Exception("dlna service is null"));
        } else {
            service.updateMediaCollection(containerId, itemId, type, track, new UserLoginCallback(listener));
        }
    }

    /**
     * Updates a playlist's name and flags. The name is UTF-8 encoded, with a fallback to the raw
     * name if encoding throws.
     */
    public static void updatePlaylist(String playlistId, String name, boolean isPublic, boolean isCollaborative, ListListener listener) {
        String nameEncoded = name;
        try {
            nameEncoded = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Each boolean becomes 1 or 0. For example, isPublic true and isCollaborative false put
        // is_public=1 and is_collaborative=0 into the URL.
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/update?app_id=%s&playlist_id=%s&name=%s&is_public=%d&is_collaborative=%d&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlistId, nameEncoded, Integer.valueOf(isPublic ? 1 : 0), Integer.valueOf(isCollaborative ? 1 : 0), UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("MUZO-UI", "updatePlaylistName url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SilentListHandlerB(listener));
    }

    /**
     * Fetches up to 500 playlists of the current user from offset 0. A cached body is parsed by
     * parseList, which filters by owner when fullDetail is true.
     */
    public static void fetchUserPlaylists(boolean fullDetail, ListListener listener) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/getUserPlaylists?app_id=%s&offset=0&limit=500&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes cached = ResponseCache.getInstance().loadResponse(url);
        if (cached.key != null && cached.key.length() > 0) {
            try {
                JSONObject responseJSON = new JSONObject(new String(cached.bytes));
                // A cached body without playlists, or without playlists.items, delivers null
                // rather than an empty list, so the listener must accept null.
                if (!responseJSON.has("playlists")) {
                    listener.onListLoaded(null);
                } else {
                    JSONObject oObj = responseJSON.getJSONObject("playlists");
                    if (!oObj.has("items")) {
                        listener.onListLoaded(null);
                    } else {
                        // fullDetail is passed on as the isFav flag of parseList. The same flag
                        // also reaches PlaylistItemsHandler below.
                        listener.onListLoaded(parseList(oObj.getJSONArray("items"), fullDetail));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                listener.onError();
            }
        }
        Log.i("MUZO-UI", "getUserPlaylists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new PlaylistItemsHandler(listener, url, fullDetail));
    }

    /**
     * Creates a playlist seeded from albumId. name and a non-null description are UTF-8 encoded,
     * and the two ints are written as given.
     */
    public static void createPlaylist(String name, String description, int isPublic, int isCollaborative, String albumId, ListListener listener) {
        String url = null;
        try {
            // If either encode call throws, url stays null.
            url = String.format("https://www.qobuz.com/api.json/0.2/playlist/create?app_id=%s&name=%s&description=%s&is_public=%d&is_collaborative=%d&album_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", URLEncoder.encode(name, "UTF-8"), description == null ? null : URLEncoder.encode(description, "UTF-8"), Integer.valueOf(isPublic), Integer.valueOf(isCollaborative), albumId, UserCache.getInstance().loadForCurrentUser().authToken});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // String.valueOf turns a null url into the text null, so this log line still runs after a
        // failed encode.
        Log.i("MUZO-UI", "createPlaylist url = " + String.valueOf(url).replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new NullResultHandler(listener));
    }

    // ---- moved from CatalogJsonParser.5.java ----


    /**
     * Returns null, not an empty list, when json is null, has no "items" key, or any element fails
     * to parse, so callers must tell null apart from an empty result. One malformed element drops
     * the whole list instead of being skipped.
     */
    static List<DeviceModelBase> parseItemList(JSONObject json) {
        if (json == null || !json.has("items")) return null;
        try {
            JSONArray arr = json.getJSONArray("items");
            if (arr == null) return null;
            ArrayList<DeviceModelBase> list = new ArrayList<>();
            for (int i = 0, n = arr.length(); i < n; i++) {
                // parseAlbumItem catches bad values itself and returns a partly filled QobuzAlbum.
                // Only a non-object entry, which throws in getJSONObject, reaches the catch below.
                list.add(parseAlbumItem(arr.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds an ArtistDetail from an artist object. The top-level counts are read with getString,
     * the five image sizes and the biography summary and content are copied, and media_count is
     * read with getInt. Null input gives null. A JSONException returns the detail with the fields
     * read before it.
     */
    static DeviceModelBase parseArtist3(JSONObject json) {
        if (json == null) return null;
        ArtistDetail detail = new ArtistDetail();
        try {
            if (json.has("picture")) detail.picture = json.getString("picture");
            if (json.has("id")) detail.id = json.getString("id");
            if (json.has("albums_as_primary_composer_count")) detail.albumsAsPrimaryComposerCount = json.getString("albums_as_primary_composer_count");
            if (json.has("albums_count")) detail.albumsCount = json.getString("albums_count");
            if (json.has("albums_as_primary_artist_count")) detail.albumsAsPrimaryArtistCount = json.getString("albums_as_primary_artist_count");
            if (json.has("name")) detail.name = json.getString("name");
            if (json.has("image")) {
                JSONObject o = json.getJSONObject("image");
                if (o.has("small")) detail.small = o.getString("small");
                if (o.has("medium")) detail.medium = o.getString("medium");
                if (o.has("large")) detail.large = o.getString("large");
                if (o.has("extralarge")) detail.extraLarge = o.getString("extralarge");
                if (o.has("mega")) detail.mega = o.getString("mega");
            }
            if (json.has("slug")) detail.slug = json.getString("slug");
            if (json.has("biography")) {
                JSONObject o = json.getJSONObject("biography");
                if (o.has("summary")) detail.summary = o.getString("summary");
                if (o.has("content")) detail.content = o.getString("content");
            }
            // media_count is read last. A non-numeric value there throws, but every other field is
            // already set by then.
            if (json.has("media_count")) detail.mediaCount = json.getInt("media_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Albums of an artist page ("albums.items"), each parsed by parseArtistAlbum. Null input gives
     * null; the first entry that is not an object ends the list.
     */
    static List<DeviceModelBase> parseAlbumArray(JSONArray array) {
        if (array == null) return null;
        List<DeviceModelBase> albums = new ArrayList<>();
        try {
            for (int i = 0, n = array.length(); i < n; i++) {
                DeviceModelBase album = parseArtistAlbum(array.getJSONObject(i));
                // parseArtistAlbum returns null when a value fails to read, and that album is
                // skipped while the loop goes on. A non-object entry instead ends the loop.
                if (album != null) albums.add(album);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return albums;
    }

    /**
     * Fills an AlarmItem from one artist album. Some keys land in fields with other names:
     * tracks_count in position, media_count in quality2 and id in infoText. A JSONException
     * discards the item and returns null, while a null input returns an empty item.
     */
    private static DeviceModelBase parseArtistAlbum(JSONObject albumObj) {
        AlarmItem item = new AlarmItem();
        // A null input yields an empty item, not null
        if (albumObj == null) return item;
        try {
            if (albumObj.has("image")) {
                JSONObject o = albumObj.getJSONObject("image");
                if (o.has("thumbnail")) item.thumbnail = o.getString("thumbnail");
                if (o.has("small")) item.small = o.getString("small");
                if (o.has("large")) item.large = o.getString("large");
            }
            if (albumObj.has("tracks_count")) item.position = albumObj.getString("tracks_count");
            if (albumObj.has("artist")) {
                JSONObject o = albumObj.getJSONObject("artist");
                if (o.has("name")) item.artistName = o.getString("name");
                // The artist id is stored in both artistId and lyricsId by one chained assignment.
                if (o.has("id")) item.artistId = item.lyricsId = o.getString("id");
                if (o.has("albums_count")) item.artistAlbumsCount = o.getString("albums_count");
                if (o.has("slug")) item.artistSlug = o.getString("slug");
            }
            if (albumObj.has("media_count")) item.quality2 = albumObj.getString("media_count");
            if (albumObj.has("released_at")) item.releasedAt = albumObj.getString("released_at");
            if (albumObj.has("label")) {
                JSONObject o = albumObj.getJSONObject("label");
                if (o.has("name")) item.labelName = o.getString("name");
                if (o.has("id")) item.labelId = o.getString("id");
                if (o.has("albums_count")) item.labelAlbumsCount = o.getString("albums_count");
                if (o.has("supplier_id")) item.labelSupplierId = o.getString("supplier_id");
                if (o.has("slug")) item.labelSlug = o.getString("slug");
            }
            if (albumObj.has("title")) item.title = albumObj.getString("title");
            if (albumObj.has("duration")) item.duration = albumObj.getString("duration");
            if (albumObj.has("popularity")) item.popularity = albumObj.getString("popularity");
            // tracks_count is written to position a second time here. Both writes read the same
            // key and store the same value.
            if (albumObj.has("tracks_count")) item.position = albumObj.getString("tracks_count");
            if (albumObj.has("genre")) {
                JSONObject o = albumObj.getJSONObject("genre");
                if (o.has("name")) item.genreName = o.getString("name");
                if (o.has("id")) item.genreId = o.getString("id");
                if (o.has("color")) item.genreColor = o.getString("color");
                if (o.has("slug")) item.genreSlug = o.getString("slug");
            }
            // The album id goes to infoText, not to an id field, so code looking up this album
            // reads infoText.
            if (albumObj.has("id")) item.infoText = albumObj.getString("id");
            if (albumObj.has("qobuz_id")) item.qobuzId = albumObj.getString("qobuz_id");
            if (albumObj.has("streamable_at")) item.streamableAt = albumObj.getString("streamable_at");
            if (albumObj.has("purchasable")) item.purchasable = albumObj.getBoolean("purchasable");
            if (albumObj.has("streamable")) item.streamable = albumObj.getBoolean("streamable");
            if (albumObj.has("previewable")) item.previewable = albumObj.getBoolean("previewable");
            if (albumObj.has("sampleable")) item.sampleable = albumObj.getBoolean("sampleable");
            if (albumObj.has("downloadable")) item.downloadable = albumObj.getBoolean("downloadable");
            if (albumObj.has("displayable")) item.displayable = albumObj.getBoolean("displayable");
            if (albumObj.has("purchasable_at")) item.purchasableAt = albumObj.getString("purchasable_at");
            if (albumObj.has("hires")) item.hires = albumObj.getBoolean("hires");
            if (albumObj.has("maximum_sampling_rate")) item.maximumSamplingRate = albumObj.getString("maximum_sampling_rate");
            if (albumObj.has("maximum_bit_depth")) item.maximumBitDepth = albumObj.getString("maximum_bit_depth");
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads one playlist track into the QobuzTrack of the qobuz model package, which is not the
     * browse QobuzTrack imported at the top. Several keys fill two fields at once: id goes to id
     * and trackId, title to title and title7, the album id to albumId and imageUrl, and the album
     * title to albumTitle and name. A JSONException returns the track with the fields read before
     * it; null input gives null.
     */
    private static DeviceModelBase parsePlaylistTrack(JSONObject data) {
        if (data == null) return null;
        com.galsaza.model.data.qobuz.QobuzTrack track = new com.galsaza.model.data.qobuz.QobuzTrack();
        try {
            if (data.has("id")) track.id = track.trackId = data.getString("id");
            if (data.has("composer")) {
                JSONObject o = data.getJSONObject("composer");
                if (o.has("id")) track.composerId = o.getString("id");
                if (o.has("name")) track.composerName = o.getString("name");
            }
            // The chained assignment evaluates getString once and stores the same string in both
            // fields.
            if (data.has("title")) track.title = track.title7 = data.getString("title");
            if (data.has("duration")) track.duration = data.getString("duration");
            if (data.has("performers")) track.performers = data.getString("performers");
            if (data.has("album")) {
                JSONObject o = data.getJSONObject("album");
                if (o.has("id")) track.albumId = track.imageUrl = o.getString("id");
                if (o.has("genre")) {
                    JSONObject g = o.getJSONObject("genre");
                    if (g.has("id")) track.genreId = g.getString("id");
                    if (g.has("slug")) track.genreSlug = g.getString("slug");
                    if (g.has("color")) track.genreColor = g.getString("color");
                    if (g.has("name")) track.genreName = g.getString("name");
                }
                // The album's tracks_count, duration and media_count also go into durationText,
                // sizeBytesText and rankText. Code reading those fields on a playlist track gets
                // album values, not values of the track.
                if (o.has("tracks_count")) track.albumTracksCount = track.durationText = o.getString("tracks_count");
                if (o.has("title")) track.albumTitle = track.name = o.getString("title");
                if (o.has("duration")) track.albumDuration = track.sizeBytesText = o.getString("duration");
                if (o.has("media_count")) track.rankText = o.getString("media_count");
                if (o.has("released_at")) track.albumReleasedAt = o.getString("released_at");
                if (o.has("image")) {
                    JSONObject img = o.getJSONObject("image");
                    if (img.has("small")) track.albumImageSmall = track.streamUrl = img.getString("small");
                    if (img.has("large")) track.albumImageLarge = img.getString("large");
                    if (img.has("thumbnail")) track.albumImageThumbnail = img.getString("thumbnail");
                }
                if (o.has("artist")) {
                    JSONObject a = o.getJSONObject("artist");
                    // The album artist's id also lands in updateTime, and the name in artist3 as
                    // well as artistName.
                    if (a.has("id")) track.artistId = track.updateTime = a.getString("id");
                    if (a.has("albums_count")) track.artistAlbumsCount = a.getString("albums_count");
                    if (a.has("name")) track.artistName = track.artist3 = a.getString("name");
                }
                if (o.has("label")) {
                    JSONObject l = o.getJSONObject("label");
                    if (l.has("id")) track.labelId = l.getString("id");
                    if (l.has("supplier_id")) track.labelSupplierId = l.getString("supplier_id");
                    if (l.has("albums_count")) track.labelAlbumsCount = l.getString("albums_count");
                    if (l.has("name")) track.labelName = l.getString("name");
                }
                if (o.has("qobuz_id")) track.albumQobuzId = o.getString("qobuz_id");
                if (o.has("popularity")) track.albumPopularity = o.getString("popularity");
                if (o.has("purchasable")) track.albumPurchasable = o.getBoolean("purchasable");
                if (o.has("streamable")) track.albumStreamable = o.getBoolean("streamable");
                if (o.has("previewable")) track.albumPreviewable = o.getBoolean("previewable");
                if (o.has("sampleable")) track.albumSampleable = o.getBoolean("sampleable");
                if (o.has("downloadable")) track.albumDownloadable = o.getBoolean("downloadable");
                if (o.has("displayable")) track.albumDisplayable = o.getBoolean("displayable");
                if (o.has("purchasable_at")) track.albumPurchasableAt = o.getString("purchasable_at");
                if (o.has("streamable_at")) track.albumStreamableAt = o.getString("streamable_at");
                if (o.has("maximum_sampling_rate")) track.albumMaximumSamplingRate = o.getString("maximum_sampling_rate");
                if (o.has("maximum_bit_depth")) track.albumMaximumBitDepth = o.getString("maximum_bit_depth");
                if (o.has("hires")) track.albumHires = o.getBoolean("hires");
            }
            if (data.has("performer")) {
                JSONObject p = data.getJSONObject("performer");
                if (p.has("id")) track.performerId = p.getString("id");
                if (p.has("name")) track.performerName = p.getString("name");
            }
            if (data.has("copyright")) track.copyright = data.getString("copyright");
            if (data.has("media_number")) track.mediaNumber = data.getString("media_number");
            if (data.has("track_number")) track.trackNumber = data.getString("track_number");
            if (data.has("version")) track.version = data.getString("version");
            if (data.has("purchasable")) track.purchasable = data.getBoolean("purchasable");
            // streamable is copied into isFeatured as well, so both fields always hold the same
            // value after this line.
            if (data.has("streamable")) track.streamable = track.isFeatured = data.getBoolean("streamable");
            if (data.has("previewable")) track.previewable = data.getBoolean("previewable");
            if (data.has("sampleable")) track.sampleable = data.getBoolean("sampleable");
            if (data.has("downloadable")) track.downloadable = data.getBoolean("downloadable");
            if (data.has("displayable")) track.displayable = data.getBoolean("displayable");
            if (data.has("purchasable_at")) track.purchasableAt = data.getString("purchasable_at");
            if (data.has("streamable_at")) track.streamableAt = data.getString("streamable_at");
            if (data.has("maximum_sampling_rate")) track.maximumSamplingRate = data.getString("maximum_sampling_rate");
            if (data.has("maximum_bit_depth")) track.maximumBitDepth = data.getString("maximum_bit_depth");
            if (data.has("hires")) track.hires = data.getBoolean("hires");
            // The playlist-specific keys position, created_at and playlist_track_id are read last,
            // all with getString. A failure earlier in the method leaves them unset.
            if (data.has("position")) track.position = data.getString("position");
            if (data.has("created_at")) track.createdAt = data.getString("created_at");
            if (data.has("playlist_track_id")) track.playlistTrackId = data.getString("playlist_track_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return track;
    }

    /**
     * 解析含专辑和曲目的响应，分组返回。
     */
    static DeviceModelBase parseSearchResult(JSONObject json) {
        // Wraps a response holding albums, tracks or both into one BrowseGroup. Albums become
        // sections through parseAlbumItems, as Track entries, and tracks become entries through
        // parsePlaylistItems, as SearchTrack entries. A missing key leaves that field unset, and a
        // value that is not an object makes the whole result null. fetchPurchases uses it.
        if (json == null) return null;
        try {
            BrowseGroup group = new BrowseGroup();
            if (json.has("albums")) {
                group.sections = parseAlbumItems(json.getJSONObject("albums"));
            }
            if (json.has("tracks")) {
                group.entries = parsePlaylistItems(json.getJSONObject("tracks"));
            }
            return group;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- moved from CatalogJsonParser.6.java ----


    private static List<DeviceModelBase> parseItems(JSONObject jsonObject){
        // Builds a list of browse QobuzTrack objects from items through parseTrack3. Null input or
        // no items key gives null. A non-object entry also gives null, because list is assigned
        // only after the loop finishes.
        List<DeviceModelBase> list = null;
        if(jsonObject != null && jsonObject.has("items")){
            try {
                JSONArray arr = jsonObject.getJSONArray("items");
                if(arr != null){
                    List<DeviceModelBase> items = new ArrayList<DeviceModelBase>();
                    int len = arr.length();
                    for(int i = 0; i < len; ++i){
                        JSONObject itemObj = arr.getJSONObject(i);
                        DeviceModelBase body = parseTrack3(itemObj);
                        if(body != null){
                            items.add(body);
                        }
                    }
                    list = items;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Fills a browse QobuzAlbum, including its articles through parseArticle and the purchase keys
     * purchased_at, order_id, order_line_id and hires_purchased. Counts, ids and duration are read
     * with getString. Null input gives null. A JSONException returns the album with the fields
     * read before it.
     */
    private static DeviceModelBase parseAlbumItem(JSONObject jsonObject){
        DeviceModelBase item = null;
        if(jsonObject != null){
            try{
                item = new QobuzAlbum();
                if(jsonObject.has("tracks_count")){
                    ((QobuzAlbum)item).tracksCount = jsonObject.getString("tracks_count");
                }
                if(jsonObject.has("genre")){
                    JSONObject genreJSON = jsonObject.getJSONObject("genre");
                    if(genreJSON.has("id")){
                        ((QobuzAlbum)item).genreId = genreJSON.getString("id");
                    }
                    if(genreJSON.has("color")){
                        ((QobuzAlbum)item).genreColor = genreJSON.getString("color");
                    }
                    if(genreJSON.has("name")){
                        ((QobuzAlbum)item).genreName = genreJSON.getString("name");
                    }
                    if(genreJSON.has("slug")){
                        ((QobuzAlbum)item).genreSlug = genreJSON.getString("slug");
                    }

                }

                // Articles that parseArticle returns null for are skipped. A non-object article
                // entry throws instead and stops the reading of the album at this point.
                if(jsonObject.has("articles")){
                    JSONArray arr = jsonObject.getJSONArray("articles");
                    if(arr != null){
                        int len = arr.length();
                        for(int i = 0; i < len; ++i){
                            Article a = parseArticle(arr.getJSONObject(i));
                            if(a != null){
                                ((QobuzAlbum)item).articles.add(a);
                            }
                        }
                    }
                }

                if(jsonObject.has("image")){
                    JSONObject imageJSON = jsonObject.getJSONObject("image");
                    if(imageJSON.has("thumbnail")){
                        ((QobuzAlbum)item).imageThumbnail = imageJSON.getString("thumbnail");
                    }
                    if(imageJSON.has("small")){
                        ((QobuzAlbum)item).imageSmall = imageJSON.getString("small");
                    }
                    if(imageJSON.has("large")){
                        ((QobuzAlbum)item).imageLarge = imageJSON.getString("large");
                    }

                }

                if(jsonObject.has("media_count")){
                    ((QobuzAlbum)item).mediaCount = jsonObject.getString("media_count");
                }

                if(jsonObject.has("label")){
                    JSONObject labelJSON = jsonObject.getJSONObject("label");
                    if(labelJSON.has("id")){
                        ((QobuzAlbum)item).labelId = labelJSON.getString("id");
                    }
                    if(labelJSON.has("supplier_id")){
                        ((QobuzAlbum)item).labelSupplierId = labelJSON.getString("supplier_id");
                    }
                    if(labelJSON.has("albums_count")){
                        ((QobuzAlbum)item).labelAlbumsCount = labelJSON.getString("albums_count");
                    }
                    if(labelJSON.has("name")){
                        ((QobuzAlbum)item).labelName = labelJSON.getString("name");
                    }
                    if(labelJSON.has("slug")){
                        ((QobuzAlbum)item).labelSlug = labelJSON.getString("slug");
                    }
                }

                if(jsonObject.has("id")){
                    ((QobuzAlbum)item).id = jsonObject.getString("id");
                }
                if(jsonObject.has("duration")){
                    ((QobuzAlbum)item).duration = jsonObject.getString("duration");
                }
                if(jsonObject.has("released_at")){
                    ((QobuzAlbum)item).releasedAt = jsonObject.getString("released_at");
                }
                if(jsonObject.has("title")){
                    ((QobuzAlbum)item).title = jsonObject.getString("title");
                }

                if(jsonObject.has("artist")){
                    JSONObject artistJSON = jsonObject.getJSONObject("artist");
                    if(artistJSON.has("picture")){
                        ((QobuzAlbum)item).artistPicture = artistJSON.getString("picture");
                    }
                    if(artistJSON.has("id")){
                        ((QobuzAlbum)item).artistId = artistJSON.getString("id");
                    }
                    if(artistJSON.has("albums_count")){
                        ((QobuzAlbum)item).artistAlbumsCount = artistJSON.getString("albums_count");
                    }
                    if(artistJSON.has("name")){
                        ((QobuzAlbum)item).artistName = artistJSON.getString("name");
                    }
                    if(artistJSON.has("image")){
                        ((QobuzAlbum)item).artistImage = artistJSON.getString("image");
                    }
                    if(artistJSON.has("slug")){
                        ((QobuzAlbum)item).artistSlug = artistJSON.getString("slug");
                    }
                }

                if(jsonObject.has("qobuz_id")){
                    ((QobuzAlbum)item).qobuzId = jsonObject.getString("qobuz_id");
                }

                if(jsonObject.has("popularity")){
                    ((QobuzAlbum)item).popularity = jsonObject.getString("popularity");
                }

                if(jsonObject.has("purchasable")){
                    ((QobuzAlbum)item).purchasable = jsonObject.getBoolean("purchasable");
                }
                if(jsonObject.has("streamable")){
                    ((QobuzAlbum)item).streamable = jsonObject.getBoolean("streamable");
                }
                if(jsonObject.has("previewable")){
                    ((QobuzAlbum)item).previewable = jsonObject.getBoolean("previewable");
                }
                if(jsonObject.has("sampleable")){
                    ((QobuzAlbum)item).sampleable = jsonObject.getBoolean("sampleable");
                }
                if(jsonObject.has("downloadable")){
                    ((QobuzAlbum)item).downloadable = jsonObject.getBoolean("downloadable");
                }
                if(jsonObject.has("displayable")){
                    ((QobuzAlbum)item).displayable = jsonObject.getBoolean("displayable");
                }

                if(jsonObject.has("purchasable_at")){
                    ((QobuzAlbum)item).purchasableAt = jsonObject.getString("purchasable_at");
                }
                if(jsonObject.has("streamable_at")){
                    ((QobuzAlbum)item).streamableAt = jsonObject.getString("streamable_at");
                }
                if(jsonObject.has("maximum_sampling_rate")){
                    ((QobuzAlbum)item).maximumSamplingRate = jsonObject.getString("maximum_sampling_rate");
                }
                if(jsonObject.has("maximum_bit_depth")){
                    ((QobuzAlbum)item).maximumBitDepth = jsonObject.getString("maximum_bit_depth");
                }
                if(jsonObject.has("hires")){
                    ((QobuzAlbum)item).hires = jsonObject.getBoolean("hires");
                }
                // The purchase keys come last, so they are filled only when every earlier key of
                // the album read cleanly.
                if(jsonObject.has("purchased_at")){
                    ((QobuzAlbum)item).purchasedAt = jsonObject.getString("purchased_at");
                }
                if(jsonObject.has("order_id")){
                    ((QobuzAlbum)item).orderId = jsonObject.getString("order_id");
                }
                if(jsonObject.has("order_line_id")){
                    ((QobuzAlbum)item).orderLineId = jsonObject.getString("order_line_id");
                }
                if(jsonObject.has("hires_purchased")){
                    ((QobuzAlbum)item).hiresPurchased = jsonObject.getBoolean("hires_purchased");
                }

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Fills a browse QobuzTrack. Top-level track keys keep their names, and the nested album
     * object is flattened into album-prefixed fields, covering the album's genre, image, label and
     * artist. The purchase keys and type are read last. Null input gives null. A JSONException
     * returns the track with the fields read before the failing key.
     */
    private static DeviceModelBase parseTrack3(JSONObject jsonObject){
        DeviceModelBase item = null;
        if(jsonObject != null){
            try{
                item = new QobuzTrack();
                if(jsonObject.has("id")){
                    ((QobuzTrack)item).id = jsonObject.getString("id");
                }
                if(jsonObject.has("composer")){
                    JSONObject composerJSON = jsonObject.getJSONObject("composer");
                    if(composerJSON.has("id")){
                        ((QobuzTrack)item).composerId = composerJSON.getString("id");
                    }
                    if(composerJSON.has("name")){
                        ((QobuzTrack)item).composerName = composerJSON.getString("name");
                    }
                }

                if(jsonObject.has("performers")){
                    ((QobuzTrack)item).performers = jsonObject.getString("performers");
                }
                if(jsonObject.has("duration")){
                    ((QobuzTrack)item).duration = jsonObject.getString("duration");
                }
                if(jsonObject.has("title")){
                    ((QobuzTrack)item).title = jsonObject.getString("title");
                }
                // Every album value goes to a field whose name starts with album, so it does not
                // overwrite the track's own id, duration, title or flags.
                if(jsonObject.has("album")){
                    JSONObject albumJSON = jsonObject.getJSONObject("album");
                    if(albumJSON.has("id")){
                        ((QobuzTrack)item).albumId = albumJSON.getString("id");
                    }
                    if(albumJSON.has("genre")){
                        JSONObject genreJSON = albumJSON.getJSONObject("genre");
                        if(genreJSON.has("id")){
                            ((QobuzTrack)item).albumGenreId = genreJSON.getString("id");
                        }
                        if(genreJSON.has("color")){
                            ((QobuzTrack)item).albumGenreColor = genreJSON.getString("color");
                        }
                        if(genreJSON.has("name")){
                            ((QobuzTrack)item).albumGenreName = genreJSON.getString("name");
                        }
                        if(genreJSON.has("slug")){
                            ((QobuzTrack)item).albumGenreSlug = genreJSON.getString("slug");
                        }
                    }
                    if(albumJSON.has("tracks_count")){
                        ((QobuzTrack)item).albumTracksCount = albumJSON.getString("tracks_count");
                    }
                    if(albumJSON.has("duration")){
                        ((QobuzTrack)item).albumDuration = albumJSON.getString("duration");
                    }
                    if(albumJSON.has("released_at")){
                        ((QobuzTrack)item).albumReleasedAt = albumJSON.getString("released_at");
                    }
                    if(albumJSON.has("title")){
                        ((QobuzTrack)item).albumTitle = albumJSON.getString("title");
                    }
                    if(albumJSON.has("image")){
                        JSONObject imageJSON = albumJSON.getJSONObject("image");
                        if(imageJSON.has("thumbnail")){
                            ((QobuzTrack)item).albumImageThumbnail = imageJSON.getString("thumbnail");
                        }
                        if(imageJSON.has("small")){
                            ((QobuzTrack)item).albumImageSmall = imageJSON.getString("small");
                        }
                        if(imageJSON.has("large")){
                            ((QobuzTrack)item).albumImageLarge = imageJSON.getString("large");
                        }
                    }
                    if(albumJSON.has("media_count")){
                        ((QobuzTrack)item).albumMediaCount = albumJSON.getString("media_count");
                    }
                    if(albumJSON.has("label")){
                        JSONObject labelJSON = albumJSON.getJSONObject("label");
                        if(labelJSON.has("id")){
                            ((QobuzTrack)item).albumLabelId = labelJSON.getString("id");
                        }
                        if(labelJSON.has("supplier_id")){
                            ((QobuzTrack)item).albumLabelSupplierId = labelJSON.getString("supplier_id");
                        }
                        if(labelJSON.has("albums_count")){
                            ((QobuzTrack)item).albumLabelAlbumsCount = labelJSON.getString("albums_count");
                        }
                        if(labelJSON.has("name")){
                            ((QobuzTrack)item).albumLabelName = labelJSON.getString("name");
                        }
                        if(labelJSON.has("slug")){
                            ((QobuzTrack)item).albumLabelSlug = labelJSON.getString("slug");
                        }
                    }
                    if(albumJSON.has("artist")){
                        JSONObject artistJSON = albumJSON.getJSONObject("artist");
                        if(artistJSON.has("picture")){
                            ((QobuzTrack)item).albumArtistPicture = artistJSON.getString("picture");
                        }
                        if(artistJSON.has("id")){
                            ((QobuzTrack)item).albumArtistId = artistJSON.getString("id");
                        }
                        if(artistJSON.has("albums_count")){
                            ((QobuzTrack)item).albumArtistAlbumsCount = artistJSON.getString("albums_count");
                        }
                        if(artistJSON.has("name")){
                            ((QobuzTrack)item).albumArtistName = artistJSON.getString("name");
                        }
                        if(artistJSON.has("image")){
                            ((QobuzTrack)item).albumArtistImage = artistJSON.getString("image");
                        }
                        if(artistJSON.has("slug")){
                            ((QobuzTrack)item).albumArtistSlug = artistJSON.getString("slug");
                        }
                    }
                    if(albumJSON.has("qobuz_id")){
                        ((QobuzTrack)item).albumQobuzId = albumJSON.getString("qobuz_id");
                    }
                    if(albumJSON.has("popularity")){
                        ((QobuzTrack)item).albumPopularity = albumJSON.getString("popularity");
                    }
                    if(albumJSON.has("purchasable")){
                        ((QobuzTrack)item).albumPurchasable = albumJSON.getBoolean("purchasable");
                    }
                    if(albumJSON.has("streamable")){
                        ((QobuzTrack)item).albumStreamable = albumJSON.getBoolean("streamable");
                    }
                    if(albumJSON.has("previewable")){
                        ((QobuzTrack)item).albumPreviewable = albumJSON.getBoolean("previewable");
                    }
                    if(albumJSON.has("sampleable")){
                        ((QobuzTrack)item).albumSampleable = albumJSON.getBoolean("sampleable");
                    }
                    if(albumJSON.has("downloadable")){
                        ((QobuzTrack)item).albumDownloadable = albumJSON.getBoolean("downloadable");
                    }
                    if(albumJSON.has("displayable")){
                        ((QobuzTrack)item).albumDisplayable = albumJSON.getBoolean("displayable");
                    }
                    if(albumJSON.has("purchasable_at")){
                        ((QobuzTrack)item).albumPurchasableAt = albumJSON.getString("purchasable_at");
                    }
                    if(albumJSON.has("streamable_at")){
                        ((QobuzTrack)item).albumStreamableAt = albumJSON.getString("streamable_at");
                    }
                    if(albumJSON.has("maximum_sampling_rate")){
                        ((QobuzTrack)item).albumMaximumSamplingRate = albumJSON.getString("maximum_sampling_rate");
                    }
                    if(albumJSON.has("maximum_bit_depth")){
                        ((QobuzTrack)item).albumMaximumBitDepth = albumJSON.getString("maximum_bit_depth");
                    }
                    if(albumJSON.has("hires")){
                        ((QobuzTrack)item).albumHires = albumJSON.getBoolean("hires");
                    }


                }
                if(jsonObject.has("performer")){
                    JSONObject performerJSON = jsonObject.getJSONObject("performer");
                    if(performerJSON.has("id")){
                        ((QobuzTrack)item).performerId = performerJSON.getString("id");
                    }
                    if(performerJSON.has("name")){
                        ((QobuzTrack)item).performerName = performerJSON.getString("name");
                    }
                }

                if(jsonObject.has("copyright")){
                    ((QobuzTrack)item).copyright = jsonObject.getString("copyright");
                }
                if(jsonObject.has("media_number")){
                    ((QobuzTrack)item).mediaNumber = jsonObject.getString("media_number");
                }
                if(jsonObject.has("track_number")){
                    ((QobuzTrack)item).trackNumber = jsonObject.getString("track_number");
                }
                if(jsonObject.has("version")){
                    ((QobuzTrack)item).version = jsonObject.getString("version");
                }
                if(jsonObject.has("purchasable")){
                    ((QobuzTrack)item).purchasable = jsonObject.getBoolean("purchasable");
                }
                if(jsonObject.has("streamable")){
                    ((QobuzTrack)item).streamable = jsonObject.getBoolean("streamable");
                }
                if(jsonObject.has("previewable")){
                    ((QobuzTrack)item).previewable = jsonObject.getBoolean("previewable");
                }
                if(jsonObject.has("sampleable")){
                    ((QobuzTrack)item).sampleable = jsonObject.getBoolean("sampleable");
                }
                if(jsonObject.has("downloadable")){
                    ((QobuzTrack)item).downloadable = jsonObject.getBoolean("downloadable");
                }
                if(jsonObject.has("displayable")){
                    ((QobuzTrack)item).displayable = jsonObject.getBoolean("displayable");
                }
                if(jsonObject.has("purchasable_at")){
                    ((QobuzTrack)item).purchasableAt = jsonObject.getString("purchasable_at");
                }
                if(jsonObject.has("streamable_at")){
                    ((QobuzTrack)item).streamableAt = jsonObject.getString("streamable_at");
                }
                if(jsonObject.has("maximum_sampling_rate")){
                    ((QobuzTrack)item).maximumSamplingRate = jsonObject.getString("maximum_sampling_rate");
                }
                if(jsonObject.has("maximum_bit_depth")){
                    ((QobuzTrack)item).maximumBitDepth = jsonObject.getString("maximum_bit_depth");
                }

                if(jsonObject.has("hires")){
                    ((QobuzTrack)item).hires = jsonObject.getBoolean("hires");
                }
                if(jsonObject.has("purchased_at")){
                    ((QobuzTrack)item).purchasedAt = jsonObject.getString("purchased_at");
                }
                if(jsonObject.has("order_id")){
                    ((QobuzTrack)item).orderId = jsonObject.getString("order_id");
                }
                if(jsonObject.has("order_line_id")){
                    ((QobuzTrack)item).orderLineId = jsonObject.getString("order_line_id");
                }
                // type is read with getString and stored as is; this method gives it no meaning.
                if(jsonObject.has("type")){
                    ((QobuzTrack)item).type = jsonObject.getString("type");
                }
                if(jsonObject.has("hires_purchased")){
                    ((QobuzTrack)item).hiresPurchased = jsonObject.getBoolean("hires_purchased");
                }

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return item;
    }


    // With isFav set, only entries present in the current user's favourites are kept.
    static List<DeviceModelBase> parseList(JSONArray jarr, boolean isFav) {
        // Builds DeviceDetail playlists with parsePlaylist2. With isFav false every entry is kept.
        // With isFav true an entry is kept only when the id of the user loaded from UserCache
        // contains the playlist's ownerId. Null input gives null.
        List<DeviceModelBase> list = null;
        if(jarr != null){
            int len = jarr.length();
            list = new ArrayList();
            for(int i = 0; i < len; ++i){
                try {
                    JSONObject jsonObject = jarr.getJSONObject(i);
                    DeviceModelBase body = parsePlaylist2(jsonObject);

                    // The instanceof test makes the casts to DeviceDetail below valid;
                    // parsePlaylist2 builds DeviceDetail objects.
                    if(body != null && body instanceof DeviceDetail){
                        if(isFav){
                            UserCache.getInstance();
                            // UserCache.loadForCurrentUser() is evaluated for every entry, so each
                            // playlist is checked against the user loaded at the moment of that
                            // check.
                            if(UserCache.loadForCurrentUser().id.contains(((DeviceDetail)body).ownerId)){
                                list.add(body);
                            }
                        }else{
                            list.add(body);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException, such as a non-object entry, stops the loop. The playlists
                    // kept before it are returned.
                    break;
                }
            }
        }
        return list;
    }

    // ---- moved from CatalogJsonParser.7.java ----


    public static void fetchFeaturedPlaylists(int offset, final ListListener l) {
        // Fetches editor-picked playlists for the cached genre id string, 50 per page from offset.
        // A cached body is parsed by parsePlaylists into DeviceDetail items, and RadioListHandler
        // gets the listener and URL.
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/getFeatured?type=editor-picks&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                // parsePlaylists always returns a list, possibly empty, so on a cache hit the
                // listener never receives null here.
                l.onListLoaded(parsePlaylists(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        Log.i("PLAYER-UI", "searchQobuzPlaylists url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new RadioListHandler(l, url));
    }

    /**
     * Fetches the user's purchases. From the cache it delivers a one-element list holding the
     * BrowseGroup from parseSearchResult, with albums as sections and tracks as entries, or an
     * empty list when that method returned null.
     */
    public static void fetchPurchases(final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/purchase/getUserPurchases?app_id=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                List<DeviceModelBase> albums = new ArrayList();
                DeviceModelBase album = parseSearchResult(new JSONObject(new String(bytes.bytes)));
                if (album != null) {
                    albums.add(album);
                }
                // In this method a corrupt cached body is only printed. onError is not called, so
                // the listener hears nothing from the cache path in that case.
                l.onListLoaded(albums);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("PLAYER-UI", "searchPurchases url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SingleItemHandler(l, url));
    }

    /**
     * Searches tracks, 50 per page from offset. The query is UTF-8 encoded, or empty if encoding
     * throws. TrackSearchHandler gets the listener, and no cache is read.
     */
    public static void searchTracks(String query, int offset, final ListListener l) {
        String q = "";
        try {
            q = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = String.format("https://www.qobuz.com/api.json/0.2/track/search?app_id=%s&query=%s&limit=%d&offset=%d&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", q, 50, offset, UserCache.getInstance().loadForCurrentUser().authToken);
        Log.i("PLAYER-UI", "searchAllTracks url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new TrackSearchHandler(l));
    }

    /**
     * Fetches up to 50 artists similar to artist_id, starting at offset 0.
     */
    public static void fetchSimilarArtists(String artist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/artist/getSimilarArtists?app_id=%s&offset=%d&limit=%d&artist_id=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", Integer.valueOf(0), 50, artist_id, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                // parseArtistSearch returns null when the artists or items key is missing, so this
                // listener can receive null from the cache.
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
     * Creates a playlist from a string of track ids. Only name is UTF-8 encoded; desc and
     * track_ids are put into the URL as given. If encoding throws, url stays null, and
     * String.valueOf keeps the log line running.
     */
    public static void createPlaylistWithTracks(String name, String desc, int is_public, int is_collaborative, String track_ids, final ListListener l) {
        String url = null;
        try {
            url = String.format("https://www.qobuz.com/api.json/0.2/playlist/create?app_id=%s&name=%s&description=%s&is_public=%d&is_collaborative=%d&&track_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", URLEncoder.encode(name, "UTF-8"), desc, Integer.valueOf(is_public), Integer.valueOf(is_collaborative), track_ids, UserCache.getInstance().loadForCurrentUser().authToken);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("PLAYER-UI", "createPlaylist url = " + String.valueOf(url).replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new VoidResponseHandler(l));
    }

    /**
     * Adds a favorite with type as the query parameter name and item_id as its value.
     * deleteFavorite builds its URL the same way to remove one.
     */
    public static void addFavorite(String type, String item_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/create?app_id=%s&%s=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", type, item_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "createFavorites url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SimpleCallbackHandler(l));
    }

    /**
     * Reads msg from a logout response into a com.galsaza.model.data.Genre, not the qobuz Genre
     * used by the playlist parsers. A missing msg becomes the empty string. Text that is not a
     * JSON object gives null.
     */
    static com.galsaza.model.data.Genre parseLogoutResult(String jsonStr) {
        com.galsaza.model.data.Genre hole = new com.galsaza.model.data.Genre();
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
     * Turns an items array into SearchTrack objects through parseTrack, skipping the entries
     * parseTrack returns null for. Null input gives null.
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
                // i advances only after a successful read. A non-object entry makes the catch
                // return the tracks gathered so far, so the loop never retries the same index.
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
                return tracks;
            }
        }
        return tracks;
    }

    /**
     * Fetches the most-streamed albums for the cached genre id string, 50 per page from offset. A
     * cached body is parsed with parseAlbumsSection into DeviceTrack items, and ProgramListHandler
     * gets the listener and URL.
     */
    public static void fetchStreamingCharts(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=most-streamed&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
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

    /**
     * Searches albums, 50 per page from offset, through AlbumSearchHandler, with no cache lookup.
     * If encoding throws, the query stays empty.
     */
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
     * Fetches up to 500 favorites of the given type from offset 0. From the cache, one of three
     * parsers is chosen by the keys present in the body.
     */
    public static void fetchUserFavorites(String type, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/favorite/getUserFavorites?app_id=%s&offset=0&limit=%d&type=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", Integer.valueOf(500), type, UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                List<DeviceModelBase> mixedList = null;
                JSONObject jsonObject = new JSONObject(new String(bytes.bytes));
                // The first present key among albums, artists and tracks, checked in that order,
                // decides the parser. A body holding both albums and tracks therefore yields only
                // the album list. With none of the three keys, the listener gets null.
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
     * Adds a string of track ids to a playlist. Both values go into the URL as given, and
     * PlainCallbackHandler receives the response.
     */
    public static void addTracksToPlaylist(String playlist_id, String track_ids, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/addTracks?app_id=%s&playlist_id=%s&track_ids=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, track_ids, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "add tracks url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new PlainCallbackHandler(l));
    }

    /**
     * Reads a login response into a data-package Genre that holds the message, the user's profile
     * fields and the auth token. Text that is not a JSON object, or a user value that is not an
     * object, gives null.
     */
    static com.galsaza.model.data.Genre parseLoginResult(String jsonStr) {
        com.galsaza.model.data.Genre hole = new com.galsaza.model.data.Genre();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("msg")) {
                hole.message = jsonObject.getString("msg");
            } else {
                // A missing msg becomes "Auto_Define". That value passes the check below, so the
                // user block and token are still read.
                hole.message = "Auto_Define";
            }
            // The user block and user_auth_token are read only when msg is neither "not login" nor
            // "action timeout". For example, {"msg":"not login","user_auth_token":"t"} gives
            // message "not login" and no token.
            if (hole.message == null || !(hole.message.equals("not login") || hole.message.equals("action timeout"))) {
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
                // The token is read from the top level of the response, not from inside user, and
                // only when the message check above passed.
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
     * Same loop as parseSearchTrackList, but builds SongSummary objects with parseArtist. A
     * non-object entry returns the artists read so far; null input gives null.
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
     * Builds playlist tracks through parsePlaylistTrack. Null input gives null, and a non-object
     * entry ends the list early with the tracks read so far. fetchPlaylist uses it for
     * tracks.items.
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
     * Builds Track objects through parseTrackEntry for parseAlbumItems. Entries parseTrackEntry
     * returns null for are skipped, and a non-object entry returns the list gathered so far.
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
                Track track = parseTrackEntry(jsonObject);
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
     * Fetches best-sellers for the cached genre id string, not an integer genre as
     * fetchBestSellers does. The cached body is parsed with parseAlbumsCompact into DeviceTrack
     * items instead of SongInfo. RegionListHandler gets the listener and URL.
     */
    public static void fetchBestSellersAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=best-sellers&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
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

    /**
     * Searches playlists through the catalog search with type=playlists, 50 per page from offset,
     * with no cache lookup. If encoding throws, the query stays empty.
     */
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

    /**
     * Subscribes the current user to a playlist. ClearResultHandler receives the response, and no
     * cache is involved.
     */
    public static void subscribePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/subscribe?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "Subscribe url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new ClearResultHandler(l));
    }

    /**
     * Fetches one playlist with the extra block named by ext. From the cache only tracks.items is
     * used, parsed by parsePlaylistTrackList.
     */
    public static void fetchPlaylist(String ext, String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, ext, UserCache.getInstance().loadForCurrentUser().authToken});
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                List<DeviceModelBase> tracks = null;
                JSONObject jsonObject = new JSONObject(new String(bytes.bytes));
                // When tracks or tracks.items is missing, tracks stays null and the listener
                // receives null rather than an empty list.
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
     * Fetches editor-picked albums for the cached genre id string. A cached body is parsed with
     * parseAlbumsPlain into DeviceTrackAlt items, and SearchListHandler gets the listener and URL.
     */
    public static void fetchEditorPicksAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=editor-picks&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                l.onListLoaded(parseAlbumsPlain(new JSONObject(new String(bytes.bytes))));
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                l.onError();
            }
        }
        new JsonHttpClient().get(url, new SearchListHandler(l, url));
    }

    // Returns null when any entry fails to parse.
    static List<DeviceModelBase> parseAlbumSummaryList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<DeviceModelBase> albums = null;
        try {
            // parseAlbumSummary returns a DeviceTrack even for values it cannot read, so the null
            // check never drops an entry. Only a non-object entry, which throws here, leads to the
            // null result.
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
     * Fetches press-award albums for the cached genre id string. A cached body is parsed with
     * parseAlbums into DeviceTrackB items, and CachedListResponseHandler gets the listener and
     * URL.
     */
    public static void fetchPressAwardAlbums(int offset, final ListListener l) {
        String genreId = UserCache.getInstance().getCachedString();
        String url = String.format("https://www.qobuz.com/api.json/0.2/album/getFeatured?type=press-awards&app_id=%s&offset=%d&limit=%d&genre_ids=%s&user_auth_token=%s", "YOUR_QOBUZ_APP_ID", offset, 50, genreId, UserCache.getInstance().loadForCurrentUser().authToken);
        SerializedBytes bytes = ResponseCache.getInstance().loadResponse(url);
        if (bytes.key != null && bytes.key.length() > 0) {
            try {
                l.onListLoaded(parseAlbums(new JSONObject(new String(bytes.bytes))));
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
     * Deletes a playlist by id. SilentListHandler receives the response, and no cache is read.
     */
    public static void deletePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/delete?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "delPlaylist url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new SilentListHandler(l));
    }

    /**
     * Unsubscribes the current user from a playlist. UnsubscribePlaylistHandler receives the
     * response.
     */
    public static void unsubscribePlaylist(String playlist_id, final ListListener l) {
        String url = String.format("https://www.qobuz.com/api.json/0.2/playlist/unsubscribe?app_id=%s&playlist_id=%s&user_auth_token=%s", new Object[]{"YOUR_QOBUZ_APP_ID", playlist_id, UserCache.getInstance().loadForCurrentUser().authToken});
        Log.i("PLAYER-UI", "Unsubscribe url = " + url.replaceAll("user_auth_token=[^&]*", "user_auth_token=***"));
        new JsonHttpClient().get(url, new UnsubscribePlaylistHandler(l));
    }

    // ---- moved from CatalogJsonParser.8.java ----


	static List<DeviceModelBase> parseGenres(JSONObject json) {
		// Builds qobuz Genre objects from items through parseGenre, skipping the entries
		// parseGenre returns null for. Null input or no items key gives null. A non-object entry
		// also gives null, because list is assigned only after the loop.
		List<DeviceModelBase> list = null;
		if (json != null) {
			try {
				if (json.has("items")) {
					JSONArray array = json.getJSONArray("items");
					if (array != null) {
						final int count = array.length();
						List<DeviceModelBase> genres = new ArrayList<DeviceModelBase>();
						for (int i = 0; i < count; i++) {
							final Genre genre = parseGenre(array.getJSONObject(i));
							if (genre != null) {
								genres.add(genre);
							}
						}
						list = genres;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Walks albums.items into SongInfo objects through parseAlbum5. It always returns a list,
	 * empty for null input or missing keys. A non-object entry ends the walk with the earlier
	 * albums kept.
	 */
	static List<DeviceModelBase> parseAlbums2(JSONObject json) {
		List<DeviceModelBase> list = new ArrayList<DeviceModelBase>();
		if (json != null) {
			try {
				JSONObject objalbums = null;
				if (json.has("albums")) {
					objalbums = json.getJSONObject("albums");
				}
				JSONArray array = null;
				if (objalbums != null && objalbums.has("items")) {
					array = objalbums.getJSONArray("items");
				}
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						final DeviceModelBase album = parseAlbum5(array.getJSONObject(i));
						list.add(album);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Always returns a SongInfo, even for null json, which yields one with no fields set here. On
	 * a JSONException, fields set before the failing key keep their values and later keys are
	 * skipped, so the order of these blocks decides what survives. JSON keys land in SongInfo
	 * fields whose names differ from the key. For example, "title" goes to name, "released_at" to
	 * albumName, "id" to infoText, the artist's id to artistId (and lyricsId) and "hires" to isExplicit. Consumers must read them by this
	 * mapping.
	 */
	private static DeviceModelBase parseAlbum5(JSONObject json) {
		DeviceModelBase album = new SongInfo();
		try {
			if (json != null) {

				// The image sizes land in streamUrl (thumbnail), cover (small) and sourceId
				// (large).
				if (json.has("image")) {
					JSONObject imgobj = json.getJSONObject("image");
					if (imgobj.has("thumbnail")) {
						((SongInfo) album).streamUrl = imgobj.getString("thumbnail");
					}
					if (imgobj.has("small")) {
						((SongInfo) album).cover = imgobj.getString("small");
					}
					if (imgobj.has("large")) {
						((SongInfo) album).sourceId = imgobj.getString("large");
					}
				}

				// media_count goes to quality2 as an int. In the artist block, albums_count goes
				// to rank2 and slug to lyricUrl.
				if (json.has("media_count")) {
					((SongInfo) album).quality2 = json.getInt("media_count");
				}

				if (json.has("artist")) {
					JSONObject artobj = json.getJSONObject("artist");
					if (artobj.has("name")) {
						((SongInfo) album).artistName = artobj.getString("name");
					}
					if (artobj.has("id")) {
						((SongInfo) album).artistId = ((SongInfo) album).lyricsId = artobj.getString("id");
					}
					if (artobj.has("albums_count")) {
						((SongInfo) album).rank2 = artobj.getInt("albums_count");
					}
					if (artobj.has("slug")) {
						((SongInfo) album).lyricUrl = artobj.getString("slug");
					}

				}

				// The label keys map to coverUrl (name), year (id), rating (albums_count) and
				// playCount (supplier_id), and each numeric one is read with getInt. A non-numeric
				// label id therefore stops the reading here.
				if (json.has("label")) {
					JSONObject labeobj = json.getJSONObject("label");
					if (labeobj.has("name")) {
						((SongInfo) album).coverUrl = labeobj.getString("name");
					}
					if (labeobj.has("id")) {
						((SongInfo) album).year = labeobj.getInt("id");
					}
					if (labeobj.has("albums_count")) {
						((SongInfo) album).rating = labeobj.getInt("albums_count");
					}
					if (labeobj.has("supplier_id")) {
						((SongInfo) album).playCount = labeobj.getInt("supplier_id");
					}

				}

				if (json.has("released_at")) {
					((SongInfo) album).albumName = json.getString("released_at");
				}

				if (json.has("title")) {
					((SongInfo) album).name = json.getString("title");
				}
				// qobuz_id goes to timestamp and duration to sizeBytes, both read with getLong.
				// tracks_count goes to position and popularity to subtitle3.
				if (json.has("qobuz_id")) {
					((SongInfo) album).timestamp = json.getLong("qobuz_id");
				}
				if (json.has("duration")) {
					((SongInfo) album).sizeBytes = json.getLong("duration");
				}

				if (json.has("tracks_count")) {
					((SongInfo) album).position = json.getInt("tracks_count");
				}

				if (json.has("popularity")) {
					((SongInfo) album).subtitle3 = json.getString("popularity");
				}

				// The genre name goes to title5, id to trackIndex, path entries to tagIds, color
				// to description3 and slug to lyrics.
				if (json.has("genre")) {
					JSONObject genreobj = json.getJSONObject("genre");
					if (genreobj.has("name")) {
						((SongInfo) album).title5 = genreobj.getString("name");
					}
					if (genreobj.has("id")) {
						((SongInfo) album).trackIndex = genreobj.getInt("id");
					}
					if (genreobj.has("path")) {
						JSONArray pathobj = genreobj.getJSONArray("path");
						if (pathobj != null) {
							final int count = pathobj.length();
							for (int i = 0; i < count; i++) {
								int langid = pathobj.getInt(i);
								((SongInfo) album).tagIds.add(langid);
							}
						}
					}

					if (genreobj.has("color")) {
						((SongInfo) album).description3 = genreobj.getString("color");
					}
					if (genreobj.has("slug")) {
						((SongInfo) album).lyrics = genreobj.getString("slug");
					}

				}

				if (json.has("id")) {
					((SongInfo) album).infoText = json.getString("id");
				}

				// streamable_at goes to genre3. The flags map to isFavorite (purchasable),
				// isPlaying (previewable), isLocal (streamable), isSelected (sampleable), isHidden
				// (downloadable) and isDownloaded (displayable), and maximum_sampling_rate goes to
				// album2.
				if (json.has("streamable_at")) {
					((SongInfo) album).genre3 = json.getString("streamable_at");
				}
				if (json.has("purchasable")) {
					((SongInfo) album).isFavorite = json.getBoolean("purchasable");
				}
				if (json.has("previewable")) {
					((SongInfo) album).isPlaying = json.getBoolean("previewable");
				}
				if (json.has("streamable")) {
					((SongInfo) album).isLocal = json.getBoolean("streamable");
				}
				if (json.has("sampleable")) {
					((SongInfo) album).isSelected = json.getBoolean("sampleable");
				}
				if (json.has("downloadable")) {
					((SongInfo) album).isHidden = json.getBoolean("downloadable");
				}
				if (json.has("displayable")) {
					((SongInfo) album).isDownloaded = json.getBoolean("displayable");
				}
				if (json.has("maximum_sampling_rate")) {
					((SongInfo) album).album2 = json.getString("maximum_sampling_rate");
				}
				if (json.has("maximum_bit_depth")) {
					((SongInfo) album).maximumBitDepth = json.getString("maximum_bit_depth");
				}
				// Articles that parseArticle returns null for are skipped. A non-object article
				// entry throws and leaves hires unread, since hires comes after this block.
				if (json.has("articles")) {
					JSONArray array = json.getJSONArray("articles");
					if (array != null) {
						final int count = array.length();
						for (int i = 0; i < count; i++) {
							Article article = parseArticle(array.getJSONObject(i));
							if (article != null) {
								((SongInfo) album).items.add(article);
							}
						}
					}
				}
				if (json.has("hires")) {
					((SongInfo) album).isExplicit = json.getBoolean("hires");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return album;
	}

	/**
	 * Copies seven string keys into an Article. Null input, or any value that fails to read, gives
	 * null, because article is assigned only after every read.
	 */
	private static Article parseArticle(JSONObject json) {
		Article article = null;
		if (json != null) {
			Article parsed = new Article();
			try {
				if (json.has("id")) {
					parsed.id = json.getString("id");
				}

				if (json.has("label")) {
					parsed.label = json.getString("label");
				}

				if (json.has("price")) {
					parsed.price = json.getString("price");
				}

				if (json.has("type")) {
					parsed.type = json.getString("type");
				}
				if (json.has("url")) {
					parsed.url = json.getString("url");
				}
				if (json.has("description")) {
					parsed.description = json.getString("description");
				}

				if (json.has("currency")) {
					parsed.currency = json.getString("currency");
				}
				article = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return article;
	}

	/**
	 * Walks playlists.items into DeviceDetail objects through parsePlaylist2. It always returns a
	 * list; null input or missing keys give an empty one. A non-object entry ends the walk and
	 * keeps the earlier playlists.
	 */
	static List<DeviceModelBase> parsePlaylists(JSONObject json) {
		List<DeviceModelBase> list = new ArrayList<DeviceModelBase>();
		if (json != null) {
			try {
				JSONObject objPlaylists = null;
				if (json.has("playlists")) {
					objPlaylists = json.getJSONObject("playlists");
				}
				if (objPlaylists != null && !objPlaylists.toString().equals("null")) {

					if (objPlaylists.has("items")) {
						JSONArray array = objPlaylists.getJSONArray("items");
						if (array != null) {
							final int count = array.length();
							for (int i = 0; i < count; i++) {
								JSONObject objPlaylist = array.getJSONObject(i);
								if (objPlaylist != null) {
									DeviceModelBase value = parsePlaylist2(objPlaylist);
									if (value != null) {
										list.add(value);
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Fills a DeviceDetail from one playlist object: featured tags through parseFeaturedTag,
	 * genres through parseGenre, and three arrays of image URLs written by index. name is copied
	 * into both name and title, and the owner's name into both ownerName and owner. Null input
	 * gives null. A JSONException returns the playlist with the fields read before it.
	 */
	private static DeviceModelBase parsePlaylist2(JSONObject json) {
		if (json == null)
			return null;
		DeviceModelBase playlist = new DeviceDetail();
		try {
			// Tags that parseFeaturedTag returns null for are skipped. A non-object tag entry
			// throws and stops the reading of this playlist.
			if (json.has("tags")) {
				JSONArray array = json.getJSONArray("tags");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						JSONObject objtag = array.getJSONObject(i);
						if (objtag != null) {
							FeaturedTag value = parseFeaturedTag(objtag);
							if (value != null) {
								((DeviceDetail) playlist).tags.add(value);
							}
						}
					}
				}
			}
			if (json.has("tracks_count")) {
				((DeviceDetail) playlist).tracksCount = json.getString("tracks_count");
			}

			if (json.has("public_at")) {
				((DeviceDetail) playlist).publicAt = json.getString("public_at");
			}

			if (json.has("genres")) {
				JSONArray array = json.getJSONArray("genres");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						JSONObject objgenre = array.getJSONObject(i);
						if (objgenre != null) {
							Genre value = parseGenre(objgenre);
							if (value != null) {
								((DeviceDetail) playlist).genres.add(value);
							}
						}
					}
				}
			}

			if (json.has("images150")) {
				JSONArray array = json.getJSONArray("images150");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						// An empty URL is not written, so slot i keeps whatever the array already
						// held, and later entries still go to their own index. For example,
						// ["a","","c"] fills slots 0 and 2.
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images150[i] = value;
						}
					}
				}
			}

			if (json.has("is_collaborative")) {
				((DeviceDetail) playlist).isCollaborative = json.getBoolean("is_collaborative");
			}

			if (json.has("images300")) {
				JSONArray array = json.getJSONArray("images300");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images300[i] = value;
						}
					}
				}
			}

			if (json.has("users_count")) {
				((DeviceDetail) playlist).usersCount = json.getString("users_count");
			}
			if (json.has("id")) {
				((DeviceDetail) playlist).id = json.getString("id");
			}

			if (json.has("duration")) {
				((DeviceDetail) playlist).duration = json.getString("duration");
			}

			if (json.has("updated_at")) {
				((DeviceDetail) playlist).updatedAt = json.getString("updated_at");
			}

			if (json.has("is_featured")) {
				((DeviceDetail) playlist).isFeatured = json.getBoolean("is_featured");
			}
			if (json.has("is_public")) {
				((DeviceDetail) playlist).isPublic = json.getBoolean("is_public");
			}

			if (json.has("description")) {
				((DeviceDetail) playlist).description = json.getString("description");
			}

			if (json.has("is_published")) {
				((DeviceDetail) playlist).isPublished = json.getBoolean("is_published");
			}

			// One chained assignment stores the playlist name as both the DeviceDetail name and
			// the base title, so list views reading title show the name.
			if (json.has("name")) {
				((DeviceDetail) playlist).name = playlist.title = json.getString("name");
			}

			if (json.has("images")) {
				JSONArray array = json.getJSONArray("images");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images[i] = value;
						}
					}
				}
			}
			if (json.has("created_at")) {
				((DeviceDetail) playlist).createdAt = json.getString("created_at");
			}
			// An owner value that is not an object throws here. Everything else is already read by
			// then, because owner is the last block.
			if (json.has("owner")) {
				JSONObject objowner = json.getJSONObject("owner");
				if (objowner.has("id")) {
					((DeviceDetail) playlist).ownerId = objowner.getString("id");
				}
				if (objowner.has("name")) {
					((DeviceDetail) playlist).ownerName = ((DeviceDetail) playlist).owner = objowner.getString("name");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playlist;
	}

	/**
	 * Copies id, percent, name, slug and color as strings, and path entries as ints. It returns
	 * null for null input or when any value fails to read. For example, a path of [1, 5] gives
	 * path entries 1 and 5.
	 */
	private static Genre parseGenre(JSONObject json) {
		Genre genre = null;
		if (json != null) {
			Genre parsed = new Genre();
			try {
				if (json.has("id")) {
					parsed.id = json.getString("id");
				}

				if (json.has("percent")) {
					parsed.percent = json.getString("percent");
				}

				if (json.has("name")) {
					parsed.name = json.getString("name");
				}

				if (json.has("slug")) {
					parsed.slug = json.getString("slug");
				}

				if (json.has("color")) {
					parsed.color = json.getString("color");
				}

				// path is read with getJSONArray, so a path value that is not an array throws and
				// the genre becomes null.
				if (json.has("path")) {
					JSONArray array = json.getJSONArray("path");
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						parsed.path.add(array.getInt(i));
					}
				}
				genre = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return genre;
	}
}

package com.galsaza.action.qobuz;

import android.util.Log;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrack;
import com.galsaza.model.data.DeviceTrackAlt;
import com.galsaza.model.data.DeviceTrackDetail;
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

/**
 * 对Json数据进行解析并构造bean类的层级结构
 * 包括专辑列表等
 */
public final class CatalogJsonParser {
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
    /**
     * Same literal as JSON_KEY_ID, so the two keys are interchangeable; parseAlbumSummary reads
     * the artist id through JSON_KEY_ID.
     */
    static final String JSON_KEY_ARTIST_ID = "id";
    /**
     * Same literal as JSON_KEY_ALBUMS_COUNT; the artist and label objects use the same key name.
     */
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
    private static final String JSON_KEY_FEATURED_TAG_ID = "featured_tag_id";
    private static final String JSON_KEY_COLOR = "color";
    private static final String JSON_KEY_NAME_ALT = "name_json";
    private static final String JSON_KEY_TRACKS_COUNT = "tracks_count";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_POPULARITY = "popularity";
    private static final String JSON_KEY_STREAMABLE_AT = "streamable_at";
    private static final String JSON_KEY_offset = "offset";
    private static final String JSON_KEY_total = "total";
    private static final String JSON_KEY_limit = "limit";
    /**
     * Returns null for a null object, and also when items is missing or empty, dropping the paging
     * values already read.
     */
    private static AlbumList parseSearchPage(JSONObject searchContent) {
        if (searchContent == null) {
            return null;
        }

        AlbumList res = new AlbumList();
        try {
            int limit = -1;
            // limit, offset and total are copied only when present. Otherwise the AlbumList keeps
            // its own defaults, since the -1 locals never reach it.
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

            JSONArray items = searchContent.has(JSON_KEY_ITEMS) ? searchContent
                    .getJSONArray(JSON_KEY_ITEMS) : null;
             if (items == null || items.length() == 0) {
                 return null;
             }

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
            // On a malformed field, the partly filled AlbumList is returned rather than null.
            e.printStackTrace();
        }
        return res;
    }


    // 根据专辑id构造url，先从缓存读取专辑信息，可用则立即回调，
    // 然后再异步请求网络刷新专辑信息

    public static void loadAlbumDetail(String id, final AlbumCallback callback) {
        // The id and token are URL-encoded so characters such as & or = cannot split the query
        // into extra parameters. A null token reaches String.format as null and is written as the
        // text "null".
        String url = String
                .format("https://www.qobuz.com/api.json/0.2/album/get?album_id=%s&app_id=%s&user_auth_token=%s",
                        new Object[]{encodeQueryValue(id), "YOUR_APP_ID",
                                encodeQueryValue(UserCache.getInstance().loadForCurrentUser().authToken)});
        Log.i("MUZO-UI", "release detail album id = " + id);
        // The cache key is the full URL with the token included, so each user and album pair has
        // its own entry.
        SerializedBytes response = ResponseCache.getInstance().loadResponse(
                url);
        // The cached copy is used only when it is present with non-empty content. Otherwise the
        // caller hears only from the network request below.
        if ((response.content != null) && (response.content.length() > 0)) {
            String json = new String(response.bytes);
            try {
                JSONObject responseJSON = new JSONObject(json);

                List items = new ArrayList();
                DeviceModelBase item = parseReleaseDetail(responseJSON);
                if (item != null)
                    items.add(item);
                // The callback runs even when parseReleaseDetail gives null, in which case it
                // receives an empty list.
                callback.onListLoaded(items);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                // Reached when the cached text is not valid JSON; the network request below still
                // goes out afterwards.
                callback.onError();
            }
        }

        // This request runs even after a cache hit, so the callback can be called twice: first
        // with the cached album, then through AlbumRefreshCallback. It also runs after onError
        // above, so a listener may see onError followed later by a list.
        new JsonHttpClient().get(url, new AlbumRefreshCallback(callback, url));
    }

    /**
     * Returns null for null input. Example: "a b&c" becomes "a+b%26c", with the space turned into
     * + rather than %20.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to run. Wrapping the
            // exception keeps callers free of a checked exception.
            throw new IllegalStateException(e);
        }
    }

    // 解析专辑详情并返回只含该专辑的列表
    static List parseReleaseDetailList(JSONObject responseJSON) {
        // Always returns a list holding at most one item; an empty list means the release did not
        // parse.
        List toReturn = new ArrayList();
        DeviceModelBase item = parseReleaseDetail(responseJSON);
        if (item != null) {
            toReturn.add(item);
        }
        return toReturn;
    }

    /**
     * Returns null for null input or when any present field cannot be read as a string. Keys that
     * are absent leave their fields unset.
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
            // Unlike the album parsers, a failure here drops the whole tag and returns null
            // instead of keeping the fields already read.
            return null;
        }
        return toReturn;
    }

    /**
     * Reads albums.items from the response. A null response, or a missing albums or items key,
     * gives an empty list, never null. Each entry becomes a DeviceTrackDetail.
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

                int length = objs.length();
                for (int i = 0; i < length; ++i) {
                    // getJSONObject throws if an entry is not an object. The catch below then ends
                    // the loop, and the albums already added stay in the list.
                    JSONObject json = objs.getJSONObject(i);
                    Object obj = parseAlbumDetail(json);
                    // parseAlbumDetail never returns null, so the list holds no null entries.
                    toReturn.add((DeviceModelBase) obj);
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
     * DeviceTrackDetail, never null.
     */
    private static DeviceModelBase parseAlbumDetail(JSONObject json) {
        DeviceTrackDetail toReturn = new DeviceTrackDetail();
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
                    // The artist id is kept as a string. The label and genre ids below go through
                    // getInt, which throws on a non-numeric value and ends the parse of this
                    // album.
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
                // Read as long so ids above the int range still parse; getInt would fail on a
                // value such as 2147483648.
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
            // The album id is stored as a string, separate from the numeric qobuz_id read earlier.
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
     * Same walk over albums.items as parseAlbumsSection, with the same empty-list and early-stop
     * rules, but each entry becomes a DeviceTrack via parseAlbumSummary.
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
            if (objs != null) {
                int length = objs.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject json = objs.getJSONObject(i);
                    Object obj = parseAlbumSummary(json);
                    toReturn.add((DeviceModelBase) obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    /**
     * Reads the same keys as parseAlbumDetail, but tracks_count and genre come first, so a
     * mid-parse failure leaves a different set of fields filled. Returns an empty DeviceTrack for
     * null input, never null.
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
     * Same walk again, with the same rules, building DeviceTrackAlt entries through
     * parseAlbumBrief.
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
                    Object obj = parseAlbumBrief(json);
                    toReturn.add((DeviceModelBase) obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toReturn;
    }

    /**
     * Reads the same keys as parseAlbumDetail except displayable, which keeps the DeviceTrackAlt
     * default. Returns an empty object for null input, never null.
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

}

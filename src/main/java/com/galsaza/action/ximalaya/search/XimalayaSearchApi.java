/*
 * Builds request URLs for the search and browse endpoints and starts each request through
 * HttpHelper.get, with a handler that parses the JSON reply into a XimalayaResultPage for the
 * caller's SearchCallback. The three search methods share buildSearchQuery and return the URL, or
 * return null after calling onError when the search keys are blank. Album detail and anchor tracks
 * use buildPagedUrl and return the URL they built. The package-private parse methods map JSON
 * objects to model objects field by field and are used by every handler class.
 */
package com.galsaza.action.ximalaya.search;

import org.json.JSONObject;

import com.galsaza.callback.HttpHelper;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaAnchorInfo;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;

public final class XimalayaSearchApi {

    /**
     * Every URL is HOST followed by a path; the search paths end in "?" so the query string can be
     * appended directly. These fields are public and non-final, so changing one affects all later
     * requests.
     */
    public static String HOST = "http://3rd.ximalaya.com";
    public static String ALBUMS_PATH = "/search/albums?";
    public static String TRACKS_PATH = "/search/tracks?";
    public static String ZHUBOS_PATH = "/search/zhubos?";

    public static String SEARCH_QUERY_WITH_CATEGORY_FORMAT = "uni=%s&i_am=%s&q=%s&category_id=%s&per_page=%s&page=%s";
    /**
     * Placeholders are filled positionally; here the order is uni, i_am, q, per_page, page.
     */
    public static String SEARCH_QUERY_FORMAT = "uni=%s&i_am=%s&q=%s&per_page=%s&page=%s";
    public static String EXTRA_QUERY = "";

    /**
     * EXTRA_QUERY is concatenated once, when the class initializes, so assigning EXTRA_QUERY later
     * does not change this format.
     */
    public static String PAGED_QUERY_FORMAT = XimalayaSearchApi.EXTRA_QUERY + "&uni=%s&i_am=%s&per_page=%s&page=%s";

    /**
     * Used as a format string: String.format substitutes the album id into it.
     */
    public static String ALBUM_DETAIL_PATH = "";

    public static String ANCHOR_DETAIL_PATH = "";

    /**
     * Also a format string, receiving the anchor id.
     */
    public static String ANCHOR_TRACKS_PATH = "";

    /**
     * Builds the query. On blank keys it reports onError before any request is made and returns
     * null; otherwise it appends the query to HOST and ALBUMS_PATH, sends it with an
     * AlbumSearchCallback and returns the URL.
     */
    public static String searchAlbums(String keys, int pageIndex, final SearchCallback callback){
        String queryString = buildSearchQuery("", keys, pageIndex, "");
        if(queryString == null){
            if(callback != null){
                Exception ex = new IllegalArgumentException("Query Key is null or empty");
                callback.onError();
            }
            return null;
        }else {
            String url = HOST + ALBUMS_PATH + queryString;
            HttpHelper.get(url, new AlbumSearchCallback(callback));
            return url;
        }
    }

    /**
     * Same flow as searchAlbums but against ZHUBOS_PATH, with AnchorSearchCallback reading the
     * "zhubos" list.
     */
    public static String searchAnchors(String keys, int pageIndex, final SearchCallback callback){
        String queryString = buildSearchQuery("", keys, pageIndex, "");
        if(queryString == null){
            if(callback != null){
                Exception ex = new IllegalArgumentException("Query Key is null or empty");
                callback.onError();
            }
            return null;
        }else {
            String url = HOST + ZHUBOS_PATH + queryString;
            HttpHelper.get(url, new AnchorSearchCallback(callback));
            return url;
        }
    }

    /**
     * Same flow against TRACKS_PATH; results are parsed by TrackSearchCallback.
     */
    public static String searchTracks(String keys, int pageIndex, final SearchCallback callback){
        String queryString = buildSearchQuery("", keys, pageIndex, "");
        if(queryString == null){
            if(callback != null){
                Exception ex = new IllegalArgumentException("Query Key is null or empty");
                callback.onError();
            }
            return null;
        }else {
            String url = HOST + TRACKS_PATH + queryString;
            HttpHelper.get(url, new TrackSearchCallback(callback));
            return url;
        }
    }

    /**
     * The album id fills ALBUM_DETAIL_PATH and the paged parameters follow; AlbumDetailCallback
     * expects an "album" object in the reply.
     */
    public static String getAlbumDetail(String albumId, int pageIndex, int pageSize, final SearchCallback callback){
        String pathFormat = String.format(ALBUM_DETAIL_PATH , albumId);
        String pagedParams = buildPagedUrl("", "", pageIndex, pageSize);
        String url = HOST + pathFormat + pagedParams;

        HttpHelper.get(url, new AlbumDetailCallback(callback));

        return url;
    }

    public static String getAnchorTracks (String anchorid, int pageIndex, final SearchCallback callback){
        // Page size is fixed at 10 for anchor track listings.
        String pagedParams = buildPagedUrl("", "", pageIndex, 10);
        String pathFormat = String.format(ANCHOR_TRACKS_PATH, anchorid);
        String url = HOST + pathFormat + pagedParams;
        // The reply is read by AlbumPageCallback, so it must hold an "albums" array plus page,
        // per_page and total_count.
        HttpHelper.get(url, new AlbumPageCallback(callback));
        return url;
    }

    /**
     * Arguments are reordered to match the format, size before index: pageIndex 3 with pageSize 20
     * yields ...&per_page=20&page=3.
     */
    private static String buildPagedUrl(String uni, String iam, int pageIndex, int pageSize){
        return String.format(PAGED_QUERY_FORMAT, uni, iam, pageSize, pageIndex);
    }

    /**
     * Null or whitespace-only keys give null, which the search methods treat as invalid input.
     * Otherwise per_page is fixed at 50, so keys "jazz" and pageIndex 2 give
     * ...&q=jazz&per_page=50&page=2.
     */
    private static String buildSearchQuery(String iam, String keys, int pageIndex, String uni){
        if(keys == null || keys.trim().length() == 0 ){
            return null;
        }

        return String.format(SEARCH_QUERY_FORMAT, uni, iam,keys, 50, pageIndex);
    }

    /**
     * Absent keys leave the model's fields at their defaults; is_official is the one value read as
     * a boolean, and all others are read as strings.
     */
    static XimalayaAlbumInfo parseAlbum(JSONObject j){
        XimalayaAlbumInfo album = null;
        try {
            album = new XimalayaAlbumInfo();
            if (j.has("avatar_url")) album.avatarUrl = j.getString("avatar_url");
            if (j.has("category_id")) album.categoryId = j.getString("category_id");
            if (j.has("category_title")) album.categoryTitle = j.getString("category_title");
            if (j.has("cover_url_large")) album.coverLarge = j.getString("cover_url_large");
            if (j.has("cover_url_middle")) album.coverMiddle = j.getString("cover_url_middle");
            if (j.has("cover_url_small")) album.coverSmall = j.getString("cover_url_small");
            if (j.has("id")) album.id = j.getString("id");
            if (j.has("intro")) album.intro = j.getString("intro");
            if (j.has("is_official")) album.isOfficial = j.getBoolean("is_official");
            if (j.has("nickname")) album.nickname = j.getString("nickname");
            if (j.has("plays_count")) album.playsCount = j.getString("plays_count");
            if (j.has("title")) album.title = j.getString("title");
            if (j.has("tracks_count")) album.tracksCount = j.getString("tracks_count");
            if (j.has("uid")) album.uid = j.getString("uid");
            if (j.has("updated_at")) album.updatedAt = j.getString("updated_at");
            if (j.has("last_uptrack_at")) album.lastUptrackAt = j.getString("last_uptrack_at");
            if (j.has("tags")) album.tags = j.getString("tags");

        }catch(Exception e){
            // a partially parsed album is discarded
            album = null;
        }
        return album;
    }

    /**
     * Reads the track's own album_id and album_title as well as shared fields such as cover URLs
     * and counts. On any exception the stack trace is printed and null is returned, so callers
     * skip the element.
     */
    static XimalayaTrackInfo parseTrack(JSONObject j){
        XimalayaTrackInfo track = null;
        try {
            track = new XimalayaTrackInfo();
            if (j.has("avatar_url")) track.avatarUrl = j.getString("avatar_url");
            if (j.has("category_id")) track.categoryId = j.getString("category_id");
            if (j.has("category_title")) track.categoryTitle = j.getString("category_title");
            if (j.has("cover_url_large")) track.coverLarge = j.getString("cover_url_large");
            if (j.has("cover_url_middle")) track.coverMiddle = j.getString("cover_url_middle");
            if (j.has("cover_url_small")) track.coverSmall = j.getString("cover_url_small");
            if (j.has("id")) track.id = j.getString("id");
            if (j.has("nickname")) track.nickname = j.getString("nickname");
            if (j.has("plays_count")) track.playsCount = j.getString("plays_count");
            if (j.has("title")) track.title = j.getString("title");
            if (j.has("uid")) track.uid = j.getString("uid");

            if (j.has("album_id")) track.albumId = j.getString("album_id");
            if (j.has("album_title")) track.albumTitle = j.getString("album_title");
            if (j.has("created_at")) track.createdAt = j.getString("created_at");
            if (j.has("duration")) track.duration = j.getString("duration");
            if (j.has("favorites_count")) track.favoritesCount = j.getString("favorites_count");
            if (j.has("play_size_32")) track.playSize32 = j.getString("play_size_32");
            if (j.has("play_size_64")) track.playSize64 = j.getString("play_size_64");
            if (j.has("play_url_32")) track.playUrl32 = j.getString("play_url_32");
            if (j.has("play_url_64")) track.playUrl64 = j.getString("play_url_64");
            if (j.has("comments_count")) track.commentsCount = j.getString("comments_count");
            if (j.has("favorites_count")) track.favoritesCount = j.getString("favorites_count");

        }catch(Exception e){
            e.printStackTrace();
            track = null;
        }
        return track;
    }

    /**
     * Maps anchor keys, including the three avatar sizes and the zhubo category, into
     * XimalayaAnchorInfo; any exception yields null without printing, and AnchorSearchCallback
     * then skips that element.
     */
    static XimalayaAnchorInfo parseAnchor(JSONObject j){
        XimalayaAnchorInfo a = null;
        try {
            a = new XimalayaAnchorInfo();
            if (j.has("uid")) a.uid = j.getString("uid");
            if (j.has("nickname")) a.nickname = j.getString("nickname");
            if (j.has("avatar_url_small")) a.avatarSmall = j.getString("avatar_url_small");
            if (j.has("avatar_url_middle")) a.avatarMiddle = j.getString("avatar_url_middle");
            if (j.has("avatar_url_large")) a.avatarLarge = j.getString("avatar_url_large");
            if (j.has("person_describe")) a.personDescribe = j.getString("person_describe");
            if (j.has("nickname")) a.nickname = j.getString("nickname");
            if (j.has("albums_count")) a.albumsCount = j.getString("albums_count");
            if (j.has("ptitle")) a.pTitle = j.getString("ptitle");
            if (j.has("tracks_count")) a.tracksCount = j.getString("tracks_count");
            if (j.has("zhubo_category_id")) a.zhuboCategoryId = j.getString("zhubo_category_id");
            if (j.has("zhubo_category_title")) a.zhuboCategoryTitle = j.getString("zhubo_category_title");

        }catch(Exception e){
            a = null;
        }
        return a;
    }
}

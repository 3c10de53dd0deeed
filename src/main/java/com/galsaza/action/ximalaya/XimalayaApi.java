/*
 * Builds request URLs for a remote audio catalogue and issues them as HTTP GETs through
 * HttpHelper. Each fetch method pairs its URL with a callback class that parses the text reply and
 * hands the result to the caller's listener. The static parse methods are shared by those
 * callbacks and map JSON arrays onto Category or Album objects. Every URL carries the partner
 * identifier in i_am. Paging comes from the caller's page number plus a fixed per_page.
 */
package com.galsaza.action.ximalaya;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.galsaza.callback.HttpHelper;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; each call builds its URL and its callback afresh.
 */
public final class XimalayaApi {
    /**
     * 获取分类
     */
    public static void fetchCategories(final CategoryListener listener) {
        // No page or per_page parameters are sent for this list.
        String url = String.format("http://3rd.ximalaya.com/categories?i_am=%s&uni=xxx",
                "your_partner_id");

        HttpHelper.get(url, new CategoriesCallback(listener));
    }

    /**
     * 获取Tags
     * $1 分类id
     */
    public static void fetchTags(final long categoryId,
                                 final CategoryListener listener) {
        // categoryId is written with String.valueOf, so zero or negative ids are sent as is. The
        // reply goes to TagsCallback, whose items carry no id.
        String url = String.format("http://3rd.ximalaya.com/categories/%s/tags?i_am=%s&uni=xxx",
                String.valueOf(categoryId), "your_partner_id");

        HttpHelper.get(url, new TagsCallback(listener));
    }

    /**
     * 获取某一tag排序前十的专辑
     * $1 分类column id
     * $2 tag名称
     * $3 page number
     */
    public static void fetchTagAlbums(final long categoryId,
                                      final String tag,
                                      final int page,
                                      final AlbumListener listener) {
        String url = "";
        try {
            // Uses the same path as fetchHotAlbums and adds a tag filter. The tag is form-encoded,
            // so "a b&c" becomes "a+b%26c", which keeps spaces and ampersands from breaking the
            // query. Pages hold 10 albums.
            url = String.format("http://3rd.ximalaya.com/categories/%s/hot_albums?i_am=%s&tag=%s&page=%s&per_page=%s&uni=xxx",
                    String.valueOf(categoryId), "your_partner_id", URLEncoder.encode(tag, "UTF-8"), String.valueOf(page), "10");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            e.printStackTrace();
        }

        HttpHelper.get(url, new TagAlbumsCallback(listener));
    }

    /**
     * 获取热门主播
     * $1 分类id
     * $2 page number
     */
    public static void fetchHotAnchors(final long categoryId,
                                       final int page,
                                       final CategoryListener listener) {
        // Anchor pages hold 50 entries, against 10 for album lists. The results arrive as Category
        // items through AnchorsCallback.
        String url = String.format("http://3rd.ximalaya.com/zhubo_categories/%s/hot_zhubos?i_am=%s&page=%s&per_page=%s&uni=xxx",
                String.valueOf(categoryId), "your_partner_id", String.valueOf(page), "50");

        HttpHelper.get(url, new AnchorsCallback(listener));
    }

    /**
     * 获取主播专辑
     * $1 主播id
     * $2 page number
     */
    public static void fetchAnchorAlbums(final long uid,
                                         final int page,
                                         final AlbumListener listener) {
        // Ten albums per page. They are delivered through AnchorAlbumsCallback to onAlbums.
        String url = String.format("http://3rd.ximalaya.com/zhubo/%s/albums?i_am=%s&page=%s&per_page=%s&uni=xxx",
                String.valueOf(uid), "your_partner_id", String.valueOf(page), "10");
        HttpHelper.get(url, new AnchorAlbumsCallback(listener));
    }

    /**
     * 获取热门专辑
     * $1 分类column id
     * $2 page number
     */
    public static void fetchHotAlbums(final long categoryId,
                                      final int page,
                                      final AlbumListener listener) {
        // Same path as fetchTagAlbums, but without the tag parameter, at 10 albums per page.
        String url = String.format("http://3rd.ximalaya.com/categories/%s/hot_albums?i_am=%s&page=%s&per_page=%s&uni=xxx",
                String.valueOf(categoryId), "your_partner_id", String.valueOf(page), "10");

        HttpHelper.get(url, new HotAlbumsCallback(listener));
    }

    /**
     * 获取专辑中的音频
     * $1 专辑id
     * $2 page number
     */
    public static void fetchAlbumTracks(final long albumId,
                                        final int page,
                                        final AlbumListener listener) {
        // Requests 50 tracks per page with is_asc=true. The arguments follow the order of the %s
        // slots, so per_page gets "50" and page comes last.
        String url = String.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
                String.valueOf(albumId), "your_partner_id", "50", String.valueOf(page));

        HttpHelper.get(url, new TracksCallback(listener));
    }

    /**
     * Maps each element's id, title and cover_url onto a Category, and missing keys fall back to 0
     * or "". The array must not be null. An empty array gives null rather than an empty list. An
     * element that is not an object, or holds a wrongly typed value, is logged and skipped, so
     * [{…}, 5, {…}] yields two items.
     */
    static List<Category> parseCategories(final JSONArray array) {
        List<Category> result = null;
        final int count = array.length();
        // The list exists only when there is at least one element. The loop below runs only in
        // that case, so result.add never meets null.
        if (count > 0) {
            result = new ArrayList<Category>();
        }

        for (int i = 0; i < count; i++) {
            try {
                final JSONObject json = array.getJSONObject(i);
                final Category item = new Category();

                if (json.has("id")) {
                    item.id = json.getLong("id");
                } else {
                    item.id = 0;
                }

                if (json.has("title")) {
                    item.name = json.getString("title");
                } else {
                    item.name = "";
                }

                if (json.has("cover_url")) {
                    item.coverUrl = json.getString("cover_url");
                } else {
                    item.coverUrl = "";
                }

                // A failed element is never added, so the list can be shorter than the array, and
                // it can be empty but non-null.
                result.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Fills name from "name" and coverUrl from "cover_url_large", leaving id at 0. This is the
     * only parser here that accepts a null array, and it returns null for it. An empty array also
     * gives null, and bad elements are logged and skipped.
     */
    static List<Category> parseTags(final JSONArray array) {
        List<Category> result = null;
        if (null != array) {
            final int count = array.length();
            if (count > 0) {
                result = new ArrayList<Category>();
            }

            for (int i = 0; i < count; i++) {
                try {
                    final JSONObject json = array.getJSONObject(i);
                    final Category item = new Category();

                    if (json.has("name")) {
                        item.name = json.getString("name");
                    } else {
                        item.name = "";
                    }

                    if (json.has("cover_url_large")) {
                        item.coverUrl = json.getString("cover_url_large");
                    } else {
                        item.coverUrl = "";
                    }

                    // Resets the selection flag, so every parsed tag starts unselected.
                    item.selected = false;
                    result.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Reads anchor entries. "uid" becomes id, "nickname" becomes name and "avatar_url_large"
     * becomes coverUrl, each defaulting to 0 or "". Empty input gives null, a null array throws at
     * length(), and bad elements are logged and skipped.
     */
    static List<Category> parseAnchors(final JSONArray array) {
        List<Category> result = null;
        final int count = array.length();
        if (count > 0) {
            result = new ArrayList<Category>();
        }

        for (int i = 0; i < count; i++) {
            try {
                final JSONObject json = array.getJSONObject(i);
                final Category item = new Category();

                if (json.has("uid")) {
                    item.id = json.getLong("uid");
                } else {
                    item.id = 0;
                }

                if (json.has("nickname")) {
                    item.name = json.getString("nickname");
                } else {
                    item.name = "";
                }

                if (json.has("avatar_url_large")) {
                    item.coverUrl = json.getString("avatar_url_large");
                } else {
                    item.coverUrl = "";
                }

                result.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Builds Album items from "id", "title", "cover_url_large", "last_uptrack_at" and
     * "plays_count". Missing keys give 0 or "", except the date, which is left unassigned. Empty
     * input gives null, and an element that fails is logged and left out.
     */
    static List<Album> parseAlbums(final JSONArray array) {
        List<Album> result = null;
        final int count = array.length();
        if (count > 0) {
            result = new ArrayList<Album>();
        }

        for (int i = 0; i < count; i++) {
            try {
                final JSONObject json = array.getJSONObject(i);
                final Album item = new Album();

                if (json.has("id")) {
                    item.id = json.getLong("id");
                } else {
                    item.id = 0;
                }

                if (json.has("title")) {
                    item.title = json.getString("title");
                } else {
                    item.title = "";
                }

                if (json.has("cover_url_large")) {
                    item.coverUrl = json.getString("cover_url_large");
                } else {
                    item.coverUrl = "";
                }

                // If this key is absent, updatedAt is not written at all.
                if (json.has("last_uptrack_at")) {
                    String date = json.getString("last_uptrack_at");

                    // 只保留日期部分
                    Pattern p = Pattern.compile("[0-9]{4,4}-[0-9]{1,2}-[0-9]{1,2}");
                    // find() returns the first four-digit year followed by a one- or two-digit
                    // month and day anywhere in the text. A value like "YYYY-MM-DD hh:mm:ss" is
                    // cut to "YYYY-MM-DD", and text with no match is stored whole.
                    Matcher m = p.matcher(date);
                    if (m.find()) {
                        date = m.group(0);
                    }

                    item.updatedAt = date;
                }

                // getLong throws if the value is not numeric. The whole element is then dropped,
                // including the fields already set.
                if (json.has("plays_count")) {
                    item.playCount = json.getLong("plays_count");
                } else {
                    item.playCount = 0;
                }

                result.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Turns track entries into Album objects. The 64 play URL goes to playUrl, "nickname" to
     * creator and "created_at" to updatedAt, alongside id, title, cover and play count. Empty
     * input gives null, and a failing element is logged and skipped.
     */
    static List<Album> parseTracks(final JSONArray array) {
        List<Album> result = null;
        final int count = array.length();
        if (count > 0) {
            result = new ArrayList<Album>();
        }

        for (int i = 0; i < count; i++) {
            try {
                final JSONObject json = array.getJSONObject(i);
                final Album item = new Album();

                if (json.has("id")) {
                    item.id = json.getLong("id");
                } else {
                    item.id = 0;
                }

                if (json.has("title")) {
                    item.title = json.getString("title");
                } else {
                    item.title = "";
                }

                if (json.has("cover_url_large")) {
                    item.coverUrl = json.getString("cover_url_large");
                } else {
                    item.coverUrl = "";
                }

                if (json.has("play_url_64")) {
                    item.playUrl = json.getString("play_url_64");
                } else {
                    item.playUrl = "";
                }

                if (json.has("nickname")) {
                    item.creator = json.getString("nickname");
                } else {
                    item.creator = "";
                }

                // Trimmed to its date part the same way as in parseAlbums. When the key is absent,
                // updatedAt stays unassigned.
                if (json.has("created_at")) {
                    String date = json.getString("created_at");

                    // 只保留日期部分
                    Pattern p = Pattern.compile("[0-9]{4,4}-[0-9]{1,2}-[0-9]{1,2}");
                    Matcher m = p.matcher(date);
                    if (m.find()) {
                        date = m.group(0);
                    }

                    item.updatedAt = date;
                }

                if (json.has("plays_count")) {
                    item.playCount = json.getLong("plays_count");
                } else {
                    item.playCount = 0;
                }

                result.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}

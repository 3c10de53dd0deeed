package com.galsaza.action.deezer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.model.deezer.DeezerImage;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSearchResult;
import com.galsaza.model.deezer.DeezerSortableItem;
import com.galsaza.model.deezer.DeezerText;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads Deezer entries. Every entry is addressed by its URL (an item's subtitle, the login info's
 * listUrl, or such a URL with action parameters) and fetched with the access token the device got
 * at login. Parsed entries are cached per user, so a request returns the last copy at once while
 * the fresh one is on its way to the callback.
 */
public final class DeezerClient {
    private static final Map<String, DeezerItem> cache = new HashMap<String, DeezerItem>();

    private DeezerClient() {
    }

    private static String cacheKey(String entryId, String userName) {
        return userName + "|" + entryId;
    }

    private static synchronized DeezerItem getCached(String entryId, String userName) {
        return cache.get(cacheKey(entryId, userName));
    }

    private static synchronized void putCached(String entryId, String userName, DeezerItem item) {
        cache.put(cacheKey(entryId, userName), item);
    }

    private static AsyncHttpClient createClient(DeezerGetUserInfoItem loginInfo) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Accept", "application/json");
        client.addHeader("Authorization", "Bearer " + loginInfo.accessToken);
        return client;
    }

    /**
     * Returns the cached entry for url (null when none) and requests it again; the reply reaches
     * callback through onResult, or onError. Without login info or url nothing is sent and a
     * non-null callback gets onError.
     */
    public static DeezerItem requestItem(String url, EntryCallback callback) {
        DeezerGetUserInfoItem loginInfo = DeezerAccount.getLoginInfo();
        if (loginInfo == null || url == null || url.length() == 0) {
            if (callback != null) {
                callback.onError();
            }
            return null;
        }
        Log.i("Deezer", "requestItem url = " + url);
        createClient(loginInfo).get(url, new EntryHandler(callback, url, loginInfo));
        return getCached(url, loginInfo.userName);
    }

    /**
     * Like requestItem, for paged lists: refresh goes back to the callback with the result, which
     * is parsed off the UI thread.
     */
    public static DeezerItem requestItemAsync(String url, boolean refresh, LoadCallback callback) {
        DeezerGetUserInfoItem loginInfo = DeezerAccount.getLoginInfo();
        if (loginInfo == null || url == null || url.length() == 0) {
            if (callback != null) {
                callback.onError(refresh);
            }
            return null;
        }
        Log.i("Deezer", "requestItemAsync url = " + url);
        createClient(loginInfo).get(url, new TrackEntryHandler(callback, refresh, url, loginInfo));
        return getCached(url, loginInfo.userName);
    }

    /**
     * Parses a reply, caches it under entryId for userName and hands it to listener. A reply that
     * is not a JSON object gives onError.
     */
    static void parseAndCache(String entryId, String userName, String response, EntryCallback listener) {
        DeezerItem item = parseResponse(response);
        if (item != null) {
            putCached(entryId, userName, item);
        }
        if (listener == null) {
            return;
        }
        if (item == null) {
            listener.onError();
        } else {
            listener.onResult(item);
        }
    }

    /**
     * parseAndCache on a worker thread; the listener, which updates its page, is called on the main thread.
     */
    static void parseAndCacheAsync(final String entryId, final String userName, final String response,
                                   final boolean refresh, final LoadCallback listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DeezerItem item = parseResponse(response);
                if (item != null) {
                    putCached(entryId, userName, item);
                }
                if (listener == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (item == null) {
                            listener.onError(refresh);
                        } else {
                            listener.onResult(item, refresh);
                        }
                    }
                });
            }
        }).start();
    }

    static DeezerItem parseResponse(String response) {
        try {
            return parseItem(new JSONObject(response));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fields are read under the names of DeezerItem; the entry's URL comes as "url" (kept in
     * subtitle), its "artist" is kept in album and its "album" in artist, as the pages read them.
     * The id is kept as its JSON text, e.g. ["deezer","track","42"], which DeezerSong reads.
     */
    static DeezerItem parseItem(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        DeezerItem item = new DeezerItem();
        Object id = json.opt("id");
        item.id = id == null || id == JSONObject.NULL ? "" : id.toString();
        item.title = json.optString("title", "");
        item.subtitle = json.optString("url", json.optString("subtitle", ""));
        item.kind = json.optString("kind", "");
        item.duration = json.optInt("duration", 0);
        item.fans = json.optInt("fans", 0);
        item.rank = json.optInt("rank", 0);
        item.summary = json.optString("summary", "");
        item.description = json.optString("description", "");
        item.favorite = json.optBoolean("favorite", false);
        item.album = parseItem(json.optJSONObject("artist"));
        item.artist = parseItem(json.optJSONObject("album"));
        // An entry's actions: an empty list when the reply has none, as the favourite merge
        // (TrackListFragment.mergeFavoriteOptions) walks them unchecked.
        item.children = parseItems(json.optJSONArray("children"));
        if (item.children == null) {
            item.children = new ArrayList<DeezerItem>();
        }
        item.tracks = parseItems(json.optJSONArray("tracks"));
        item.related = parseItems(json.optJSONArray("related"));
        JSONObject page = json.optJSONObject("page");
        if (page != null) {
            item.page = new DeezerSearchResult();
            JSONObject header = page.optJSONObject("header");
            if (header != null) {
                item.page.header = new DeezerText();
                item.page.header.key = header.optString("key", "");
                item.page.header.text = header.optString("text", "");
            }
            item.page.items = parseItems(page.optJSONArray("items"));
        }
        JSONArray images = json.optJSONArray("images");
        if (images != null) {
            item.images = new ArrayList<DeezerImage>();
            for (int i = 0; i < images.length(); i++) {
                JSONObject o = images.optJSONObject(i);
                if (o != null) {
                    DeezerImage image = new DeezerImage();
                    image.url = o.optString("url", "");
                    image.width = o.optInt("width", 0);
                    image.height = o.optInt("height", 0);
                    item.images.add(image);
                }
            }
        }
        JSONArray genres = json.optJSONArray("genres");
        if (genres != null) {
            item.genres = new ArrayList<DeezerSortableItem>();
            for (int i = 0; i < genres.length(); i++) {
                JSONObject o = genres.optJSONObject(i);
                if (o != null) {
                    DeezerSortableItem genre = new DeezerSortableItem();
                    genre.id = o.optString("id", "");
                    genre.name = o.optString("name", "");
                    item.genres.add(genre);
                }
            }
        }
        return item;
    }

    private static List<DeezerItem> parseItems(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<DeezerItem> items = new ArrayList<DeezerItem>();
        for (int i = 0; i < array.length(); i++) {
            DeezerItem item = parseItem(array.optJSONObject(i));
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}

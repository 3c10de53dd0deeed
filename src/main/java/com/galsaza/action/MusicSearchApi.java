/*
 * Builds search requests for a remote music search service and turns its JSON replies into lists
 * of AlbumInfo. Each public method either formats a query URL or takes a ready one, then hands it
 * to HttpHelper.getWithTimeout with a matching StringResponseHandler subclass. That handler's
 * onText passes the reply's JSON array to one of the package-private parse methods and forwards
 * the list to a SongListResultCallback. The three song parsers share pickQualityObject, which uses
 * parseTypeMap to map description text to stream entries and picks one according to the static
 * SelectedQuality.level. Every parser returns null, not an empty list, when its input array is
 * empty.
 */
package com.galsaza.action;

import com.galsaza.callback.HttpHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.model.AlbumInfo;

public final class MusicSearchApi {
    /**
     * Fills the album template with the URL-encoded keyword, the page and a fixed size of 50. For
     * keyword "a b" and page 2, the query becomes q=a+b&page=2&size=50. AlbumSearchCallback then
     * parses the reply with parseAlbums.
     */
    public static void searchAlbums(final String keyword, int page, final SongListResultCallback listener) {
        final String apiBase = "http://so.ard.iyyin.com/albums/search?q=%s&page=%s&size=%s";
        String reqUrl = String.format(apiBase,URLEncoder.encode(keyword),String.valueOf(page),"50");
        HttpHelper.getWithTimeout(15, reqUrl, new AlbumSearchCallback(listener));
    }

    /**
     * Fetches a caller-built URL as given, with no encoding. SongListCallback reads data.songList
     * from the reply through parseSongsWithUrlListAlt.
     */
    public static void requestAlbumSearch(String url, final SongListResultCallback listener) {
        HttpHelper.getWithTimeout(15, url, new SongListCallback(listener));
    }

    /**
     * Same template scheme as searchAlbums, on the playlist endpoint. PlaylistSearchCallback turns
     * the reply's data array into playlist entries with parsePlaylists.
     */
    public static void searchPlaylists(String keyword, int page, final SongListResultCallback listener) {
        final String apiBase = "http://so.ard.iyyin.com/s/playlist?q=%s&page=%s&size=%s";
        String reqUrl = String.format(apiBase, URLEncoder.encode(keyword), String.valueOf(page), "50");
        HttpHelper.getWithTimeout(15, reqUrl, new PlaylistSearchCallback(listener));
    }

    /**
     * Fetches a ready URL. SongSearchCallback parses the reply's top-level data array with
     * parseSongsByUrlList, which expects snake_case song entries carrying url_list.
     */
    public static void requestPlaylistSearch(String url, final SongListResultCallback listener) {
        HttpHelper.getWithTimeout(15, url, new SongSearchCallback(listener));
    }

    /**
     * This template puts size before page, so the format arguments are the keyword, then "50",
     * then the page. SongOrSingerSearchCallback reports the list together with the reply's page
     * count through onPagedSuccess.
     */
    public static void searchSongsOrSingers(String keyword, int page, final SongListResultCallback listener) {
        final String apiBase = "http://so.ard.iyyin.com/s/song_with_out?q=%s&size=%s&page=%s";
        String reqUrl = String.format(apiBase, URLEncoder.encode(keyword), "50", String.valueOf(page));
        System.out.println(reqUrl + "==>searchSongOrSinger");
        new HttpHelper();
        HttpHelper.getWithTimeout(15, reqUrl, new SongOrSingerSearchCallback(listener));
    }

    /**
     * Turns each song entry into an AlbumInfo. Song-level fields (singer_name, singer_id, song_id,
     * album_name, album_id, song_name, pick_count) come from the entry itself. Playback fields
     * (url, bitRate, format, typeDescription, size, type, duration) come from the stream entry
     * chosen by pickQualityObject. A missing or malformed field falls back to 0, an empty string
     * or "0" instead of dropping the entry. A JSONException on one element skips only that
     * element, because the try sits inside the loop.
     */
    static List<AlbumInfo> parseSongsWithUrlList(JSONArray songlist) {
        final List<AlbumInfo> songInfoList;

        int len = songlist.length();
        // An empty array leaves the result null, so callers get null rather than an empty list.
        // The array itself must be non-null, because its length is read first.
        if (len > 0) songInfoList = new ArrayList<AlbumInfo>();
        else songInfoList = null;

        for (int j = 0; j < len; ++j) {
            try {
                JSONObject jsonObject = songlist.getJSONObject(j);
                JSONArray urlList = null;
                // A missing or non-array url_list is swallowed here and leaves urlList null, which
                // makes the entry be skipped just below.
                try {
                    urlList = jsonObject.getJSONArray("url_list");
                } catch (Exception e) {

                }
                JSONObject picked = null;
                if (urlList != null && urlList.length() > 0) {
                    picked = pickQualityObject(urlList, jsonObject);
                }
                // Entries with no usable stream entry are dropped, so the result can be shorter
                // than the input, or even an empty list.
                if(picked == null)
                    continue;
                AlbumInfo info = new AlbumInfo();
                try {
                    info.artist = jsonObject.getString("singer_name");
                } catch (Exception e) {
                    info.artist = "";
                }
                // creator copies artist, including its empty-string fallback.
                info.creator = info.artist;
                try {
                    info.singerId = jsonObject.getLong("singer_id");
                }catch (Exception e) {
                    info.singerId = 0;
                }
                try {
                    info.songId = jsonObject.getLong("song_id");
                }catch (Exception e) {
                    info.songId = 0;
                }
                try {
                    info.album = jsonObject.getString("album_name");
                }catch (Exception e) {
                    info.album = "";
                }
                try {
                    info.albumId = jsonObject.getLong("album_id");
                }catch (Exception e) {
                    info.albumId = 0;
                }
                try {
                    info.title = jsonObject.getString("song_name");
                }catch (Exception e) {
                    info.title = "";
                }
                try {
                    // pick_count is read as a string and parsed, so "12" gives 12 and anything
                    // non-numeric gives 0.
                    info.channels = Integer.parseInt(jsonObject.getString("pick_count"));
                }catch (Exception e) {
                    info.channels = 0;
                }
                // Song results from this parser never carry album art.
                info.albumArtUri = "";
                info.duration = 0;
                if(picked!=null){
                    try {
                        info.playUri = picked.getString("url");
                    }catch (Exception e) {
                        info.playUri = "";
                    }
                    // An empty url, including one that was missing, drops the entry before the
                    // remaining stream fields are read.
                    if(info.playUri.equals(""))
                        continue;
                    try {
                        info.sampleRate = picked.getInt("bitRate");
                    }catch (Exception e) {
                        info.sampleRate = 0;
                    }
                    try {
                        info.format = picked.getString("format");
                    }catch (Exception e) {
                        info.format = "";
                    }
                    try {
                        info.typeDescription = picked.getString("typeDescription");
                    }catch (Exception e) {
                        info.typeDescription = "";
                    }

                    try {
                        info.size = picked.getString("size");
                    }catch (Exception e) {
                        // size is kept as text and defaults to the string "0".
                        info.size = "0";
                    }
                    try {
                        info.type = picked.getInt("type");
                    }catch (Exception e) {
                        info.type = 0;
                    }
                    try {
                        // A value containing ':' goes through ModelUtil.fromTimeString and is multiplied by 1000. A
                        // plain number is stored unscaled, and any parse failure leaves 0.
                        String duration = picked.getString("duration");
                        if (duration.contains(":")) {
                            info.duration = org.teleal.cling.model.ModelUtil.fromTimeString(duration) * 1000L;
                        } else {
                            info.duration = Long.parseLong(duration);
                        }
                    }catch (Exception e) {
                        info.duration = 0;
                    }
                }
                // Every entry kept is tagged with the same fixed SourceNames constant.
                info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                // songInfoList is non-null here, because the loop body only runs when len > 0.
                songInfoList.add(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return songInfoList;
    }

    /**
     * Maps each album object to an AlbumInfo from _id, name, singer_name, publish_time and pic200,
     * the last one used as the art URI. No stream is required, so every element that is a JSON
     * object is kept. A non-object element is logged and skipped, and null or empty input returns
     * null.
     */
    static List<AlbumInfo> parseAlbums(JSONArray albums) {
        List<AlbumInfo> albumList = null;
        if (albums != null && albums.length() > 0) {
            albumList = new ArrayList<AlbumInfo>();
            for (int j = 0; j < albums.length(); ++j) {
                try {
                    JSONObject jsonObject = albums.getJSONObject(j);
                    AlbumInfo info = new AlbumInfo();
                    try {
                        info.albumId = jsonObject.getLong("_id");
                    }catch (Exception e) {
                        info.albumId = 0;
                    }
                    try {
                        info.album = jsonObject.getString("name");
                    }catch (Exception e) {
                        info.album = "";
                    }
                    try {
                        info.artist = jsonObject.getString("singer_name");
                    }catch (Exception e) {
                        info.artist = "";
                    }
                    info.creator = info.artist;
                    try {
                        // extraInfo holds song_ids exactly as getString returns it, without
                        // splitting it into ids.
                        info.extraInfo = jsonObject.getString("song_ids");
                    }catch (Exception e) {
                        info.extraInfo = "";
                    }
                    try {
                        info.publishTime = jsonObject.getString("publish_time");
                    }catch (Exception e) {
                        info.publishTime = "";
                    }
                    try {
                        info.albumArtUri = jsonObject.getString("pic200");
                    }catch (Exception e) {
                        info.albumArtUri = "";
                    }
                    info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                    albumList.add(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return albumList;
    }

    /**
     * Parses the camelCase form of song entries (songId, singerId, name, singerName, albumName,
     * albumId, urlList). An entry is kept only if pickQualityObject finds a stream entry with a
     * non-empty url. Here one try wraps the whole loop. A JSONException on any element therefore
     * ends parsing and returns the entries collected so far. Examples are a non-object element or
     * a urlList that is not an array.
     */
    static List<AlbumInfo> parseSongsWithUrlListAlt(JSONArray songlist) {
        List<AlbumInfo> songInfoList = null;

        if (songlist != null && songlist.length() > 0) {
            songInfoList = new ArrayList<AlbumInfo>();

            try {
                for (int j = 0; j < songlist.length(); ++j) {
                    JSONObject jsonObject = songlist.getJSONObject(j);
                    JSONArray urlList = null;
                    JSONObject picked = null;
                    if (jsonObject.has("urlList")) {
                        urlList = jsonObject.getJSONArray("urlList");
                    }

                    if (urlList != null && urlList.length() > 0) {
                        picked = pickQualityObject(urlList, jsonObject);
                    }

                    if (picked != null) {
                        AlbumInfo info = new AlbumInfo();
                        try {
                            info.songId = jsonObject.getLong("songId");
                        }catch (Exception e) {
                            info.songId = 0;
                        }
                        // singerId has no catch of its own. A present but non-numeric value aborts
                        // the remaining elements instead of defaulting to 0.
                        if (jsonObject.has("singerId")) {
                            info.singerId = jsonObject.getLong("singerId");
                        } else {
                            info.singerId = 0;
                        }
                        try {
                            info.title = jsonObject.getString("name");
                        }catch (Exception e) {
                            info.title = "";
                        }
                        try {
                            info.artist = jsonObject.getString("singerName");
                        }catch (Exception e) {
                            info.artist = "";
                        }
                        info.creator = info.artist;
                        try {
                            info.album = jsonObject.getString("albumName");
                        }catch (Exception e) {
                            info.album = "";
                        }
                        try {
                            info.albumId = jsonObject.getLong("albumId");
                        }catch (Exception e) {
                            info.albumId = 0;
                        }
                        if (picked != null) {
                            try {
                                info.playUri = picked.getString("url");
                            }catch (Exception e) {
                                info.playUri = "";
                            }
                            if(info.playUri.equals(""))
                                continue;
                            try {
                                info.sampleRate = picked.getInt("bitRate");
                            }catch (Exception e) {
                                info.sampleRate = 0;
                            }
                            try {
                                String duration = picked.getString("duration");
                                if (duration.contains(":")) {
                                    info.duration = org.teleal.cling.model.ModelUtil.fromTimeString(duration) * 1000L;
                                } else {
                                    info.duration = Long.parseLong(duration);
                                }
                            }catch (Exception e) {
                                info.duration = 0;
                            }

                        }
                        // Unlike parseSongsWithUrlList, this parser leaves format, size, type,
                        // typeDescription, channels and albumArtUri unset. They keep whatever
                        // AlbumInfo initialises them to.
                        info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                        songInfoList.add(info);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return songInfoList;
    }

    /**
     * Maps each playlist object to an AlbumInfo from title, pic_url as the art URI, and the raw
     * song_list string as extraInfo. Non-object elements are logged and skipped, and null or empty
     * input returns null.
     */
    static List<AlbumInfo> parsePlaylists(JSONArray playlists) {
        List<AlbumInfo> albumList = null;
        if (playlists != null && playlists.length() > 0) {
            albumList = new ArrayList<AlbumInfo>();
            for (int j = 0; j < playlists.length(); ++j) {
                try {
                    JSONObject jsonObject = playlists.getJSONObject(j);
                    AlbumInfo info = new AlbumInfo();
                    try {
                        info.title = jsonObject.getString("title");
                    }catch (Exception e) {
                        info.title = "";
                    }
                    try {
                        info.albumArtUri = jsonObject.getString("pic_url");
                    }catch (Exception e) {
                        info.albumArtUri = "";
                    }
                    try {
                        info.extraInfo = jsonObject.getString("song_list");
                    }catch (Exception e) {
                        info.extraInfo = "";
                    }
                    info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                    albumList.add(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return albumList;
    }

    /**
     * Parses snake_case song entries. An entry is dropped if it has no url_list key, an empty
     * url_list, no stream entry picked, or an empty url. As in parseSongsWithUrlListAlt, a single
     * try surrounds the loop. A JSONException, for example url_list not being an array, stops the
     * loop and returns what was collected.
     */
    static List<AlbumInfo> parseSongsByUrlList(JSONArray songlist) {
        List<AlbumInfo> songInfoList = null;

        if (songlist != null && songlist.length() > 0) {
            songInfoList = new ArrayList<AlbumInfo>();

            try {
                for (int j = 0; j < songlist.length(); ++j) {
                    JSONObject jsonObject = songlist.getJSONObject(j);
                    if (jsonObject.has("url_list")) {
                        JSONArray urlList = jsonObject.getJSONArray("url_list");
                        if (urlList != null && urlList.length() > 0) {
                            JSONObject picked = pickQualityObject(urlList, jsonObject);

                            if (picked != null) {
                                AlbumInfo info = new AlbumInfo();
                                try {
                                    info.songId = jsonObject.getLong("song_id");
                                }catch (Exception e) {
                                    info.songId = 0;
                                }
                                try {
                                    info.title = jsonObject.getString("song_name");
                                }catch (Exception e) {
                                    info.title = "";
                                }
                                try {
                                    info.artist = jsonObject.getString("singer_name");
                                }catch (Exception e) {
                                    info.artist = "";
                                }
                                try {
                                    info.singerId = jsonObject.getLong("singer_id");
                                }catch (Exception e) {
                                    info.singerId = 0;
                                }
                                info.creator = info.artist;
                                try {
                                    // The literal text "null" as an album name becomes an empty
                                    // string.
                                    info.album = "null".equals(jsonObject.getString("album_name")) ? "" : jsonObject.getString("album_name");
                                }catch (Exception e) {
                                    info.album = "";
                                }
                                try {
                                    // Here pick_count is read with getInt rather than parsed from
                                    // a string.
                                    info.channels = jsonObject.getInt("pick_count");
                                }catch (Exception e) {
                                    info.channels = 0;
                                }
                                try {
                                    info.albumId = jsonObject.getLong("album_id");
                                }catch (Exception e) {
                                    info.albumId = 0;
                                }
                                if (urlList != null) {
                                    try {
                                        info.playUri = picked.getString("url");
                                    }catch (Exception e) {
                                        info.playUri = "";
                                    }
                                    if(info.playUri.equals(""))
                                        continue;
                                    try {
                                        // This parser reads the lower-case key bitrate, while the
                                        // other two song parsers read bitRate.
                                        info.sampleRate = picked.getInt("bitrate");
                                    }catch (Exception e) {
                                        info.sampleRate = 0;
                                    }
                                    try {
                                        String duration = picked.getString("duration");
                                        if (duration.contains(":")) {
                                            info.duration = org.teleal.cling.model.ModelUtil.fromTimeString(duration) * 1000L;
                                        } else {
                                            info.duration = Long.parseLong(duration);
                                        }
                                    }catch (Exception e) {
                                        info.duration = 0;
                                    }
                                }
                                info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                                songInfoList.add(info);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return songInfoList;
    }

    /**
     * Chooses one stream entry for the current SelectedQuality.level. Each level has a fixed
     * fallback order of description keys, and the first key present in the map from parseTypeMap
     * wins. For example, at STANDARD with only "超高品质" in the map, the first two lookups miss and
     * that entry is returned. Returns null when the level matches none of the four StreamQuality
     * constants checked, or when no listed key is present.
     */
    private static JSONObject pickQualityObject(JSONArray urlList, JSONObject jsonObject) {
        JSONObject picked = null;
        Map<String, JSONObject> typeMap = parseTypeMap(urlList, jsonObject);
        if (typeMap != null) {
            int quality = org.teleal.cling.support.c.a.f.SelectedQuality.level;
            // Only the LOSSLESS branch ever looks up "无损品质". At any other level, an entry offering
            // only that key yields null, and each song parser then drops the song.
            if(quality== org.teleal.cling.support.c.a.e.StreamQuality.HIGH) {
                if (typeMap.containsKey("超高品质"))
                    picked = typeMap.get("超高品质");
                else if (typeMap.containsKey("标准品质"))
                    picked = typeMap.get("标准品质");
                else if (typeMap.containsKey("流畅品质"))
                    picked = typeMap.get("流畅品质");
            }else if(quality== org.teleal.cling.support.c.a.e.StreamQuality.STANDARD){
                if (typeMap.containsKey("标准品质"))
                    picked = typeMap.get("标准品质");
                else if (typeMap.containsKey("流畅品质"))
                    picked = typeMap.get("流畅品质");
                else if (typeMap.containsKey("超高品质"))
                    picked = typeMap.get("超高品质");
            }else if(quality== org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH){
                if (typeMap.containsKey("流畅品质"))
                    picked = typeMap.get("流畅品质");
                else if (typeMap.containsKey("标准品质"))
                    picked = typeMap.get("标准品质");
                else if (typeMap.containsKey("超高品质"))
                    picked = typeMap.get("超高品质");
            }else if(quality== org.teleal.cling.support.c.a.e.StreamQuality.LOSSLESS){
                if (typeMap.containsKey("无损品质"))
                    picked = typeMap.get("无损品质");
                else if (typeMap.containsKey("超高品质"))
                    picked = typeMap.get("超高品质");
                else if (typeMap.containsKey("标准品质"))
                    picked = typeMap.get("标准品质");
                else if (typeMap.containsKey("流畅品质"))
                    picked = typeMap.get("流畅品质");
            }


        }
        return picked;
    }

    /**
     * Maps stream-entry description text to the entry object. The map is first seeded with element
     * 0 of extraJO's ll_list or llList, then each urls element is added. Because put replaces, a
     * urls element with the same description overrides the seed, and a later urls element
     * overrides an earlier one. For example, urls
     * [{typeDescription:"标准品质",url:"a"},{type_description:"标准品质",url:"b"}] leaves that key mapped
     * to the "b" object. Null or empty urls returns null even when ll_list has data.
     */
    private static Map<String, JSONObject> parseTypeMap(final JSONArray urls, final JSONObject extraJO) {
        Map<String, JSONObject> map = null;
        if (urls != null && urls.length() != 0) {
            map = new HashMap<String, JSONObject>();
            try {
                if (extraJO != null) {
                    JSONArray jarry = null;
                    // ll_list takes precedence; llList is read only when ll_list is absent.
                    if (extraJO.has("ll_list")) {
                        jarry = extraJO.getJSONArray("ll_list");
                    } else if (extraJO.has("llList")) {
                        jarry = extraJO.getJSONArray("llList");
                    }

                    if (jarry != null && jarry.length() > 0) {
                        // Only element 0 of that list is ever added.
                        JSONObject json = jarry.getJSONObject(0);
                        String type = null;
                        if (json.has("type_description")) {
                            type = json.getString("type_description");
                        }

                        // typeDescription is checked second, so its value wins when an object has
                        // both keys. An object with neither key is not added.
                        if (json.has("typeDescription")) {
                            type = json.getString("typeDescription");
                        }

                        if (type != null) {
                            map.put(type, json);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Each urls element has its own try, so one bad element is skipped without losing the
            // rest. A failure while reading the extra list above likewise still lets this loop
            // run.
            for (int i = 0; i < urls.length(); ++i) {
                try {
                    JSONObject json = urls.getJSONObject(i);
                    String type = null;
                    if (json.has("type_description")) {
                        type = json.getString("type_description");
                    }

                    if (json.has("typeDescription")) {
                        type = json.getString("typeDescription");
                    }

                    if (type != null) {
                        map.put(type, json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return map;
    }

}

package com.galsaza.action.qobuz;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.browse.BrowseGroup;
import com.galsaza.model.data.alarm.AlarmItem;
import com.galsaza.model.data.alarm.ArtistDetail;
import com.galsaza.model.data.qobuz.QobuzTrack;

/**
 * 解析 Qobuz JSON 响应为本地模型工具类。
 */
public final class CatalogJsonParser {

    /**
     * Returns null, not an empty list, when obj is null, has no "items" key, or any element fails
     * to parse, so callers must tell null apart from an empty result. One malformed element drops
     * the whole list instead of being skipped.
     */
    private static List<DeviceModelBase> parseItemList(JSONObject obj) {
        if (obj == null || !obj.has("items")) return null;
        try {
            JSONArray arr = obj.getJSONArray("items");
            if (arr == null) return null;
            ArrayList<DeviceModelBase> list = new ArrayList<>();
            // The output keeps the input order and length: element i of "items" becomes entry i.
            for (int i = 0, n = arr.length(); i < n; i++) {
                list.add(parseAlbumItem(arr.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null input gives null. A JSONException stops reading at the failing key but the detail is
     * still returned, so fields read before it are set and later ones keep their defaults.
     */
    static DeviceModelBase parseArtist(JSONObject obj) {
        if (obj == null) return null;
        ArtistDetail detail = new ArtistDetail();
        try {
            if (obj.has("picture")) detail.picture = obj.getString("picture");
            if (obj.has("id")) detail.id = obj.getString("id");
            if (obj.has("albums_as_primary_composer_count")) detail.albumsAsPrimaryComposerCount = obj.getString("albums_as_primary_composer_count");
            if (obj.has("albums_count")) detail.albumsCount = obj.getString("albums_count");
            if (obj.has("albums_as_primary_artist_count")) detail.albumsAsPrimaryArtistCount = obj.getString("albums_as_primary_artist_count");
            if (obj.has("name")) detail.name = obj.getString("name");
            // getJSONObject throws when "image" holds a non-object value, which also skips slug,
            // biography and media_count below.
            if (obj.has("image")) {
                JSONObject o = obj.getJSONObject("image");
                if (o.has("small")) detail.small = o.getString("small");
                if (o.has("medium")) detail.medium = o.getString("medium");
                if (o.has("large")) detail.large = o.getString("large");
                if (o.has("extralarge")) detail.extraLarge = o.getString("extralarge");
                if (o.has("mega")) detail.mega = o.getString("mega");
            }
            if (obj.has("slug")) detail.slug = obj.getString("slug");
            if (obj.has("biography")) {
                JSONObject o = obj.getJSONObject("biography");
                if (o.has("summary")) detail.summary = o.getString("summary");
                if (o.has("content")) detail.content = o.getString("content");
            }
            // This is the only numeric read here. A non-numeric value throws, but the detail
            // filled so far is still returned.
            if (obj.has("media_count")) detail.mediaCount = obj.getInt("media_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Unlike parseArtist and parseTrack, a JSONException here discards everything already read and
     * returns null, while a null input returns an empty item.
     */
    private static DeviceModelBase parseAlbum(JSONObject albumObj) {
        AlarmItem item = new AlarmItem();
        // A null input yields an empty item, not null
        if (albumObj == null) return item;
        try {
            // Only the thumbnail, small and large image sizes are read for albums.
            if (albumObj.has("image")) {
                JSONObject o = albumObj.getJSONObject("image");
                if (o.has("thumbnail")) item.thumbnail = o.getString("thumbnail");
                if (o.has("small")) item.small = o.getString("small");
                if (o.has("large")) item.large = o.getString("large");
            }
            if (albumObj.has("tracks_count")) item.tracksCount = albumObj.getString("tracks_count");
            if (albumObj.has("artist")) {
                JSONObject o = albumObj.getJSONObject("artist");
                if (o.has("name")) item.artistName = o.getString("name");
                if (o.has("id")) item.artistId = o.getString("id");
                if (o.has("albums_count")) item.artistAlbumsCount = o.getString("albums_count");
                if (o.has("slug")) item.artistSlug = o.getString("slug");
            }
            if (albumObj.has("media_count")) item.mediaCount = albumObj.getString("media_count");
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
            if (albumObj.has("tracks_count")) item.tracksCount = albumObj.getString("tracks_count");
            if (albumObj.has("genre")) {
                JSONObject o = albumObj.getJSONObject("genre");
                if (o.has("name")) item.genreName = o.getString("name");
                if (o.has("id")) item.genreId = o.getString("id");
                if (o.has("color")) item.genreColor = o.getString("color");
                if (o.has("slug")) item.genreSlug = o.getString("slug");
            }
            if (albumObj.has("id")) item.id = albumObj.getString("id");
            if (albumObj.has("qobuz_id")) item.qobuzId = albumObj.getString("qobuz_id");
            if (albumObj.has("streamable_at")) item.streamableAt = albumObj.getString("streamable_at");
            // getBoolean throws on anything other than a boolean or the string "true" or "false",
            // and that turns the whole album into null.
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
     * A null input gives null. On a JSONException the partly filled track is returned, so keys
     * after the failing one keep their defaults.
     */
    private static DeviceModelBase parseTrack(JSONObject data) {
        if (data == null) return null;
        QobuzTrack track = new QobuzTrack();
        try {
            if (data.has("id")) track.id = data.getString("id");
            if (data.has("composer")) {
                JSONObject o = data.getJSONObject("composer");
                if (o.has("id")) track.composerId = o.getString("id");
                if (o.has("name")) track.composerName = o.getString("name");
            }
            if (data.has("title")) track.title = data.getString("title");
            if (data.has("duration")) track.duration = data.getString("duration");
            if (data.has("performers")) track.performers = data.getString("performers");
            // Album fields are flattened onto the track with an album prefix. The album-level
            // flags such as purchasable and hires go to separate fields from the track's own flags
            // further down, so neither overwrites the other.
            if (data.has("album")) {
                JSONObject o = data.getJSONObject("album");
                if (o.has("id")) track.albumId = o.getString("id");
                if (o.has("genre")) {
                    JSONObject g = o.getJSONObject("genre");
                    if (g.has("id")) track.genreId = g.getString("id");
                    if (g.has("slug")) track.genreSlug = g.getString("slug");
                    if (g.has("color")) track.genreColor = g.getString("color");
                    if (g.has("name")) track.genreName = g.getString("name");
                }
                if (o.has("tracks_count")) track.albumTracksCount = o.getString("tracks_count");
                if (o.has("title")) track.albumTitle = o.getString("title");
                if (o.has("duration")) track.albumDuration = o.getString("duration");
                if (o.has("released_at")) track.albumReleasedAt = o.getString("released_at");
                if (o.has("image")) {
                    JSONObject img = o.getJSONObject("image");
                    if (img.has("small")) track.albumImageSmall = img.getString("small");
                    if (img.has("large")) track.albumImageLarge = img.getString("large");
                    if (img.has("thumbnail")) track.albumImageThumbnail = img.getString("thumbnail");
                }
                // The artist comes only from the nested album. The track's own "performer" object
                // is stored in separate fields below.
                if (o.has("artist")) {
                    JSONObject a = o.getJSONObject("artist");
                    if (a.has("id")) track.artistId = a.getString("id");
                    if (a.has("albums_count")) track.artistAlbumsCount = a.getString("albums_count");
                    if (a.has("name")) track.artistName = a.getString("name");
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
            if (data.has("streamable")) track.streamable = data.getBoolean("streamable");
            if (data.has("previewable")) track.previewable = data.getBoolean("previewable");
            if (data.has("sampleable")) track.sampleable = data.getBoolean("sampleable");
            if (data.has("downloadable")) track.downloadable = data.getBoolean("downloadable");
            if (data.has("displayable")) track.displayable = data.getBoolean("displayable");
            if (data.has("purchasable_at")) track.purchasableAt = data.getString("purchasable_at");
            if (data.has("streamable_at")) track.streamableAt = data.getString("streamable_at");
            if (data.has("maximum_sampling_rate")) track.maximumSamplingRate = data.getString("maximum_sampling_rate");
            if (data.has("maximum_bit_depth")) track.maximumBitDepth = data.getString("maximum_bit_depth");
            if (data.has("hires")) track.hires = data.getBoolean("hires");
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
        // A null input gives null.
        if (json == null) return null;
        try {
            // If "albums" or "tracks" is present but not an object, getJSONObject throws and the
            // whole group is returned as null, even when the other half would have parsed.
            BrowseGroup group = new BrowseGroup();
            // "albums" fills sections and "tracks" fills entries. An absent key leaves that field
            // as BrowseGroup initialises it. A present "albums" key can still leave sections null
            // when its item list cannot be parsed.
            if (json.has("albums")) {
                group.sections = parseItemList(json.getJSONObject("albums"));
            }
            if (json.has("tracks")) {
                group.entries = parseItems(json.getJSONObject("tracks"));
            }
            return group;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

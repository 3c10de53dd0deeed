package com.galsaza.action.qobuz;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongGroup;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.model.data.search.PlaylistList;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.search.TrackList;
import com.galsaza.model.data.qobuz.Genre;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static parsers that turn catalog JSON objects into model objects. A key that is absent leaves
 * its field at whatever the model's constructor set. A key that is present but has the wrong type
 * throws JSONException, which each method handles in its own way.
 */
public final class CatalogJsonParser {

    // Returns null when the page holds no items.
    static PlaylistList parsePlaylistPage(JSONObject e) {
        // Null input yields null. The paging fields are read before "items" is checked, but the
        // page object is still dropped when "items" is missing or empty.
        PlaylistList result = null;

        if (e != null) {
            result = new PlaylistList();

            try {
                if (e.has("limit")) {
                    result.total = e.getInt("limit");
                }

                if (e.has("offset")) {
                    result.offset = e.getInt("offset");
                }

                if (e.has("total")) {
                    result.limit = e.getInt("total");
                }

                JSONArray arr = null;
                if (e.has("items")) {
                    arr = e.getJSONArray("items");
                }

                if (arr == null || arr.length() == 0) {
                    return null;
                }
                int size = arr.length();
                // An item that fails to parse comes back as null and is skipped, so the list can
                // be shorter than "items". For example, 10 items with one bad entry give 9
                // playlists.
                for (int i = 0; i < size; i++) {
                    Playlist pl = parsePlaylist(arr.getJSONObject(i));
                    if (pl != null) {
                        result.playlists.add(pl);
                    }
                }

            } catch (JSONException e1) {

                // If a JSONException is thrown after some items were added, the partly filled page
                // is still returned, not null.
                e1.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Returns null for null input and for any JSONException. One mistyped field drops the whole
     * playlist instead of leaving it half filled, and parsePlaylistPage then skips it.
     */
    private static Playlist parsePlaylist(JSONObject e){
        Playlist result = null;
        if (e != null) {
            try {
                result = new Playlist();
                if (e.has("tracks_count")) {
                    result.owner = e.getString("tracks_count");
                }
                if (e.has("public_at")) {
                    result.coverUrl = e.getString("public_at");
                }
                if (e.has("genres")) {

                    // If "genres" is not an array, getJSONArray throws and the playlist is
                    // discarded through the catch below.
                    JSONArray arr = e.getJSONArray("genres");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            // Genres for which parseGenre returns null are left out. A non-object
                            // entry throws and discards the playlist.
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
                            // Entry i of the JSON array goes to slot i of songUrls, so that array
                            // must already have at least as many slots as the JSON array has
                            // entries.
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
                if (e.has("is_collaborative")) {
                    result.isPublic = e.getBoolean("is_collaborative");
                }
                if (e.has("images300")) {

                    JSONArray arr = e.getJSONArray("images300");
                    if (arr != null) {
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            // Same index-for-index copy as above; previewUrls must be at least as
                            // long as "images300".
                            result.previewUrls[i] = arr.getString(i);
                        }
                    }
                }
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

                if (e.has("owner")) {
                    // "owner" must be a JSON object, or the playlist is discarded. Only its "id"
                    // and "name" are read.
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
                            // Same index-for-index copy; imageUrls must be at least as long as
                            // "images".
                            result.imageUrls[i] = arr.getString(i);
                        }
                    }
                }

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
    static TrackList parseTrackList(JSONObject e) {
        TrackList result = null;

        if (e != null) {
            result = new TrackList();

            try {
                if (e.has("limit")) {
                    result.total = e.getInt("limit");
                }

                if (e.has("offset")) {
                    result.offset = e.getInt("offset");
                }

                if (e.has("total")) {
                    result.limit = e.getInt("total");
                }

                JSONArray arr = null;
                if (e.has("items")) {
                    arr = e.getJSONArray("items");
                }

                if (arr == null || arr.length() == 0) {
                    return null;
                }
                // An entry that fails to parse comes back as null and is skipped, so the track
                // count can be lower than the number of items.
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    Track track = parseTrackEntry(arr.getJSONObject(i));
                    if (track != null) {
                        result.tracks.add(track);
                    }
                }

            } catch (JSONException e1) {

                // If a JSONException is thrown after some tracks were added, the partly filled
                // list is still returned, not null.
                e1.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Returns null for null input and for any JSONException. A single mistyped field discards the
     * whole track, and parseTrackList then skips it.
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

                    // If "genre" is not a JSON object, this throws and the track is dropped.
                    JSONObject genre = e.getJSONObject("genre");
                    if (genre != null) {

                        if(genre.has("path")){
                            JSONArray arr = genre.getJSONArray("path");
                            if (arr != null) {
                                int size = arr.length();
                                for (int i = 0; i < size; i++) {
                                    // Each path entry must be readable as an int, or the whole
                                    // track is dropped. Entries are appended in array order, so
                                    // genrePath keeps the order of the JSON array.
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

                if (e.has("title")) {
                    result.title = e.getString("title");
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

                    // "image" must be an object. Only the three size keys below are read, and any
                    // other keys are ignored.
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
                    // If "label" is not a JSON object, the track is dropped. Missing sub-keys just
                    // leave their fields unset.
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
     * Declared to return DeviceModelBase but always builds a SongGroup. Null input gives null. All
     * album-level fields go on result.root, and the track list goes on result.children.
     */
    static DeviceModelBase parseSongGroup(JSONObject e) {

        if (e == null) {
            return null;
        }

        SongGroup result = new SongGroup();
        // Unlike the playlist and track parsers, a JSONException here does not null the result.
        // Fields read before the failing key are kept, and every later field stays at its default.
        // Because "tracks" is read last, children is lost whenever any earlier key is mistyped.
        try {
            if (e.has("genre")) {
                // If "genre" is not an object, this throws and every field after it is skipped.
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

            if (e.has("goodies")) {
                JSONArray goodies = e.getJSONArray("goodies");
                // Only the first goodie is kept. An empty array leaves all goody fields unset, and
                // extra entries are ignored.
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
                // If "artist" is not an object, this throws and every field from here on,
                // including children, is skipped.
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


            if (e.has("tracks")) {
                // The paging values of the track block are stored as strings on root, separate
                // from the int paging fields of the list pages.
                JSONObject tracksObj = e.getJSONObject("tracks");
                if (tracksObj != null) {
                    if (tracksObj.has("offset")) {
                        result.root.tracksOffset = tracksObj.getString("offset");
                    }
                    if (tracksObj.has("limit")) {
                        result.root.tracksLimit = tracksObj.getString("limit");
                    }
                    if (tracksObj.has("total")) {
                        result.root.tracksTotal = tracksObj.getString("total");
                    }
                    // The children are built from the same "tracks" object after its paging
                    // fields, so root keeps the paging values even when no children are produced.
                    result.children = parseTracks(tracksObj);
                }
            }

        } catch (JSONException e1) {

            // The partly filled group is still returned after the trace is printed.
            e1.printStackTrace();
        }
        return result;
    }

}

package com.galsaza.action.qobuz;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrackB;
import com.galsaza.model.data.search.AlbumList;
import com.galsaza.model.data.search.ArtistList;
import com.galsaza.model.data.search.PlaylistList;
import com.galsaza.model.data.search.SearchResult;
import com.galsaza.model.data.search.SearchResults;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.TrackList;

/**
 * Static helpers that turn catalog JSON into model objects. Every method catches JSONException
 * itself and prints the stack trace, so callers never see the exception. What they get back is
 * whatever had been built when parsing stopped. A missing key is skipped and leaves that field at
 * its default.
 */
public final class CatalogJsonParser {

    /**
     * Returns one entry per element of "albums"."items". A null response, or one without "albums"
     * or "items", gives an empty list, never null.
     */
    static List<DeviceModelBase> parseAlbums(JSONObject response) {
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

                if (jsonArray != null) {
                    int sizeJary = jsonArray.length();
                    for (int i = 0; i < sizeJary; i++) {
                        // A non-object element, including JSON null, makes getJSONObject throw.
                        // That ends the loop, and the albums already added are still returned.
                        JSONObject albumObj = jsonArray.getJSONObject(i);
                        // parseAlbum never returns null, so each element adds exactly one entry,
                        // even when most of its fields failed to parse.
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
     * Always returns a new DeviceTrackB, even for null input. Keys are read in the order below,
     * and the first wrongly typed one stops the rest. Fields assigned before it keep their values
     * and later ones stay at their defaults. Reordering these blocks changes which fields survive
     * bad input.
     */
    private static DeviceModelBase parseAlbum(JSONObject jsonAlbumObj) {
        DeviceTrackB vo = new DeviceTrackB();
        if (jsonAlbumObj != null) {
            try {
                if (jsonAlbumObj.has("tracks_count")) {
                    // tracks_count is read as an int here, while parseTrack keeps the same key as
                    // a string.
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
                // The album id is read as a string, while qobuz_id below is read as a long.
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
    static List<DeviceModelBase> parseSearchResult(JSONObject response) {
        // Unlike parseAlbums, a null response yields null rather than an empty list.
        List<DeviceModelBase> result = null;
        if (response == null)
            return result;
        // On success the list holds exactly one SearchResults. If any section throws, the object
        // is never added and the list comes back empty.
        result = new ArrayList<>();
        SearchResults vo = new SearchResults();
        try {
            if (response.has("query")) {
                vo.query = response.getString("query");
            }


            // A section is stored and flagged only when its parsed page has at least one item.
            // hasResults becomes true as soon as any one section qualifies. A section that is
            // present but empty leaves its page field unset.
            if (response.has("artists")) {
                JSONObject jsonArtists = response.getJSONObject("artists");
                // parseArtistPage returns null for a page with no items, so the null check here is
                // needed.
                ArtistList menuListPage = CatalogJsonParser.parseArtistPage(jsonArtists);
                if (menuListPage != null && menuListPage.items != null && menuListPage.items.size() > 0) {
                    vo.hasResults = true;
                    vo.hasArtists = true;
                    vo.artistsPage = menuListPage;
                }
            }



            if (response.has("tracks")) {
                JSONObject jsonTracks = response.getJSONObject("tracks");
                // parseTrackPage returns null for a page with no items.
                SearchResult tracks = CatalogJsonParser.parseTrackPage(jsonTracks);
                if (tracks != null && tracks.items != null && tracks.items.size() > 0) {
                    vo.hasResults = true;
                    vo.hasTrack = true;
                    vo.trackPage = tracks;
                }
            }

            if (response.has("albums")) {
                // A wrongly typed "albums" value, such as one that is not an object, throws here
                // and discards every section parsed so far.
                JSONObject jsonAlbums = response.getJSONObject("albums");
                TrackList albums = CatalogJsonParser.parseAlbumPage(jsonAlbums);
                if (albums != null && albums.items != null && albums.items.size() > 0) {
                    vo.hasResults = true;
                    vo.hasAlbum = true;
                    vo.albumsPage = albums;
                }
            }

            if (response.has("articles")) {
                JSONObject jsonArticles = response.getJSONObject("articles");
                AlbumList articles = CatalogJsonParser.parseSearchPage(jsonArticles);
                if (articles != null && articles.items != null && articles.items.size() > 0) {
                    vo.hasResults = true;
                    vo.hasMagazine = true;
                    vo.magazinePage = articles;
                }
            }

            if (response.has("playlists")) {
                JSONObject jsonPlaylists = response.getJSONObject("playlists");
                PlaylistList playlists = CatalogJsonParser.parsePlaylistPage(jsonPlaylists);

                if (playlists != null && playlists.items != null && playlists.items.size() > 0) {
                    vo.hasResults = true;
                    vo.hasPlaylist = true;
                    vo.playlistPage = playlists;
                }
            }
            // Only reached when every present section parsed without an exception.
            result.add(vo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns null for null input or for a page with no items. In that case limit, offset and
     * total are read and then dropped.
     */
    static ArtistList parseArtistPage(JSONObject jsonObject) {
        ArtistList result = null;

        if (jsonObject != null) {

            // The page is built before the items are checked. It is returned only when items were
            // found or an exception interrupted parsing.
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

                    SongSummary song = parseArtist(jsonObjTemp);
                    // parseArtist returns null when one of its keys has the wrong type. Such an
                    // artist is skipped instead of adding a null entry.
                    if (song != null) {
                        page.items.add(song);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Also reached after an exception, so the page may hold only the artists parsed before
            // the failing element, with limit, offset or total possibly unset.
            result = page;
        }
        return result;
    }

    /**
     * Returns null for null input or when any key has the wrong type. A partly filled artist is
     * never returned.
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
                    // albums_count is kept as a string here, while parseAlbum reads the same key
                    // as an int.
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
     * Same contract as parseArtistPage: null for null input or no items, and a partial page after
     * an exception.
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

                    SearchTrack track = parseTrack(jsonObjTemp);
                    // parseTrack returns null for a track with any wrongly typed key, so that
                    // track is skipped.
                    if (track != null) {
                        page.items.add(track);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // After an exception, the page keeps only the tracks added before the failing element.
            result = page;
        }
        return result;
    }

    /**
     * Returns null for null input or when any key, at any nesting depth, has the wrong type. A
     * single bad value, for example in the album's genre path, drops the whole track rather than
     * just that field.
     */
    private static SearchTrack parseTrack(JSONObject jsonObjTemp) {
        SearchTrack result = null;
        if (jsonObjTemp != null) {
            try {
                SearchTrack track = new SearchTrack();
                if (jsonObjTemp.has("id")) {
                    track.id = jsonObjTemp.getString("id");
                }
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
                // "performers" is read as one flat string, separate from the "performer" object
                // handled further down.
                if (jsonObjTemp.has("performers")) {
                    track.performers = jsonObjTemp.getString("performers");
                }
                if (jsonObjTemp.has("duration")) {
                    track.duration = jsonObjTemp.getString("duration");
                }
                // Album data is stored on the track itself. Where an album key matches a
                // track-level key (id, title, duration and the availability flags), the field gets
                // an album prefix so the two do not overwrite each other.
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
                                        // Path entries are appended in array order. One
                                        // non-integer entry throws and discards the whole track.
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
                        // The album's id goes to albumId, so track.id set above keeps the track's
                        // own id.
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
                        // qobuz_id comes only from the album object and is kept as a string here,
                        // whereas parseAlbum reads it as a long.
                        if (jsonObjTemp1.has("qobuz_id")) {
                            track.qobuzId = jsonObjTemp1.getString("qobuz_id");
                        }

                        // These album-level flags are independent of the track-level purchasable,
                        // streamable and other flags read further down. A track can differ from
                        // its album.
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
                // "performer" is an object with id and name, distinct from the "performers" string
                // above.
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
                // hires is read only at track level. The album object's hires key, if present, is
                // not read.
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

}

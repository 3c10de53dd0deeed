package com.galsaza.action.qobuz;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Article;
import com.galsaza.model.data.browse.QobuzAlbum;
import com.galsaza.model.data.browse.QobuzTrack;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn catalog JSON into QobuzAlbum and QobuzTrack models. Every method here
 * catches JSONException itself, so callers never see it. They get null, a partly filled object or
 * a shortened list instead.
 */
public final class CatalogJsonParser {

    /**
     * Returns null when the input is null or has no "items" key. Each element of "items" is parsed
     * as a track.
     */
    private static List<DeviceModelBase> parseItems(JSONObject jsonObject){
        List<DeviceModelBase> list = null;
        // An "items" value that is not an array makes getJSONArray throw, and the method then
        // returns null.
        if(jsonObject != null && jsonObject.has("items")){
            try {
                JSONArray arr = jsonObject.getJSONArray("items");
                if(arr != null){
                    List<DeviceModelBase> items = new ArrayList<DeviceModelBase>();
                    int len = arr.length();
                    for(int i = 0; i < len; ++i){
                        // A non-object element throws here. That aborts the whole loop, not just
                        // this entry.
                        JSONObject itemObj = arr.getJSONObject(i);
                        DeviceModelBase body = parseTrack3(itemObj);
                        if(body != null){
                            items.add(body);
                        }
                    }
                    // The list is published only after every element parsed. A failure partway
                    // through returns null rather than the tracks read so far.
                    list = items;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds a QobuzAlbum from an album object and returns null only for null input. Each key is
     * optional, and its field is set only when the key is present.
     */
    private static DeviceModelBase parseAlbum4(JSONObject jsonObject){
        DeviceModelBase item = null;
        if(jsonObject != null){
            try{
                // The album is created before any key is read. An exception later in this block
                // returns this partly filled instance, not null.
                item = new QobuzAlbum();
                if(jsonObject.has("tracks_count")){
                    ((QobuzAlbum)item).tracksCount = jsonObject.getString("tracks_count");
                }
                // A "genre" that is JSON null or not an object makes getJSONObject throw. That
                // skips every field read after this point. The same holds for "image", "label" and
                // "artist".
                if(jsonObject.has("genre")){
                    JSONObject obj = jsonObject.getJSONObject("genre");
                    if(obj.has("id")){
                        ((QobuzAlbum)item).genreId = obj.getString("id");
                    }
                    if(obj.has("color")){
                        ((QobuzAlbum)item).genreColor = obj.getString("color");
                    }
                    if(obj.has("name")){
                        ((QobuzAlbum)item).genreName = obj.getString("name");
                    }
                    if(obj.has("slug")){
                        ((QobuzAlbum)item).genreSlug = obj.getString("slug");
                    }

                }

                // Articles that parseArticle returns as null are dropped, and the rest keep their
                // order from the array.
                if(jsonObject.has("articles")){
                    JSONArray arr = jsonObject.getJSONArray("articles");
                    if(arr != null){
                        int len = arr.length();
                        for(int i = 0; i < len; ++i){
                            // A non-object entry in "articles" throws and ends parsing of the
                            // whole album here.
                            Article a = parseArticle(arr.getJSONObject(i));
                            if(a != null){
                                ((QobuzAlbum)item).articles.add(a);
                            }
                        }
                    }
                }

                if(jsonObject.has("image")){
                    JSONObject obj = jsonObject.getJSONObject("image");
                    if(obj.has("thumbnail")){
                        ((QobuzAlbum)item).imageThumbnail = obj.getString("thumbnail");
                    }
                    if(obj.has("small")){
                        ((QobuzAlbum)item).imageSmall = obj.getString("small");
                    }
                    if(obj.has("large")){
                        ((QobuzAlbum)item).imageLarge = obj.getString("large");
                    }

                }

                if(jsonObject.has("media_count")){
                    ((QobuzAlbum)item).mediaCount = jsonObject.getString("media_count");
                }

                if(jsonObject.has("label")){
                    JSONObject obj = jsonObject.getJSONObject("label");
                    if(obj.has("id")){
                        ((QobuzAlbum)item).labelId = obj.getString("id");
                    }
                    if(obj.has("supplier_id")){
                        ((QobuzAlbum)item).labelSupplierId = obj.getString("supplier_id");
                    }
                    if(obj.has("albums_count")){
                        ((QobuzAlbum)item).labelAlbumsCount = obj.getString("albums_count");
                    }
                    if(obj.has("name")){
                        ((QobuzAlbum)item).labelName = obj.getString("name");
                    }
                    if(obj.has("slug")){
                        ((QobuzAlbum)item).labelSlug = obj.getString("slug");
                    }
                }

                // Fields are filled strictly in this top-to-bottom order. After a malformed value,
                // only the keys above it are kept, so reordering these blocks changes which fields
                // survive bad input.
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

                // The album's artist is stored in flat artist* fields on the album, not as a
                // separate model.
                if(jsonObject.has("artist")){
                    JSONObject obj = jsonObject.getJSONObject("artist");
                    if(obj.has("picture")){
                        ((QobuzAlbum)item).artistPicture = obj.getString("picture");
                    }
                    if(obj.has("id")){
                        ((QobuzAlbum)item).artistId = obj.getString("id");
                    }
                    if(obj.has("albums_count")){
                        ((QobuzAlbum)item).artistAlbumsCount = obj.getString("albums_count");
                    }
                    if(obj.has("name")){
                        ((QobuzAlbum)item).artistName = obj.getString("name");
                    }
                    if(obj.has("image")){
                        ((QobuzAlbum)item).artistImage = obj.getString("image");
                    }
                    if(obj.has("slug")){
                        ((QobuzAlbum)item).artistSlug = obj.getString("slug");
                    }
                }

                if(jsonObject.has("qobuz_id")){
                    ((QobuzAlbum)item).qobuzId = jsonObject.getString("qobuz_id");
                }

                if(jsonObject.has("popularity")){
                    ((QobuzAlbum)item).popularity = jsonObject.getString("popularity");
                }

                // The flags are read with getBoolean. A value that cannot be read as a boolean
                // throws and leaves all later fields unset.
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
                // The exception is only logged, so the caller cannot tell a complete album from a
                // truncated one.
                e.printStackTrace();
            }
        }
        // Null only when jsonObject was null. Otherwise it is a QobuzAlbum, possibly partial.
        return item;
    }

    /**
     * Builds a QobuzTrack from a track object. The same rules as parseAlbum4 apply: keys are
     * optional, it returns null only for null input, and a parse error returns the partly filled
     * track.
     */
    private static DeviceModelBase parseTrack3(JSONObject jsonObject){
        DeviceModelBase item = null;
        if(jsonObject != null){
            try{
                // Created before parsing so that the fields read before an error are still
                // returned.
                item = new QobuzTrack();
                if(jsonObject.has("id")){
                    ((QobuzTrack)item).id = jsonObject.getString("id");
                }
                if(jsonObject.has("composer")){
                    JSONObject obj = jsonObject.getJSONObject("composer");
                    if(obj.has("id")){
                        ((QobuzTrack)item).composerId = obj.getString("id");
                    }
                    if(obj.has("name")){
                        ((QobuzTrack)item).composerName = obj.getString("name");
                    }
                }

                // "performers" is kept as a single string, separate from the structured
                // "performer" object read further down.
                if(jsonObject.has("performers")){
                    ((QobuzTrack)item).performers = jsonObject.getString("performers");
                }
                // This is the track's own duration. The nested album's "duration" goes to
                // albumDuration.
                if(jsonObject.has("duration")){
                    ((QobuzTrack)item).duration = jsonObject.getString("duration");
                }
                if(jsonObject.has("title")){
                    ((QobuzTrack)item).title = jsonObject.getString("title");
                }
                // The nested album is flattened into album* fields on the track. A non-object
                // "album" throws here, and every track field after it stays unset. That includes
                // performer, track_number and the track-level flags.
                if(jsonObject.has("album")){
                    JSONObject obj = jsonObject.getJSONObject("album");
                    if(obj.has("id")){
                        ((QobuzTrack)item).albumId = obj.getString("id");
                    }
                    // The genre, image, label and artist inside the album are flattened one level
                    // further, as albumGenre*, albumImage*, albumLabel* and albumArtist*.
                    if(obj.has("genre")){
                        JSONObject obj2 = obj.getJSONObject("genre");
                        if(obj2.has("id")){
                            ((QobuzTrack)item).albumGenreId = obj2.getString("id");
                        }
                        if(obj2.has("color")){
                            ((QobuzTrack)item).albumGenreColor = obj2.getString("color");
                        }
                        if(obj2.has("name")){
                            ((QobuzTrack)item).albumGenreName = obj2.getString("name");
                        }
                        if(obj2.has("slug")){
                            ((QobuzTrack)item).albumGenreSlug = obj2.getString("slug");
                        }
                    }
                    if(obj.has("tracks_count")){
                        ((QobuzTrack)item).albumTracksCount = obj.getString("tracks_count");
                    }
                    if(obj.has("duration")){
                        ((QobuzTrack)item).albumDuration = obj.getString("duration");
                    }
                    if(obj.has("released_at")){
                        ((QobuzTrack)item).albumReleasedAt = obj.getString("released_at");
                    }
                    if(obj.has("title")){
                        ((QobuzTrack)item).albumTitle = obj.getString("title");
                    }
                    if(obj.has("image")){
                        JSONObject obj2 = obj.getJSONObject("image");
                        if(obj2.has("thumbnail")){
                            ((QobuzTrack)item).albumImageThumbnail = obj2.getString("thumbnail");
                        }
                        if(obj2.has("small")){
                            ((QobuzTrack)item).albumImageSmall = obj2.getString("small");
                        }
                        if(obj2.has("large")){
                            ((QobuzTrack)item).albumImageLarge = obj2.getString("large");
                        }
                    }
                    if(obj.has("media_count")){
                        ((QobuzTrack)item).albumMediaCount = obj.getString("media_count");
                    }
                    if(obj.has("label")){
                        JSONObject obj2 = obj.getJSONObject("label");
                        if(obj2.has("id")){
                            ((QobuzTrack)item).albumLabelId = obj2.getString("id");
                        }
                        if(obj2.has("supplier_id")){
                            ((QobuzTrack)item).albumLabelSupplierId = obj2.getString("supplier_id");
                        }
                        if(obj2.has("albums_count")){
                            ((QobuzTrack)item).albumLabelAlbumsCount = obj2.getString("albums_count");
                        }
                        if(obj2.has("name")){
                            ((QobuzTrack)item).albumLabelName = obj2.getString("name");
                        }
                        if(obj2.has("slug")){
                            ((QobuzTrack)item).albumLabelSlug = obj2.getString("slug");
                        }
                    }
                    if(obj.has("artist")){
                        JSONObject obj2 = obj.getJSONObject("artist");
                        if(obj2.has("picture")){
                            ((QobuzTrack)item).albumArtistPicture = obj2.getString("picture");
                        }
                        if(obj2.has("id")){
                            ((QobuzTrack)item).albumArtistId = obj2.getString("id");
                        }
                        if(obj2.has("albums_count")){
                            ((QobuzTrack)item).albumArtistAlbumsCount = obj2.getString("albums_count");
                        }
                        if(obj2.has("name")){
                            ((QobuzTrack)item).albumArtistName = obj2.getString("name");
                        }
                        if(obj2.has("image")){
                            ((QobuzTrack)item).albumArtistImage = obj2.getString("image");
                        }
                        if(obj2.has("slug")){
                            ((QobuzTrack)item).albumArtistSlug = obj2.getString("slug");
                        }
                    }
                    if(obj.has("qobuz_id")){
                        ((QobuzTrack)item).albumQobuzId = obj.getString("qobuz_id");
                    }
                    if(obj.has("popularity")){
                        ((QobuzTrack)item).albumPopularity = obj.getString("popularity");
                    }
                    if(obj.has("purchasable")){
                        ((QobuzTrack)item).albumPurchasable = obj.getBoolean("purchasable");
                    }
                    if(obj.has("streamable")){
                        ((QobuzTrack)item).albumStreamable = obj.getBoolean("streamable");
                    }
                    if(obj.has("previewable")){
                        ((QobuzTrack)item).albumPreviewable = obj.getBoolean("previewable");
                    }
                    if(obj.has("sampleable")){
                        ((QobuzTrack)item).albumSampleable = obj.getBoolean("sampleable");
                    }
                    if(obj.has("downloadable")){
                        ((QobuzTrack)item).albumDownloadable = obj.getBoolean("downloadable");
                    }
                    if(obj.has("displayable")){
                        ((QobuzTrack)item).albumDisplayable = obj.getBoolean("displayable");
                    }
                    if(obj.has("purchasable_at")){
                        ((QobuzTrack)item).albumPurchasableAt = obj.getString("purchasable_at");
                    }
                    if(obj.has("streamable_at")){
                        ((QobuzTrack)item).albumStreamableAt = obj.getString("streamable_at");
                    }
                    if(obj.has("maximum_sampling_rate")){
                        ((QobuzTrack)item).albumMaximumSamplingRate = obj.getString("maximum_sampling_rate");
                    }
                    if(obj.has("maximum_bit_depth")){
                        ((QobuzTrack)item).albumMaximumBitDepth = obj.getString("maximum_bit_depth");
                    }
                    if(obj.has("hires")){
                        ((QobuzTrack)item).albumHires = obj.getBoolean("hires");
                    }


                }
                // This is read only after the whole album block. A bad value anywhere inside
                // "album" therefore also loses the performer and everything below it.
                if(jsonObject.has("performer")){
                    JSONObject obj = jsonObject.getJSONObject("performer");
                    if(obj.has("id")){
                        ((QobuzTrack)item).performerId = obj.getString("id");
                    }
                    if(obj.has("name")){
                        ((QobuzTrack)item).performerName = obj.getString("name");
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

                // The track-level "hires" is kept apart from albumHires, and the two may differ.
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
                if(jsonObject.has("type")){
                    ((QobuzTrack)item).type = jsonObject.getString("type");
                }
                if(jsonObject.has("hires_purchased")){
                    ((QobuzTrack)item).hiresPurchased = jsonObject.getBoolean("hires_purchased");
                }

            }catch (JSONException e){
                // The exception is only logged, and the partial track is still returned.
                e.printStackTrace();
            }
        }
        return item;
    }


    // With isFav set, only entries present in the current user's favourites are kept.
    private static List<DeviceModelBase> parseList(JSONArray jarr, boolean isFav) {
        // Null is returned only for a null array. An empty array gives an empty list.
        List<DeviceModelBase> list = null;
        if(jarr != null){
            int len = jarr.length();
            list = new ArrayList();
            for(int i = 0; i < len; ++i){
                try {
                    JSONObject jsonObject = jarr.getJSONObject(i);
                    // Only results that are DeviceDetail instances are kept. Null or other model
                    // types are dropped silently.
                    DeviceModelBase body = parsePlaylist2(jsonObject);

                    if(body != null && body instanceof DeviceDetail){
                        // With isFav false, every DeviceDetail is added in array order.
                        if(isFav){
                            UserCache.getInstance();
                            // The current user's favourites are loaded again for every element,
                            // and membership is checked on itemId.
                            if(UserCache.loadForCurrentUser().favoriteIds.contains(((DeviceDetail)body).itemId)){
                                list.add(body);
                            }
                        }else{
                            list.add(body);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // On the first malformed element, parsing stops and the entries already
                    // collected are returned. Later elements are not attempted.
                    break;
                }
            }
        }
        return list;
    }
}

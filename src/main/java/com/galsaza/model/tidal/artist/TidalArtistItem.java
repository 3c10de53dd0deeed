package com.galsaza.model.tidal.artist;

import com.galsaza.model.tidal.TidalMediaItem;

/**
 * A Tidal artist in a search result; the artist's id is in singerId and its name in artist.
 */
public final class TidalArtistItem extends TidalMediaItem {
}

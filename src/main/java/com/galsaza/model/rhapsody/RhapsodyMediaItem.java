/*
 * Adapts catalogue objects into AlbumInfo, so they can be shown and played like other media. Each
 * static factory builds a new item and fills the AlbumInfo fields it can derive. Where it has one,
 * it keeps the source object in albumItem, trackItem or rhapsodyTrack; fromPlaylist keeps none.
 * Cover URLs are built from the album or playlist id.
 */
package com.galsaza.model.rhapsody;

import com.galsaza.model.AlbumInfo;

public final class RhapsodyMediaItem extends AlbumInfo {
    public Track trackItem = null;
    public RhapsodyArtistItem rhapsodyTrack = null;
    public Album albumItem = null;
    public String subtitle = "";
    public String info = "";
    public String source = "";
    public String extra = "";
    /** id attribute of the DIDL item, as RhapsodyTrackParser reads it. */
    public String itemId = "";
    /** The track key the speaker holds in song:id. */
    public String mediaId = "";

    public static AlbumInfo fromAlbum(Album album) {
        RhapsodyMediaItem item = new RhapsodyMediaItem();
        // Unlike fromTrack, this leaves songId, playUri and sourceType unset.
        String coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", album.id);
        item.albumArtUri = coverUrl;
        item.title = album.title;
        item.artist = album.artistName;
        item.albumItem = album;
        return item;
    }

    public static RhapsodyMediaItem fromTrack(Track track) {
        RhapsodyMediaItem item = new RhapsodyMediaItem();
        // track, track.album and track.artist must all be non-null, since each is dereferenced.
        item.albumArtUri = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", track.album.id);
        item.title = track.title;
        item.artist = track.artist.name;
        item.album = track.album.title;
        // the song id is the part of the key after the first '.'
        int pos = track.key.indexOf(".");
        String key = track.key.substring(pos + 1);
        item.singerId = 0L;
        item.songId = Long.parseLong(key);
        item.albumId = 0L;
        item.playUri = "ixbenix_search://" + key;
        item.sourceType = "Rhapsody";
        item.albumArtUri = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", track.album.id);
        item.trackItem = track;
        return item;
    }

    public static AlbumInfo fromPlaylist(Playlist playlist) {
        RhapsodyMediaItem item = new RhapsodyMediaItem();
        item.albumArtUri = String.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1", playlist.id);
        item.title = playlist.title;
        // artist is set to an empty string, since a playlist has no single artist here.
        item.artist = "";
        return item;
    }

    /**
     * Requires rBean.images to be non-null. The station's artists are shown as the artist.
     */
    public static AlbumInfo fromRhapsodyTrack(RhapsodyArtistItem rBean) {
        RhapsodyMediaItem item = new RhapsodyMediaItem();
        item.albumArtUri = rBean.images.url;
        item.title = rBean.name;
        item.artist = rBean.artists;
        item.rhapsodyTrack = rBean;
        return item;
    }

}

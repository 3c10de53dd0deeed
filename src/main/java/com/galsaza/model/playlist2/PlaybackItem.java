/*
 * Playback entry that converts into a new AlbumInfo through toModel.
 */
package com.galsaza.model.playlist2;

import com.galsaza.model.AlbumInfo;

public final class PlaybackItem extends MediaItemBase {
    public String artist = "";
    public long albumId = 0;
    public String album = "";
    public long trackId = 0;
    public String path = "";
    public String coverUrl2 = "";
    public long fileSize = 0;

    /**
     * Every value comes from inherited fields, none from the fields declared in this class: album
     * from description, albumId from modifiedAt, creator from provider, artist from brand,
     * sourceType from appName and songId from id. A null argument throws NullPointerException.
     */
    public static AlbumInfo toModel(PlaybackItem musicContent) {
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.album = musicContent.description;
        albumInfo.title = musicContent.title;
        albumInfo.albumId = musicContent.modifiedAt;
        albumInfo.creator = musicContent.provider;
        albumInfo.artist = musicContent.brand;
        albumInfo.sourceType = musicContent.appName;
        albumInfo.albumArtUri = musicContent.coverUrl;
        albumInfo.playUri = musicContent.url;
        albumInfo.songId = musicContent.id;
        return albumInfo;
    }

	public String playUrl = "";
	public String summary = "";
	public String note = "";
	public String type = "";
	public long rank = 0;
	public String freqs = "";
	public long audienceCount = 0;
	public String categoryName = "";
	public long categoryId = 0;
	public String keywords = "";
	public String score = "";
}

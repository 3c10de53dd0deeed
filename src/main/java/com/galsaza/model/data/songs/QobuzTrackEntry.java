package com.galsaza.model.data.songs;

/**
 * A Qobuz track entry.
 */
public class QobuzTrackEntry extends com.galsaza.model.data.DeviceModelBase {
	public String albumInfo = "";
	public String albums = "";
	public String artistName = "";
	public String available = "";
	public String composerId = "";
	public String composerName = "";
	public String copyright = "";
	public boolean displayable;
	public boolean downloadable;
	public String extracted = "";
	public boolean hires;
	public String id = "";
	public boolean isFavorite;
	public String maximumBitDepth = "";
	public String maximumSamplingRate = "";
	public String mediaNumber = "";
	public String performerId = "";
	public String performerName = "";
	public String performers = "";
	public String playlist = "";
	public java.util.List playlists = new java.util.ArrayList();
	public boolean previewable;
	public boolean purchasable;
	public boolean sampleable;
	public String searchId = "";
	public String sourceItem = "";
	public boolean streamable;
	public String streamableAt = "";
	public String trackId = "";
	public int trackIndex;
	public String trackNumber = "";
	public java.util.List tracks = new java.util.ArrayList();
	public String version = "";

	public String duration = "";

	/**
	 * The queue/options form of a track parsed from an album's track list (CatalogJsonParser);
	 * the id becomes songId and the play URI, as for the other Qobuz tracks. A model that is no
	 * QobuzTrackEntry gives an empty AlbumInfo.
	 */
	public com.galsaza.model.AlbumInfo toAlbumInfo(com.galsaza.model.data.DeviceModelBase model) {
		com.galsaza.model.AlbumInfo music = new com.galsaza.model.AlbumInfo();
		if (model instanceof QobuzTrackEntry) {
			QobuzTrackEntry entry = (QobuzTrackEntry) model;
			music.title = entry.title;
			music.artist = entry.performerName;
			music.creator = music.artist;
			music.sourceType = "Qobuz";
			music.track = entry.trackNumber;
			music.songId = entry.id.length() == 0 ? 0 : Long.parseLong(entry.id);
			music.playUri = "ixbenix_search" + "://" + music.songId;
		}
		return music;
	}
}

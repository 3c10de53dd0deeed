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
}

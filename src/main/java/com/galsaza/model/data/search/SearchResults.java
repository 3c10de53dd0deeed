package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceModelBase;

/**
 * A Qobuz catalog search reply: the query and one page per section that had results. A section
 * without results leaves its page null and its flag false.
 */
public final class SearchResults extends DeviceModelBase {
	public String query = "";
	public boolean hasResults = false;
	public boolean hasArtists = false;
	public ArtistList artistsPage;
	public boolean hasTrack = false;
	public SearchResult trackPage;
	public boolean hasAlbum = false;
	public TrackList albumsPage;
	public boolean hasMagazine = false;
	public AlbumList magazinePage;
	public boolean hasPlaylist = false;
	public PlaylistList playlistPage;
}

/*
 * Turns each kind of station record into one playable AlbumInfo. Every static factory returns null
 * for a null input; otherwise it builds a new StationItem and copies the record's name into both
 * title and stationName. It sets the art either from the record's image or from a path built from
 * its id, and in most cases puts the subtitle into artist. In all but fromCustomRadio it keeps the
 * record in its matching source field. Where a factory tests the record's type string it picks the
 * createUrl endpoint by substring, and a type matching no test leaves createUrl null.
 */
package com.galsaza.model.m.a;

import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.AlbumInfo;

import java.util.Locale;

public final class StationItem extends AlbumInfo {
	/**
	 * Each factory fills at most one of these source fields, the one for its input, so which one
	 * is non-null shows where the item came from.
	 */
	public ArtistStation seed;
	public RecentItem moodSource;
	public LiveRef liveRef;
	public Station featuredSource;
	public ShowRef showRef;
	public SearchSong trackRef;
	public LiveRadio liveSource;
	public ArtistRef artistRef;
	public FavoriteItem catalogSource;
	public ForYouStation radioSource;

	/**
	 * These default to empty; no factory in this class sets them.
	 */
	public String genre2 = "";
	public String language = "";
	public String label = "";
	
	/**
	 * Always gets the same value as title.
	 */
	public String stationName;
	/**
	 * Station-creation endpoint; null when the factory's type tests match nothing.
	 */
	public String createUrl;

	/**
	 * The content type picks the family: CR leads to artist, track or mood by station type, CT to
	 * a talk show, and anything else to a live station keyed by catalog.id. For example, type "cr"
	 * with station type "TRACK" builds both the create path and the art path from trackSeed.
	 * catalog.type must not be null, nor stationType on the CR path.
	 */
	public static AlbumInfo fromCatalog(FavoriteItem catalog) {
		if (catalog == null) {
			return null;
		}
		
		StationItem item = new StationItem();
		String contentType = catalog.type;
		String subType = catalog.stationType;
		
		// These are substring matches, so order matters: a type containing both CR and CT takes
		// the CR branch. The type is upper-cased but the station type is matched as given, so a
		// lower-case station type leaves createUrl null.
		if (contentType.toUpperCase().contains("CR")) {
			if (subType.contains("ARTIST")) {
				item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", catalog.artistSeed);
				item.albumArtUri = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", catalog.artistSeed);
			} else if (subType.contains("TRACK")) {
				item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/trackId/%s", catalog.trackSeed);
				item.albumArtUri = String.format("https://iscale.iheart.com/catalog/track/%s/?ops=fit(360,360)", catalog.trackSeed);
			} else if (subType.contains("MOOD")) {
				// The mood playlist path needs the current user's profile id, so each call down
				// this branch loads the current user info.
				item.createUrl = String.format("https://api2.iheart.com/api/v2/playlists/%s/FEATUREDSTATION/%s", IHeartUserStore.loadCurrentUserInfo().profileId, catalog.featuredStationId);
				item.albumArtUri = String.format("http://i.iheart.com/v3/catalog/featured/%s?ops=fit(360,360)", catalog.featuredStationId);
			}
		} else if (contentType.toUpperCase().contains("CT")) {
			// The start-episode segment is filled with an empty string, so the path ends with an
			// empty episode segment.
			item.createUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", catalog.seedShow, "");
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", catalog.seedShow);
		} else {
			item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", catalog.id);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", catalog.id);
		}
		// The name goes into both title and stationName, and the subtitle is shown as the
		// artist.
		item.title = catalog.name;
		item.artist = catalog.subtitle;
		item.catalogSource = catalog;
		item.stationName = catalog.name;
		return item;
	}
	
	/**
	 * Tests radio.type as given, without case folding, ARTIST before LIVE; either branch builds
	 * the create and art paths from radio.id. Any other type keeps radio.imageUrl as art and
	 * leaves createUrl null. Example: type LIVE_ARTIST takes the artist branch.
	 */
	public static AlbumInfo fromSource(ForYouStation radio) {
		if (radio == null) {
			return null;
		}
		
		StationItem item = new StationItem();	
		if (radio.type.contains("ARTIST")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", radio.id);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", radio.id);
		} else if (radio.type.contains("LIVE")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", radio.id);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", radio.id);
		} else {
			item.albumArtUri = radio.imageUrl;
		}
		
		item.title = radio.title;
		item.artist = radio.subtitle;
		item.radioSource = radio;
		item.stationName = radio.title;
		
		return item;
	}

	/**
	 * Art always comes from featured.imageUrl. The type is lower-cased and tested for featured
	 * before live, so "Featured Live" builds a playlist path. That branch looks up the profile id
	 * for the given uuid, which is used nowhere else.
	 */
	public static AlbumInfo fromFeatured(Station featured, String uuid) {
		if (featured == null) {
			return null;
		}
		
		StationItem item = new StationItem();
		item.albumArtUri = featured.imageUrl;
		String type = featured.type;
		if (type.toLowerCase().contains("featured")) {
			IHeartUserStore.getInstance();
			item.createUrl = String.format("https://api2.iheart.com/api/v2/playlists/%s/FEATUREDSTATION/%s", IHeartUserStore.loadUserInfo(uuid).profileId, featured.id);
		} else if (type.toLowerCase().contains("live")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", featured.id);
		}
		item.title = featured.name;
		item.artist = featured.artist;
		item.featuredSource = featured;
		item.stationName = featured.name;
			
		return item;
	}

	/**
	 * Always an artist station: the create path comes from seed.artistId with no type test, and
	 * the art comes straight from seed.imageUrl.
	 */
	public static AlbumInfo fromSeed(ArtistStation seed) {
		if (seed == null) {
			return null;
		}
		
		StationItem item = new StationItem();
		item.albumArtUri = seed.imageUrl;
		item.title = seed.title;
		item.artist = seed.subtitle;
		item.seed = seed;
		item.stationName = seed.title;
		item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", seed.artistId);
			
		return item;
	}

	/**
	 * Always a live station keyed by live.id, with live.logo as art.
	 */
	public static AlbumInfo fromLive(LiveRadio live) {
		if (live == null) {
			return null;
		}
		
		StationItem item = new StationItem();		
		item.albumArtUri = live.logo;
		item.title = live.name;
		item.artist = live.artist;
		item.liveSource = live;
		item.stationName = live.name;
		item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", live.id);
			
		return item;
	}

	/**
	 * Tests the upper-cased radioType in the order ARTIST, MOOD, TRACK, LIVE, TALK_SHOW, so a type
	 * containing several takes the first; ARTIST_TRACK, for example, builds an artist station.
	 * Every branch builds from seedId except LIVE, which uses mood.id. A type matching none leaves
	 * both createUrl and albumArtUri null, and radioType must not be null.
	 */
	public static AlbumInfo fromMood(RecentItem mood) {
		if (mood == null) {
			return null;
		}
		
		StationItem item = new StationItem();
		String type = mood.radioType;
		if (type.toUpperCase(Locale.ROOT).contains("ARTIST")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", mood.seedId);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", mood.seedId);
		} else if (type.toUpperCase().contains("MOOD")){
			item.createUrl = String.format("https://api2.iheart.com/api/v2/playlists/%s/FEATUREDSTATION/%s", IHeartUserStore.loadCurrentUserInfo().profileId, mood.seedId);
			item.albumArtUri = String.format("http://i.iheart.com/v3/catalog/featured/%s?ops=fit(360,360)", mood.seedId);
		} else if (type.toUpperCase().contains("TRACK")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/trackId/%s", mood.seedId);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/track/%s/?ops=fit(360,360)", mood.seedId);
		} else if (type.toUpperCase(Locale.ROOT).contains("LIVE")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", mood.id);
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", mood.id);
		} else if (type.toUpperCase().contains("TALK_SHOW")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", mood.seedId, "");
			item.albumArtUri = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", mood.seedId);
		}
		item.title = mood.title;
		item.artist = mood.artist;
		item.moodSource = mood;
		item.stationName = mood.title;
			
		return item;
	}

	/**
	 * The artist line is set to empty rather than left null, and the artist's name goes into
	 * title.
	 */
	public static AlbumInfo fromArtist(ArtistRef artist) {
		if (artist == null) {
			return null;
		}
		
		StationItem item = new StationItem();		
		item.albumArtUri = artist.imageUrl;
		item.title = artist.name;
		item.artist = "";
		item.artistRef = artist;
		item.stationName = artist.name;
		item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", artist.id);
			
		return item;
	}

	/**
	 * Talk-show station built from showId; the description becomes the artist line and the
	 * start-episode segment is left empty.
	 */
	public static AlbumInfo fromShow(ShowRef show) {
		if (show == null) {
			return null;
		}
		
		StationItem item = new StationItem();		
		item.albumArtUri = show.imageUrl;
		item.title = show.name;
		item.artist = show.description;
		item.showRef = show;
		item.stationName = show.name;
		item.createUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", show.showId, "");
			
		return item;
	}

	/**
	 * Track station keyed by track.trackId, with the track's own image as art.
	 */
	public static AlbumInfo fromTrack(SearchSong track) {
		if (track == null) {
			return null;
		}
		
		StationItem item = new StationItem();		
		item.albumArtUri = track.imageUrl;
		item.title = track.title;
		item.artist = track.artist;
		item.trackRef = track;
		item.stationName = track.title;
		item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/trackId/%s", track.trackId);
			
		return item;
	}

	/**
	 * Live station keyed by stationId, on the same endpoint fromLive builds from its id.
	 */
	public static AlbumInfo fromLiveRef(LiveRef station) {
		if (station == null) {
			return null;
		}
		
		StationItem item = new StationItem();		
		item.albumArtUri = station.imageUrl;
		item.title = station.name;
		item.artist = station.subtitle;
		item.liveRef = station;
		item.stationName = station.name;
		item.createUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", station.stationId);
			
		return item;
	}

	/**
	 * A custom (artist or track) radio as IHeartParser.parseCustomRadio fills it: contentId, label,
	 * subType and imagePath. An artist radio carries its artist as the seed, which the Custom Radio
	 * page adds to and removes from the favourites by. Another subtype leaves createUrl null.
	 */
	public static AlbumInfo fromCustomRadio(CustomRadio radio) {
		if (radio == null) {
			return null;
		}

		StationItem item = new StationItem();
		if (radio.subType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", radio.contentId);
			// Only this branch creates a seed, so for a track radio every source field stays null.
			// In both branches the art is radio.imagePath, and the artist line is never set here.
			item.seed = new ArtistStation();
			item.seed.artistId = radio.contentId;
			item.seed.title = radio.label;
			item.seed.imageUrl = radio.imagePath;
		} else if (radio.subType.toUpperCase().contains("TRACK")) {
			item.createUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/trackId/%s", radio.contentId);
		}
		item.albumArtUri = radio.imagePath;
		item.title = radio.label;
		item.stationName = radio.label;

		return item;
	}
}

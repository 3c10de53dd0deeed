package com.galsaza.model.ximalaya.convert;

import com.galsaza.model.AlbumInfo;

/**
 * Turns Ximalaya tracks into the AlbumInfo entries the queue and the player use.
 */
public final class XimalayaConverter {

	/** Milliseconds from the api's text value; anything unparsable gives 0. */
	public static int parseMillis(String millis) {
		if (millis == null) {
			return 0;
		}
		try {
			return (int) Double.parseDouble(millis.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The 64 kbit/s stream is preferred; the cover falls back from large to the plain url. */
	public static AlbumInfo toMediaItem(XimalayaTrackInfo track) {
		AlbumInfo info = new AlbumInfo();
		info.title = track.title;
		info.artist = track.nickname;
		info.creator = track.nickname;
		info.album = track.albumTitle.length() > 0 ? track.albumTitle : track.albumName;
		info.albumArtUri = track.coverLarge.length() > 0 ? track.coverLarge
				: (track.coverMiddle.length() > 0 ? track.coverMiddle : track.coverUrl);
		info.playUri = track.playUrl64.length() > 0 ? track.playUrl64 : track.playUrl32;
		info.duration = parseMillis(track.durationMillis.length() > 0 ? track.durationMillis : track.duration);
		try {
			info.songId = Long.parseLong(track.id);
		} catch (NumberFormatException e) {
			info.songId = 0;
		}
		info.publishTime = track.createdAt;
		info.sourceType = "Ximalaya";
		return info;
	}
}

/*
 * Audio record on top of QingtingItem with play, like and comment counts, tags, and episode and
 * bitrate lists; toItem maps it to an AlbumInfo.
 */
package com.galsaza.model.o;

import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public final class QingtingAudio extends QingtingItem {
	public long playCount = 0L;
	public List<String> tags = new ArrayList<String>();
	public long commentCount = 0L;
	public List<QingtingCategory> episodes = new ArrayList<QingtingCategory>();
	public long likeCount = 0L;
	
	public String authorName = "";
	public String authorAvatar = "";
	
	public String category = "";
	
	/**
	 * Same mapping as QingtingAlbum.toItem except for the art, which comes straight from coverUrl
	 * and so is empty by default rather than null. Audio-only fields such as duration and playUrl
	 * are not carried over, and audio must not be null.
	 */
	public static AlbumInfo toItem(QingtingAudio audio) {
		AlbumInfo item = new AlbumInfo();
		
		item.album = audio.description;
		item.title = audio.title;
		item.albumId = audio.modifiedAt;
		item.creator = audio.provider;
		item.artist = audio.brand;
		item.sourceType = audio.appName;
		item.albumArtUri = audio.coverUrl;
		item.playUri = audio.url;
		item.songId = audio.id;
		
		return item;
	}

	public long chatGroupId = 0;
	public long duration = 0;
	public List<QingtingCategory> bitrates = new java.util.ArrayList<>();
	public long sequence = 0;
	public String thumb = "";
	public String type = "";
	public String playUrl = "";
	public String source = "";
	public String note = "";
	public String summary = "";
	public String updateTime = "";
}

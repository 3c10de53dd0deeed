/*
 * Issues HTTP GET requests for music catalogue data and parses the JSON replies into model
 * objects. Each fetch method builds a URL and hands it, with a callback from this package, to
 * HttpHelper.get (or to an IHeartApi client for singers); the callback later calls the matching
 * static parse method here and then the caller's listener. The parsers share one pattern: each
 * field is read on its own with a 0 or empty-string default, an entry whose structure fails to
 * parse is skipped, and an empty input array yields null rather than an empty collection.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.AlbumDetail;
import com.galsaza.model.TrackRes;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.account.Account;
import com.galsaza.model.account.EntranceItem;
import com.galsaza.model.playlist.Channel;
import com.galsaza.model.playlist.PlaylistItems;
import com.galsaza.model.track.AlbumSummary;
import com.galsaza.model.track.TrackInfo;
import com.galsaza.callback.HttpHelper;
import com.galsaza.action.iheart.IHeartApi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.teleal.cling.model.ModelUtil;

public final class MusicApi {

	/**
	 * Requests the songlist entries; the reply goes through SonglistsCallback into parseSonglists.
	 */
	public static void fetchSonglists(SonglistsListener songlistsListener) {
		HttpHelper.get("http://v1.ard.tj.itlily.com/ttpod?a=getnewttpod&id=281", new SonglistsCallback(songlistsListener));
	}

	/**
	 * Always asks for page 1 of the rank list; results come back through PagedSongsCallback, so an
	 * empty page reaches the listener as a null list.
	 */
	public static void fetchRankSongs(long rankId, PagedSongsListener listener) {
		HttpHelper.get(String.format("http://api.dongting.com/channel/ranklist/%s/songs?page=1", String.valueOf(rankId)), new PagedSongsCallback(listener));
	}

	public static void fetchChannelList(ChannelListListener channelListListener) {
		HttpHelper.get("http://fm.api.ttpod.com/channellist?image_type=240_200", new ChannelListCallback(channelListListener));
	}

	/**
	 * Same request shape as fetchSonglists with a different id, but the reply is read as plain
	 * summaries through parseAlbumSummaries.
	 */
	public static void fetchAlbumSummaries(AlbumSummariesListener listener) {
		HttpHelper.get("http://v1.ard.tj.itlily.com/ttpod?a=getnewttpod&id=46", new AlbumSummariesCallback(listener));
	}

	/**
	 * Page size is fixed at 50; for id 12 and page 3 the path carries channel 12 and the query is
	 * size=50&page=3.
	 */
	public static void fetchChannelSongs(long id, int page, PagedSongsListener listener) {
		String s = String.format("http://api.dongting.com/channel/channel/%s/songs?size=%s&page=%s",
				new Object[]{String.valueOf(id), "50", String.valueOf(page)});
		try {
			s = URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpHelper.get(s, new ChannelSongsCallback(listener));
	}

	/**
	 * Sent through IHeartApi.newClient() rather than HttpHelper; the page is fixed at 1 while size
	 * is chosen by the caller.
	 */
	public static void fetchSingers(long id, long size, SingersListener listener) {
		String s = String.format("http://v1.ard.tj.itlily.com/ttpod?a=getnewttpod&id=%s&size=%s&page=1",
				new Object[]{String.valueOf(id), String.valueOf(size)});
		IHeartApi.newClient().get(s, new SingersCallback(listener));
	}

	/**
	 * Only the first 50 albums of a singer are requested.
	 */
	public static void fetchSingerAlbums(long id, AlbumsListener listener) {
		String s = String.format("http://api.dongting.com/song/singer/%s/albums?size=50&page=1",
				new Object[]{
				String.valueOf(id)});
		HttpHelper.get(s, new AlbumsCallback(listener));
	}

	/**
	 * Uses NonEmptySongsCallback, so an empty data array reaches the listener as onFailure rather
	 * than onSuccess with null.
	 */
	public static void fetchSingerSongs(long id, int page, PagedSongsListener listener) {
		String s = buildSingerSongsUrl(id, page);
		try {
			s = URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpHelper.get(s, new NonEmptySongsCallback(listener));
	}

	/**
	 * Public so callers can build the same URL the fetch uses; for id 7 and page 2 the singer path
	 * holds 7 and the query ends size=50&page=2.
	 */
	public static String buildSingerSongsUrl(long id, int page) {
		return String.format(
				"http://api.dongting.com/song/singer/%s/songs?size=%s&page=%s",
				new Object[]{String.valueOf(id), "50", String.valueOf(page)});
	}

	/**
	 * Builds one EntranceItem per object in list, copying each songlist child's singerName into an
	 * Account's username and its songName into the password. Returns null for an empty list.
	 */
	static List<EntranceItem> parseSonglists(JSONArray list) {
		int l = list.length();
		List<EntranceItem> retList = null;
		// The list is created only when the loop will run, so the add calls below never see null.
		if(l>0){
			retList = new ArrayList<EntranceItem>();
		}
		for (int i = 0; i < l; i++) {
			try {
				JSONObject jsonobj = list.getJSONObject(i);
				EntranceItem songlist = new EntranceItem();
				try {
					songlist.id = jsonobj.getLong("id");
				} catch (Exception e) {
					songlist.id = 0;
				}
				try {
					songlist.type = jsonobj.getInt("type");
				} catch (Exception e) {
					songlist.type = 0;
				}
				try {
					songlist.style = jsonobj.getInt("style");
				} catch (Exception e) {
					songlist.style = 0;
				}
				try {
					songlist.title = jsonobj.getString("title");
				} catch (Exception e) {
					songlist.title = "";
				}
				try {
					songlist.picUrl = jsonobj.getString("pic_url");
				} catch (Exception e) {
					songlist.picUrl = "";
				}
				try {
					songlist.bigPicUrl = jsonobj.getString("big_pic_url");
				} catch (Exception e) {
					songlist.bigPicUrl = "";
				}
				try {
					songlist.details = jsonobj.getString("details");
				} catch (Exception e) {
					songlist.details = "";
				}
				try {
					songlist.time = jsonobj.getString("time");
				} catch (Exception e) {
					songlist.time = "";
				}
				try {
					songlist.count = jsonobj.getInt("count");
				} catch (Exception e) {
					songlist.count = 0;
				}
				// getJSONArray throws JSONException when songlist is missing or not an array,
				// which the outer catch turns into skipping this entry.
				JSONArray songlistArray = jsonobj.getJSONArray("songlist");
				if (songlistArray != null && songlistArray.length() > 0) {
					for (int j = 0; j < songlistArray.length(); j++) {
						JSONObject tempobj = songlistArray.getJSONObject(j);
						Account a = new Account();
						try {
							a.username = tempobj.getString("singerName");
						} catch (Exception e) {
							a.username = "";
						}
						try {
							a.password = tempobj.getString("songName");
						} catch (Exception e) {
							a.password = "";
						}
						songlist.accounts.add(a);
					}
				}
				// entries without songs are skipped
				if(songlist.accounts!=null&&songlist.accounts.size()>0){
					retList.add(songlist);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	/**
	 * Maps each object to an AlbumDetail with a TrackRes built from urlList. Entries with an empty
	 * or missing urlList are left out, so a non-empty input can still yield an empty, non-null
	 * list; only an empty input returns null.
	 */
	static List<AlbumDetail> parseSongs(JSONArray list) {
		int l = list.length();
		List<AlbumDetail> retList = null;
		if (l > 0) {
			retList = new ArrayList<AlbumDetail>();
		}

		for (int i = 0; i < l; i++) {
			try {
				JSONObject jsonobj = list.getJSONObject(i);
				AlbumDetail song = new AlbumDetail();
				try {
					song.songId = jsonobj.getLong("songId");
				} catch (Exception e) {
					song.songId = 0;
				}
				try {
					song.title = jsonobj.getString("name");
				} catch (Exception e) {
					song.title = "";
				}
				try {
					song.creator = jsonobj.getString("singerName");
				} catch (Exception e) {
					song.creator = "";
				}
				try {
					song.singerId = jsonobj.getLong("singerId");
				} catch (Exception e) {
					song.singerId = 0;
				}

				try {
					song.album = jsonobj.getString("albumName");
				} catch (Exception e) {
					song.album = "";
				}
				// A literal "null" in any letter case, such as "Null", is treated as no album
				// name.
				if (song.album.toUpperCase().equals("NULL")) {
					song.album = "";
				}
				try {
					song.albumId = jsonobj.getLong("albumId");
				} catch (Exception e) {
					song.albumId = 0;
				}
				try {
					song.type = jsonobj.getInt("pick_count");
				} catch (Exception e) {
					song.type = 0;
				}

				// A missing urlList throws JSONException to the outer catch, dropping the whole
				// song.
				JSONArray songArray = jsonobj.getJSONArray("urlList");
				if (songArray != null && songArray.length() > 0) {
					// only the last entry of urlList is used
					JSONObject tempobj = songArray.getJSONObject(songArray.length()-1);
					TrackRes res = new TrackRes();
					try {
						String tempStr = tempobj.getString("duration");
						// "h:mm:ss" style durations are converted from seconds to milliseconds
						if(tempStr.contains(":"))
						{
							// For example, if fromTimeString returns 205 for "0:03:25", trackId
							// becomes 205000; a value without a colon is parsed as-is, and
							// anything unparsable leaves 0.
							long a = ModelUtil.fromTimeString(tempStr)*1000L;
							res.trackId = a;
						}
						else{
							res.trackId = Long.parseLong(tempStr);
						}
					} catch (Exception e) {
						res.trackId = 0;
					}
					// Fields land as mapped here: suffix into name, typeDescription into url, url
					// into format, type into channels, and the duration above into trackId.
					try {
						res.name = tempobj.getString("suffix");
					} catch (Exception e) {
						res.name  = "";
					}
					try {
						res.bitrate = tempobj.getInt("bitRate");
					} catch (Exception e) {
						res.bitrate  = 0;
					}
					try {
						res.url = tempobj.getString("typeDescription");
					} catch (Exception e) {
						res.url  = "";
					}
					try {
						res.format = tempobj.getString("url");
					} catch (Exception e) {
						res.format  = "";
					}
					try {
						res.fileSize = tempobj.getLong("size");
					} catch (Exception e) {
						res.fileSize  = 0;
					}
					try {
						res.channels =  tempobj.getInt("type");
					} catch (Exception e) {
						res.channels  = 0;
					}
					song.tracks.add(res);
				}
				// Songs with no tracks, such as those whose urlList was empty, are not added.
				if(song.tracks!=null&&song.tracks.size()>0){
					retList.add(song);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	
	/**
	 * Reads the same summary fields as parseSonglists but keeps every object entry, with no
	 * songlist requirement; returns null for an empty array.
	 */
	static List<AlbumSummary> parseAlbumSummaries(JSONArray list) {
		int l = list.length();
		List<AlbumSummary> retList = null;
		if(l>0){
			retList = new ArrayList<AlbumSummary>();
		}
		for (int i = 0; i < l; i++) {
			try {
				JSONObject jsonobj = list.getJSONObject(i);
				AlbumSummary summary = new AlbumSummary();
				
				try {
					summary.id = jsonobj.getLong("id");
				} catch (Exception e) {
					summary.id = 0;
				}
				
				try {
					summary.type = jsonobj.getInt("type");
				} catch (Exception e) {
					summary.type = 0;
				}
				
				try {
					summary.style = jsonobj.getInt("style");
				} catch (Exception e) {
					summary.style = 0;
				}
				
				try {
					summary.title = jsonobj.getString("title");
				} catch (Exception e) {
					summary.title = "";
				}
				try {
					summary.picUrl = jsonobj.getString("pic_url");
				} catch (Exception e) {
					summary.picUrl = "";
				}
				
				try {
					summary.bigPicUrl = jsonobj.getString("big_pic_url");
				} catch (Exception e) {
					summary.bigPicUrl = "";
				}
				
				try {
					summary.details = jsonobj.getString("details");
				} catch (Exception e) {
					summary.details = "";
				}
				try {
					summary.time = jsonobj.getString("time");
				} catch (Exception e) {
					summary.time = "";
				}
				try {
					summary.count = jsonobj.getInt("count");
				} catch (Exception e) {
					summary.count = 0;
				}
				 
				retList.add(summary);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}
	
	/**
	 * Stores singer_id in duration, singer_name in title and pic_url in artist of each TrackInfo;
	 * returns null for an empty array.
	 */
	static List<TrackInfo> parseSingers(JSONArray list) {
		int l = list.length();
		List<TrackInfo> retList = null;
		if (l > 0) {
			retList = new ArrayList<TrackInfo>();
		}

		for (int i = 0; i < l; i++) {
			try {
				JSONObject varobj = list.getJSONObject(i);
				if (varobj != null) {
					TrackInfo singer = new TrackInfo();
					try {
						singer.duration = varobj.getLong("singer_id");
					} catch (Exception e) {
						singer.duration = 0;
					}
					try {
						singer.title = varobj.getString("singer_name");
					} catch (Exception e) {
						singer.title = "";
					}
					try {
						singer.artist = varobj.getString("pic_url");
					} catch (Exception e) {
						singer.artist = "";
					}
					retList.add(singer);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	/**
	 * Fields are checked with has() rather than per-field try blocks, so a key that is present but
	 * cannot be read as the requested type, such as a non-numeric singerId, throws JSONException
	 * to the outer catch and drops the whole album.
	 */
	static List<AlbumInfo> parseAlbums(JSONArray list) {
		int l = list.length();
		List<AlbumInfo> retList = null;
		if (l > 0) {
			retList = new ArrayList<AlbumInfo>();
		}

		for (int i = 0; i < l; i++) {
			try {
				JSONObject varobj = list.getJSONObject(i);
				if (varobj != null) {
					AlbumInfo album = new AlbumInfo();
					if (varobj.has("name")) {
						album.album = varobj.getString("name");
					} else {
						album.album = "";
					}
					if (varobj.has("singerName")) {
						album.artist = varobj.getString("singerName");
					} else {
						album.artist = "";
					}
					// creator always mirrors the singer name, or "" when it is absent.
					album.creator = album.artist;
					if (varobj.has("publishDate")) {
						album.publishTime = varobj.getString("publishDate");
					} else {
						album.publishTime = "";
					}

					if (varobj.has("picUrl")) {
						album.albumArtUri = varobj.getString("picUrl");
					} else {
						album.albumArtUri = "";
					}

					if (varobj.has("singerId")) {
						album.singerId = varobj.getLong("singerId");
					} else {
						album.singerId = 0;
					}

					if (varobj.has("albumId")) {
						album.albumId = varobj.getLong("albumId");
					} else {
						album.albumId = 0;
					}
					retList.add(album);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	/**
	 * Builds a PlaylistItems holding one Channel per object, with each missing field defaulting to
	 * 0 or an empty string; returns null when the array is empty.
	 */
	static PlaylistItems parseChannels(JSONArray playListArray) {
		int l = playListArray.length();
		PlaylistItems retList = null;
		if (l > 0) {
			retList = new PlaylistItems();
		}

		for (int i = 0; i < l; i++) {
			try {
				JSONObject jsonobj = playListArray.getJSONObject(i);
				if (jsonobj != null) {
					Channel channel = new Channel();
					try {
						channel.id = jsonobj.getLong("songlist_id");
					} catch (Exception e) {
						channel.id = 0;

					}
					try {
						channel.name = jsonobj.getString("songlist_name");
					} catch (Exception e) {
						channel.name = "";
					}

					try {
						channel.details = jsonobj.getString("details");
					} catch (Exception e) {
						channel.details = "";
					}
					try {
						channel.parentName = jsonobj.getString("parentname");
					} catch (Exception e) {
						channel.parentName = "";
					}
					try {
						channel.desc = jsonobj.getString("desc");
					} catch (Exception e) {
						channel.desc = "";
					}

					try {
						channel.quantity = jsonobj.getLong("quantity");
					} catch (Exception e) {
						channel.quantity = 0;
					}
					try {
						channel.largePicUrl = jsonobj.getString("large_pic_url");
					} catch (Exception e) {
						channel.largePicUrl = "";
					}
					try {
						channel.smallPicUrl = jsonobj.getString("small_pic_url");
					} catch (Exception e) {
						channel.smallPicUrl = "";
					}
					try {
						channel.picUrl240200 = jsonobj.getString("pic_url_240_200");
					} catch (Exception e) {
						channel.picUrl240200 = "";
					}
					retList.items.add(channel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	
}

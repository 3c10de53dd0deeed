// Stand-in for the TTPod (Dongting) music catalogue servers, which can't be had here: rank lists and singer groups
// (v1.ard.tj.itlily.com/ttpod), genre channels (fm.api.ttpod.com/channellist), the songs of a rank, a channel, a
// singer or an album and a singer's albums (api.dongting.com), songs by id (ting.hotchanson.com), and the online
// search of songs, albums and playlists (so.ard.iyyin.com), all computed from stubs/standin/data/ttpod.json; paging
// follows the request's page and size, search filters by the keyword q. A song gives its streams in its url list
// (standard and high quality, on this host; the audio itself is not served).
package standin.radio;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.WebServer;

public final class TtpodServer {
	static final String STANDARD = "\u6807\u51c6\u54c1\u8d28", HIGH = "\u8d85\u9ad8\u54c1\u8d28";
	static final Pattern RANK_SONGS = Pattern.compile("/channel/ranklist/(\\d+)/songs");
	static final Pattern CHANNEL_SONGS = Pattern.compile("/channel/channel/(\\d+)/songs");
	static final Pattern SINGER_SONGS = Pattern.compile("/song/singer/(\\d+)/songs");
	static final Pattern SINGER_ALBUMS = Pattern.compile("/song/singer/(\\d+)/albums");
	static final Pattern ALBUM = Pattern.compile("/song/album/(\\d+)");
	/** The lists the app asks the ttpod entrance for by id: the rank lists and the singer groups. */
	static final long RANKS = 281, SINGER_GROUPS = 46;

	final JSONObject catalogue = standin.streaming.Catalogue.file("ttpod.json");

	public static void register(WebServer web) {
		TtpodServer server = new TtpodServer();
		for (String host : new String[] {"api.dongting.com", "fm.api.ttpod.com", "v1.ard.tj.itlily.com", "ting.hotchanson.com", "so.ard.iyyin.com"})
			web.handle(host, server::handle);
	}

	void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		try {
			JSONObject reply = answer(host, ex.getRequestURI().getPath(), WebServer.params(ex));
			if (reply == null) Replies.json(ex, 404, new JSONObject().put("code", 404).put("msg", "not found"));
			else Replies.json(ex, 200, reply.put("code", 1));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	JSONObject answer(String host, String path, Map<String, String> q) throws JSONException {
		int page = Catalogue.number(q.get("page"), 1), size = Catalogue.number(q.get("size"), 50);
		JSONArray songs = catalogue.getJSONArray("songs");
		Matcher m;
		if (host.startsWith("v1.ard") && path.equals("/ttpod")) {
			long id = Catalogue.number(q.get("id"), -1);
			JSONArray out = new JSONArray();
			if (id == RANKS) {
				JSONArray ranks = catalogue.getJSONArray("ranks");
				for (int i = 0; i < ranks.length(); i++) {
					JSONObject r = ranks.getJSONObject(i);
					JSONArray preview = new JSONArray();
					for (int k = 0; k < r.getJSONArray("songs").length() && k < 3; k++) {
						JSONObject s = Replies.find(songs, "id", r.getJSONArray("songs").getLong(k));
						preview.put(new JSONObject().put("singerName", singer(s).getString("name")).put("songName", s.getString("name")));
					}
					out.put(new JSONObject().put("id", r.getLong("id")).put("title", r.getString("title")).put("details", r.optString("details"))
							.put("count", r.getJSONArray("songs").length()).put("type", 1).put("style", 1).put("songlist", preview));
				}
				return new JSONObject().put("data", out);
			}
			if (id == SINGER_GROUPS) {
				JSONArray groups = catalogue.getJSONArray("singerGroups");
				for (int i = 0; i < groups.length(); i++) {
					JSONObject g = groups.getJSONObject(i);
					out.put(new JSONObject().put("id", g.getLong("id")).put("title", g.getString("title")).put("details", g.optString("details"))
							.put("count", singersOf(g.getLong("id")).length()).put("type", 2).put("style", 1));
				}
				return new JSONObject().put("data", out);
			}
			JSONArray singers = singersOf(id);
			for (int i = 0; i < singers.length(); i++)
				out.put(new JSONObject().put("singer_id", singers.getJSONObject(i).getLong("id")).put("singer_name", singers.getJSONObject(i).getString("name")).put("pic_url", ""));
			return new JSONObject().put("data", Replies.page(out, page, size)).put("totalCount", out.length());
		}
		if (host.startsWith("fm.api") && path.equals("/channellist")) {
			JSONArray out = new JSONArray();
			JSONArray channels = catalogue.getJSONArray("channels");
			for (int i = 0; i < channels.length(); i++) {
				JSONObject c = channels.getJSONObject(i);
				out.put(new JSONObject().put("songlist_id", c.getLong("id")).put("songlist_name", c.getString("name")).put("desc", c.optString("desc"))
						.put("details", c.optString("desc")).put("quantity", c.getJSONArray("songs").length()).put("parentname", c.optString("group"))
						.put("large_pic_url", "").put("small_pic_url", "").put("pic_url_240_200", ""));
			}
			return new JSONObject().put("data", out);
		}
		if (host.startsWith("api.dongting")) {
			if ((m = RANK_SONGS.matcher(path)).matches()) return songPage(listed("ranks", Long.parseLong(m.group(1))), page, size);
			if ((m = CHANNEL_SONGS.matcher(path)).matches()) return songPage(listed("channels", Long.parseLong(m.group(1))), page, size);
			if ((m = SINGER_SONGS.matcher(path)).matches()) return songPage(songsBy("singer", Long.parseLong(m.group(1))), page, size);
			if ((m = SINGER_ALBUMS.matcher(path)).matches()) {
				JSONArray out = new JSONArray();
				JSONArray albums = catalogue.getJSONArray("albums");
				for (int i = 0; i < albums.length(); i++)
					if (albums.getJSONObject(i).getLong("singer") == Long.parseLong(m.group(1))) out.put(album(albums.getJSONObject(i)));
				return new JSONObject().put("data", Replies.page(out, page, size)).put("totalCount", out.length());
			}
			if ((m = ALBUM.matcher(path)).matches()) {
				JSONArray list = songsBy("album", Long.parseLong(m.group(1)));
				JSONArray out = new JSONArray();
				for (int i = 0; i < list.length(); i++) out.put(song(list.getJSONObject(i)));
				return new JSONObject().put("data", new JSONObject().put("songList", out));
			}
			return null;
		}
		if (host.startsWith("ting.") && path.equals("/songs/downwhite")) {
			JSONArray out = new JSONArray();
			for (String id : String.valueOf(q.get("song_id")).split(",")) {
				JSONObject s = Replies.find(songs, "id", Catalogue.number(id, -1));
				if (s != null) out.put(searchSong(s));
			}
			return new JSONObject().put("data", out);
		}
		if (host.startsWith("so.ard")) {
			String keyword = q.get("q");
			JSONArray hits = new JSONArray();
			if (path.equals("/s/song_with_out")) {
				for (int i = 0; i < songs.length(); i++) {
					JSONObject s = songs.getJSONObject(i);
					if (Replies.matches(s.getString("name"), keyword) || Replies.matches(singer(s).getString("name"), keyword)) hits.put(searchSong(s));
				}
			} else if (path.equals("/albums/search")) {
				JSONArray albums = catalogue.getJSONArray("albums");
				for (int i = 0; i < albums.length(); i++) {
					JSONObject a = albums.getJSONObject(i);
					if (!Replies.matches(a.getString("name"), keyword)) continue;
					JSONArray ids = new JSONArray();
					JSONArray in = songsBy("album", a.getLong("id"));
					for (int k = 0; k < in.length(); k++) ids.put(in.getJSONObject(k).getLong("id"));
					hits.put(new JSONObject().put("_id", a.getLong("id")).put("name", a.getString("name"))
							.put("singer_name", Replies.find(catalogue.getJSONArray("singers"), "id", a.getLong("singer")).getString("name"))
							.put("song_ids", ids.join(",")).put("publish_time", a.optString("published")).put("pic200", ""));
				}
			} else if (path.equals("/s/playlist")) {
				JSONArray lists = catalogue.getJSONArray("playlists");
				for (int i = 0; i < lists.length(); i++) {
					JSONObject l = lists.getJSONObject(i);
					if (Replies.matches(l.getString("title"), keyword))
						hits.put(new JSONObject().put("_id", l.getLong("id")).put("title", l.getString("title")).put("pic_url", "")
								.put("song_list", l.getJSONArray("songs").join(",")));
				}
			} else {
				return null;
			}
			return new JSONObject().put("data", Replies.page(hits, page, size)).put("totalCount", hits.length())
					.put("pages", (hits.length() + size - 1) / Math.max(1, size));
		}
		return null;
	}

	JSONArray singersOf(long group) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray singers = catalogue.getJSONArray("singers");
		for (int i = 0; i < singers.length(); i++)
			if (singers.getJSONObject(i).getLong("group") == group) out.put(singers.getJSONObject(i));
		return out;
	}

	/** The songs a rank list or channel names, in its order. */
	JSONArray listed(String lists, long id) throws JSONException {
		JSONObject list = Replies.find(catalogue.getJSONArray(lists), "id", id);
		JSONArray out = new JSONArray();
		if (list != null)
			for (int i = 0; i < list.getJSONArray("songs").length(); i++)
				out.put(Replies.find(catalogue.getJSONArray("songs"), "id", list.getJSONArray("songs").getLong(i)));
		return out;
	}

	JSONArray songsBy(String key, long id) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray songs = catalogue.getJSONArray("songs");
		for (int i = 0; i < songs.length(); i++)
			if (songs.getJSONObject(i).getLong(key) == id) out.put(songs.getJSONObject(i));
		return out;
	}

	JSONObject songPage(JSONArray list, int page, int size) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray shown = Replies.page(list, page, size);
		for (int i = 0; i < shown.length(); i++) out.put(song(shown.getJSONObject(i)));
		return new JSONObject().put("totalCount", list.length()).put("pageCount", (list.length() + size - 1) / Math.max(1, size)).put("data", out);
	}

	JSONObject singer(JSONObject song) throws JSONException {
		return Replies.find(catalogue.getJSONArray("singers"), "id", song.getLong("singer"));
	}

	JSONObject album(JSONObject a) throws JSONException {
		return new JSONObject().put("albumId", a.getLong("id")).put("name", a.getString("name")).put("singerId", a.getLong("singer"))
				.put("singerName", Replies.find(catalogue.getJSONArray("singers"), "id", a.getLong("singer")).getString("name"))
				.put("publishDate", a.optString("published")).put("picUrl", "");
	}

	/** A song as the catalogue's song lists give it (camel-case keys). */
	JSONObject song(JSONObject s) throws JSONException {
		JSONObject album = Replies.find(catalogue.getJSONArray("albums"), "id", s.getLong("album"));
		JSONArray urls = new JSONArray();
		for (Object[] q : new Object[][] {{STANDARD, 128, "mp3"}, {HIGH, 320, "mp3"}})
			urls.put(new JSONObject().put("typeDescription", q[0]).put("bitRate", q[1]).put("suffix", q[2]).put("format", q[2])
					.put("duration", s.getString("duration")).put("url", stream(s, (Integer) q[1])).put("size", 0).put("type", q[1].equals(128) ? 1 : 2));
		return new JSONObject().put("songId", s.getLong("id")).put("name", s.getString("name")).put("singerId", s.getLong("singer"))
				.put("singerName", singer(s).getString("name")).put("albumId", s.getLong("album"))
				.put("albumName", album == null ? "" : album.getString("name")).put("pick_count", s.optInt("picks")).put("urlList", urls);
	}

	/** A song as the search and song-by-id servers give it (snake-case keys). */
	JSONObject searchSong(JSONObject s) throws JSONException {
		JSONObject camel = song(s);
		JSONArray urls = camel.getJSONArray("urlList");
		for (int i = 0; i < urls.length(); i++) urls.getJSONObject(i).put("bitrate", urls.getJSONObject(i).getInt("bitRate"));
		return new JSONObject().put("song_id", s.getLong("id")).put("song_name", s.getString("name")).put("singer_id", s.getLong("singer"))
				.put("singer_name", camel.getString("singerName")).put("album_id", s.getLong("album")).put("album_name", camel.getString("albumName"))
				.put("pick_count", String.valueOf(s.optInt("picks"))).put("url_list", urls);
	}

	static String stream(JSONObject s, int bitrate) throws JSONException {
		return "http://api.dongting.com/audio/" + s.getLong("id") + "_" + bitrate + ".mp3";
	}
}

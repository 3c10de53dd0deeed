// Stand-in for the Ximalaya third-party API server (3rd.ximalaya.com), which can't be had here: categories, a
// category's tags, its hot albums (all, or those of one tag) and hot anchors, an anchor's albums, an album's tracks,
// and search of albums, tracks and anchors, all computed from stubs/standin/data/ximalaya.json; paging follows the
// request's page and per_page. The partner id the app sends (i_am) is a placeholder and stays so: any value is
// served. A track gives its stream as play_url_32/play_url_64 on this host (the audio itself is not served).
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

public final class XimalayaServer {
	static final String HOST = "3rd.ximalaya.com";
	static final Pattern TAGS = Pattern.compile("/categories/(\\d+)/tags");
	static final Pattern HOT_ALBUMS = Pattern.compile("/categories/(\\d+)/hot_albums");
	static final Pattern HOT_ANCHORS = Pattern.compile("/zhubo_categories/(\\d+)/hot_zhubos");
	static final Pattern ANCHOR_ALBUMS = Pattern.compile("/zhubo/(\\d+)/albums");
	static final Pattern TRACKS = Pattern.compile("/albums/(\\d+)/tracks");
	static final Pattern SEARCH = Pattern.compile("/search/(albums|tracks|zhubos)");

	final JSONObject catalogue = standin.streaming.Catalogue.file("ximalaya.json");

	public static void register(WebServer web) {
		web.handle(HOST, new XimalayaServer()::handle);
	}

	void handle(HttpExchange ex) throws IOException {
		try {
			JSONObject reply = answer(ex.getRequestURI().getPath(), WebServer.params(ex));
			if (reply == null) Replies.json(ex, 404, new JSONObject().put("ret", 404).put("msg", "not found"));
			else Replies.json(ex, 200, reply);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	JSONObject answer(String path, Map<String, String> q) throws JSONException {
		int page = Catalogue.number(q.get("page"), 1), size = Catalogue.number(q.get("per_page"), 20);
		JSONArray albums = catalogue.getJSONArray("albums"), anchors = catalogue.getJSONArray("anchors");
		Matcher m;
		if (path.equals("/categories")) {
			JSONArray out = new JSONArray();
			JSONArray all = catalogue.getJSONArray("categories");
			// Each category's cover_url is a fixed empty string in this stub, unlike the Ximalaya
			// API, which gives an image address for it.
			for (int i = 0; i < all.length(); i++)
				out.put(new JSONObject().put("id", all.getJSONObject(i).getLong("id")).put("title", all.getJSONObject(i).getString("title")).put("cover_url", ""));
			return new JSONObject().put("categories", out);
		}
		if ((m = TAGS.matcher(path)).matches()) {
			JSONObject category = Replies.find(catalogue.getJSONArray("categories"), "id", Long.parseLong(m.group(1)));
			if (category == null) return null;
			JSONArray out = new JSONArray();
			JSONArray tags = category.getJSONArray("tags");
			for (int i = 0; i < tags.length(); i++) out.put(new JSONObject().put("name", tags.getString(i)).put("cover_url_large", ""));
			return new JSONObject().put("tags", out);
		}
		if ((m = HOT_ALBUMS.matcher(path)).matches()) {
			long category = Long.parseLong(m.group(1));
			String tag = q.get("tag");
			JSONArray hits = new JSONArray();
			for (int i = 0; i < albums.length(); i++) {
				JSONObject a = albums.getJSONObject(i);
				if (a.getLong("category") == category && (tag == null || hasTag(a, tag))) hits.put(album(a));
			}
			return paged("albums", hits, page, size);
		}
		if ((m = HOT_ANCHORS.matcher(path)).matches()) {
			JSONArray hits = new JSONArray();
			for (int i = 0; i < anchors.length(); i++)
				if (anchors.getJSONObject(i).getLong("category") == Long.parseLong(m.group(1))) hits.put(anchor(anchors.getJSONObject(i)));
			return paged("zhubos", hits, page, size);
		}
		if ((m = ANCHOR_ALBUMS.matcher(path)).matches()) {
			JSONArray hits = new JSONArray();
			for (int i = 0; i < albums.length(); i++)
				if (albums.getJSONObject(i).getLong("uid") == Long.parseLong(m.group(1))) hits.put(album(albums.getJSONObject(i)));
			return paged("albums", hits, page, size);
		}
		if ((m = TRACKS.matcher(path)).matches()) {
			JSONObject a = Replies.find(albums, "id", Long.parseLong(m.group(1)));
			if (a == null) return null;
			JSONArray tracks = new JSONArray();
			JSONArray all = a.getJSONArray("tracks");
			boolean ascending = !"false".equals(q.get("is_asc"));
			for (int i = 0; i < all.length(); i++) tracks.put(track(a, all.getJSONObject(ascending ? i : all.length() - 1 - i)));
			JSONObject reply = paged("tracks", tracks, page, size);
			JSONObject album = album(a).put("tracks", reply.remove("tracks"));
			return reply.put("album", album);
		}
		if ((m = SEARCH.matcher(path)).matches()) {
			String keyword = q.get("q");
			JSONArray hits = new JSONArray();
			if (m.group(1).equals("albums")) {
				for (int i = 0; i < albums.length(); i++)
					if (Replies.matches(albums.getJSONObject(i).getString("title"), keyword)) hits.put(album(albums.getJSONObject(i)));
			} else if (m.group(1).equals("zhubos")) {
				for (int i = 0; i < anchors.length(); i++)
					if (Replies.matches(anchors.getJSONObject(i).getString("nickname"), keyword)) hits.put(anchor(anchors.getJSONObject(i)));
			} else {
				for (int i = 0; i < albums.length(); i++) {
					JSONArray tracks = albums.getJSONObject(i).getJSONArray("tracks");
					for (int k = 0; k < tracks.length(); k++)
						if (Replies.matches(tracks.getJSONObject(k).getString("title"), keyword)) hits.put(track(albums.getJSONObject(i), tracks.getJSONObject(k)));
				}
			}
			return paged(m.group(1), hits, page, size);
		}
		return null;
	}

	static boolean hasTag(JSONObject album, String tag) throws JSONException {
		JSONArray tags = album.getJSONArray("tags");
		for (int i = 0; i < tags.length(); i++)
			if (tags.getString(i).equals(tag)) return true;
		return false;
	}

	static JSONObject paged(String key, JSONArray all, int page, int size) throws JSONException {
		return new JSONObject().put(key, Replies.page(all, page, size)).put("page", page).put("per_page", size).put("total_count", all.length());
	}

	JSONObject album(JSONObject a) throws JSONException {
		JSONObject anchor = Replies.find(catalogue.getJSONArray("anchors"), "uid", a.getLong("uid"));
		JSONObject category = Replies.find(catalogue.getJSONArray("categories"), "id", a.getLong("category"));
		// cover_url_large and intro are fixed empty strings in this stub, unlike the Ximalaya API,
		// which gives the album's cover image and description.
		return new JSONObject().put("id", a.getLong("id")).put("title", a.getString("title")).put("uid", a.getLong("uid"))
				.put("nickname", anchor == null ? "" : anchor.getString("nickname")).put("category_id", a.getLong("category"))
				.put("category_title", category == null ? "" : category.getString("title")).put("plays_count", a.optLong("plays_count"))
				.put("tracks_count", a.getJSONArray("tracks").length()).put("last_uptrack_at", a.optString("last_uptrack_at"))
				.put("tags", a.getJSONArray("tags").join(",").replace("\"", "")).put("cover_url_large", "").put("intro", "");
	}

	JSONObject anchor(JSONObject z) throws JSONException {
		int albumCount = 0, trackCount = 0;
		JSONArray albums = catalogue.getJSONArray("albums");
		for (int i = 0; i < albums.length(); i++)
			if (albums.getJSONObject(i).getLong("uid") == z.getLong("uid")) {
				albumCount++;
				trackCount += albums.getJSONObject(i).getJSONArray("tracks").length();
			}
		// avatar_url_large is a fixed empty string in this stub, unlike the Ximalaya API, which
		// gives the anchor's picture address.
		return new JSONObject().put("uid", z.getLong("uid")).put("nickname", z.getString("nickname")).put("ptitle", z.optString("ptitle"))
				.put("person_describe", z.optString("person_describe")).put("albums_count", albumCount).put("tracks_count", trackCount)
				.put("zhubo_category_id", z.getLong("category")).put("avatar_url_large", "");
	}

	JSONObject track(JSONObject album, JSONObject t) throws JSONException {
		JSONObject anchor = Replies.find(catalogue.getJSONArray("anchors"), "uid", album.getLong("uid"));
		long id = t.getLong("id");
		return new JSONObject().put("id", id).put("title", t.getString("title")).put("duration", t.optLong("duration"))
				.put("album_id", album.getLong("id")).put("album_title", album.getString("title")).put("uid", album.getLong("uid"))
				.put("nickname", anchor == null ? "" : anchor.getString("nickname")).put("created_at", t.optString("created_at"))
				.put("plays_count", t.optLong("plays_count")).put("cover_url_large", "")
				.put("play_url_32", "http://" + HOST + "/audio/" + id + "_32.mp3").put("play_url_64", "http://" + HOST + "/audio/" + id + "_64.mp3");
	}
}

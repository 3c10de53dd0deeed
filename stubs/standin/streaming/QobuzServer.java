// Stand-in for Qobuz's catalogue server, www.qobuz.com/api.json/0.2 (a server that can't be had here: a small working
// replacement with only the paths the app calls). It answers from stubs/standin/data/qobuz.json in the shape the
// app's CatalogJsonParser reads: featured albums by type and genre, albums with their tracks, artists, genres,
// editorial and user playlists, search by keyword, paging by offset and limit, and the user's favourites, purchases
// and playlists. The user_auth_token the app sends must be one that the sign-in on the stand-in speaker gave out.
package standin.streaming;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class QobuzServer implements HttpHandler {
	static final String FILE = "qobuz.json";

	public static void register(WebServer web) {
		web.handle("www.qobuz.com", new QobuzServer());
	}

	@Override
	public void handle(HttpExchange ex) throws java.io.IOException {
		try {
			Map<String, String> q = WebServer.params(ex);
			String method = ex.getRequestURI().getPath().replaceFirst("^/api.json/0.2/", "");
			Object reply = answer(method, q);
			if (reply instanceof Integer) WebServer.send(ex, (Integer) reply, "application/json", "{\"status\":\"error\",\"code\":" + reply + ",\"message\":\"refused\"}");
			else WebServer.send(ex, 200, "application/json", reply.toString());
		} catch (Exception e) {
			WebServer.send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private synchronized Object answer(String method, Map<String, String> q) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		String token = q.get("user_auth_token");
		JSONObject user = Catalogue.session(SignIns.QOBUZ, token);
		boolean mine = method.startsWith("favorite/") || method.startsWith("purchase/") || method.startsWith("playlist/") && !method.equals("playlist/get")
				&& !method.equals("playlist/getFeatured");
		if (user == null && (mine || token != null && !token.isEmpty())) return 401;
		int offset = Catalogue.integer(String.valueOf(q.get("offset")), 0), limit = Catalogue.integer(String.valueOf(q.get("limit")), 50);
		String keyword = String.valueOf(q.get("query"));
		JSONArray albums = data.getJSONArray("albums"), tracks = data.getJSONArray("tracks"), artists = data.getJSONArray("artists");
		JSONArray playlists = data.getJSONArray("playlists");
		switch (method) {
		case "album/getFeatured": {
			JSONArray out = new JSONArray();
			String genres = "," + String.valueOf(q.get("genre_ids")).replace(" ", "") + ",";
			for (int i = 0; i < albums.length(); i++) {
				JSONObject a = albums.getJSONObject(i);
				if (a.getJSONArray("featured").toString().contains("\"" + q.get("type") + "\"")
						&& (genres.equals(",,") || genres.equals(",null,") || genres.contains("," + a.get("genre") + ","))) out.put(album(a, false));
			}
			return Catalogue.object("albums", page(out, offset, limit));
		}
		case "album/get":
			JSONObject a = Catalogue.find(albums, "id", q.get("album_id"));
			return a == null ? (Object) 404 : album(a, true);
		case "album/search":
			return Catalogue.object("query", keyword, "albums", page(search(albums, keyword, "album"), offset, limit));
		case "track/search":
			return Catalogue.object("query", keyword, "tracks", page(search(tracks, keyword, "track"), offset, limit));
		case "artist/search":
			return Catalogue.object("query", keyword, "artists", page(search(artists, keyword, "artist"), offset, limit));
		case "catalog/search": {
			JSONObject out = Catalogue.object("query", keyword);
			if (!"playlists".equals(q.get("type"))) {
				out.put("albums", page(search(albums, keyword, "album"), offset, limit));
				out.put("tracks", page(search(tracks, keyword, "track"), offset, limit));
				out.put("artists", page(search(artists, keyword, "artist"), offset, limit));
			}
			return out.put("playlists", page(search(playlists, keyword, "playlist"), offset, limit));
		}
		case "genre/list": {
			JSONArray out = new JSONArray(), genres = data.getJSONArray("genres");
			for (int i = 0; i < genres.length(); i++) out.put(genre(genres.getJSONObject(i).get("id")));
			return Catalogue.object("genres", page(out, offset, limit));
		}
		case "artist/get": {
			JSONObject ar = Catalogue.find(artists, "id", q.get("artist_id"));
			if (ar == null) return 404;
			JSONObject out = artist(ar);
			out.put("biography", Catalogue.object("summary", ar.optString("biography"), "content", ar.optString("biography")));
			JSONArray own = new JSONArray();
			for (int i = 0; i < albums.length(); i++) if (albums.getJSONObject(i).optString("artist").equals(ar.optString("id"))) own.put(album(albums.getJSONObject(i), false));
			return out.put("albums", page(own, offset, limit));
		}
		case "artist/getSimilarArtists": {
			JSONArray out = new JSONArray();
			for (int i = 0; i < artists.length(); i++) if (!artists.getJSONObject(i).optString("id").equals(q.get("artist_id"))) out.put(artist(artists.getJSONObject(i)));
			return Catalogue.object("artists", page(out, offset, limit));
		}
		case "playlist/get": {
			JSONObject p = Catalogue.find(playlists, "id", q.get("playlist_id"));
			return p == null ? (Object) 404 : playlist(p, true, offset, limit);
		}
		case "playlist/getFeatured":
		case "playlist/getUserPlaylists": {
			JSONArray out = new JSONArray();
			for (int i = 0; i < playlists.length(); i++) {
				JSONObject p = playlists.getJSONObject(i);
				if (method.endsWith("Featured") ? p.optBoolean("featured") : p.optString("owner").equals(user.getString("id"))) out.put(playlist(p, false, 0, 0));
			}
			return Catalogue.object("playlists", page(out, offset, limit));
		}
		case "playlist/create": {
			JSONObject p = Catalogue.object("id", 4400 + playlists.length() + 1, "name", q.get("name"), "description", String.valueOf(q.get("description")),
					"owner", user.getString("id"), "featured", false, "tracks", new JSONArray());
			if (q.containsKey("album_id")) for (int i = 0; i < tracks.length(); i++) if (tracks.getJSONObject(i).optString("album").equals(q.get("album_id"))) p.getJSONArray("tracks").put(tracks.getJSONObject(i).get("id"));
			if (q.containsKey("track_ids")) for (String id : q.get("track_ids").split(",")) p.getJSONArray("tracks").put(Catalogue.integer(id, -1));
			playlists.put(p);
			return playlist(p, false, 0, 0);
		}
		case "playlist/update":
		case "playlist/addTracks":
		case "playlist/delete":
		case "playlist/subscribe":
		case "playlist/unsubscribe": {
			JSONObject p = Catalogue.find(playlists, "id", q.get("playlist_id"));
			if (p == null) return 404;
			if (method.endsWith("update") && q.containsKey("name")) p.put("name", q.get("name"));
			if (method.endsWith("addTracks")) for (String id : String.valueOf(q.get("track_ids")).split(",")) p.getJSONArray("tracks").put(Catalogue.integer(id, -1));
			// Deleting a playlist only sets its owner to "deleted": it stays in the file, and
			// playlist/get still finds it by id. Qobuz removes a deleted playlist.
			if (method.endsWith("delete")) p.put("owner", "deleted");
			return method.endsWith("update") || method.endsWith("addTracks") ? playlist(p, false, 0, 0) : Catalogue.object("status", "success");
		}
		case "favorite/getUserFavorites":
		case "purchase/getUserPurchases": {
			JSONObject lists = data.getJSONObject(method.startsWith("favorite") ? "favorites" : "purchases").optJSONObject(user.getString("id"));
			JSONObject out = new JSONObject();
			for (String type : new String[] { "albums", "tracks", "artists" }) {
				if (q.containsKey("type") && !type.equals(q.get("type")) || lists == null || !lists.has(type)) continue;
				JSONArray items = new JSONArray(), ids = lists.getJSONArray(type);
				for (int i = 0; i < ids.length(); i++) {
					JSONObject o = Catalogue.find(data.getJSONArray(type), "id", ids.get(i));
					if (o != null) items.put(type.equals("albums") ? album(o, false) : type.equals("tracks") ? track(o) : artist(o));
				}
				out.put(type, page(items, offset, limit));
			}
			return out;
		}
		case "favorite/create":
		case "favorite/delete": {
			JSONObject favorites = data.getJSONObject("favorites");
			if (!favorites.has(user.getString("id"))) favorites.put(user.getString("id"), new JSONObject());
			JSONObject lists = favorites.getJSONObject(user.getString("id"));
			for (String type : new String[] { "albums", "tracks", "artists" }) {
				String ids = q.get(type.substring(0, type.length() - 1) + "_ids");
				if (ids == null) ids = q.get(type.substring(0, type.length() - 1) + "_id");
				if (ids == null) continue;
				JSONArray old = lists.optJSONArray(type) == null ? new JSONArray() : lists.getJSONArray(type), kept = new JSONArray();
				for (int i = 0; i < old.length(); i++) if (!("," + ids + ",").contains("," + old.get(i) + ",")) kept.put(old.get(i));
				if (method.endsWith("create")) for (String id : ids.split(",")) kept.put(type.equals("albums") ? id : (Object) Catalogue.integer(id, -1));
				lists.put(type, kept);
			}
			return Catalogue.object("status", "success");
		}
		default:
			return 404;
		}
	}

	private static JSONArray search(JSONArray all, String keyword, String type) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (!Catalogue.matches(o, keyword, "title", "name")) continue;
			out.put(type.equals("album") ? album(o, false) : type.equals("track") ? track(o) : type.equals("artist") ? artist(o) : playlist(o, false, 0, 0));
		}
		return out;
	}

	private static JSONObject page(JSONArray all, int offset, int limit) throws Exception {
		return Catalogue.object("offset", offset, "limit", limit, "total", all.length(), "items", Catalogue.page(all, offset, limit));
	}

	private static JSONObject image(String id) throws Exception {
		String base = "http://static.qobuz.com/images/covers/" + id;
		return Catalogue.object("thumbnail", base + "_50.jpg", "small", base + "_230.jpg", "large", base + "_600.jpg");
	}

	private static JSONObject genre(Object id) throws Exception {
		JSONObject g = Catalogue.find(Catalogue.file(FILE).getJSONArray("genres"), "id", id);
		return Catalogue.object("id", g.getInt("id"), "name", g.getString("name"), "slug", g.optString("slug"), "color", g.optString("color"),
				"path", new JSONArray().put(g.getInt("id")));
	}

	private static JSONObject artist(JSONObject a) throws Exception {
		int count = 0;
		JSONArray albums = Catalogue.file(FILE).getJSONArray("albums");
		for (int i = 0; i < albums.length(); i++) if (albums.getJSONObject(i).optString("artist").equals(a.optString("id"))) count++;
		return Catalogue.object("id", a.getInt("id"), "name", a.getString("name"), "slug", a.getString("name").toLowerCase().replace(' ', '-'),
				"albums_count", count, "picture", "http://static.qobuz.com/images/artists/" + a.get("id") + ".jpg", "image", Catalogue.object("small",
						"http://static.qobuz.com/images/artists/" + a.get("id") + "_s.jpg", "medium", "http://static.qobuz.com/images/artists/" + a.get("id") + "_m.jpg",
						"large", "http://static.qobuz.com/images/artists/" + a.get("id") + "_l.jpg"));
	}

	private static JSONObject album(JSONObject a, boolean withTracks) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		JSONArray tracks = new JSONArray(), all = data.getJSONArray("tracks");
		int seconds = 0;
		for (int i = 0; i < all.length(); i++) {
			JSONObject t = all.getJSONObject(i);
			if (!t.optString("album").equals(a.getString("id"))) continue;
			seconds += t.getInt("duration");
			if (withTracks) tracks.put(track(t));
		}
		JSONObject artist = artist(Catalogue.find(data.getJSONArray("artists"), "id", a.get("artist")));
		// The streamable, sampleable, purchasable, previewable, displayable and downloadable flags
		// are always true, and the resolution is always 16 bits at 44.1 kHz, even where hires is
		// true. Qobuz gives each album its own rights and its highest resolution.
		JSONObject out = Catalogue.object("id", a.getString("id"), "qobuz_id", a.getLong("qobuz_id"), "title", a.getString("title"), "artist", artist, "genre", genre(a.get("genre")),
				"label", Catalogue.object("id", 1, "name", a.optString("label")), "image", image(a.getString("id")), "duration", seconds,
				"tracks_count", withTracks ? tracks.length() : countTracks(a), "media_count", 1, "released_at", a.getLong("released_at"),
				"streamable", true, "sampleable", true, "purchasable", true, "previewable", true, "displayable", true, "downloadable", true,
				"hires", a.optBoolean("hires"), "maximum_bit_depth", 16, "maximum_sampling_rate", 44.1, "url", "https://www.qobuz.com/album/" + a.getString("id"));
		if (withTracks) out.put("tracks", Catalogue.object("offset", 0, "limit", 50, "total", tracks.length(), "items", tracks));
		return out;
	}

	private static int countTracks(JSONObject a) throws Exception {
		int n = 0;
		JSONArray all = Catalogue.file(FILE).getJSONArray("tracks");
		for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("album").equals(a.getString("id"))) n++;
		return n;
	}

	private static JSONObject track(JSONObject t) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		JSONObject a = Catalogue.find(data.getJSONArray("albums"), "id", t.get("album"));
		JSONObject artist = artist(Catalogue.find(data.getJSONArray("artists"), "id", a.get("artist")));
		return Catalogue.object("id", t.getInt("id"), "title", t.getString("title"), "duration", t.getInt("duration"),
				"track_number", t.optInt("track_number", 1), "media_number", 1, "performer", Catalogue.object("id", artist.get("id"), "name", artist.get("name")),
				"performers", artist.get("name") + ", MainArtist", "copyright", "(P) " + a.optString("label"), "version", "",
				"streamable", true, "sampleable", true, "purchasable", true, "previewable", true, "displayable", true, "downloadable", true,
				"hires", false, "maximum_bit_depth", 16, "maximum_sampling_rate", 44.1,
				"album", Catalogue.object("id", a.getString("id"), "title", a.getString("title"), "image", image(a.getString("id")), "artist", artist,
						"genre", genre(a.get("genre")), "label", Catalogue.object("id", 1, "name", a.optString("label")), "released_at", a.getLong("released_at")));
	}

	private static JSONObject playlist(JSONObject p, boolean withTracks, int offset, int limit) throws Exception {
		JSONArray items = new JSONArray(), ids = p.getJSONArray("tracks");
		int seconds = 0;
		for (int i = 0; i < ids.length(); i++) {
			JSONObject t = Catalogue.find(Catalogue.file(FILE).getJSONArray("tracks"), "id", ids.get(i));
			if (t == null) continue;
			seconds += t.getInt("duration");
			items.put(track(t).put("playlist_track_id", 100000 + i).put("position", i + 1));
		}
		JSONObject owner = "0".equals(p.optString("owner")) ? Catalogue.object("id", 0, "name", "Qobuz")
				: Catalogue.object("id", Catalogue.integer(p.optString("owner"), 0), "name", "user");
		// created_at and updated_at are the same fixed time for every playlist, and users_count is
		// always 1, while Qobuz gives each playlist its own times and its subscriber count.
		JSONObject out = Catalogue.object("id", p.getInt("id"), "name", p.getString("name"), "description", p.optString("description"),
				"tracks_count", ids.length(), "duration", seconds, "is_public", true, "is_collaborative", false, "is_featured", p.optBoolean("featured"),
				"users_count", 1, "owner", owner, "created_at", 1600000000L, "updated_at", 1600000000L,
				"images", new JSONArray().put("http://static.qobuz.com/images/playlists/" + p.get("id") + ".jpg"));
		if (withTracks) out.put("tracks", page(items, offset, limit == 0 ? 500 : limit));
		return out;
	}
}

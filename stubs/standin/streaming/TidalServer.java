// Stand-in for TIDAL's catalogue server, api.tidalhifi.com/v1 (a server that can't be had here: a small working
// replacement with only the paths the app calls). It answers from stubs/standin/data/tidal.json in the shape the
// app's TidalApi parsers read: the editorial folders (featured, rising, discovery, moods, genres) and what each
// lists, albums, artists (with their albums, EPs and singles, and the albums they appear on), playlists and their
// tracks, search by keyword, paging by offset and limit, and a user's favourites and playlists, which need the
// sessionId that the sign-in on the stand-in speaker gave that user.
package standin.streaming;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class TidalServer implements HttpHandler {
	static final String FILE = "tidal.json";

	public static void register(WebServer web) {
		web.handle("api.tidalhifi.com", new TidalServer());
	}

	@Override
	public void handle(HttpExchange ex) throws java.io.IOException {
		try {
			Map<String, String> q = WebServer.params(ex);
			String[] p = ex.getRequestURI().getPath().replaceFirst("^/v1/?", "").split("/");
			Object reply = answer(ex.getRequestMethod(), p, q);
			// Every refusal gets the same fixed userMessage, whereas TIDAL words its message for
			// each error.
			if (reply instanceof Integer) WebServer.send(ex, (Integer) reply, "application/json", "{\"status\":" + reply + ",\"userMessage\":\"refused\"}");
			else if (!ex.getRequestMethod().equals("GET")) WebServer.send(ex, 200, "application/json", reply.toString());
			else {
				// a read carries its reply's ETag; a read whose If-None-Match names the current one is answered 304, no body
				String etag = "\"" + Integer.toHexString(reply.toString().hashCode()) + "\"";
				ex.getResponseHeaders().set("ETag", etag);
				if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) WebServer.send(ex, 304, "application/json", "");
				else WebServer.send(ex, 200, "application/json", reply.toString());
			}
		} catch (Exception e) {
			WebServer.send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private synchronized Object answer(String method, String[] p, Map<String, String> q) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		JSONObject folders = data.getJSONObject("folders");
		int offset = Catalogue.integer(String.valueOf(q.get("offset")), 0), limit = Catalogue.integer(String.valueOf(q.get("limit")), 50);
		if (folders.has(p[0])) {
			JSONArray kind = folders.getJSONArray(p[0]);
			if (p.length == 1) {
				JSONArray out = new JSONArray();
				for (int i = 0; i < kind.length(); i++) {
					JSONObject f = kind.getJSONObject(i);
					out.put(Catalogue.object("name", f.getString("name"), "path", f.getString("path"), "image", f.optString("image"),
							"hasPlaylists", f.has("playlists"), "hasAlbums", f.has("albums"), "hasTracks", f.has("tracks"),
							"hasArtists", f.has("artists"), "hasVideos", false));
				}
				return out;
			}
			JSONObject f = Catalogue.find(kind, "path", p[1]);
			if (f == null || p.length < 3) return 404;
			return page(list(p[2], f.optJSONArray(p[2])), offset, limit);
		}
		if (p[0].equals("search") && p.length == 2) {
			JSONArray all = data.optJSONArray(p[1]), out = new JSONArray();
			for (int i = 0; all != null && i < all.length(); i++) {
				JSONObject o = all.getJSONObject(i);
				if (Catalogue.matches(o, String.valueOf(q.get("query")), "title", "name")) out.put(o);
			}
			return page(render(p[1], out), offset, limit);
		}
		if (p[0].equals("albums") && p.length >= 2) {
			if (p.length == 2) return album(Catalogue.find(data.getJSONArray("albums"), "id", p[1]));
			return page(render("tracks", where(data.getJSONArray("tracks"), "album", p[1])), offset, limit);
		}
		if (p[0].equals("artists") && p.length >= 2) {
			JSONObject artist = Catalogue.find(data.getJSONArray("artists"), "id", p[1]);
			if (artist == null) return 404;
			if (p.length == 2) return artist(artist);
			if (p[2].equals("albums")) {
				// ALBUMS: the artist's albums; EPSANDSINGLES: the artist's EPs and singles; COMPILATIONS ("Appears on"):
				// other artists' albums holding a track of the artist
				String filter = q.containsKey("filter") ? q.get("filter") : "ALBUMS";
				JSONArray out = new JSONArray(), albums = data.getJSONArray("albums");
				for (int i = 0; i < albums.length(); i++) {
					JSONObject al = albums.getJSONObject(i);
					String type = al.optString("type", "ALBUM");
					boolean own = al.optString("artist").equals(p[1]);
					if (filter.equals("ALBUMS") ? own && type.equals("ALBUM") : filter.equals("EPSANDSINGLES") ? own && type.matches("EP|SINGLE")
							: filter.equals("COMPILATIONS") && !own && where(where(data.getJSONArray("tracks"), "album", al.getString("id")), "artist", p[1]).length() > 0) out.put(al);
				}
				return page(render("albums", out), offset, limit);
			}
			// Top tracks here are every track on the artist's own albums, in catalogue order and
			// unranked, whereas TIDAL ranks an artist's tracks by popularity; a track the artist
			// plays on another artist's album is left out.
			if (p[2].equals("toptracks")) {
				JSONArray out = new JSONArray(), tracks = data.getJSONArray("tracks");
				for (int i = 0; i < tracks.length(); i++) {
					JSONObject al = Catalogue.find(data.getJSONArray("albums"), "id", tracks.getJSONObject(i).get("album"));
					if (al != null && al.optString("artist").equals(p[1])) out.put(tracks.getJSONObject(i));
				}
				return page(render("tracks", out), offset, limit);
			}
			// Similar artists here are simply all the other artists in the catalogue, with no
			// measure of likeness, unlike TIDAL, which picks related ones.
			if (p[2].equals("similar")) {
				JSONArray out = new JSONArray(), all = data.getJSONArray("artists");
				for (int i = 0; i < all.length(); i++) if (!all.getJSONObject(i).optString("id").equals(p[1])) out.put(all.get(i));
				return page(render("artists", out), offset, limit);
			}
			return page(new JSONArray(), offset, limit);
		}
		if (p[0].equals("playlists") && p.length >= 3 && p[2].equals("tracks")) {
			JSONObject pl = Catalogue.find(data.getJSONArray("playlists"), "uuid", p[1]);
			if (pl == null) return 404;
			if (method.equals("GET")) return page(list("tracks", pl.optJSONArray("tracks")), offset, limit);
			if (Catalogue.session(SignIns.TIDAL, q.get("sessionId")) == null) return 401;
			JSONArray tracks = pl.optJSONArray("tracks") == null ? new JSONArray() : pl.getJSONArray("tracks"), kept = new JSONArray();
			if (method.equals("DELETE") && p.length == 4) {
				for (int i = 0; i < tracks.length(); i++) if (!String.valueOf(i).equals(p[3])) kept.put(tracks.get(i));
			} else {
				int at = Math.min(Catalogue.integer(String.valueOf(q.get("toIndex")), tracks.length()), tracks.length());
				for (int i = 0; i < at; i++) kept.put(tracks.get(i));
				for (String id : String.valueOf(q.get("trackIds")).split(",")) kept.put(Catalogue.integer(id, -1));
				for (int i = at; i < tracks.length(); i++) kept.put(tracks.get(i));
			}
			pl.put("tracks", kept);
			return new JSONObject();
		}
		if (p[0].equals("users") && p.length >= 3) {
			JSONObject account = Catalogue.session(SignIns.TIDAL, q.get("sessionId"));
			if (account == null || !account.getString("id").equals(p[1])) return 401;
			if (p[2].equals("playlists")) return page(list("playlists", data.getJSONObject("userPlaylists").optJSONArray(p[1])), offset, limit);
			if (!p[2].equals("favorites") || p.length < 4) return 404;
			JSONObject mine = data.getJSONObject("favorites").optJSONObject(p[1]);
			if (mine == null) data.getJSONObject("favorites").put(p[1], mine = new JSONObject());
			JSONArray ids = mine.optJSONArray(p[3]);
			if (ids == null) mine.put(p[3], ids = new JSONArray());
			if (method.equals("GET")) {
				JSONArray items = list(p[3], ids), wrapped = new JSONArray();
				// Each favourite's created time is made up from its position in the list, cycling
				// through the first nine days of one fixed month. TIDAL records when the item was
				// added, so sorting these favourites by date shows nothing real.
				for (int i = 0; i < items.length(); i++) wrapped.put(Catalogue.object("created", "2024-01-0" + (i % 9 + 1) + "T10:00:00.000+0000", "item", items.get(i)));
				return page(wrapped, offset, limit);
			}
			JSONArray kept = new JSONArray();
			for (int i = 0; i < ids.length(); i++) if (!(method.equals("DELETE") && p.length == 5 && ids.optString(i).equals(p[4]))) kept.put(ids.get(i));
			if (method.equals("POST")) for (Map.Entry<String, String> field : q.entrySet())
				if (field.getKey().matches("[a-z]+Ids?|uuids?") && !field.getKey().equals("sessionId")) // the sign-in's sessionId names no item
					for (String id : field.getValue().split(",")) kept.put(p[3].equals("playlists") ? id : (Object) Catalogue.integer(id, -1));
			mine.put(p[3], kept);
			return new JSONObject();
		}
		return 404;
	}

	/** The catalogue's items of this type (tracks, albums, artists, playlists) with these ids, as TIDAL sends them. */
	private static JSONArray list(String type, JSONArray ids) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		return render(type, Catalogue.pick(data.optJSONArray(type), type.equals("playlists") ? "uuid" : "id", ids));
	}

	private static JSONArray where(JSONArray all, String field, String value) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) if (all.optJSONObject(i).optString(field).equals(value)) out.put(all.opt(i));
		return out;
	}

	private static JSONArray render(String type, JSONArray items) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			out.put(type.equals("tracks") ? track(o) : type.equals("albums") ? album(o) : type.equals("artists") ? artist(o) : playlist(o));
		}
		return out;
	}

	private static JSONObject page(JSONArray all, int offset, int limit) throws Exception {
		return Catalogue.object("limit", limit, "offset", offset, "totalNumberOfItems", all.length(), "items", Catalogue.page(all, offset, limit));
	}

	private static JSONObject artist(JSONObject a) throws Exception {
		return Catalogue.object("id", a.getLong("id"), "name", a.getString("name"), "type", "MAIN", "picture", a.optString("picture"),
				"url", "http://www.tidal.com/artist/" + a.get("id"));
	}

	private static Object album(JSONObject a) throws Exception {
		if (a == null) return 404;
		JSONObject data = Catalogue.file(FILE);
		JSONObject artist = Catalogue.find(data.getJSONArray("artists"), "id", a.get("artist"));
		JSONArray tracks = where(data.getJSONArray("tracks"), "album", a.getString("id"));
		int seconds = 0;
		for (int i = 0; i < tracks.length(); i++) seconds += tracks.getJSONObject(i).optInt("duration");
		// Every album here is reported as one volume, streamable and not premium-only, whatever
		// the catalogue holds; on TIDAL these vary from album to album.
		return Catalogue.object("id", a.getLong("id"), "title", a.getString("title"), "duration", seconds, "numberOfTracks", tracks.length(),
				"numberOfVolumes", 1, "releaseDate", a.optString("releaseDate"), "type", a.optString("type", "ALBUM"), "cover", a.optString("cover"),
				"allowStreaming", true, "streamReady", true, "premiumStreamingOnly", false, "url", "http://www.tidal.com/album/" + a.get("id"),
				"artist", artist(artist));
	}

	private static JSONObject track(JSONObject t) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		JSONObject album = Catalogue.find(data.getJSONArray("albums"), "id", t.get("album"));
		// a track of a compilation names its own artist
		JSONObject artist = Catalogue.find(data.getJSONArray("artists"), "id", t.has("artist") ? t.get("artist") : album.get("artist"));
		return Catalogue.object("id", t.getLong("id"), "title", t.getString("title"), "duration", t.getInt("duration"),
				"trackNumber", t.optInt("trackNumber", 1), "volumeNumber", 1, "allowStreaming", true, "streamReady", true,
				"premiumStreamingOnly", false, "url", "http://www.tidal.com/track/" + t.get("id"), "artist", artist(artist),
				"album", Catalogue.object("id", album.getLong("id"), "title", album.getString("title"), "cover", album.optString("cover")));
	}

	/** A playlist listed in a user's userPlaylists is that user's own (type USER, created by him), any other is EDITORIAL. */
	private static JSONObject playlist(JSONObject p) throws Exception {
		JSONArray tracks = list("tracks", p.optJSONArray("tracks"));
		JSONObject users = Catalogue.file(FILE).getJSONObject("userPlaylists");
		String owner = null;
		for (java.util.Iterator<String> u = users.keys(); u.hasNext(); ) {
			String user = u.next();
			for (int i = 0; i < users.getJSONArray(user).length(); i++) if (users.getJSONArray(user).getString(i).equals(p.getString("uuid"))) owner = user;
		}
		int seconds = 0;
		for (int i = 0; i < tracks.length(); i++) seconds += tracks.getJSONObject(i).optInt("duration");
		return Catalogue.object("uuid", p.getString("uuid"), "title", p.getString("title"), "description", p.optString("description"),
				"numberOfTracks", tracks.length(), "duration", seconds, "type", owner == null ? "EDITORIAL" : "USER", "publicPlaylist", true, "image", p.optString("image"),
				"creator", Catalogue.object("id", owner == null ? 0 : Catalogue.integer(owner, 0)), "url", "http://www.tidal.com/playlist/" + p.getString("uuid"));
	}
}

// Stand-in for Napster's catalogue server (the app's "Rhapsody"), api.rhapsody.com and api.napster.com /v1 (a
// server that can't be had here: a small working replacement with only the paths the app calls). It answers from
// stubs/standin/data/napster.json in the shape the app's RhapsodyJsonParser reads: top and new charts, featured
// genres (tags), editorial posts, genres, artists, albums, playlists and stations with their tracks, search by
// keyword, paging by offset and limit, and the member's library, favourites, listens, stations and playlists under
// /v1/me, which need the access token (Bearer header or access_token) that the sign-in on the stand-in speaker gave.
package standin.streaming;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class NapsterServer implements HttpHandler {
	static final String FILE = "napster.json";

	public static void register(WebServer web) {
		NapsterServer server = new NapsterServer();
		web.handle("api.rhapsody.com", server);
		web.handle("api.napster.com", server);
	}

	@Override
	public void handle(HttpExchange ex) throws java.io.IOException {
		try {
			Map<String, String> q = WebServer.params(ex);
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : q.get("access_token");
			String body = WebServer.body(ex);
			if (body.startsWith("{")) for (String id : body.replaceAll("[^A-Za-z0-9.,]+\"?", ",").split(",")) if (id.matches("[A-Za-z]+\\.\\w+")) q.put("id", id);
			String[] p = ex.getRequestURI().getPath().replaceFirst("^/v1/?", "").split("/");
			Object reply = answer(ex.getRequestMethod(), p, q, token);
			if (reply instanceof Integer) WebServer.send(ex, (Integer) reply, "application/json", "{\"code\":\"" + reply + "\",\"message\":\"refused\"}");
			else WebServer.send(ex, 200, "application/json", reply.toString());
		} catch (Exception e) {
			WebServer.send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private synchronized Object answer(String method, String[] p, Map<String, String> q, String token) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		int offset = Catalogue.integer(String.valueOf(q.get("offset")), 0), limit = Catalogue.integer(String.valueOf(q.get("limit")), 20);
		if (p[0].equals("me")) {
			JSONObject member = Catalogue.session(SignIns.NAPSTER, token);
			if (member == null) return 401;
			return mine(method, p, q, data.getJSONObject("library").getJSONObject(member.getString("id")), offset, limit);
		}
		if (p[0].equals("search")) {
			String type = String.valueOf(q.get("type")), kind = type.equals("null") ? "tracks" : type.endsWith("s") ? type : type + "s";
			JSONArray out = new JSONArray(), all = data.getJSONArray(kind);
			for (int i = 0; i < all.length(); i++) if (Catalogue.matches(all.getJSONObject(i), String.valueOf(q.get("q")), "name")) out.put(all.get(i));
			return render(kind, Catalogue.page(out, offset, limit));
		}
		if (p[0].equals("tags") && p.length >= 2) {
			JSONArray genres = data.getJSONArray("genres");
			if (p[1].equals("featured")) {
				JSONArray out = new JSONArray();
				for (int i = 0; i < genres.length(); i++) out.put(Catalogue.object("id", genres.getJSONObject(i).get("id"), "name", genres.getJSONObject(i).get("name"), "type", "genre",
						"genres", new JSONArray().put(one("genres", genres.getJSONObject(i)))));
				return out;
			}
			return render("playlists", Catalogue.page(where(data.getJSONArray("playlists"), "tags", p[1]), offset, limit));
		}
		if (p.length >= 2 && (p[1].equals("top") || p[1].equals("new") || p[1].equals("picks"))) return render(p[0], Catalogue.page(chart(p[0], p[1], null), offset, limit));
		if (p.length == 1 && p[0].equals("posts")) return render("posts", Catalogue.page(data.getJSONArray("posts"), offset, limit));
		JSONObject item = p.length >= 2 && data.has(p[0]) ? Catalogue.find(data.getJSONArray(p[0]), "id", p[1]) : null;
		if (item == null) return 404;
		if (p.length == 2) return one(p[0], item);
		String child = p[2];
		if (p[0].equals("artists") && child.equals("bio")) return Catalogue.object("bio", item.optString("bio"), "blurbs", new JSONArray().put(item.optString("bio")));
		if (p[0].equals("artists") && child.equals("similar")) {
			JSONArray others = new JSONArray(), all = data.getJSONArray("artists");
			// The similar-artists reply lists every other artist in the file, whatever their
			// genre, and leaves contemporaries, followers and influencers empty, while the Napster
			// server picks related artists for the one asked about.
			for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i) != item) others.put(all.get(i));
			return Catalogue.object("related", render("artists", others), "contemporaries", new JSONArray(), "followers", new JSONArray(), "influencers", new JSONArray());
		}
		if (child.equals("posts")) return render("posts", Catalogue.page(where(data.getJSONArray("posts"), "genre", p[1]), offset, limit));
		if (child.equals("stations")) return render("stations", Catalogue.page(where(data.getJSONArray("stations"), "genre", p[1]), offset, limit));
		if (child.equals("tracks") && p.length == 3) return render("tracks", Catalogue.page(item.has("tracks") ? Catalogue.pick(data.getJSONArray("tracks"), "id",
				item.getJSONArray("tracks")) : where(data.getJSONArray("tracks"), "album", p[1]), offset, limit));
		String field = p[0].equals("genres") ? "genre" : "artist";
		return p.length == 4 ? render(child, Catalogue.page(chart(child, p[3], field + "=" + p[1]), offset, limit)) : 404;
	}

	/** The member's own lists: library tracks, albums and artists, favourites, listens, stations and playlists. */
	private Object mine(String method, String[] p, Map<String, String> q, JSONObject lib, int offset, int limit) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		String list = p.length >= 3 && p[1].equals("library") ? p[2] : p.length >= 2 ? p[1] : "";
		String type = list.equals("favorites") || list.equals("listens") ? "tracks" : list;
		if (!lib.has(list)) return 404;
		if (list.equals("playlists") && p.length >= 3) {
			JSONObject pl = Catalogue.find(data.getJSONArray("playlists"), "id", p[2]);
			if (pl == null) return 404;
			if (method.equals("DELETE") && p.length == 3) return remove(lib, "playlists", p[2]);
			if (method.equals("GET")) return render("tracks", Catalogue.page(Catalogue.pick(data.getJSONArray("tracks"), "id", pl.getJSONArray("tracks")), offset, limit));
			JSONArray tracks = method.equals("POST") ? pl.getJSONArray("tracks") : new JSONArray();
			if (method.equals("PUT") || method.equals("POST")) for (String id : String.valueOf(q.get("id")).split(",")) if (!id.equals("null")) tracks.put(id);
			pl.put("tracks", tracks);
			return new JSONObject();
		}
		int idAt = p[1].equals("library") ? 3 : 2;
		if (p.length > idAt && p.length == idAt + 2 && p[idAt + 1].equals("tracks")) return render("tracks", Catalogue.page(where(data.getJSONArray("tracks"), "album", p[idAt]), offset, limit));
		if (p.length > idAt && p.length == idAt + 2 && p[idAt + 1].equals("albums")) return render("albums", Catalogue.page(where(data.getJSONArray("albums"), "artist", p[idAt]), offset, limit));
		if (p.length == idAt + 1 && method.equals("DELETE")) return remove(lib, list, p[idAt]);
		if (p.length == idAt + 1) return lib.getJSONArray(list).toString().contains("\"" + p[idAt] + "\"") ? new JSONObject().put("id", p[idAt]) : (Object) 404;
		if (method.equals("POST") && list.equals("playlists")) {
			JSONObject pl = Catalogue.object("id", "mp." + (data.getJSONArray("playlists").length() + 1), "name", q.get("name"), "author", "me", "tracks", new JSONArray());
			data.getJSONArray("playlists").put(pl);
			lib.getJSONArray("playlists").put(pl.get("id"));
			return render("playlists", new JSONArray().put(pl)).get(0);
		}
		if (method.equals("POST") || method.equals("PUT")) {
			if (q.get("id") != null && !lib.getJSONArray(list).toString().contains("\"" + q.get("id") + "\"")) lib.getJSONArray(list).put(q.get("id"));
			return new JSONObject();
		}
		return render(type, Catalogue.page(Catalogue.pick(data.getJSONArray(type), "id", lib.getJSONArray(list)), offset, limit));
	}

	private static JSONObject remove(JSONObject lib, String list, String id) throws Exception {
		JSONArray kept = new JSONArray(), old = lib.getJSONArray(list);
		for (int i = 0; i < old.length(); i++) if (!old.getString(i).equals(id)) kept.put(old.get(i));
		lib.put(list, kept);
		return new JSONObject();
	}

	/** A chart (top, new, picks) of tracks, albums or artists, within a genre or an artist when given as "field=id". */
	private static JSONArray chart(String type, String chart, String within) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		JSONArray all = data.getJSONArray(type), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			JSONObject album = type.equals("tracks") ? Catalogue.find(data.getJSONArray("albums"), "id", o.get("album")) : o;
			if (within != null) {
				String[] f = within.split("=");
				if (!f[1].equals(type.equals("artists") ? o.optString(f[0]) : album.optString(f[0]))) continue;
			}
			if (type.equals("tracks") && chart.equals("top") && !o.optBoolean("top")) continue;
			if (type.equals("albums") && !o.getJSONArray("lists").toString().contains("\"" + chart + "\"")) continue;
			out.put(o);
		}
		return out;
	}

	private static JSONArray where(JSONArray all, String field, String value) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			Object v = all.optJSONObject(i).opt(field);
			if (v != null && (v.equals(value) || v instanceof JSONArray && v.toString().contains("\"" + value + "\""))) out.put(all.opt(i));
		}
		return out;
	}

	private static JSONArray render(String type, JSONArray items) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.length(); i++) out.put(one(type, items.getJSONObject(i)));
		return out;
	}

	/** One item as the catalogue server sends it. */
	private static JSONObject one(String type, JSONObject o) throws Exception {
		JSONObject data = Catalogue.file(FILE);
		switch (type) {
		case "tracks": {
			JSONObject album = Catalogue.find(data.getJSONArray("albums"), "id", o.get("album"));
			// Every track gets disc "1" here, and every album gets discCount "1" below, whatever
			// the catalogue holds, while the Napster server gives the disc a track is on and how
			// many discs an album has.
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "disc", "1", "duration", o.getInt("duration"),
					"sample", "http://listen.vo.llnwd.net/g3/prvw/" + o.get("id") + ".mp3", "artist", brief("artists", album.get("artist")),
					"album", brief("albums", album.get("id")), "genre", brief("genres", album.get("genre")));
		}
		case "albums": {
			JSONArray tracks = render("tracks", where(data.getJSONArray("tracks"), "album", o.getString("id")));
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "label", o.optString("label"), "discCount", "1",
					"released", o.getLong("released"), "artist", brief("artists", o.get("artist")), "type", Catalogue.object("id", 1, "name", "Main Release"),
					"tags", new JSONArray().put(brief("genres", o.get("genre")).get("name")), "tracks", tracks,
					"images", new JSONArray().put(Catalogue.object("width", "500", "height", "500", "url",
							"http://direct.rhapsody.com/imageserver/v2/albums/" + o.get("id") + "/images/500x500.png")));
		}
		case "artists":
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "genre", brief("genres", o.get("genre")));
		case "genres":
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "description", o.optString("description"), "subgenres", new JSONArray());
		case "stations":
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "type", o.optString("type"), "artists", o.optString("artists"),
					"summary", o.get("name"), "description", o.get("name"), "images", Catalogue.object("width", "500", "height", "500",
							"url", "http://direct.rhapsody.com/imageserver/v2/stations/" + o.get("id") + "/images/500x500.png"));
		case "playlists":
			return Catalogue.object("id", o.get("id"), "name", o.get("name"), "author", o.optString("author"), "trackCount", o.getJSONArray("tracks").length(),
					"tracks", render("tracks", Catalogue.pick(data.getJSONArray("tracks"), "id", o.getJSONArray("tracks"))));
		default: {
			JSONObject post = Catalogue.object("id", o.get("id"), "name", o.get("name"), "author", o.optString("author"), "date", o.optLong("date"),
					"type", "post", "image", "http://direct.rhapsody.com/imageserver/v2/posts/" + o.get("id") + ".jpg");
			if (o.has("playlists")) post.put("playlists", render("playlists", Catalogue.pick(data.getJSONArray("playlists"), "id", o.getJSONArray("playlists"))));
			if (o.has("albums")) post.put("albums", render("albums", Catalogue.pick(data.getJSONArray("albums"), "id", o.getJSONArray("albums"))));
			return post;
		}
		}
	}

	private static JSONObject brief(String type, Object id) throws Exception {
		JSONObject o = Catalogue.find(Catalogue.file(FILE).getJSONArray(type), "id", id);
		return Catalogue.object("id", id, "name", o == null ? "" : o.optString("name"));
	}
}

// Stand-in for the Deezer catalogue server that the speaker's Deezer login info points the app at (its list_url,
// which DeezerClient fetches with the access token the speaker got at sign-in). The code names no host for it, so
// this stand-in takes the plain name deezer.example; the speaker stand-in (speaker/ServiceSignIns) hands out
// http://deezer.example/entry/main as list_url. It answers in the shape DeezerClient.parseItem reads, from
// data/deezer.json: /entry/<key> gives that entry with its items (20 a page, ?p=N), /search?q= the tracks whose
// title or artist holds the word, /entry/search?q= (the search entry's url, as the app asks) the same, titled with
// the query, as its one section "search.tracks", /stream/<number>.mp3 a track's stream. An entry's sections (entries
// marked "section", such as an artist's top tracks or a genre's albums) come in it with their own first page, as the
// artist and genre pages read them. A track, album or playlist carries its favourite action as its one child
// (favorite.insert, or favorite.remove once it is a favourite), whose url, /action/<action>?entry=<key>, does it and
// answers with a description the app shows. The favourites of each kind are one list of My library's (Favorite tracks
// library.tracks, Favorite albums library.albums, Favorite playlists library.playlists): the data file's, then as the
// favourite actions change it, newest first. Requests need a token the speaker issued.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

public final class DeezerCatalogue {
	public static final String HOST = "deezer.example";
	public static final String ROOT = "http://" + HOST + "/entry/main";
	static final int PAGE = 20;
	/** Access tokens the speaker gave at sign-in. */
	public static final Set<String> tokens = ConcurrentHashMap.newKeySet();
	/** The entry of the favourite tracks, My library's Favorite tracks. */
	/** My library's list of the favourites of each kind that has a favourite action. */
	static final Map<String, String> FAVORITES = new java.util.HashMap<String, String>();
	static {
		FAVORITES.put("track", "library.tracks");
		FAVORITES.put("album", "library.albums");
		FAVORITES.put("playlist", "library.playlists");
	}
	/** Keys of the favourites, by their list: the data file's lists, then as the favourite actions change them. */
	private static final Map<String, List<String>> favorites = new java.util.HashMap<String, List<String>>();

	private DeezerCatalogue() {
	}

	public static void register(WebServer web) {
		web.handle(HOST, DeezerCatalogue::serve);
	}

	/** The data file (accounts and entries). */
	public static JSONObject data() throws IOException {
		try {
			return new JSONObject(StandIns.data("deezer.json"));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/stream/")) {
			WebServer.send(ex, 200, "audio/mpeg", new byte[1024]);
			return;
		}
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
			WebServer.send(ex, 401, "application/json", "{\"error\":\"invalid token\"}");
			return;
		}
		Map<String, String> params = WebServer.params(ex);
		try {
			JSONObject entries = data().getJSONObject("entries");
			int page = params.containsKey("p") ? Math.max(1, Integer.parseInt(params.get("p"))) : 1;
			JSONObject out;
			if (path.equals("/search") || path.equals("/entry/search") && params.containsKey("q")) {
				String word = params.containsKey("q") ? params.get("q").toLowerCase(Locale.ROOT) : "";
				List<String> found = new ArrayList<String>();
				for (String key : keys(entries)) {
					JSONObject e = entries.getJSONObject(key);
					String artist = e.has("artist") ? entries.getJSONObject(e.getString("artist")).getString("title") : "";
					if ("track".equals(e.optString("kind")) && (e.getString("title") + " " + artist).toLowerCase(Locale.ROOT).contains(word))
						found.add(key);
				}
				out = new JSONObject().put("id", "deezer.search").put("title", "Search").put("url", "http://" + HOST + "/search?q=" + word);
				out.put("page", page(entries, found, page, false));
				if (path.startsWith("/entry/")) out = new JSONObject().put("id", "deezer.search").put("title", params.get("q")).put("page",
						new JSONObject().put("items", new JSONArray().put(out.put("id", "deezer.search.tracks").put("title", "Tracks"))));
			} else if (path.matches("/action/favorite\\.(insert|remove)") && entries.has(String.valueOf(params.get("entry")))) {
				String key = params.get("entry");
				boolean insert = path.equals("/action/favorite.insert");
				synchronized (DeezerCatalogue.class) {
					List<String> list = favorites(entries, FAVORITES.get(entries.getJSONObject(key).optString("kind")));
					list.remove(key);
					if (insert) list.add(0, key);
				}
				out = new JSONObject().put("id", path.substring(8)).put("title", entries.getJSONObject(key).getString("title"))
						.put("description", entries.getJSONObject(key).getString("title") + (insert ? " is now in your favourites" : " is no longer in your favourites"));
			} else if (path.startsWith("/entry/") && entries.has(path.substring(7))) {
				String key = path.substring(7);
				out = item(entries, key);
				out.put("page", page(entries, items(entries, key), page, true));
			} else {
				WebServer.send(ex, 404, "application/json", "{\"error\":\"no such entry\"}");
				return;
			}
			WebServer.send(ex, 200, "application/json", out.toString());
		} catch (JSONException | NumberFormatException e) {
			WebServer.send(ex, 400, "application/json", "{\"error\":\"" + e.getMessage() + "\"}");
		}
	}

	private static List<String> keys(JSONObject o) {
		List<String> keys = new ArrayList<String>();
		for (java.util.Iterator<String> it = o.keys(); it.hasNext();) keys.add(it.next());
		return keys;
	}

	private static List<String> items(JSONObject entries, String key) throws JSONException {
		if (FAVORITES.containsValue(key)) return new ArrayList<String>(favorites(entries, key));
		JSONArray items = entries.getJSONObject(key).optJSONArray("items");
		List<String> list = new ArrayList<String>();
		for (int i = 0; items != null && i < items.length(); i++) list.add(items.getString(i));
		return list;
	}

	/** The keys of the favourites listed under this library key, first read from the data file. */
	private static synchronized List<String> favorites(JSONObject entries, String list) throws JSONException {
		if (favorites.containsKey(list)) return favorites.get(list);
		List<String> keys = new CopyOnWriteArrayList<String>();
		JSONArray listed = entries.getJSONObject(list).optJSONArray("items");
		for (int i = 0; listed != null && i < listed.length(); i++) keys.add(listed.getString(i));
		favorites.put(list, keys);
		return keys;
	}

	/** A page of these entries; with sections, an entry the data file marks "section" comes with its own first page. */
	private static JSONObject page(JSONObject entries, List<String> keys, int page, boolean sections) throws JSONException {
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE; i < Math.min(keys.size(), page * PAGE); i++) {
			JSONObject item = item(entries, keys.get(i));
			if (sections && entries.getJSONObject(keys.get(i)).optBoolean("section"))
				item.put("page", page(entries, items(entries, keys.get(i)), 1, false));
			items.put(item);
		}
		return new JSONObject().put("items", items);
	}

	/** One entry as the app reads it: sections have "deezer.<key>" ids, tracks/albums/artists ["deezer",kind,number]. */
	static JSONObject item(JSONObject entries, String key) throws JSONException {
		JSONObject e = entries.getJSONObject(key);
		String kind = e.optString("kind", "list");
		JSONObject out = new JSONObject().put("title", e.getString("title")).put("kind", kind)
				.put("url", "http://" + HOST + "/entry/" + key);
		out.put("id", e.has("number") ? new JSONArray().put("deezer").put(kind).put(String.valueOf(e.getInt("number"))) : "deezer." + key);
		if (e.has("artist")) out.put("artist", item(entries, e.getString("artist")));
		if (e.has("album")) out.put("album", item(entries, e.getString("album")));
		if ("playlist".equals(kind)) out.put("fans", items(entries, key).size()); // the playlist's track count, which its tile shows
		if ("track".equals(kind)) {
			out.put("duration", e.getInt("duration"));
			out.put("tracks", new JSONArray().put(new JSONObject().put("id", out.get("id")).put("title", e.getString("title"))
					.put("url", "http://" + HOST + "/stream/" + e.getInt("number") + ".mp3")));
		}
		if (FAVORITES.containsKey(kind)) {
			String action = favorites(entries, FAVORITES.get(kind)).contains(key) ? "favorite.remove" : "favorite.insert";
			out.put("children", new JSONArray().put(new JSONObject().put("id", action).put("title", action)
					.put("url", "http://" + HOST + "/action/" + action + "?entry=" + key)));
		}
		return out;
	}
}

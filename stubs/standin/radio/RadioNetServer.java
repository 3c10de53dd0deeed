// Stands in for the radio.net / radio.de API servers (api.radio.net, api.radio.de), which can't be had here: the
// info/partner_v3 paths the app calls (anonymous session, station lists by category, top stations, editors' tips,
// category names in the order of their localized names, search by keyword, a station's details with its stream, now
// playing, play statistics), paged by pageindex/sizeperpage and answered from the catalogue
// stubs/standin/data/radionet.json (no podcasts: their lists are empty). The app reads several paths with two parsers,
// so each list reply carries both "pageItems" and "categories[0].matches". The partner key the app sends (a
// placeholder) is not checked.
package standin.radio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class RadioNetServer implements HttpHandler {
	static final String PREFIX = "/info/partner_v3/";

	final Catalogue root;

	RadioNetServer(Catalogue root) {
		this.root = root;
	}

	public static void register(WebServer web) throws IOException {
		RadioNetServer server = new RadioNetServer(Catalogue.load("radionet.json"));
		web.handle("api.radio.net", server);
		web.handle("api.radio.de", server);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String path = ex.getRequestURI().getPath();
		path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
		try {
			Object reply = reply(path, p);
			if (reply == null) WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
			else WebServer.send(ex, 200, "application/json; charset=utf-8", reply.toString());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	Object reply(String path, Map<String, String> p) throws JSONException {
		String value = p.getOrDefault("value", "");
		switch (path) {
		case "user/anonymous":
		case "statistics/event":
			return new JSONObject().put("status", "ok");
		case "search/getcategories": {
			JSONArray names = new JSONArray();
			Catalogue category = category(p.get("category"));
			List<Catalogue> sorted = new ArrayList<Catalogue>(category == null ? new ArrayList<Catalogue>() : category.children);
			sorted.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
			for (Catalogue c : sorted)
				names.put(new JSONObject().put("systemEnglish", c.id).put("localized", c.name));
			return names;
		}
		case "search/stationsbycategory": {
			Catalogue category = category(p.get("category"));
			if (category == null) return list(new ArrayList<Catalogue>(), p, true);
			if (value.isEmpty()) return list(category.children, p, true);
			Catalogue folder = null;
			for (Catalogue c : category.children)
				if (c.id.equalsIgnoreCase(value) || c.name.equalsIgnoreCase(value)) folder = c;
			return list(folder == null ? new ArrayList<Catalogue>() : folder.stations(), p, true);
		}
		case "search/topstations":
			return list(root.stations(), p, true);
		case "search/editorstips":
		case "search/localstations":
			return list(root.stations(), p, false);
		case "search/stations":
		case "search/stationsbysong":
			return list(root.search(p.get("query")), p, false);
		case "search/similarstations": {
			List<Catalogue> similar = new ArrayList<Catalogue>();
			for (Catalogue s : root.stations())
				for (Catalogue named : root.stations())
					if (named.name.equalsIgnoreCase(p.getOrDefault("query", "")) && named.genre.equals(s.genre) && s != named) similar.add(s);
			return list(similar, p, true);
		}
		case "search/station": {
			Catalogue s = root.find(p.getOrDefault("broadcast", ""));
			return s == null || !s.isStation() ? null : pageItem(s);
		}
		case "search/nowplaying": {
			JSONObject now = new JSONObject();
			for (String id : p.getOrDefault("stationIds", "").split(",")) {
				Catalogue s = root.find(id);
				if (s != null && s.isStation()) now.put(id, new JSONArray().put(new JSONObject().put("streamTitle", s.about)));
			}
			return now;
		}
		default:
			// podcasts: the catalogue has none
			if (path.startsWith("search/") && path.contains("podcast") || path.endsWith("episodes"))
				return list(new ArrayList<Catalogue>(), p, false).put("podcastUrls", new JSONArray());
			return null;
		}
	}

	/** The category folder that a request names ("GENRES" or "_genre", "TOPICS" or "_topic"). */
	Catalogue category(String name) {
		if (name == null) return null;
		String key = name.replaceFirst("^_", "").toUpperCase();
		for (Catalogue c : root.children)
			if (c.id.equals(key) || c.id.equals(key + "S")) return c;
		return null;
	}

	/** One page of items (pageindex from 1, sizeperpage), as "pageItems" and as "categories[0].matches". */
	static JSONObject list(List<Catalogue> items, Map<String, String> p, boolean describedAsObject) throws JSONException {
		int size = Catalogue.number(p.get("sizeperpage"), 50), index = Catalogue.number(p.get("pageindex"), 1);
		JSONArray pageItems = new JSONArray(), matches = new JSONArray();
		for (Catalogue c : Catalogue.page(items, (index - 1) * size, size)) {
			pageItems.put(pageItem(c));
			JSONObject match = pageItem(c).put("name", new JSONObject().put("value", c.name))
					.put("station", pageItem(c));
			if (describedAsObject) match.put("description", new JSONObject().put("value", c.about));
			matches.put(match);
		}
		return new JSONObject().put("totalCount", items.size()).put("numberPages", (items.size() + size - 1) / Math.max(1, size))
				.put("pageItems", pageItems).put("categories", new JSONArray().put(new JSONObject().put("matches", matches)));
	}

	static JSONObject pageItem(Catalogue c) throws JSONException {
		JSONArray streams = new JSONArray();
		if (c.isStation()) streams.put(new JSONObject().put("streamUrl", c.stream).put("bitRate", "128"));
		JSONArray family = new JSONArray();
		if (!c.genre.isEmpty()) family.put(c.genre);
		return new JSONObject().put("id", c.id).put("name", c.name).put("description", c.about).put("country", c.country)
				.put("city", c.city).put("logo100x100", c.image).put("logo175x175", c.image).put("logo300x300", c.image)
				.put("genres", new JSONArray().put(new JSONObject().put("value", c.genre))).put("family", family)
				.put("streamUrls", streams).put("podcastUrls", JSONObject.NULL);
	}
}

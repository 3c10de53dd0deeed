// Stands in for the radio.net / radio.de API servers (api.radio.net, api.radio.de), which can't be had here: the
// info/partner_v3 paths the app calls (anonymous session, station lists by category, top stations, editors' tips,
// category names in the order of their localized names, search by keyword, a station's details with its stream, now
// playing, play statistics (a stream the app reports started makes its station recently played), recently played and
// recommended stations; podcasts: top podcasts, podcasts by category, search, similar podcasts, a podcast's episodes),
// paged by pageindex/sizeperpage (sorted by name for sorttype STATION_NAME) and answered from the catalogue
// stubs/standin/data/radionet.json (its "podcasts" each hold their episodes; a podcast's stream is its latest episode;
// the countries, cities and languages categories group its stations by country, city and the "languages" of countries).
// The app reads several paths with two parsers, so each list reply carries both "pageItems" and
// "categories[0].matches". The partner key the app sends (a placeholder) is not checked.
// Accounts (the data's "accounts": login, email, password, and those signed up here with user/register): user/login
// takes the login or the e-mail with the password and opens a session (a cookie, which the app keeps); a wrong one is
// refused with errorCode 1, a sign-up whose login or e-mail has an account with errorCode 2 or 3; user/logout ends the
// session. Each account keeps its bookmarks (user/bookmark/add and remove, by a station's or podcast's id), listed by
// user/stationbookmarks and user/podcastbookmarks under "stationBookmarks" and "podcastBookmarks"; without a session
// they are refused.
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

import standin.StandIns;
import standin.WebServer;

public final class RadioNetServer implements HttpHandler {
	static final String PREFIX = "/info/partner_v3/";

	final Catalogue root;
	final List<JSONObject> podcasts = new ArrayList<JSONObject>();
	/** the stations whose streams the speaker started (the app reports each), latest first */
	final List<Catalogue> played = new ArrayList<Catalogue>();
	/** the accounts ({"login","email","password"}): the data's, then those signed up */
	final List<JSONObject> accounts = new ArrayList<JSONObject>();
	/** the account of each open session, by its cookie's value */
	final Map<String, JSONObject> sessions = new java.util.concurrent.ConcurrentHashMap<String, JSONObject>();
	/** each account's bookmarked ids (stations and podcasts), by login */
	final Map<String, List<String>> bookmarks = new java.util.concurrent.ConcurrentHashMap<String, List<String>>();
	static final String COOKIE = "rnsession";

	RadioNetServer(Catalogue root, JSONArray podcasts, JSONObject languages) throws JSONException {
		this.root = root;
		for (int i = 0; podcasts != null && i < podcasts.length(); i++) this.podcasts.add(podcasts.getJSONObject(i));
		// the countries, cities and languages categories group the catalogue's stations by their country, city and the
		// language of their country
		root.children.add(grouped("COUNTRIES", "Countries", s -> s.country));
		root.children.add(grouped("CITIES", "Cities", s -> s.city));
		root.children.add(grouped("LANGUAGES", "Languages", s -> languages == null ? "" : languages.optString(s.country)));
	}

	/** A category folder holding one folder per value the stations have (named by it), each with those stations. */
	Catalogue grouped(String id, String name, java.util.function.Function<Catalogue, String> value) {
		Map<String, List<Catalogue>> byValue = new java.util.LinkedHashMap<String, List<Catalogue>>();
		for (Catalogue s : root.stations())
			if (!value.apply(s).isEmpty()) byValue.computeIfAbsent(value.apply(s), v -> new ArrayList<Catalogue>()).add(s);
		List<Catalogue> folders = new ArrayList<Catalogue>();
		for (Map.Entry<String, List<Catalogue>> e : byValue.entrySet()) folders.add(new Catalogue(e.getKey(), e.getKey(), e.getValue()));
		return new Catalogue(id, name, folders);
	}

	public static void register(WebServer web) throws IOException {
		RadioNetServer server;
		try {
			JSONObject data = new JSONObject(StandIns.data("radionet.json"));
			server = new RadioNetServer(Catalogue.load("radionet.json"), data.optJSONArray("podcasts"), data.optJSONObject("languages"));
			JSONArray accounts = data.optJSONArray("accounts");
			for (int i = 0; accounts != null && i < accounts.length(); i++) server.accounts.add(accounts.getJSONObject(i));
		} catch (JSONException e) {
			throw new IOException("radionet.json: " + e.getMessage());
		}
		web.handle("api.radio.net", server);
		web.handle("api.radio.de", server);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String path = ex.getRequestURI().getPath();
		path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
		try {
			if (path.startsWith("user/") && account(ex, path, p)) return;
			Object reply = reply(path, p);
			if (reply == null) WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
			else WebServer.send(ex, 200, "application/json; charset=utf-8", reply.toString());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** Answers an account path (log-in, sign-up, log-out, bookmarks); false for the others. */
	boolean account(HttpExchange ex, String path, Map<String, String> p) throws IOException, JSONException {
		String login = p.getOrDefault("login", ""), email = p.getOrDefault("email", ""), password = p.getOrDefault("password", "");
		JSONObject user = session(ex);
		switch (path) {
		case "user/login": {
			JSONObject found = null;
			synchronized (accounts) {
				for (JSONObject a : accounts)
					if ((a.getString("login").equalsIgnoreCase(login) || a.getString("email").equalsIgnoreCase(login)) && a.getString("password").equals(password)) found = a;
			}
			if (found == null) return refuse(ex, 401, "1");
			String id = java.util.UUID.randomUUID().toString();
			sessions.put(id, found);
			ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
			WebServer.send(ex, 200, "application/json", new JSONObject().put("login", found.getString("login")).put("email", found.getString("email")).toString());
			return true;
		}
		case "user/register":
			synchronized (accounts) {
				for (JSONObject a : accounts) {
					if (a.getString("login").equalsIgnoreCase(login)) return refuse(ex, 400, "2");
					if (a.getString("email").equalsIgnoreCase(email)) return refuse(ex, 400, "3");
				}
				accounts.add(new JSONObject().put("login", login).put("email", email).put("password", password));
			}
			WebServer.send(ex, 200, "application/json", new JSONObject().put("login", login).put("email", email).toString());
			return true;
		case "user/logout":
			for (String id : cookies(ex)) sessions.remove(id);
			ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
			WebServer.send(ex, 200, "application/json", new JSONObject().put("status", "ok").toString());
			return true;
		case "user/bookmark/add":
		case "user/bookmark/remove": {
			if (user == null) return refuse(ex, 401, null);
			String id = p.getOrDefault("id", "");
			Catalogue station = root.find(id);
			if ((station == null || !station.isStation()) && podcast(id) == null) {
				WebServer.send(ex, 404, "application/json", new JSONObject().put("error", "no station or podcast " + id).toString());
				return true;
			}
			List<String> ids = bookmarks(user);
			synchronized (ids) {
				ids.remove(id);
				if (path.endsWith("add")) ids.add(id);
			}
			WebServer.send(ex, 200, "application/json", new JSONObject().put("status", "ok").toString());
			return true;
		}
		case "user/stationbookmarks":
		case "user/podcastbookmarks": {
			if (user == null) return refuse(ex, 401, null);
			List<Catalogue> stations = new ArrayList<Catalogue>();
			List<JSONObject> podcasts = new ArrayList<JSONObject>();
			List<String> ids = bookmarks(user);
			synchronized (ids) {
				for (String id : ids) {
					Catalogue s = root.find(id);
					if (s != null && s.isStation()) stations.add(s);
					else if (podcast(id) != null) podcasts.add(podcast(id));
				}
			}
			JSONObject reply = path.equals("user/stationbookmarks") ? new JSONObject().put("stationBookmarks", list(stations, p, false))
					: new JSONObject().put("podcastBookmarks", podcastList(podcasts, p, false));
			WebServer.send(ex, 200, "application/json; charset=utf-8", reply.toString());
			return true;
		}
		default:
			return false;
		}
	}

	/** Refuses the request: with this errorCode, or as one that needs a session when there is none. */
	static boolean refuse(HttpExchange ex, int status, String errorCode) throws IOException, JSONException {
		JSONObject reply = errorCode == null ? new JSONObject().put("error", "not logged in") : new JSONObject().put("errorCode", errorCode);
		WebServer.send(ex, status, "application/json", reply.toString());
		return true;
	}

	/** The values of the request's session cookies. */
	static List<String> cookies(HttpExchange ex) {
		List<String> ids = new ArrayList<String>();
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<String>()))
			for (String cookie : header.split(";"))
				if (cookie.trim().startsWith(COOKIE + "=")) ids.add(cookie.trim().substring(COOKIE.length() + 1));
		return ids;
	}

	/** The account of the request's session; null when it has none. */
	JSONObject session(HttpExchange ex) {
		for (String id : cookies(ex))
			if (sessions.containsKey(id)) return sessions.get(id);
		return null;
	}

	List<String> bookmarks(JSONObject user) throws JSONException {
		return bookmarks.computeIfAbsent(user.getString("login").toLowerCase(), l -> new ArrayList<String>());
	}

	Object reply(String path, Map<String, String> p) throws JSONException {
		String value = p.getOrDefault("value", "");
		switch (path) {
		case "statistics/event": {
			// a stream the speaker started: its station is the latest recently played
			Catalogue s = station(p.getOrDefault("url", ""));
			if (s != null) synchronized (played) {
				played.remove(s);
				played.add(0, s);
			}
			return new JSONObject().put("status", "ok");
		}
		case "user/anonymous":
			return new JSONObject().put("status", "ok");
		case "user/recentlyplayed":
			synchronized (played) {
				return list(new ArrayList<Catalogue>(played), p, false);
			}
		case "user/recommendations": {
			// the other stations of the genres played; the top stations while nothing was played
			List<Catalogue> recommended = new ArrayList<Catalogue>();
			synchronized (played) {
				for (Catalogue s : root.stations())
					if (!played.contains(s) && played.stream().anyMatch(heard -> heard.genre.equals(s.genre))) recommended.add(s);
				return list(played.isEmpty() ? root.stations() : recommended, p, false);
			}
		}
		case "search/getcategories": {
			JSONArray names = new JSONArray();
			Catalogue category = category(p.get("category"));
			List<Catalogue> sorted = new ArrayList<Catalogue>(category == null ? new ArrayList<Catalogue>() : category.children);
			// the cities of one country (the cities page's country tab)
			if (p.containsKey("country")) sorted.removeIf(city -> city.stations().stream().noneMatch(s -> s.country.equalsIgnoreCase(p.get("country"))));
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
			JSONObject podcast = podcast(p.getOrDefault("broadcast", ""));
			if (podcast != null) return podcastItem(podcast);
			return s == null || !s.isStation() ? null : pageItem(s);
		}
		case "search/toppodcasts":
			return podcastList(podcasts, p, true);
		case "search/podcastsbycategory": {
			// a category value lists the podcasts of that genre or topic; none lists those of every value the category has
			Catalogue category = category(p.get("category"));
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject podcast : podcasts) {
				String genre = podcast.optString("genre");
				if (value.isEmpty() ? category != null && category.find(genre) != null : genre.equalsIgnoreCase(value)) found.add(podcast);
			}
			return podcastList(found, p, true);
		}
		case "search/podcasts": {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject podcast : podcasts)
				if (Replies.matches(podcast.optString("name") + "\n" + podcast.optString("about") + "\n" + podcast.optString("genre") + "\n"
						+ podcast.optString("country"), p.get("query"))) found.add(podcast);
			return podcastList(found, p, false);
		}
		case "search/similarpodcasts": {
			// the podcasts of the genre of the station or podcast named by query (or of the podcast podcastid), but that one
			String query = p.getOrDefault("query", ""), genre = null;
			JSONObject named = podcast(p.getOrDefault("podcastid", ""));
			for (JSONObject podcast : podcasts)
				if (podcast.optString("name").equalsIgnoreCase(query)) named = podcast;
			if (named != null) genre = named.optString("genre");
			for (Catalogue s : root.stations())
				if (genre == null && s.name.equalsIgnoreCase(query)) genre = s.genre;
			List<JSONObject> similar = new ArrayList<JSONObject>();
			for (JSONObject podcast : podcasts)
				if (podcast != named && podcast.optString("genre").equals(genre)) similar.add(podcast);
			return podcastList(similar, p, true);
		}
		case "search/podcastepisodes": {
			JSONObject podcast = podcast(p.getOrDefault("podcastid", ""));
			return list(new ArrayList<Catalogue>(), p, false).put("podcastUrls", podcast == null ? new JSONArray() : episodes(podcast));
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
			// a station's episodes: the catalogue's stations have none
			if (path.endsWith("episodes")) return list(new ArrayList<Catalogue>(), p, false).put("podcastUrls", new JSONArray());
			return null;
		}
	}

	/** The category folder that a request names ("GENRES" or "_genre", "TOPICS" or "_topic", "CITIES" or "_city" ...). */
	Catalogue category(String name) {
		if (name == null) return null;
		String key = name.replaceFirst("^_", "").toUpperCase();
		for (Catalogue c : root.children)
			if (c.id.equals(key) || c.id.equals(key + "S") || c.id.equals(key.replaceFirst("Y$", "IES"))) return c;
		return null;
	}

	/** The station of this stream URL; null when there is none. */
	Catalogue station(String stream) {
		for (Catalogue s : root.stations())
			if (s.stream.equals(stream)) return s;
		return null;
	}

	/** The podcast with this id; null when there is none. */
	JSONObject podcast(String id) {
		for (JSONObject podcast : podcasts)
			if (podcast.optString("id").equals(id)) return podcast;
		return null;
	}

	/** One page of items (pageindex from 1, sizeperpage), as "pageItems" and as "categories[0].matches". */
	static JSONObject list(List<Catalogue> items, Map<String, String> p, boolean describedAsObject) throws JSONException {
		List<JSONObject> shown = new ArrayList<JSONObject>();
		for (Catalogue c : items) shown.add(pageItem(c));
		return page(shown, p, describedAsObject);
	}

	/** One page of podcasts, as list gives one of stations. */
	static JSONObject podcastList(List<JSONObject> podcasts, Map<String, String> p, boolean describedAsObject) throws JSONException {
		List<JSONObject> shown = new ArrayList<JSONObject>();
		for (JSONObject podcast : podcasts) shown.add(podcastItem(podcast));
		return page(shown, p, describedAsObject);
	}

	static JSONObject page(List<JSONObject> items, Map<String, String> p, boolean describedAsObject) throws JSONException {
		int size = Catalogue.number(p.get("sizeperpage"), 50), index = Catalogue.number(p.get("pageindex"), 1);
		if ("STATION_NAME".equals(p.get("sorttype"))) {
			items = new ArrayList<JSONObject>(items);
			items.sort((a, b) -> a.optString("name").compareToIgnoreCase(b.optString("name")));
		}
		JSONArray pageItems = new JSONArray(), matches = new JSONArray();
		for (JSONObject item : Catalogue.page(items, (index - 1) * size, size)) {
			pageItems.put(item);
			JSONObject match = new JSONObject(item.toString()).put("name", new JSONObject().put("value", item.getString("name")))
					.put("station", item);
			if (describedAsObject) match.put("description", new JSONObject().put("value", item.getString("description")));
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

	/** A podcast as the lists show it: its latest episode is its stream, its episodes its "podcastUrls". */
	static JSONObject podcastItem(JSONObject podcast) throws JSONException {
		JSONArray episodes = episodes(podcast), streams = new JSONArray(), family = new JSONArray();
		if (episodes.length() > 0) streams.put(new JSONObject().put("streamUrl", episodes.getJSONObject(0).getString("streamUrl")).put("bitRate", "128"));
		if (!podcast.optString("genre").isEmpty()) family.put(podcast.optString("genre"));
		String image = podcast.optString("image");
		return new JSONObject().put("id", podcast.getString("id")).put("name", podcast.getString("name"))
				.put("description", podcast.optString("about")).put("country", podcast.optString("country")).put("city", podcast.optString("city"))
				.put("logo100x100", image).put("logo175x175", image).put("logo300x300", image)
				.put("genres", new JSONArray().put(new JSONObject().put("value", podcast.optString("genre")))).put("family", family)
				.put("streamUrls", streams).put("podcastUrls", episodes);
	}

	/** The podcast's episodes as "podcastUrls" entries, latest first. */
	static JSONArray episodes(JSONObject podcast) throws JSONException {
		JSONArray out = new JSONArray(), episodes = podcast.optJSONArray("episodes");
		for (int i = 0; episodes != null && i < episodes.length(); i++) {
			JSONObject e = episodes.getJSONObject(i);
			out.put(new JSONObject().put("title", e.getString("title")).put("description", e.optString("about"))
					.put("streamUrl", e.getString("stream")).put("published", e.optString("published")).put("duration", e.optString("duration")));
		}
		return out;
	}
}

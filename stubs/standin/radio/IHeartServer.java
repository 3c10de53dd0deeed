// Stands in for the iHeartRadio content server (api2.iheart.com), which can't be had here: of the paths the app
// names, the live station genres (api/v2/content/liveStationGenres, the "hits" the Live Radio page lists), the live
// stations (api/v2/content/liveStations, filtered by "genre" (a genre's name or id), "city" or "q" (a keyword in
// name, description, genre or city), paged by "offset" and "limit") and one live station with its streams
// (api/v2/content/liveStations/<id>, what the speaker reads to play it) and the "Perfect For" activities
// (v2/cms/query/web.sherpa: each activity's playlists of live and featured stations, as "activities"), the custom radio genres
// (api/v2/content/genre, as "hits") and the talk categories (api/v1/talk/getCategories, as "categories"), answered
// from stubs/standin/data/iheart.json.
// The account paths (making an account, a user's For You, favourites and recents) are answered by IHeartAccounts.
// The catalogue of artists, tracks and podcasts of that file: the artists and the tracks a keyword finds
// (api/v2/content/artists and tracks, "q" in a name or title, paged by "offset" and "limit"), an artist's similar
// artists (api/v2/content/similarArtists/<id>), a custom radio genre's artist stations (api/v2/content/customStations,
// "genre" a custom genre's id), the podcasts of a talk category or that a keyword finds (api/v1/talk/getShows,
// "categoryId" or "q", as "talkShows"), one podcast with a page of its episodes (api/v1/talk/getShow, "showId", as
// "showRestValue"), the station an artist, a track or a podcast episode starts (api/v1/radio/createStation/artistId/<id>
// or trackId/<id>, api/v1/talk/createStation/showId/<id>/startEpisodeId/<episode id or none for the first>: the
// station as a live station's reply gives it, which the speaker reads to play it), and a custom station's track
// stream with the skips left (api/v1/radio/getStreamUrl/stationId/<id>/trackId/<id>/reason/<r>: each answer while
// skips are left takes one of the station's and one of the day's, as "skipLimits" allows), and a featured station
// (api/v2/playlists/<profile id>/FEATUREDSTATION/<id>: the id of the station it plays, and that station as a live
// station's reply gives it, which the speaker reads to play it).
package standin.radio;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.StandIns;
import standin.WebServer;

public final class IHeartServer implements HttpHandler {
	static final String HOST = "api2.iheart.com";
	static final String LIVE = "/api/v2/content/liveStations";
	/** Skips taken, by custom station id, and over all stations (under ""): the day of this run. */
	static final Map<String, Integer> skips = new HashMap<String, Integer>();

	public static void register(WebServer web) {
		web.handle(HOST, new IHeartServer());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			JSONObject data = new JSONObject(StandIns.data("iheart.json"));
			if (IHeartAccounts.answer(ex, path, data)) return;
			if (path.equals("/api/v2/content/liveStationGenres")) {
				WebServer.send(ex, 200, "application/json", new JSONObject().put("hits", data.getJSONArray("genres")).toString());
			} else if (path.equals("/api/v2/content/genre")) {
				WebServer.send(ex, 200, "application/json", new JSONObject().put("hits", data.getJSONArray("customGenres")).toString());
			} else if (path.equals("/api/v1/talk/getCategories")) {
				WebServer.send(ex, 200, "application/json", new JSONObject().put("categories", data.getJSONArray("talkCategories")).toString());
			} else if (path.equals("/v2/cms/query/web.sherpa")) {
				WebServer.send(ex, 200, "application/json", activities(data).toString());
			} else if (path.equals("/api/v2/content/artists") || path.equals("/api/v2/content/tracks")) {
				send(ex, searchCatalogue(data, path.endsWith("artists"), WebServer.params(ex)));
			} else if (path.startsWith("/api/v2/content/similarArtists/")) {
				send(ex, similarArtists(data, path.substring(path.lastIndexOf('/') + 1)));
			} else if (path.equals("/api/v2/content/customStations")) {
				send(ex, customStations(data, WebServer.params(ex)));
			} else if (path.equals("/api/v1/talk/getShows")) {
				send(ex, talkShows(data, WebServer.params(ex)));
			} else if (path.equals("/api/v1/talk/getShow")) {
				send(ex, talkShow(data, WebServer.params(ex)));
			} else if (path.startsWith("/api/v1/radio/createStation/") || path.startsWith("/api/v1/talk/createStation/")) {
				JSONObject station = createStation(data, path);
				if (station == null) WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
				else send(ex, new JSONObject().put("total", 1).put("hits", new JSONArray().put(station)));
			} else if (path.startsWith("/api/v2/playlists/") && path.contains("/FEATUREDSTATION/")) {
				JSONObject featured = find(data.getJSONArray("featuredStations"), path.substring(path.lastIndexOf('/') + 1));
				if (featured == null) WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
				else send(ex, new JSONObject().put("id", featured.getString("station")).put("name", featured.getString("name"))
						.put("total", 1).put("hits", new JSONArray().put(new JSONObject().put("id", featured.getString("station"))
								.put("name", featured.getString("name")).put("description", featured.getString("description")).put("logo", "")
								.put("streams", new JSONObject().put("shoutcast_stream", featured.getString("stream"))))));
			} else if (path.startsWith("/api/v1/radio/getStreamUrl/")) {
				send(ex, streamUrl(data, path.split("/")));
			} else if (path.equals(LIVE) || path.startsWith(LIVE + "/")) {
				WebServer.send(ex, 200, "application/json", liveStations(data, path.substring(LIVE.length()), WebServer.params(ex)).toString());
			} else {
				WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	static void send(HttpExchange ex, JSONObject reply) throws IOException {
		WebServer.send(ex, 200, "application/json", reply.toString());
	}

	static JSONObject find(JSONArray list, String id) throws JSONException {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
		return null;
	}

	/** One page ("offset", "limit") of a list. */
	static JSONArray page(JSONArray found, Map<String, String> p) throws JSONException {
		int offset = Catalogue.number(p.get("offset"), 0), limit = Catalogue.number(p.get("limit"), found.length());
		JSONArray hits = new JSONArray();
		for (int i = Math.max(0, offset); i < found.length() && i < offset + limit; i++) hits.put(found.get(i));
		return hits;
	}

	/** The artists ("artists") or tracks ("tracks") whose name, title or artist holds the keyword "q". */
	static JSONObject searchCatalogue(JSONObject data, boolean artists, Map<String, String> p) throws JSONException {
		JSONArray list = data.getJSONArray(artists ? "artists" : "tracks"), found = new JSONArray();
		String q = p.containsKey("q") ? p.get("q") : "";
		for (int i = 0; i < list.length(); i++) {
			JSONObject e = list.getJSONObject(i);
			JSONObject artist = find(data.getJSONArray("artists"), artists ? e.getString("id") : e.getString("artist"));
			if (artists && Replies.matches(artist.getString("name"), q))
				found.put(new JSONObject().put("artistId", artist.getString("id")).put("artistName", artist.getString("name")));
			else if (!artists && Replies.matches(e.getString("title") + "\n" + artist.getString("name"), q))
				found.put(new JSONObject().put("trackId", e.getString("id")).put("title", e.getString("title"))
						.put("artistId", artist.getString("id")).put("artist", artist.getString("name")));
		}
		return new JSONObject().put("total", found.length()).put(artists ? "artists" : "tracks", page(found, p));
	}

	static JSONObject similarArtists(JSONObject data, String id) throws JSONException {
		JSONObject artist = find(data.getJSONArray("artists"), id);
		JSONArray similar = new JSONArray();
		for (int i = 0; artist != null && i < artist.getJSONArray("similar").length(); i++) {
			JSONObject other = find(data.getJSONArray("artists"), artist.getJSONArray("similar").getString(i));
			similar.put(new JSONObject().put("artistId", other.getString("id")).put("artistName", other.getString("name")));
		}
		return new JSONObject().put("similarArtists", similar);
	}

	/** A custom radio genre's stations: one artist station for each artist of the genre. */
	static JSONObject customStations(JSONObject data, Map<String, String> p) throws JSONException {
		JSONArray artists = data.getJSONArray("artists"), found = new JSONArray();
		for (int i = 0; i < artists.length(); i++) {
			JSONObject a = artists.getJSONObject(i);
			if (a.getString("genre").equals(p.get("genre")))
				found.put(new JSONObject().put("contentId", a.getString("id")).put("label", a.getString("name"))
						.put("type", "CR").put("subType", "ARTIST").put("imagePath", ""));
		}
		return new JSONObject().put("total", found.length()).put("hits", page(found, p));
	}

	/** The podcasts of the category "categoryId", or those whose title, subtitle or description holds "q". */
	static JSONObject talkShows(JSONObject data, Map<String, String> p) throws JSONException {
		JSONArray podcasts = data.getJSONArray("podcasts"), found = new JSONArray();
		for (int i = 0; i < podcasts.length(); i++) {
			JSONObject s = podcasts.getJSONObject(i);
			boolean match = true;
			if (p.containsKey("categoryId")) match &= p.get("categoryId").equals(s.getString("category"));
			if (p.containsKey("q"))
				match &= Replies.matches(s.getString("title") + "\n" + s.getString("subtitle") + "\n" + s.getString("description"), p.get("q"));
			if (match)
				found.put(new JSONObject().put("id", s.getString("id")).put("title", s.getString("title")).put("subtitle", s.getString("subtitle"))
						.put("description", s.getString("description")).put("imagePath", ""));
		}
		return new JSONObject().put("total", found.length()).put("talkShows", page(found, p));
	}

	/** A podcast with one page of its episodes. */
	static JSONObject talkShow(JSONObject data, Map<String, String> p) throws JSONException {
		JSONObject show = find(data.getJSONArray("podcasts"), String.valueOf(p.get("showId")));
		if (show == null) return new JSONObject();
		JSONArray episodes = new JSONArray();
		for (int i = 0; i < show.getJSONArray("episodes").length(); i++) {
			JSONObject e = show.getJSONArray("episodes").getJSONObject(i);
			episodes.put(new JSONObject().put("episodeId", e.getString("id")).put("showId", show.getString("id"))
					.put("showName", show.getString("title")).put("title", e.getString("title")).put("subTitle", e.getString("description"))
					.put("duration", e.getInt("duration")).put("description", e.getString("description")));
		}
		return new JSONObject().put("showRestValue", new JSONObject().put("id", show.getString("id")).put("title", show.getString("title"))
				.put("description", show.getString("description")).put("allepisodes", page(episodes, p)));
	}

	/** The station an artist, a track or a podcast episode starts (null for an unknown one), as a live station's hit. */
	static JSONObject createStation(JSONObject data, String path) throws JSONException {
		String[] part = path.split("/");
		String id, name, description, stream;
		if (path.startsWith("/api/v1/talk/")) {
			JSONObject show = find(data.getJSONArray("podcasts"), part[6]);
			if (show == null || show.getJSONArray("episodes").length() == 0) return null;
			JSONObject episode = show.getJSONArray("episodes").getJSONObject(0);
			if (part.length > 8) episode = find(show.getJSONArray("episodes"), part[8]);
			if (episode == null) return null;
			id = show.getString("id");
			name = episode.getString("title");
			description = show.getString("title");
			stream = episode.getString("stream");
		} else {
			JSONObject track = part[5].equals("trackId") ? find(data.getJSONArray("tracks"), part[6]) : null;
			JSONObject artist = find(data.getJSONArray("artists"), track != null ? track.getString("artist") : part[6]);
			if (artist == null || (track == null && !part[5].equals("artistId"))) return null;
			id = (track != null ? track : artist).getString("station");
			name = (track != null ? track.getString("title") : artist.getString("name")) + " Radio";
			description = artist.getString("name");
			stream = artist.getString("stream");
		}
		return new JSONObject().put("id", id).put("name", name).put("description", description).put("logo", "")
				.put("streams", new JSONObject().put("shoutcast_stream", stream));
	}

	/** The skips left of the station and of the day; one of each is taken while both are left. */
	static JSONObject streamUrl(JSONObject data, String[] part) throws JSONException {
		JSONObject limits = data.getJSONObject("skipLimits");
		String station = part.length > 6 ? part[6] : "";
		synchronized (skips) {
			int stationLeft = limits.getInt("station") - skips.getOrDefault(station, 0);
			int dailyLeft = limits.getInt("daily") - skips.getOrDefault("", 0);
			if (stationLeft > 0 && dailyLeft > 0) {
				skips.merge(station, 1, Integer::sum);
				skips.merge("", 1, Integer::sum);
			}
			return new JSONObject().put("stationSkipsLeft", stationLeft).put("dailySkipsLeft", dailyLeft);
		}
	}

	/** The stations the request asks for ("/id", or the filters of the query), one page of them, as "hits". */
	static JSONObject liveStations(JSONObject data, String id, Map<String, String> p) throws JSONException {
		JSONArray genres = data.getJSONArray("genres"), stations = data.getJSONArray("stations"), found = new JSONArray();
		for (int i = 0; i < stations.length(); i++) {
			JSONObject s = stations.getJSONObject(i);
			JSONObject genre = null;
			for (int g = 0; g < genres.length(); g++)
				if (genres.getJSONObject(g).getString("id").equals(s.getString("genre"))) genre = genres.getJSONObject(g);
			String genreName = genre == null ? "" : genre.getString("name");
			boolean match = id.isEmpty() || id.equals("/" + s.getString("id"));
			if (p.containsKey("genre")) match &= p.get("genre").equals(genreName) || p.get("genre").equals(s.getString("genre"));
			if (p.containsKey("city")) match &= p.get("city").equalsIgnoreCase(s.getString("city"));
			if (p.containsKey("q"))
				match &= Replies.matches(s.getString("name") + "\n" + s.getString("description") + "\n" + genreName + "\n" + s.getString("city"), p.get("q"));
			if (!match) continue;
			JSONArray genreList = new JSONArray();
			if (genre != null) genreList.put(new JSONObject().put("id", genre.getString("id")).put("name", genreName));
			found.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name")).put("description", s.getString("description"))
					.put("logo", "").put("genres", genreList).put("markets", new JSONArray().put(new JSONObject().put("city", s.getString("city"))))
					.put("streams", new JSONObject().put("shoutcast_stream", s.getString("stream"))));
		}
		int offset = Catalogue.number(p.get("offset"), 0), limit = Catalogue.number(p.get("limit"), found.length());
		JSONArray hits = new JSONArray();
		for (int i = Math.max(0, offset); i < found.length() && i < offset + limit; i++) hits.put(found.get(i));
		return new JSONObject().put("total", found.length()).put("hits", hits);
	}

	/** The activities of the file, each with its playlists, whose stations (by id) are the file's live and featured stations. */
	static JSONObject activities(JSONObject data) throws JSONException {
		JSONArray stations = data.getJSONArray("stations"), list = new JSONArray(), activities = data.getJSONArray("activities");
		for (int a = 0; a < activities.length(); a++) {
			JSONObject activity = activities.getJSONObject(a);
			JSONArray playlists = new JSONArray();
			for (int p = 0; p < activity.getJSONArray("playlists").length(); p++) {
				JSONObject playlist = activity.getJSONArray("playlists").getJSONObject(p);
				JSONArray found = new JSONArray();
				for (int i = 0; i < playlist.getJSONArray("stations").length(); i++) {
					String id = playlist.getJSONArray("stations").getString(i);
					JSONObject st = find(stations, id), featured = find(data.getJSONArray("featuredStations"), id);
					if (st != null || featured != null)
						found.put(new JSONObject().put("id", id).put("name", (st != null ? st : featured).getString("name"))
								.put("description", (st != null ? st : featured).getString("description"))
								.put("kind", st != null ? "live" : "featured").put("img", "").put("link", ""));
				}
				playlists.put(new JSONObject().put("name", playlist.getString("name")).put("stations", found));
			}
			list.put(new JSONObject().put("activity_name", activity.getString("name"))
					.put("icons", new JSONArray().put(new JSONObject().put("image_url", ""))).put("playlists", playlists));
		}
		return new JSONObject().put("activities", list);
	}
}

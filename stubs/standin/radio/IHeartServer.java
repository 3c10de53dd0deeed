// Stands in for the iHeartRadio content server (api2.iheart.com), which can't be had here: of the paths the app
// names, the live station genres (api/v2/content/liveStationGenres, the "hits" the Live Radio page lists), the live
// stations (api/v2/content/liveStations, filtered by "genre" (a genre's name or id), "city" or "q" (a keyword in
// name, description, genre or city), paged by "offset" and "limit") and one live station with its streams
// (api/v2/content/liveStations/<id>, what the speaker reads to play it) and the "Perfect For" activities
// (v2/cms/query/web.sherpa: each activity's playlists of live stations, as "activities"), the custom radio genres
// (api/v2/content/genre, as "hits") and the talk categories (api/v1/talk/getCategories, as "categories"), answered
// from stubs/standin/data/iheart.json.
// The account paths (making an account, a user's For You, favourites and recents) are answered by IHeartAccounts.
// The other iHeartRadio requests have no address in the code and are not sent.
package standin.radio;

import java.io.IOException;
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
			} else if (path.equals(LIVE) || path.startsWith(LIVE + "/")) {
				WebServer.send(ex, 200, "application/json", liveStations(data, path.substring(LIVE.length()), WebServer.params(ex)).toString());
			} else {
				WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
			}
		} catch (JSONException e) {
			throw new IOException(e);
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

	/** The activities of the file, each with its playlists, whose stations (by id) are the file's live stations. */
	static JSONObject activities(JSONObject data) throws JSONException {
		JSONArray stations = data.getJSONArray("stations"), list = new JSONArray(), activities = data.getJSONArray("activities");
		for (int a = 0; a < activities.length(); a++) {
			JSONObject activity = activities.getJSONObject(a);
			JSONArray playlists = new JSONArray();
			for (int p = 0; p < activity.getJSONArray("playlists").length(); p++) {
				JSONObject playlist = activity.getJSONArray("playlists").getJSONObject(p);
				JSONArray found = new JSONArray();
				for (int i = 0; i < playlist.getJSONArray("stations").length(); i++)
					for (int s = 0; s < stations.length(); s++) {
						JSONObject st = stations.getJSONObject(s);
						if (st.getString("id").equals(playlist.getJSONArray("stations").getString(i)))
							found.put(new JSONObject().put("id", st.getString("id")).put("name", st.getString("name"))
									.put("description", st.getString("description")).put("kind", "live").put("img", "").put("link", ""));
					}
				playlists.put(new JSONObject().put("name", playlist.getString("name")).put("stations", found));
			}
			list.put(new JSONObject().put("activity_name", activity.getString("name"))
					.put("icons", new JSONArray().put(new JSONObject().put("image_url", ""))).put("playlists", playlists));
		}
		return new JSONObject().put("activities", list);
	}
}

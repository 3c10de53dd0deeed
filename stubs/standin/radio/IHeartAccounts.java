// Stands in for the account side of the iHeartRadio content server (api2.iheart.com), which can't be had here:
// registering the app (api/v1/account/registerClient, answering a new clientInstanceId), making an account
// (api/v1/account/createUser, a form post of email, password, zipCode and birthYear; an e-mail that has an account is
// refused with errors[0].description), and a user's stations by profile: For You
// (api/v1/recs/getForYou/profileId/<p>), the favourites (api/v1/profile/getFavorites/profileId/<p>), the recently
// played (api/v1/history/getAll/profileId/<p>), each as "values" in the shape IHeartParser reads, and adding or
// removing a favourite (api/v1/profile/addFavorites|deleteFavorites/profileId/<p>/stationType/<t>/stationId/<id>; a
// live station, type LR, of the data's "stations", a talk show, type CT, of its "podcasts" by the podcast's id, or a
// custom station, type CR, made for the profile). Making an
// artist's custom station (a form post of profileId to api/v1/radio/createStation/artistId/<a>) puts it among the
// profile's favourites and answers it (its id, artistId and name; the artist's, from the data's "artists" when listed
// there with "id" and "name"). Accounts are the data's "users" and those made here; For You,
// favourites and recents start from the data's "forYou" (live station ids), "favorites" (live stations) and "history"
// (live station ids and podcast ids, a podcast's being a talk show's recent whose id and seed are the podcast's, and
// artist ids, an artist's being the recent of its artist radio, whose id is the artist's station and whose seed the
// artist), each by profile. The speaker stand-in signs in with these accounts (standin.speaker.IHeartSignIn). Each
// account's explicit content setting ("customRadio", "1" on or "0" off: the data's user's, "1" for one made here) is
// changed by a form post of customRadio to api/v1/profile/setCustomRadio/profileId/<p>, and kept per profile; the
// speaker's sign-in reply carries it.
package standin.radio;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.StandIns;
import standin.WebServer;

public final class IHeartAccounts {
	static final String PROFILE = "/profileId/";
	static final String CREATE_STATION = "/api/v1/radio/createStation/artistId/";

	/** Accounts made with createUser, by e-mail. */
	static final Map<String, JSONObject> made = new ConcurrentHashMap<String, JSONObject>();
	/** Custom stations made with createStation, by id ({"id","artistId","name"}). */
	static final Map<String, JSONObject> customStations = new ConcurrentHashMap<String, JSONObject>();
	/** Each profile's favourites ({"type","id"}), from the data until first changed. */
	static final Map<String, JSONArray> favorites = new ConcurrentHashMap<String, JSONArray>();

	/** Each profile's explicit content setting ("1" or "0") once changed. */
	static final Map<String, String> customRadio = new ConcurrentHashMap<String, String>();

	/** The profile's explicit content setting: as last set, else its data's user's, else "1". */
	public static String customRadio(String profile) throws IOException, JSONException {
		String set = customRadio.get(profile);
		if (set != null) return set;
		JSONArray users = new JSONObject(StandIns.data("iheart.json")).getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("profileId").equals(profile)) return users.getJSONObject(i).optString("customRadio", "1");
		return "1";
	}

	/** The account of this e-mail ({"email","password","name","profileId"}), or null. */
	public static JSONObject account(String email) throws IOException, JSONException {
		if (email == null) return null;
		JSONObject m = made.get(email.toLowerCase());
		if (m != null) return m;
		JSONArray users = new JSONObject(StandIns.data("iheart.json")).getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("email").equalsIgnoreCase(email)) return users.getJSONObject(i);
		return null;
	}

	static boolean profileExists(JSONObject data, String profile) throws JSONException {
		for (JSONObject m : made.values())
			if (m.getString("profileId").equals(profile)) return true;
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("profileId").equals(profile)) return true;
		return false;
	}

	/** Answers the request when its path is one of the account paths; false otherwise. */
	static boolean answer(HttpExchange ex, String path, JSONObject data) throws IOException, JSONException {
		if (path.equals("/api/v1/account/registerClient")) {
			WebServer.send(ex, 200, "application/json", new JSONObject().put("clientInstanceId", "ci-" + java.util.UUID.randomUUID()).toString());
			return true;
		}
		if (path.equals("/api/v1/account/createUser")) {
			createUser(ex, WebServer.params(ex));
			return true;
		}
		if (path.startsWith(CREATE_STATION) && ex.getRequestMethod().equals("POST")) {
			createStation(ex, data, WebServer.params(ex).getOrDefault("profileId", ""), path.substring(CREATE_STATION.length()));
			return true;
		}
		if (path.startsWith("/api/v1/profile/setCustomRadio" + PROFILE) && ex.getRequestMethod().equals("POST")) {
			String profile = path.substring(("/api/v1/profile/setCustomRadio" + PROFILE).length()), value = WebServer.params(ex).getOrDefault("customRadio", "");
			if (!profileExists(data, profile)) error(ex, 401, "Unknown profile");
			else if (!value.equals("0") && !value.equals("1")) error(ex, 400, "customRadio must be 0 or 1");
			else {
				customRadio.put(profile, value);
				WebServer.send(ex, 200, "application/json", "{}");
			}
			return true;
		}
		String[] kinds = {"/api/v1/recs/getForYou", "/api/v1/profile/getFavorites", "/api/v1/history/getAll",
				"/api/v1/profile/addFavorites", "/api/v1/profile/deleteFavorites"};
		for (String kind : kinds) {
			if (!path.startsWith(kind + PROFILE)) continue;
			String[] rest = path.substring((kind + PROFILE).length()).split("/");
			String profile = rest[0];
			if (!profileExists(data, profile)) {
				error(ex, 401, "Unknown profile");
			} else if (kind.endsWith("getForYou")) {
				JSONArray values = new JSONArray(), ids = data.getJSONObject("forYou").optJSONArray(profile);
				for (int i = 0; ids != null && i < ids.length(); i++) {
					JSONObject s = station(data, ids.getString(i));
					values.put(new JSONObject().put("contentId", s.getString("id")).put("label", s.getString("name"))
							.put("subLabel", s.getString("description")).put("type", "LIVE").put("subType", "LIVE").put("imagePath", "")
							.put("content", new JSONObject().put("streams", new JSONObject().put("shoutcast_stream", s.getString("stream"))).put("link", "")));
				}
				values(ex, values);
			} else if (kind.endsWith("getFavorites")) {
				JSONArray values = new JSONArray(), list = favorites(data, profile);
				for (int i = 0; i < list.length(); i++) {
					JSONObject f = list.getJSONObject(i);
					if (f.getString("type").equals("CR")) {
						JSONObject c = customStations.get(f.getString("id"));
						values.put(new JSONObject().put("id", c.getString("id")).put("name", c.getString("name")).put("type", "CR")
								.put("stationType", "ARTIST").put("artistSeed", c.getString("artistId")));
						continue;
					}
					if (f.getString("type").equals("CT")) {
						JSONObject show = IHeartServer.find(data.getJSONArray("podcasts"), f.getString("id"));
						values.put(new JSONObject().put("id", show.getString("id")).put("name", show.getString("title")).put("type", "CT")
								.put("stationType", "TALK_SHOW").put("seedShow", show.getString("id")));
						continue;
					}
					JSONObject s = station(data, f.getString("id"));
					values.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name")).put("type", "LR").put("stationType", "LIVE"));
				}
				values(ex, values);
			} else if (kind.endsWith("getAll")) {
				JSONArray values = new JSONArray(), ids = data.getJSONObject("history").optJSONArray(profile);
				for (int i = 0; ids != null && i < ids.length(); i++) {
					JSONObject s = station(data, ids.getString(i)), show = IHeartServer.find(data.getJSONArray("podcasts"), ids.getString(i));
					JSONObject artist = IHeartServer.find(data.getJSONArray("artists"), ids.getString(i));
					if (artist != null)
						values.put(new JSONObject().put("id", artist.getString("station")).put("title", artist.getString("name")).put("radioType", "ARTIST").put("seedId", artist.getString("id")));
					else if (s == null)
						values.put(new JSONObject().put("id", show.getString("id")).put("title", show.getString("title")).put("radioType", "TALK_SHOW").put("seedId", show.getString("id")));
					else
						values.put(new JSONObject().put("id", s.getString("id")).put("title", s.getString("name")).put("radioType", "LIVE").put("seedId", s.getString("id")));
				}
				values(ex, values);
			} else if (rest.length != 5 || !rest[1].equals("stationType") || !rest[3].equals("stationId")) {
				error(ex, 404, "Not found");
			} else {
				change(ex, data, profile, rest[2], rest[4], kind.endsWith("addFavorites"));
			}
			return true;
		}
		return false;
	}

	static void createUser(HttpExchange ex, Map<String, String> p) throws IOException, JSONException {
		String email = p.getOrDefault("email", "").trim(), password = p.getOrDefault("password", "");
		if (email.isEmpty() || password.isEmpty()) {
			error(ex, 400, "E-mail address and password are required");
			return;
		}
		synchronized (made) {
			if (account(email) != null) {
				error(ex, 400, "An account with this e-mail address already exists");
				return;
			}
			JSONObject account = new JSONObject().put("email", email).put("password", password).put("name", email)
					.put("profileId", String.valueOf(71001 + made.size())).put("zipCode", p.getOrDefault("zipCode", ""))
					.put("birthYear", p.getOrDefault("birthYear", ""));
			made.put(email.toLowerCase(), account);
			WebServer.send(ex, 200, "application/json", new JSONObject().put("profileId", account.getString("profileId")).put("email", email).toString());
		}
	}

	/** Makes the artist's custom station for the profile (the same one again for the same artist) and adds it to the favourites. */
	static void createStation(HttpExchange ex, JSONObject data, String profile, String artistId) throws IOException, JSONException {
		if (!profileExists(data, profile)) {
			error(ex, 401, "Unknown profile");
			return;
		}
		String name = "";
		JSONArray artists = data.optJSONArray("artists");
		for (int i = 0; artists != null && i < artists.length(); i++)
			if (artists.getJSONObject(i).optString("id").equals(artistId)) name = artists.getJSONObject(i).optString("name", "");
		JSONObject station = new JSONObject().put("id", "cr-" + profile + "-" + artistId).put("artistId", artistId).put("name", name);
		customStations.put(station.getString("id"), station);
		change(null, data, profile, "CR", station.getString("id"), true);
		WebServer.send(ex, 200, "application/json", new JSONObject().put("total", 1).put("hits", new JSONArray().put(station)).toString());
	}

	/** Adds or removes a live station, a talk show or a custom station made for the profile among its favourites (ex null: no reply). */
	static void change(HttpExchange ex, JSONObject data, String profile, String type, String id, boolean add) throws IOException, JSONException {
		boolean known = type.equals("LR") ? station(data, id) != null : type.equals("CT") ? IHeartServer.find(data.getJSONArray("podcasts"), id) != null
				: type.equals("CR") && id.startsWith("cr-" + profile + "-") && customStations.containsKey(id);
		if (!known) {
			error(ex, 400, "Unknown station");
			return;
		}
		synchronized (favorites) {
			JSONArray list = favorites(data, profile), kept = new JSONArray();
			boolean had = false;
			for (int i = 0; i < list.length(); i++) {
				if (list.getJSONObject(i).getString("id").equals(id)) had = true;
				else kept.put(list.getJSONObject(i));
			}
			if (!add && !had) {
				error(ex, 404, "Not a favourite");
				return;
			}
			if (add) kept.put(new JSONObject().put("type", type).put("id", id));
			favorites.put(profile, kept);
		}
		if (ex != null) WebServer.send(ex, 200, "application/json", "{}");
	}

	static JSONArray favorites(JSONObject data, String profile) throws JSONException {
		JSONArray list = favorites.get(profile);
		if (list != null) return list;
		JSONArray start = data.getJSONObject("favorites").optJSONArray(profile);
		return start == null ? new JSONArray() : start;
	}

	static JSONObject station(JSONObject data, String id) throws JSONException {
		JSONArray stations = data.getJSONArray("stations");
		for (int i = 0; i < stations.length(); i++)
			if (stations.getJSONObject(i).getString("id").equals(id)) return stations.getJSONObject(i);
		return null;
	}

	static void values(HttpExchange ex, JSONArray values) throws IOException, JSONException {
		WebServer.send(ex, 200, "application/json", new JSONObject().put("values", values).toString());
	}

	static void error(HttpExchange ex, int status, String description) throws IOException, JSONException {
		WebServer.send(ex, status, "application/json",
				new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("description", description))).toString());
	}
}

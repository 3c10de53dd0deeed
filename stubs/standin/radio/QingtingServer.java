// Stand-in for the Qingting FM open API server (api.open.qingting.fm), which can't be had here: a client-credentials
// access token, then live radio by attribute and the billboard (category 5), on-demand categories, their channels
// and programmes, one programme, and search, all computed from stubs/standin/data/qingting.json. Live channels give
// their stream as mediainfo.id (the app builds ls.qingting.fm/live/<id>.m3u8), programmes their file path on
// od.open.qingting.fm. The client id and secret the app sends are placeholders and stay so: any client gets a
// token; the other paths answer only a token this server issued.
package standin.radio;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.WebServer;

public final class QingtingServer {
	/** The live radio category the app browses by attribute. */
	static final long LIVE_CATEGORY = 5;
	static final Pattern BY_ATTR = Pattern.compile("/v6/media/categories/(\\d+)/channels/order/0/attr/(\\d+)/.*curpage/(\\d+)/pagesize/(\\d+)");
	static final Pattern BY_CATEGORY = Pattern.compile("/v6/media/categories/(\\d+)/channels/order/0/curpage/(\\d+)/pagesize/(\\d+)");
	static final Pattern PROGRAMS = Pattern.compile("/v6/media/channelondemands/(\\d+)/programs/curpage/(\\d+)/pagesize/(\\d+)");
	static final Pattern PROGRAM = Pattern.compile("/v6/media/programs/(\\d+)");
	static final Pattern ATTRIBUTES = Pattern.compile("/v6/media/categories/(\\d+)/?");
	static final Pattern SEARCH = Pattern.compile("/search/(.+)/type/([a-z_]+)");

	final JSONObject catalogue = standin.streaming.Catalogue.file("qingting.json");
	final Set<String> tokens = ConcurrentHashMap.newKeySet();

	public static void register(WebServer web) {
		web.handle("api.open.qingting.fm", new QingtingServer()::handle);
	}

	void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> params = WebServer.params(ex);
		try {
			if (path.equals("/access")) {
				if (!"client_credentials".equals(params.get("grant_type")) || params.get("client_id") == null) {
					Replies.json(ex, 400, new JSONObject().put("errcode", 400).put("errmsg", "bad request"));
					return;
				}
				String token = UUID.randomUUID().toString().replace("-", "");
				tokens.add(token);
				// The token stays in tokens for as long as this server runs and is never removed,
				// so it is still accepted after the 7200 seconds that expires_in announces, unlike
				// an OAuth 2 server, which stops accepting an access token once its lifetime is
				// over.
				Replies.json(ex, 200, new JSONObject().put("access_token", token).put("token_type", "bearer").put("expires_in", 7200));
				return;
			}
			if (!tokens.contains(params.get("access_token"))) {
				Replies.json(ex, 401, new JSONObject().put("errcode", 401).put("errmsg", "invalid access_token"));
				return;
			}
			JSONObject reply = answer(path);
			if (reply == null) Replies.json(ex, 404, new JSONObject().put("errcode", 404).put("errmsg", "not found"));
			else Replies.json(ex, 200, reply.put("errcode", 0));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	JSONObject answer(String path) throws JSONException {
		Matcher m;
		if (path.equals("/v6/media/categories") || path.equals("/v6/media/categories/")) {
			JSONArray out = new JSONArray();
			JSONArray all = catalogue.getJSONArray("categories");
			for (int i = 0; i < all.length(); i++) {
				JSONObject c = all.getJSONObject(i);
				out.put(new JSONObject().put("id", c.getLong("id")).put("name", c.getString("name"))
						.put("sequence", c.getLong("sequence")).put("section_id", c.optLong("section_id")).put("type", c.optString("type")));
			}
			return new JSONObject().put("data", out);
		}
		if ((m = BY_ATTR.matcher(path)).matches()) {
			long attr = Long.parseLong(m.group(2));
			JSONArray hits = new JSONArray();
			JSONArray lives = catalogue.getJSONArray("lives");
			for (int i = 0; i < lives.length(); i++) {
				JSONArray attrs = lives.getJSONObject(i).getJSONArray("attrs");
				for (int k = 0; k < attrs.length(); k++)
					if (attrs.getLong(k) == attr) hits.put(live(lives.getJSONObject(i)));
			}
			return paged(hits, m.group(3), m.group(4));
		}
		if (path.equals("/v6/media/recommends/billboards/channellives")) {
			JSONArray lives = catalogue.getJSONArray("lives");
			JSONArray board = new JSONArray();
			for (int rank = 1; rank <= lives.length(); rank++)
				for (int i = 0; i < lives.length(); i++)
					if (lives.getJSONObject(i).optInt("billboard") == rank)
						board.put(new JSONObject().put("detail", live(lives.getJSONObject(i))));
			return new JSONObject().put("total", board.length()).put("data", board);
		}
		if ((m = BY_CATEGORY.matcher(path)).matches()) {
			long category = Long.parseLong(m.group(1));
			JSONArray hits = new JSONArray();
			JSONArray ondemands = catalogue.getJSONArray("ondemands");
			for (int i = 0; i < ondemands.length(); i++)
				if (ondemands.getJSONObject(i).getLong("category") == category) hits.put(ondemand(ondemands.getJSONObject(i)));
			if (category == LIVE_CATEGORY) {
				JSONArray lives = catalogue.getJSONArray("lives");
				for (int i = 0; i < lives.length(); i++) hits.put(live(lives.getJSONObject(i)));
			}
			return paged(hits, m.group(2), m.group(3));
		}
		if ((m = PROGRAMS.matcher(path)).matches()) {
			JSONObject channel = Replies.find(catalogue.getJSONArray("ondemands"), "id", Long.parseLong(m.group(1)));
			if (channel == null) return null;
			JSONArray programs = new JSONArray();
			JSONArray all = channel.getJSONArray("programs");
			for (int i = 0; i < all.length(); i++) programs.put(program(all.getJSONObject(i), i + 1));
			return paged(programs, m.group(2), m.group(3));
		}
		if ((m = PROGRAM.matcher(path)).matches()) {
			long id = Long.parseLong(m.group(1));
			JSONArray ondemands = catalogue.getJSONArray("ondemands");
			for (int i = 0; i < ondemands.length(); i++) {
				JSONArray all = ondemands.getJSONObject(i).getJSONArray("programs");
				for (int k = 0; k < all.length(); k++)
					if (all.getJSONObject(k).getLong("id") == id) return new JSONObject().put("data", program(all.getJSONObject(k), k + 1));
			}
			return null;
		}
		if ((m = ATTRIBUTES.matcher(path)).matches()) {
			if (Long.parseLong(m.group(1)) != LIVE_CATEGORY) return new JSONObject().put("data", new JSONArray());
			return new JSONObject().put("data", catalogue.getJSONArray("attributes"));
		}
		if ((m = SEARCH.matcher(path)).matches()) return search(m.group(1), m.group(2));
		return null;
	}

	JSONObject search(String keyword, String type) throws JSONException {
		JSONArray liveDocs = new JSONArray(), channelDocs = new JSONArray(), programDocs = new JSONArray();
		JSONArray lives = catalogue.getJSONArray("lives");
		for (int i = 0; i < lives.length(); i++) {
			JSONObject c = lives.getJSONObject(i);
			if (Replies.matches(c.getString("title"), keyword))
				liveDocs.put(new JSONObject().put("id", c.getLong("id")).put("title", c.getString("title")).put("type", "channel_live")
						.put("audience_count", c.optLong("audience_count")).put("category_id", LIVE_CATEGORY).put("cover", cover("live", c)));
		}
		JSONArray ondemands = catalogue.getJSONArray("ondemands");
		for (int i = 0; i < ondemands.length(); i++) {
			JSONObject c = ondemands.getJSONObject(i);
			if (Replies.matches(c.getString("title"), keyword))
				channelDocs.put(new JSONObject().put("id", c.getLong("id")).put("title", c.getString("title")).put("type", "channel_ondemand")
						.put("category_id", c.getLong("category")).put("description", c.optString("description")).put("cover", cover("ondemand", c)));
			JSONArray programs = c.getJSONArray("programs");
			for (int k = 0; k < programs.length(); k++) {
				JSONObject p = programs.getJSONObject(k);
				if (Replies.matches(p.getString("title"), keyword))
					programDocs.put(new JSONObject().put("id", p.getLong("id")).put("title", p.getString("title")).put("type", "program_ondemand")
							.put("parent_id", c.getLong("id")).put("parent_name", c.getString("title")).put("parent_type", "channel_ondemand")
							.put("category_id", c.getLong("category")).put("cover", cover("ondemand", c)));
			}
		}
		JSONArray groups = new JSONArray();
		if (type.equals("all") || type.equals("channel_live")) groups.put(group("channel_live", liveDocs));
		if (type.equals("all") || type.equals("channel_ondemand")) groups.put(group("channel_ondemand", channelDocs));
		if (type.equals("all") || type.equals("program_ondemand")) groups.put(group("program_ondemand", programDocs));
		return new JSONObject().put("data", groups);
	}

	static JSONObject group(String type, JSONArray docs) throws JSONException {
		return new JSONObject().put("groupValue", type).put("doclist", new JSONObject().put("numFound", docs.length()).put("docs", docs));
	}

	static JSONObject paged(JSONArray all, String page, String size) throws JSONException {
		return new JSONObject().put("total", all.length()).put("data", Replies.page(all, Catalogue.number(page, 1), Catalogue.number(size, 50)));
	}

	static JSONObject live(JSONObject c) throws JSONException {
		return new JSONObject().put("id", c.getLong("id")).put("title", c.getString("title")).put("description", c.optString("description"))
				.put("category_id", LIVE_CATEGORY).put("type", "channel_live").put("audience_count", c.optLong("audience_count"))
				.put("thumbs", thumbs("live", c)).put("mediainfo", new JSONObject().put("id", c.getLong("id")));
	}

	static JSONObject ondemand(JSONObject c) throws JSONException {
		return new JSONObject().put("id", c.getLong("id")).put("title", c.getString("title")).put("description", c.optString("description"))
				.put("category_id", c.getLong("category")).put("type", "channel_ondemand").put("thumbs", thumbs("ondemand", c))
				.put("detail", new JSONObject().put("program_count", c.getJSONArray("programs").length()));
	}

	static JSONObject program(JSONObject p, int sequence) throws JSONException {
		long id = p.getLong("id");
		return new JSONObject().put("id", id).put("title", p.getString("title")).put("duration", p.optLong("duration"))
				.put("type", "program_ondemand").put("sequence", sequence)
				.put("mediainfo", new JSONObject().put("id", id).put("bitrates_url", new JSONArray()
						.put(new JSONObject().put("bitrate", 24).put("file_path", "m4a/" + id + "_24.m4a"))
						.put(new JSONObject().put("bitrate", 64).put("file_path", "m4a/" + id + "_64.m4a"))));
	}

	static JSONObject thumbs(String kind, JSONObject c) throws JSONException {
		return new JSONObject().put("small_thumb", cover(kind, c)).put("medium_thumb", cover(kind, c)).put("large_thumb", cover(kind, c));
	}

	/** The catalogue keeps no art: covers are empty, and the app shows its placeholder. */
	static String cover(String kind, JSONObject c) {
		return c.optString("cover");
	}
}

// Stand-in speaker (a device, not rebuilt): its side of the Deezer, Douban FM and Pandora sign-ins and of the Douban
// and Pandora station lists, which the app reaches only through the speaker's PlayQueue service.
// Deezer: UserLoginTask (UserID "Deezer") gives {"msg":"not login"} or the signed-in user info, whose list_url
// points at the catalogue stand-in (standin.DeezerCatalogue); UserLogin (UserName "Deezer", LoginType the account,
// Password as the app encodes it) signs in an account of data/deezer.json or answers {"code","message"};
// UserLogout forgets it; a Deezer list handed over by its address (CreateQueue) is read with the token (AddressQueue).
// Douban and Pandora: BackUpQueue of their PlayList (ListName Douban/Pandora, Login_username,
// Login_password) signs in against data/douban.json / data/pandora.json; BrowseQueue of that queue name answers
// the account queue, its MarkSearch 1 when signed in, 2 when the password was refused, 0 before (a signed-in Douban
// account's queue is named after the user, whom the Douban page shows as the current user); BrowseQueue
// TotalQueue lists the signed-in services' stations from the data files, which also become the speaker's queues, so
// that playing one (PlayQueueWithIndex of its name) goes through the speaker's own queue; a station's queue holds its
// tracks of the data file, whose metadata carries the song id, like state and station that Douban's now playing reads.
package standin.speaker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;

import standin.DeezerCatalogue;
import standin.StandIns;

public final class ServiceSignIns implements SpeakerPart {
	/** What one speaker holds: per service, the signed-in account's data entry (null when none). */
	static final class State {
		JSONObject deezer;
		String deezerToken;
		final Map<String, JSONObject> queued = new ConcurrentHashMap<String, JSONObject>();
		final Map<String, String> mark = new ConcurrentHashMap<String, String>();
	}

	private final Map<String, State> states = new ConcurrentHashMap<String, State>();

	State state(Speaker speaker) {
		return states.computeIfAbsent(String.valueOf(speaker.uuid), k -> new State());
	}

	@Override
	public String httpapi(Speaker speaker, String command) {
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		State st = state(speaker);
		if (action.equals("UserLoginTask") && "Deezer".equals(args.get("UserID"))) {
			return out("Result", st.deezer == null ? "{\"msg\":\"not login\"}" : deezerInfo(st).toString());
		}
		if (action.equals("UserLogin") && "Deezer".equals(args.get("UserName"))) {
			JSONObject account = account("deezer.json", args.get("LoginType"));
			String sent = args.get("Password");
			if (account == null || !KeyedStringCodec.decodeString(account.getString("password"), '\u1e00').equals(sent))
				return out("Result", "{\"code\":\"401\",\"message\":\"Wrong e-mail address or password\"}");
			st.deezer = account;
			st.deezerToken = "dz-" + UUID.randomUUID();
			DeezerCatalogue.tokens.add(st.deezerToken);
			return out("Result", deezerInfo(st).toString());
		}
		if (action.equals("UserLogout") && "Deezer".equals(args.get("UserID"))) {
			if (st.deezerToken != null) DeezerCatalogue.tokens.remove(st.deezerToken);
			st.deezer = null;
			st.deezerToken = null;
			return out("Result", "{\"msg\":\"ok\"}");
		}
		if (action.equals("CreateQueue")) return AddressQueue.read(speaker, "Deezer", String.valueOf(args.get("QueueContext")), st.deezerToken);
		if (action.equals("BackUpQueue")) {
			String context = String.valueOf(args.get("QueueContext"));
			String name = tag(context, "ListName");
			if (!"Douban".equals(name) && !"Pandora".equals(name)) return null;
			JSONObject account = account(name.toLowerCase() + ".json", tag(context, "Login_username"));
			boolean ok = account != null && account.getString("password").equals(tag(context, "Login_password"));
			if (ok) st.queued.put(name, account);
			else st.queued.remove(name);
			if (ok) stationQueues(speaker, name);
			st.mark.put(name, ok ? "1" : "2");
			return "";
		}
		if (action.equals("BrowseQueue")) {
			String name = String.valueOf(args.get("QueueName"));
			if (name.equals("Douban") || name.equals("Pandora")) return out("QueueContext", accountQueue(st, name));
			if (name.equals("TotalQueue")) return out("QueueContext", totalQueue(st));
		}
		return null;
	}

	JSONObject deezerInfo(State st) throws Exception {
		return new JSONObject().put("user_name", st.deezer.getString("user")).put("access_token", st.deezerToken)
				.put("list_url", DeezerCatalogue.ROOT).put("time", String.valueOf(System.currentTimeMillis() / 1000));
	}

	/**
	 * The service's own queue as BrowseQueue gives it: the account and the sign-in state (MarkSearch). A signed-in Douban
	 * account's Name is the user's name, which the Douban page shows as the current user.
	 */
	static String accountQueue(State st, String name) throws Exception {
		JSONObject account = st.queued.get(name);
		String shown = account != null && "Douban".equals(name) ? esc(account.optString("name", name)) : name;
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><PlayList><ListName>").append(name).append("</ListName><ListInfo>")
				.append("<Name>").append(shown).append("</Name><Source>").append(name).append("</Source>")
				.append("<MarkSearch>").append(st.mark.containsKey(name) ? st.mark.get(name) : "0").append("</MarkSearch>");
		if (account != null) {
			x.append("<Login_username>").append(esc(account.getString("user"))).append("</Login_username>")
					.append("<Login_password>").append(esc(account.getString("password"))).append("</Login_password>")
					.append("<UserID>").append(esc(account.optString("id", "0"))).append("</UserID>");
		}
		return x.append("<TrackNumber>0</TrackNumber></ListInfo></PlayList>").toString();
	}

	/** Every queue of a signed-in Douban or Pandora account: one per station of the data file. */
	static String totalQueue(State st) throws Exception {
		StringBuilder lists = new StringBuilder();
		int n = 0;
		for (String name : new String[] {"Douban", "Pandora"}) {
			if (st.queued.get(name) == null) continue;
			JSONArray stations = new JSONObject(StandIns.data(name.toLowerCase() + ".json")).getJSONArray("stations");
			for (int i = 0; i < stations.length(); i++) {
				JSONObject s = stations.getJSONObject(i);
				n++;
				lists.append("<List").append(n).append("><ListInfo><Name>").append(esc(s.getString("name"))).append("</Name>")
						.append("<Source>").append(name).append("</Source>")
						.append("<PicUrl>http://").append(name.toLowerCase()).append(".example/station/").append(s.getString("id")).append(".png</PicUrl>")
						.append("<StationID>").append(s.getString("id")).append("</StationID>")
						.append("<Group_name>").append(esc(s.optString("group", ""))).append("</Group_name>")
						.append("<MarkSearch>1</MarkSearch><TrackNumber>").append(s.has("tracks") ? s.getJSONArray("tracks").length() : 0)
						.append("</TrackNumber></ListInfo></List").append(n).append(">");
			}
		}
		return "<TotalQueue>" + n + "</TotalQueue>\n<CurrentPlayList>\n<Name></Name>\n</CurrentPlayList>\n<PlayListInfo>"
				+ lists + "</PlayListInfo>\n";
	}

	/** The signed-in service's stations become queues of the speaker, with their tracks, which it plays when the app asks for one by name. */
	static void stationQueues(Speaker speaker, String name) throws Exception {
		JSONArray stations = new JSONObject(StandIns.data(name.toLowerCase() + ".json")).getJSONArray("stations");
		synchronized (speaker) {
			for (int i = 0; i < stations.length(); i++) {
				JSONObject s = stations.getJSONObject(i);
				Speaker.Queue q = new Speaker.Queue(s.getString("name"));
				q.info = "<SourceName>" + name + "</SourceName><StationID>" + s.getString("id") + "</StationID>";
				JSONArray tracks = s.optJSONArray("tracks");
				for (int t = 0; tracks != null && t < tracks.length(); t++) q.tracks.add(stationTrack(name, s.getString("id"), tracks.getJSONObject(t)));
				speaker.queues.put(q.name, q);
			}
		}
	}

	/**
	 * A station's track as the speaker's queue holds it. Beside title, artist and album its metadata has the song id and
	 * whether the listener likes it (song:id, song:like), and the station as the item's id on a line of its own (the app
	 * reads that id up to the last "> of its line).
	 */
	static String stationTrack(String service, String station, JSONObject t) throws Exception {
		String id = t.getString("id"), url = "http://" + service.toLowerCase() + ".example/song/" + id + ".mp3";
		String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
				+ "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:song=\"http://" + service.toLowerCase() + ".example/song/\">\n"
				+ "<item id=\"" + esc(station) + "\">\n<dc:title>" + esc(t.getString("title")) + "</dc:title><upnp:artist>" + esc(t.optString("artist"))
				+ "</upnp:artist><upnp:album>" + esc(t.optString("album")) + "</upnp:album><upnp:class>object.item.audioItem.musicTrack</upnp:class>"
				+ "<song:id>" + esc(id) + "</song:id><song:like>" + t.optString("like", "0") + "</song:like>\n"
				+ "<res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"" + t.optString("duration", "00:03:00") + "\">" + esc(url) + "</res>\n</item></DIDL-Lite>";
		return "<Source>" + service + "</Source><URL>" + esc(url) + "</URL><Id>" + esc(id) + "</Id><Metadata>" + esc(didl) + "</Metadata>";
	}

	static JSONObject account(String file, String user) throws Exception {
		JSONArray accounts = new JSONObject(StandIns.data(file)).getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++)
			if (accounts.getJSONObject(i).getString("user").equals(user)) return accounts.getJSONObject(i);
		return null;
	}

	static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? unesc(m.group(1)) : null;
	}

	static String out(String name, String value) {
		return "<" + name + ">" + esc(value) + "</" + name + ">";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String unesc(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}
}

// Shared by the stand-ins for the streaming services' servers (TIDAL, Qobuz, Napster: servers that can't be had
// here, small working replacements): their catalogue files in stubs/standin/data (the Qingting, Ximalaya and TTPod
// stand-ins read theirs here too), paging and keyword search over them, and the sessions or tokens that a sign-in on
// the stand-in speaker (SignIns) gives out and the servers check.
package standin.streaming;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIns;

public final class Catalogue {
	/** "Service token" → the account that the sign-in gave it to. */
	private static final Map<String, JSONObject> sessions = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, JSONObject> files = new ConcurrentHashMap<String, JSONObject>();

	private Catalogue() {
	}

	/** The catalogue file stubs/standin/data/name, read once per run (servers keep their changes in it). */
	public static JSONObject file(String name) {
		return files.computeIfAbsent(name, n -> {
			try {
				return new JSONObject(StandIns.data(n));
			} catch (Exception e) {
				throw new IllegalStateException("stand-in data " + n, e);
			}
		});
	}

	/** The account of this service's file with this user name (or e-mail), or null. */
	public static JSONObject account(String file, String user) {
		JSONArray all = file(file).optJSONArray("accounts");
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject a = all.optJSONObject(i);
			if (user.equalsIgnoreCase(a.optString("username")) || user.equalsIgnoreCase(a.optString("email"))) return a;
		}
		return null;
	}

	/** A new session or token for the signed-in account. */
	public static String issue(String service, JSONObject account) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(service + " " + token, account);
		return token;
	}

	/** The account a session or token of this service belongs to, or null when none was given out. */
	public static JSONObject session(String service, String token) {
		return token == null ? null : sessions.get(service + " " + token);
	}

	public static void revoke(String service, String token) {
		if (token != null) sessions.remove(service + " " + token);
	}

	/** The items from offset, at most limit of them. */
	public static JSONArray page(JSONArray all, int offset, int limit) {
		JSONArray out = new JSONArray();
		for (int i = Math.max(offset, 0); i < all.length() && out.length() < limit; i++) out.put(all.opt(i));
		return out;
	}

	/** True when one of the object's text fields (or its artist's name) holds the keyword, ignoring case. */
	public static boolean matches(JSONObject o, String keyword, String... fields) {
		String k = keyword.toLowerCase(Locale.ROOT).trim();
		for (String f : fields) {
			Object v = o.opt(f);
			if (v instanceof JSONObject) v = ((JSONObject) v).opt("name");
			if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(k)) return true;
		}
		return false;
	}

	/** The object of the array whose field has this value (compared as text), or null. */
	public static JSONObject find(JSONArray all, String field, Object value) {
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject o = all.optJSONObject(i);
			if (o != null && String.valueOf(value).equals(o.optString(field))) return o;
		}
		return null;
	}

	/** The objects of the array whose ids are listed (in the list's order). */
	public static JSONArray pick(JSONArray all, String field, JSONArray ids) {
		JSONArray out = new JSONArray();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			JSONObject o = find(all, field, ids.opt(i));
			if (o != null) out.put(o);
		}
		return out;
	}

	public static int integer(String text, int otherwise) {
		return standin.radio.Catalogue.number(text, otherwise);
	}

	/** The app scrambles a password the same way before it sends it to the speaker (pairs of capital letters). */
	public static String scramble(String password) {
		StringBuilder out = new StringBuilder();
		char key = '\u1e00';
		for (int i = 0; i < password.length(); i++) {
			char c = (char) (password.charAt(i) ^ key >> 8);
			key = (char) ((char) ((key + c) * 52845) + 22719);
			out.append((char) (c / 26 + 'A')).append((char) (c % 26 + 'A'));
		}
		return out.toString();
	}

	static JSONObject object(Object... pairs) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i + 1 < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
		return o;
	}
}

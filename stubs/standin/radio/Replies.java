// Helpers shared by the radio services' stand-ins (Qingting, Ximalaya, TTPod): their catalogue files, paging by the
// request's page and size, keyword matching and JSON replies.
package standin.radio;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.StandIns;
import standin.WebServer;

final class Replies {
	private Replies() {
	}

	static JSONObject catalogue(String file) {
		try {
			return new JSONObject(StandIns.data(file));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("catalogue " + file, e);
		}
	}

	/** Page number page (from 1) of size entries. */
	static JSONArray page(JSONArray all, int page, int size) {
		JSONArray out = new JSONArray();
		int from = Math.max(0, (page - 1) * size);
		for (int i = from; i < all.length() && i < from + size; i++) out.put(all.opt(i));
		return out;
	}

	static boolean matches(String text, String keyword) {
		return text != null && keyword != null && !keyword.trim().isEmpty()
				&& text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
	}

	static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	static JSONObject find(JSONArray list, String key, long value) {
		for (int i = 0; i < list.length(); i++)
			if (list.optJSONObject(i).optLong(key, Long.MIN_VALUE) == value) return list.optJSONObject(i);
		return null;
	}

	static void json(HttpExchange ex, int status, Object body) throws IOException {
		WebServer.send(ex, status, "application/json; charset=utf-8", body.toString());
	}
}

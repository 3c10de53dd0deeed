// Helpers shared by the radio services' stand-ins (Qingting, Ximalaya, TTPod): paging by the request's page and size,
// lookup by id and JSON replies; and the keyword matching of all the radio stand-ins.
package standin.radio;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.WebServer;

final class Replies {
	private Replies() {
	}

	/** Page number page (from 1) of size entries. */
	static JSONArray page(JSONArray all, int page, int size) {
		return standin.streaming.Catalogue.page(all, (page - 1) * size, size);
	}

	static boolean matches(String text, String keyword) {
		return text != null && keyword != null && !keyword.trim().isEmpty()
				&& text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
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

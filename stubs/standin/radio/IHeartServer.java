// Stands in for the iHeartRadio content server (api2.iheart.com), which can't be had here: of the paths the app
// names, the live station genres (api/v2/content/liveStationGenres, the "hits" the Live Radio page lists), answered
// from stubs/standin/data/iheart.json. The other iHeartRadio requests have no address in the code and are not sent.
package standin.radio;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.StandIns;
import standin.WebServer;

public final class IHeartServer implements HttpHandler {
	static final String HOST = "api2.iheart.com";

	public static void register(WebServer web) {
		web.handle(HOST, new IHeartServer());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		if (!ex.getRequestURI().getPath().equals("/api/v2/content/liveStationGenres")) {
			WebServer.send(ex, 404, "application/json", "{\"error\":\"not found\"}");
			return;
		}
		try {
			JSONObject reply = new JSONObject().put("hits", new JSONObject(StandIns.data("iheart.json")).getJSONArray("genres"));
			WebServer.send(ex, 200, "application/json", reply.toString());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}

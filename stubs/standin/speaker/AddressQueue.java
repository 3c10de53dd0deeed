// Stand-in speaker (a device, not rebuilt): a Napster ("Rhapsody"), Qobuz or Deezer list that the app hands over by
// its address only (CreateQueue of a PlayList whose ListInfo has a SearchUrl and no tracks; the position comes with
// PlayQueueWithIndex). The speaker reads that address from the service (the stand-in servers standin.streaming.
// NapsterServer, QobuzServer and standin.DeezerCatalogue), with the token of its own sign-in, and queues the tracks
// the service lists there, as a speaker does. The sign-in parts (standin.streaming.SignIns, ServiceSignIns) call it.
package standin.speaker;

import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressQueue {
	private AddressQueue() {
	}

	/** Queues the tracks listed at the SearchUrl of a queue of this service sent without tracks; null for any other queue, which the speaker keeps as sent. */
	public static String read(Speaker speaker, String service, String context, String token) throws Exception {
		Speaker.Queue q = Speaker.parse(context);
		String url = Speaker.text(context, "SearchUrl");
		if (!service.equals(Speaker.text(context, "SourceName")) || !q.tracks.isEmpty() || url.isEmpty()) return null;
		URLConnection c = new java.net.URL(url).openConnection();
		if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
		String body;
		try (InputStream in = c.getInputStream()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
		// Napster lists tracks as an array (or an album's "tracks"), Qobuz as tracks.items, Deezer as the entry's page items
		JSONArray items = service.equals("Qobuz") ? new JSONObject(body).getJSONObject("tracks").getJSONArray("items")
				: service.equals("Deezer") ? new JSONObject(body).getJSONObject("page").getJSONArray("items")
				: body.startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("tracks");
		for (int i = 0; i < items.length(); i++) {
			JSONObject t = items.getJSONObject(i);
			if (service.equals("Deezer") && !"track".equals(t.optString("kind"))) continue;
			JSONObject artist = t.has("performer") ? t.getJSONObject("performer") : t.optJSONObject("artist"), album = t.optJSONObject("album");
			String id = t.get("id") instanceof JSONArray ? t.getJSONArray("id").getString(2) : String.valueOf(t.get("id")), title = t.has("title") ? t.getString("title") : t.getString("name");
			String stream = t.has("sample") ? t.getString("sample") : t.has("tracks") ? t.getJSONArray("tracks").getJSONObject(0).getString("url")
					: "http://www.qobuz.com/api.json/0.2/track/getFileUrl?track_id=" + id;
			q.tracks.add(Speaker.track(new JSONObject().put("id", id).put("title", title).put("url", stream)
					.put("artist", artist == null ? "" : artist.optString("name", artist.optString("title")))
					.put("album", album == null ? "" : album.optString("title", album.optString("name")))
					.put("duration", Speaker.hms(t.optLong("duration"))), service, ""));
		}
		synchronized (speaker) {
			speaker.queues.put(q.name, q);
		}
		speaker.changed("PlayQueue");
		return "";
	}
}

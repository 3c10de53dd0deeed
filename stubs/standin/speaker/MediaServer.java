// Stand-in for a music server on the LAN (a UPnP MediaServer device, not rebuilt): its ContentDirectory answers Browse
// from the folders and tracks in stubs/standin/data/speakers.json ("media_server"), with paging by StartingIndex and
// RequestedCount; its items carry the artist as dc:creator (and upnp:artist) and the length on res; it serves the
// tracks' files (a few bytes each: an ID3 tag with the track's length). Speakers starts it beside the speakers.
package standin.speaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.WebServer;

public final class MediaServer {
	public final String name, uuid, ip;
	private final List<JSONObject> objects = new ArrayList<JSONObject>();
	/** Browse requests received, as "ObjectID BrowseFlag" (for reading only). */
	public final List<String> browsed = new java.util.concurrent.CopyOnWriteArrayList<String>();

	MediaServer(JSONObject d, String ip) throws Exception {
		name = d.getString("name");
		uuid = d.getString("uuid");
		this.ip = ip;
		JSONArray list = d.getJSONArray("objects");
		for (int i = 0; i < list.length(); i++) objects.add(list.getJSONObject(i));
	}

	void handle(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		if (path.equals("/description.xml")) {
			WebServer.send(ex, 200, "text/xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion>"
					+ "<major>1</major><minor>0</minor></specVersion><device><deviceType>urn:schemas-upnp-org:device:MediaServer:1"
					+ "</deviceType><friendlyName>" + Speaker.escape(name) + "</friendlyName><manufacturer>Stand-in</manufacturer>"
					+ "<modelName>Media server</modelName><UDN>" + uuid + "</UDN><serviceList><service><serviceType>"
					+ "urn:schemas-upnp-org:service:ContentDirectory:1</serviceType><serviceId>urn:upnp-org:serviceId:ContentDirectory"
					+ "</serviceId><SCPDURL>/cds.xml</SCPDURL><controlURL>/cds/control</controlURL><eventSubURL>/cds/event</eventSubURL>"
					+ "</service></serviceList></device></root>");
		} else if (path.equals("/cds.xml")) {
			WebServer.send(ex, 200, "text/xml", Speakers.scpd("Browse"));
		} else if (path.equals("/cds/control")) {
			Map<String, String> a = Speakers.arguments(Speakers.body(ex), "Browse");
			Speakers.soap(ex, "urn:schemas-upnp-org:service:ContentDirectory:1", "Browse", browse(a));
		} else if (path.startsWith("/media/")) {
			// an ID3v2.3 tag holding the track's length in ms (a TLEN frame), as the file's head tells a player
			String ms = "";
			for (JSONObject o : objects)
				if (path.equals(o.optString("url"))) ms = String.valueOf(Speaker.seconds(o.optString("duration", "0:03:00")) * 1000);
			WebServer.send(ex, 200, "audio/mpeg", ("ID3\u0003\u0000\u0000\u0000\u0000\u0000" + (char) (11 + ms.length()) + "TLEN\u0000\u0000\u0000"
					+ (char) (1 + ms.length()) + "\u0000\u0000\u0000" + ms).getBytes("ISO-8859-1"));
		} else {
			WebServer.send(ex, 404, "text/plain", "not found");
		}
	}

	String browse(Map<String, String> a) throws Exception {
		String id = a.get("ObjectID");
		browsed.add(id + " " + a.get("BrowseFlag"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject o : objects)
			if ("BrowseMetadata".equals(a.get("BrowseFlag")) ? o.getString("id").equals(id) : o.getString("parent").equals(id)) found.add(o);
		int start = Math.min(parse(a.get("StartingIndex")), found.size()), count = parse(a.get("RequestedCount"));
		int end = count <= 0 ? found.size() : Math.min(found.size(), start + count);
		StringBuilder x = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
				+ "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
		for (JSONObject o : found.subList(start, end)) {
			if (o.optBoolean("container")) {
				int children = 0;
				for (JSONObject c : objects)
					if (c.getString("parent").equals(o.getString("id"))) children++;
				x.append("<container id=\"").append(o.getString("id")).append("\" parentID=\"").append(o.getString("parent"))
						.append("\" childCount=\"").append(children).append("\" restricted=\"1\"><dc:title>").append(Speaker.escape(o.getString("title")))
						.append("</dc:title><upnp:class>object.container.storageFolder</upnp:class></container>");
			} else {
				x.append("<item id=\"").append(o.getString("id")).append("\" parentID=\"").append(o.getString("parent"))
						.append("\" restricted=\"1\"><dc:title>").append(Speaker.escape(o.getString("title"))).append("</dc:title><dc:creator>")
						.append(Speaker.escape(o.optString("artist"))).append("</dc:creator><upnp:artist>")
						.append(Speaker.escape(o.optString("artist"))).append("</upnp:artist><upnp:album>").append(Speaker.escape(o.optString("album")))
						.append("</upnp:album><upnp:class>object.item.audioItem.musicTrack</upnp:class><res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"")
						.append(o.optString("duration", "0:03:00")).append("\">http://").append(ip).append(":59152").append(Speaker.escape(o.getString("url")))
						.append("</res></item>");
			}
		}
		x.append("</DIDL-Lite>");
		return Speaker.out("Result", x.toString(), "NumberReturned", String.valueOf(end - start), "TotalMatches", String.valueOf(found.size()),
				"UpdateID", "1");
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}

// Stands in for the TuneIn directory server (opml.radiotime.com), which can't be had here: the OPML paths the app
// calls (Browse.ashx for the root and each folder, paged by "offset"; Search.ashx filtering stations by the query;
// Tune.ashx giving a station's stream URL as the first line), answered from the catalogue stubs/standin/data/tunein.json.
// The partner id the app sends (a placeholder) is passed on in the links as it came.
package standin.radio;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class TuneInServer implements HttpHandler {
	static final String HOST = "opml.radiotime.com";
	/** Outlines per Browse page; the rest follow a "More" link with the next offset. */
	static final int PAGE = 10;

	final Catalogue root;

	TuneInServer(Catalogue root) {
		this.root = root;
	}

	public static void register(WebServer web) throws IOException {
		web.handle(HOST, new TuneInServer(Catalogue.load("tunein.json")));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String path = ex.getRequestURI().getPath(), partner = p.containsKey("partnerId") ? "&partnerId=" + enc(p.get("partnerId")) : "";
		if (path.equalsIgnoreCase("/Tune.ashx")) {
			Catalogue station = root.find(String.valueOf(p.get("id")));
			if (station == null || !station.isStation()) WebServer.send(ex, 404, "text/plain", "no such station");
			else WebServer.send(ex, 200, "audio/x-mpegurl", station.stream + "\n");
			return;
		}
		StringBuilder body = new StringBuilder();
		String title;
		if (path.equalsIgnoreCase("/Search.ashx")) {
			title = "Search Results: " + p.getOrDefault("query", "");
			for (Catalogue s : root.search(p.get("query"))) body.append(outline(s, partner));
		} else if (path.equalsIgnoreCase("/Browse.ashx")) {
			Catalogue node = p.containsKey("id") ? root.find(p.get("id")) : root;
			if (node == null) {
				WebServer.send(ex, 200, "text/xml", opml(400, "Invalid id", ""));
				return;
			}
			title = node.name;
			int offset = Catalogue.number(p.get("offset"), 0);
			for (Catalogue c : Catalogue.page(node.children, offset, PAGE)) body.append(outline(c, partner));
			if (offset + PAGE < node.children.size())
				body.append("<outline type=\"link\" text=\"More\" key=\"nextStations\" URL=\"")
						.append(Catalogue.xml(browse(node.id, partner) + "&offset=" + (offset + PAGE))).append("\"/>");
		} else {
			WebServer.send(ex, 404, "text/plain", "not found");
			return;
		}
		WebServer.send(ex, 200, "text/xml; charset=utf-8", opml(200, title, body.toString()));
	}

	static String opml(int status, String title, String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><opml version=\"1\"><head><title>" + Catalogue.xml(title)
				+ "</title><status>" + status + "</status></head><body>" + body + "</body></opml>";
	}

	static String outline(Catalogue c, String partner) {
		if (!c.isStation())
			return "<outline type=\"link\" text=\"" + Catalogue.xml(c.name) + "\" URL=\"" + Catalogue.xml(browse(c.id, partner))
					+ "\" guide_id=\"" + c.id + "\"/>";
		return "<outline type=\"audio\" text=\"" + Catalogue.xml(c.name) + "\" URL=\""
				+ Catalogue.xml("http://" + HOST + "/Tune.ashx?id=" + c.id + partner) + "\" bitrate=\"128\" guide_id=\"" + c.id
				+ "\" subtext=\"" + Catalogue.xml(c.about) + "\" genre_id=\"" + Catalogue.xml(c.genre) + "\" image=\"" + Catalogue.xml(c.image)
				+ "\" item=\"station\" key=\"" + c.id + "\"/>";
	}

	static String browse(String id, String partner) {
		return "http://" + HOST + "/Browse.ashx?id=" + id + partner;
	}

	static String enc(String s) throws IOException {
		return URLEncoder.encode(s, "UTF-8");
	}
}

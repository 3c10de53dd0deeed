// Stands in for the vTuner directory server (iriver.vtuner.com), which can't be had here: the browsexml paths the app
// calls (loginXML.asp for a token and for the top list, the folder links it hands out, paged by startitems/enditems,
// Search.asp filtering stations by the keyword, FavXML.asp / AddFav.asp / RemoveFavs.asp for the favourites of the
// "mac" the app sends), answered from the catalogue stubs/standin/data/vtuner.json. The app's partner token is not
// available (its mac is empty); the stand-in serves the requests as the app sends them.
package standin.radio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import standin.WebServer;

public final class VTunerServer implements HttpHandler {
	static final String HOST = "iriver.vtuner.com";
	static final String BASE = "http://" + HOST + "/setupapp/iriver/asp/browsexml/";

	final Catalogue root;
	/** Favourite stations by the mac of the requests. */
	final Map<String, List<Catalogue>> favourites = new ConcurrentHashMap<String, List<Catalogue>>();

	VTunerServer(Catalogue root) {
		this.root = root;
	}

	public static void register(WebServer web) throws IOException {
		web.handle(HOST, new VTunerServer(Catalogue.load("vtuner.json")));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String path = ex.getRequestURI().getPath();
		String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
		List<Catalogue> favs = favourites.computeIfAbsent(p.getOrDefault("mac", ""), k -> new ArrayList<Catalogue>());
		List<Catalogue> items;
		boolean withFavourites = false;
		if (file.equals("loginxml.asp") && p.containsKey("token")) {
			WebServer.send(ex, 200, "text/xml", "<EncryptedToken>" + UUID.randomUUID().toString().replace("-", "") + "</EncryptedToken>");
			return;
		} else if (file.equals("loginxml.asp")) {
			items = root.children;
			withFavourites = true;
		} else if (file.equals("navxml.asp")) {
			Catalogue node = root.find(p.getOrDefault("gofile", ""));
			items = node == null ? new ArrayList<Catalogue>() : node.children;
		} else if (file.equals("search.asp")) {
			items = root.search(p.get("search"));
		} else if (file.equals("favxml.asp")) {
			items = favs;
		} else if (file.equals("addfav.asp") || file.equals("removefavs.asp")) {
			boolean add = file.equals("addfav.asp");
			Catalogue station = root.find(p.getOrDefault(add ? "stationid" : "ID", ""));
			synchronized (favs) {
				if (station != null && add && !favs.contains(station)) favs.add(station);
				if (station != null && !add) favs.remove(station);
			}
			WebServer.send(ex, 200, "text/xml", "<Display>" + (station == null ? "Failed" : add ? "Added" : "Removed") + "</Display>");
			return;
		} else {
			WebServer.send(ex, 404, "text/plain", "not found");
			return;
		}
		// startitems / enditems count from 1, both included
		int start = Catalogue.number(p.get("startitems"), 1), end = Catalogue.number(p.get("enditems"), Integer.MAX_VALUE - 1);
		List<Catalogue> page;
		synchronized (favs) {
			page = Catalogue.page(items, start - 1, end - start + 1);
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListOfItems><ItemCount>")
				.append(items.size() + (withFavourites ? 1 : 0)).append("</ItemCount>");
		if (withFavourites) out.append(dir("My Favorites", BASE + "FavXML.asp?empty="));
		for (Catalogue c : page) {
			if (!c.isStation()) out.append(dir(c.name, BASE + "navXML.asp?gofile=" + c.id));
			else out.append("<Item><ItemType>Station</ItemType><StationId>").append(c.id).append("</StationId><StationName>")
					.append(Catalogue.xml(c.name)).append("</StationName><StationUrl>").append(Catalogue.xml(c.stream))
					.append("</StationUrl><StationDesc>").append(Catalogue.xml(c.about)).append("</StationDesc><Logo>")
					.append(Catalogue.xml(c.image)).append("</Logo><StationFormat>").append(Catalogue.xml(c.genre))
					.append("</StationFormat><StationLocation>").append(Catalogue.xml(c.country))
					.append("</StationLocation><StationBandWidth>128</StationBandWidth><StationMime>MP3</StationMime><Relia>3</Relia>")
					.append("<Bookmark>").append(Catalogue.xml(BASE + "AddFav.asp?empty=&stationid=" + c.id)).append("</Bookmark></Item>");
		}
		WebServer.send(ex, 200, "text/xml; charset=utf-8", out.append("</ListOfItems>").toString());
	}

	static String dir(String title, String url) {
		return "<Item><ItemType>Dir</ItemType><Title>" + Catalogue.xml(title) + "</Title><UrlDir>" + Catalogue.xml(url)
				+ "</UrlDir><UrlDirBackUp>" + Catalogue.xml(url) + "</UrlDirBackUp></Item>";
	}
}

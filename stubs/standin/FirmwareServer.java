// Stand-in for the maker's firmware server (can't be had here), which FirmwareChecker (utils/FirmwareUpdateWithApp)
// reads: products.xml lists, for each firmware line a firmware is offered to (UUID = the first 8 characters of the
// firmware the speaker runs, as the app keys it; productid = the speaker's project), the URL of its product.xml; that
// names the version file (the line after "release" is the release number), md5.txt and the firmware files.
// Everything is made from data/firmware.json.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

public final class FirmwareServer {
	static final String HOST = "fwupdate.vendor.example";
	static final int PORT = 8020;
	static final String ROOT = "/wifi_audio_image_v2/";

	private FirmwareServer() {
	}

	public static void register(WebServer web) {
		web.http(PORT);
		web.handle(HOST, ex -> {
			try {
				serve(ex);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
	}

	private static JSONArray products;

	/** The firmwares the server offers (data/firmware.json). */
	public static synchronized JSONArray products() throws Exception {
		if (products == null) products = new JSONObject(StandIns.data("firmware.json")).getJSONArray("products");
		return products;
	}

	static void serve(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath(), base = "http://" + HOST + ":" + PORT + ROOT;
		if (!path.startsWith(ROOT)) {
			WebServer.send(ex, 404, "text/plain", "not found");
			return;
		}
		String rest = path.substring(ROOT.length());
		JSONArray products = products();
		if (rest.equals("products.xml")) {
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<productList>\n");
			for (int i = 0; i < products.length(); i++) {
				JSONObject p = products.getJSONObject(i);
				JSONArray lines = p.getJSONArray("lines");
				for (int l = 0; l < lines.length(); l++)
					xml.append("<product><UUID>").append(lines.getString(l)).append("</UUID><productid>").append(p.getString("project"))
							.append("</productid><major-url>").append(base).append(lines.getString(l)).append(p.getString("project"))
							.append("/product.xml</major-url></product>\n");
			}
			WebServer.send(ex, 200, "text/xml", xml.append("</productList>\n").toString());
			return;
		}
		String folder = rest.substring(0, Math.max(0, rest.indexOf('/'))), file = rest.substring(folder.length() + 1), dir = base + folder + "/";
		for (int i = 0; i < products.length(); i++) {
			JSONObject p = products.getJSONObject(i);
			JSONArray lines = p.getJSONArray("lines");
			boolean offered = false;
			for (int l = 0; l < lines.length(); l++)
				offered |= folder.equals(lines.getString(l) + p.getString("project"));
			if (!offered) continue;
			JSONArray files = p.getJSONArray("files");
			if (file.equals("product.xml")) {
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<product>\n<ver-url>")
						.append(dir).append("version.txt</ver-url>\n<md5-url>").append(dir).append("md5.txt</md5-url>\n");
				for (int f = 0; f < files.length(); f++)
					xml.append("<file-url>").append(dir).append(files.getJSONObject(f).getString("name")).append("</file-url>\n");
				WebServer.send(ex, 200, "text/xml", xml.append("</product>\n").toString());
				return;
			}
			if (file.equals("version.txt")) {
				WebServer.send(ex, 200, "text/plain", "release\n" + p.getString("release") + "\nversion\n" + p.getString("firmware") + "\n");
				return;
			}
			if (file.equals("md5.txt")) {
				StringBuilder md5 = new StringBuilder();
				for (int f = 0; f < files.length(); f++) {
					String name = files.getJSONObject(f).getString("name");
					md5.append(md5(image(p, files.getJSONObject(f)))).append("  ").append(name).append('\n');
				}
				WebServer.send(ex, 200, "text/plain", md5.toString());
				return;
			}
			for (int f = 0; f < files.length(); f++)
				if (files.getJSONObject(f).getString("name").equals(file)) {
					WebServer.send(ex, 200, "application/octet-stream", image(p, files.getJSONObject(f)));
					return;
				}
		}
		WebServer.send(ex, 404, "text/plain", "not found");
	}

	/** A firmware file: its name and the version repeated up to the size the data file gives. */
	static byte[] image(JSONObject product, JSONObject file) throws Exception {
		byte[] unit = (file.getString("name") + " " + product.getString("firmware") + "\n").getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[file.getInt("size")];
		for (int i = 0; i < out.length; i++) out[i] = unit[i % unit.length];
		return out;
	}

	static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}
}

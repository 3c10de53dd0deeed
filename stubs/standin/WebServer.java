// Stand-in web server for the music services' and the maker's servers that the app calls (they can't be had here):
// one HTTP/HTTPS server on a loopback address of this machine; each service's stand-in registers the host names it
// answers, and requests are handed to it by their Host header. The app's URLs stay as they are: StandIns points the
// names at this address through the JVM's hosts file.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class WebServer {
	final InetAddress address;
	final Map<String, HttpHandler> hosts = new TreeMap<String, HttpHandler>();
	private final Map<Integer, Boolean> ports = new TreeMap<Integer, Boolean>();
	private final Map<Integer, HttpServer> servers = new LinkedHashMap<Integer, HttpServer>();
	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "standin-web");
		t.setDaemon(true);
		return t;
	});

	WebServer(InetAddress address) {
		this.address = address;
		http(80);
		https(443);
	}

	/** Hands the requests for this host name (any port) to the handler. */
	public void handle(String host, HttpHandler handler) {
		hosts.put(host.toLowerCase(Locale.US), handler);
	}

	/** Listens for plain HTTP on this port too (80 is always open). */
	public void http(int port) {
		ports.put(port, false);
	}

	/** Listens for HTTPS on this port too (443 is always open). */
	public void https(int port) {
		ports.put(port, true);
	}

	/** Opens every port asked for; HTTPS serves the certificate StandIns made for the registered names. */
	synchronized void open(SSLContext tls) throws IOException {
		for (Map.Entry<Integer, Boolean> p : ports.entrySet())
			if (!servers.containsKey(p.getKey())) listen(p.getKey(), p.getValue() ? tls : null);
	}

	private void listen(int port, SSLContext tls) throws IOException {
		HttpServer server;
		if (tls == null) {
			server = HttpServer.create(new InetSocketAddress(address, port), 64);
		} else {
			HttpsServer s = HttpsServer.create(new InetSocketAddress(address, port), 64);
			s.setHttpsConfigurator(new HttpsConfigurator(tls));
			server = s;
		}
		server.createContext("/", this::dispatch);
		server.setExecutor(executor);
		server.start();
		servers.put(port, server);
	}

	private void dispatch(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host != null) host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.US);
		HttpHandler handler = host == null ? null : hosts.get(host);
		try {
			if (handler == null) send(ex, 404, "text/plain", "no stand-in for " + host);
			else handler.handle(ex);
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	synchronized void stop() {
		for (HttpServer s : servers.values()) s.stop(0);
		servers.clear();
	}

	/** The query and, for a form post, the body's fields, decoded. */
	public static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> out = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), out);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body(ex), out);
		return out;
	}

	private static void parse(String query, Map<String, String> out) throws IOException {
		if (query == null || query.isEmpty()) return;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
	}

	/** Bodies already read, by exchange (an exchange's attributes are its context's, shared by every request). */
	private static final Map<HttpExchange, String> bodies = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<HttpExchange, String>());

	/** The request body as text (read once; params() reads it for a form post). */
	public static String body(HttpExchange ex) throws IOException {
		String kept = bodies.get(ex);
		if (kept != null) return kept;
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) all.write(buf, 0, n);
		String body = all.toString("UTF-8");
		bodies.put(ex, body);
		return body;
	}

	public static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
		send(ex, status, contentType, body.getBytes("UTF-8"));
	}

	public static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}
}

// Stand-in for the maker's log server (can't be had here) that LogUploader (action/log/upload) sends the feedback
// archive to: a PUT under /artifactory/Android/logs/<folder>/<archive> on port 8081 (https) is stored (in memory,
// in `archives`), and the mail request on port 8082 (/view/android_build/job/android_send_email/build, form field
// "json" with the subject and content parameters) is taken only when the archive its DownloadUri names is stored.
package standin;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import com.sun.net.httpserver.HttpExchange;

public final class LogServer {
	static final String HOST = "logs.vendor.example";
	static final String STORE = "/artifactory/Android/logs/";
	static final String MAIL = "/view/android_build/job/android_send_email/build";

	/** The archives received, by their path under /artifactory/Android/logs/ ("folder/archive.zip"). */
	public static final Map<String, byte[]> archives = new ConcurrentHashMap<String, byte[]>();
	/** The mails asked for and taken: their "content" parameter. */
	public static final List<String> mails = new CopyOnWriteArrayList<String>();
	private static SSLContext tls;

	private LogServer() {
	}

	public static void register(WebServer web) throws IOException {
		web.https(8082);
		web.handle(HOST, LogServer::serve);
		// The app's upload carries a header with an empty name, which the JDK's server refuses: the archive port is
		// a plain socket that reads the request itself, over TLS with the web server's certificate.
		ServerSocket store = new ServerSocket(8081, 16, web.address);
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket s = store.accept();
					new Thread(() -> put(s), "standin-logs").start();
				} catch (IOException e) {
					return;
				}
			}
		}, "standin-logs");
		accept.setDaemon(true);
		accept.start();
	}

	static synchronized SSLContext tls() throws Exception {
		if (tls == null) tls = StandIns.tls();
		return tls;
	}

	/** A PUT of an archive on port 8081: stored under its path. */
	static void put(Socket plain) {
		try (SSLSocket s = (SSLSocket) tls().getSocketFactory().createSocket(plain, null, plain.getPort(), true)) {
			s.setUseClientMode(false);
			InputStream in = new BufferedInputStream(s.getInputStream());
			String[] request = line(in).split(" ");
			int length = 0;
			for (String h; !(h = line(in)).isEmpty();)
				if (h.toLowerCase(Locale.US).startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
			byte[] body = new byte[length];
			for (int got = 0, n; got < length && (n = in.read(body, got, length - got)) > 0;) got += n;
			String path = request.length > 1 ? new URI(request[1]).getPath() : "", name = path.startsWith(STORE) ? path.substring(STORE.length()) : "";
			int status = 201;
			String reply = "{\"path\":\"" + path + "\",\"size\":" + length + "}";
			if (!request[0].equals("PUT") || !name.matches("[^/]+/[^/]+")) {
				status = 404;
				reply = "not found";
			} else {
				archives.put(name, body);
			}
			OutputStream out = s.getOutputStream();
			out.write(("HTTP/1.1 " + status + (status == 201 ? " Created" : " Not Found") + "\r\nContent-Type: text/plain\r\nContent-Length: "
					+ reply.length() + "\r\nConnection: close\r\n\r\n" + reply).getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String line(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) >= 0 && c != '\n';)
			if (c != '\r') line.append((char) c);
		return line.toString();
	}

	/** The mail request on port 8082. */
	static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.equals(MAIL) && ex.getRequestMethod().equals("POST")) {
			String content = null;
			try {
				// The app sends the field as it is, not URL-encoded.
				String body = WebServer.body(ex);
				JSONArray params = new JSONObject(body.substring(body.indexOf("json=") + 5)).getJSONArray("parameter");
				for (int i = 0; i < params.length(); i++)
					if (params.getJSONObject(i).getString("name").equals("content")) content = params.getJSONObject(i).getString("value");
			} catch (JSONException | StringIndexOutOfBoundsException e) {
				WebServer.send(ex, 400, "text/plain", "no json parameter");
				return;
			}
			int at = content == null ? -1 : content.indexOf(STORE);
			String archive = at < 0 ? "" : content.substring(at + STORE.length()).split("\n")[0].trim();
			if (!archives.containsKey(archive)) {
				WebServer.send(ex, 404, "text/plain", "no archive " + archive);
				return;
			}
			mails.add(content);
			WebServer.send(ex, 201, "text/plain", "queued\n");
		} else {
			WebServer.send(ex, 404, "text/plain", "not found");
		}
	}
}

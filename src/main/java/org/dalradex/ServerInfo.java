/*
 * Runs a small HTTP file server on the phone so speakers can stream local tracks and cached cover
 * images. start() binds a server socket, preferring a fixed port and falling back to any free one,
 * and publishes the bound number in port. A daemon thread accepts connections and hands each to
 * its own thread running serve. serve reads the request, maps the path through resolve (track
 * registry first, then the cover cache folders), answers GET or HEAD with the whole file or one
 * byte range, and closes the connection after that single response.
 */
package org.dalradex;

import android.os.Environment;
import android.util.Log;

import com.galsaza.app.WAApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * The phone's media server: speakers fetch the phone's own tracks from
 * http://<phone ip>:port/<MediaStore id> (and cached cover files by their path under the app's
 * cover cache). Byte ranges are honoured, so a speaker can seek. start() binds once; port stays 0
 * until then.
 */
public final class ServerInfo {
	private static final int PREFERRED_PORT = 9095;
	public static int port = 0;
	private static ServerSocket serverSocket;

	/**
	 * Once a socket is held, further calls return at once; if binding fails, serverSocket stays
	 * null and port stays 0, so a later call tries again.
	 */
	public static synchronized void start() {
		if (serverSocket != null) {
			return;
		}
		try {
			ServerSocket s = new ServerSocket();
			// Address reuse lets a restarted app bind the preferred port while the previous socket
			// still lingers.
			s.setReuseAddress(true);
			try {
				s.bind(new java.net.InetSocketAddress(PREFERRED_PORT));
			} catch (IOException busy) {
				// Port 0 asks the system for any free port; the real number is read back into port
				// below.
				s.bind(new java.net.InetSocketAddress(0));
			}
			serverSocket = s;
			port = s.getLocalPort();
		} catch (IOException e) {
			Log.w("ServerInfo", "media server not started " + e);
			return;
		}
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						final Socket socket = serverSocket.accept();
						new Thread(new Runnable() {
							@Override
							public void run() {
								serve(socket);
							}
						}).start();
					} catch (IOException e) {
						Log.w("ServerInfo", "accept failed " + e);
						// An accept failure ends this loop, while serverSocket stays set, so
						// start() will not bind again.
						return;
					}
				}
			}
		}, "PhoneMediaServer");
		// As a daemon, the accept thread does not keep the process alive.
		t.setDaemon(true);
		t.start();
	}

	/**
	 * A registry hit is looked up by the path without its leading slash; otherwise the canonical
	 * form collapses ".." segments before the folder check, and null leads to a 404.
	 */
	private static File resolve(String path) throws IOException {
		String name = path.startsWith("/") ? path.substring(1) : path;
		TrackEntry entry = TrackRegistry.get(name);
		if (entry != null && entry.path != null) {
			return new File(entry.path);
		}
		// cached cover images, only from the cover caches
		File f = new File(path).getCanonicalFile();
		String[] roots = {new File(Environment.getExternalStorageDirectory(), "LazyList").getCanonicalPath(),
				WAApplication.instance.getCacheDir().getCanonicalPath()};
		for (String root : roots) {
			// Appending the separator keeps a sibling folder whose name merely begins with the
			// root's name from matching.
			if (f.getPath().startsWith(root + File.separator)) {
				return f;
			}
		}
		return null;
	}

	private static void serve(Socket socket) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String requestLine = reader.readLine();
			String range = null;
			String line;
			// Headers end at the first empty line; only the Range value is kept.
			while ((line = reader.readLine()) != null && line.length() > 0) {
				if (line.toLowerCase().startsWith("range:")) {
					range = line.substring(6).trim();
				}
			}
			OutputStream out = socket.getOutputStream();
			String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
			if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
				out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
				return;
			}
			String path = parts[1];
			// The query string is cut off before the path is URL-decoded.
			int q = path.indexOf('?');
			if (q >= 0) {
				path = path.substring(0, q);
			}
			File file = resolve(URLDecoder.decode(path, "UTF-8"));
			if (file == null || !file.isFile()) {
				out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
				return;
			}
			long length = file.length();
			long start = 0;
			long end = length - 1;
			boolean partial = false;
			// For a 1000-byte file: "bytes=100-" serves 100..999, "bytes=100-5000" is clamped to
			// 100..999, and "bytes=-200" serves the last 200 bytes, 800..999. A number that fails
			// to parse leaves partial false, so the reply gets status 200.
			if (range != null && range.startsWith("bytes=")) {
				String[] r = range.substring(6).split("-", 2);
				try {
					if (r[0].length() > 0) {
						start = Long.parseLong(r[0].trim());
						if (r.length > 1 && r[1].trim().length() > 0) {
							end = Math.min(end, Long.parseLong(r[1].trim()));
						}
					} else if (r.length > 1) {
						start = Math.max(0, length - Long.parseLong(r[1].trim()));
					}
					partial = true;
				} catch (NumberFormatException e) {
					partial = false;
				}
			}
			// An empty file has end -1, so it gets 416 even when no Range header was sent.
			if (start > end || start >= length) {
				out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
						+ "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
				return;
			}
			StringBuilder head = new StringBuilder();
			head.append(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
			head.append("Content-Type: ").append(mimeOf(file.getName())).append("\r\n");
			head.append("Accept-Ranges: bytes\r\n");
			head.append("Content-Length: ").append(end - start + 1).append("\r\n");
			if (partial) {
				head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
			}
			head.append("Connection: close\r\n\r\n");
			out.write(head.toString().getBytes("UTF-8"));
			// HEAD gets the same headers but no body.
			if ("GET".equals(parts[0])) {
				RandomAccessFile raf = new RandomAccessFile(file, "r");
				try {
					raf.seek(start);
					byte[] buf = new byte[16384];
					long left = end - start + 1;
					while (left > 0) {
						// Each read asks for at most the bytes still owed, so the body never
						// exceeds the Content-Length sent.
						int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
						if (n < 0) {
							break;
						}
						out.write(buf, 0, n);
						left -= n;
					}
				} finally {
					raf.close();
				}
			}
			out.flush();
		} catch (IOException e) {
			// the speaker closed the connection, e.g. after a seek
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The type comes from the file extension alone; any other extension is served as a generic
	 * byte stream.
	 */
	private static String mimeOf(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".mp3")) return "audio/mpeg";
		if (n.endsWith(".flac")) return "audio/flac";
		if (n.endsWith(".m4a") || n.endsWith(".aac")) return "audio/mp4";
		if (n.endsWith(".wav")) return "audio/wav";
		if (n.endsWith(".ogg")) return "audio/ogg";
		if (n.endsWith(".ape")) return "audio/ape";
		if (n.endsWith(".wma")) return "audio/x-ms-wma";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
		if (n.endsWith(".png")) return "image/png";
		return "application/octet-stream";
	}
}

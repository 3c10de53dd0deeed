// Stand-in for the speakers on the phone's Wi-Fi (devices, not rebuilt): starts the speakers of
// stubs/standin/data/speakers.json and the LAN media server, each on its own address of this run's subnet, and carries
// their network side: SSDP answers to searches from this subnet (a speaker only hears its own LAN), the description,
// SOAP and GENA server (port 59152, and port 80 with the httpapi), the IP scan's probe port, the MCU pass-through
// port and the intercom port. Grouping (ConnectMasterAp) joins a speaker to the master whose network it names. A speaker
// fresh from the factory ("on_wifi": false) is off the network until the smart link sets it up (setUp).
package standin.speaker;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.StandIns;
import standin.WebServer;

public final class Speakers {
	static final String[][] SERVICES = {
			{ "AVTransport", "urn:schemas-upnp-org:service:AVTransport:1", "urn:upnp-org:serviceId:AVTransport",
					"Play Pause Stop Next Previous Seek GetInfoEx GetMediaInfo" },
			{ "RenderingControl", "urn:schemas-upnp-org:service:RenderingControl:1", "urn:upnp-org:serviceId:RenderingControl",
					"GetControlDeviceInfo SetVolume GetVolume SetMute SetChannel" },
			{ "PlayQueue", "urn:ixbenix-com:service:PlayQueue:1", "urn:ixbenix-com:serviceId:PlayQueue",
					"BrowseQueue CreateQueue DeleteQueue BackUpQueue AppendTracks AppendTracksEx ReplaceQueue PlayQueueWithIndex "
							+ "RemoveTracksInQueue SetQueueLoopMode SetQueuePolicy GetQueueIndex GetKeyMapping SetKeyMapping "
							+ "SetSpotifyPreset SetSongsRecord UserLoginTask UserLogin UserLogout" },
			{ "MediaManager", "urn:ixbenix-com:service:MediaManager:1", "urn:ixbenix-com:serviceId:MediaManager", "GetMediaDiskInfo" },
			{ "AlarmClock", "urn:schemas-upnp-org:service:AlarmClock:1", "urn:upnp-org:serviceId:AlarmClock",
					"GetAlarmQueue SetAlarmQueue DeleteAlarmQueue" } };

	/** The speakers on this run's Wi-Fi, in the data file's order. */
	public static final List<Speaker> all = new CopyOnWriteArrayList<Speaker>();
	/** The speakers fresh from the factory, not on the Wi-Fi yet. */
	static final List<Speaker> unset = new CopyOnWriteArrayList<Speaker>();
	static Speakers network;
	static MediaServer media;

	private final JSONObject data;
	private final ExecutorService events = Executors.newSingleThreadExecutor(daemon("standin-speaker-events"));
	private final ExecutorService workers = Executors.newCachedThreadPool(daemon("standin-speaker"));
	/** GENA subscriptions by SID: the speaker, its service and the callback URL. */
	private final Map<String, Object[]> subscriptions = new ConcurrentHashMap<String, Object[]>();
	/** Where this run's searches came from (the app's search sockets). */
	private final Set<SocketAddress> searchers = ConcurrentHashMap.newKeySet();

	private Speakers(JSONObject data) {
		this.data = data;
	}

	/** Starts the speakers and the media server on this run's subnet (StandIns.start() calls it once). */
	public static synchronized void start() throws Exception {
		if (network != null) return;
		JSONObject data = new JSONObject(StandIns.data("speakers.json"));
		network = new Speakers(data);
		media = new MediaServer(data.getJSONObject("media_server"), StandIns.subnet + data.getJSONObject("media_server").getString("host"));
		JSONArray list = data.getJSONArray("speakers");
		for (int i = 0; i < list.length(); i++) {
			Speaker s = network.make(list.getJSONObject(i));
			if (!list.getJSONObject(i).optBoolean("on_wifi", true)) {
				unset.add(s);
				continue;
			}
			all.add(s);
			network.listen(s);
		}
		network.http(media.ip, 59152, ex -> media.handle(ex));
		network.ssdp();
	}

	/**
	 * The smart link gives the Wi-Fi's password to the first speaker not yet set up: it joins the network, answers as the
	 * others do and announces itself (ssdp:alive). Null when no speaker waits.
	 */
	public static synchronized Speaker setUp() throws Exception {
		if (unset.isEmpty()) return null;
		Speaker s = unset.remove(0);
		network.listen(s);
		all.add(s);
		network.announce(s, "ssdp:alive");
		return s;
	}

	/** The speaker of this name (its current name), or null. */
	public static Speaker get(String name) {
		for (Speaker s : all)
			if (s.name.equals(name)) return s;
		return null;
	}

	Speaker make(JSONObject d) throws Exception {
		Speaker s = new Speaker(d, "http://" + media.ip + ":59152");
		s.ip = StandIns.subnet + d.getString("host");
		s.network = this;
		return s;
	}

	Speaker byIp(String ip) {
		for (Speaker s : all)
			if (s.ip.equals(ip)) return s;
		return null;
	}

	/**
	 * restoreToDefault: the speaker takes its data file state again, named as the factory names it (as its ssid), and
	 * reboots under that state.
	 */
	void restore(Speaker s) throws Exception {
		JSONArray list = data.getJSONArray("speakers");
		for (int i = 0; i < list.length(); i++) {
			if (!(StandIns.subnet + list.getJSONObject(i).getString("host")).equals(s.ip)) continue;
			leave(s);
			for (Speaker slave : s.slaves) leave(slave);
			Speaker fresh = make(list.getJSONObject(i));
			fresh.name = fresh.ssid;
			all.set(all.indexOf(s), fresh);
			reboot(fresh);
		}
	}

	/** ConnectMasterAp sent to the speaker s: it joins the master whose network (ssid and password, in hex) it names, and leaves the network on its own (ssdp:byebye). */
	String join(Speaker s, String command) throws IOException {
		Map<String, String> f = new LinkedHashMap<String, String>();
		for (String part : command.split(":")) {
			int eq = part.indexOf('=');
			if (eq > 0) f.put(part.substring(0, eq), part.substring(eq + 1));
		}
		String ssid = new String(unhex(f.getOrDefault("ssid", "")), StandardCharsets.UTF_8);
		String pwd = new String(unhex(f.getOrDefault("pwd", "")), StandardCharsets.UTF_8);
		for (Speaker m : all) {
			if (m == s || m.master != null || !m.ssid.equals(ssid)) continue;
			if (!m.psk.equals(pwd)) return "Failed";
			leave(s);
			for (Speaker slave : s.slaves) leave(slave);
			s.master = m;
			m.slaves.add(s);
			m.changed("Volume");
			announce(s, "ssdp:byebye");
			return "OK";
		}
		return "Failed";
	}

	/**
	 * The speaker leaves its group, says so on the network (ssdp:alive, sent again 2 and 5 s later while it stays on its
	 * own, as a device repeats its advertisements over UDP) and answers searches again.
	 */
	void leave(Speaker s) throws IOException {
		if (s == null || s.master == null) return;
		Speaker m = s.master;
		m.slaves.remove(s);
		s.master = null;
		m.changed("Volume");
		announce(s, "ssdp:alive");
		workers.execute(() -> {
			try {
				for (long wait : new long[] {2000, 3000}) {
					Thread.sleep(wait);
					if (s.master == null) announce(s, "ssdp:alive");
				}
			} catch (Exception e) {
				// the run ends
			}
		});
	}

	// ---- HTTP: httpapi, descriptions, SOAP, GENA ----

	/** The speaker's ports; each request goes to the speaker now at the address (restoreToDefault makes a new one). */
	private void listen(final Speaker s) throws Exception {
		final String ip = s.ip;
		http(ip, 80, ex -> speaker(byIp(ip), ex));
		http(ip, 59152, ex -> speaker(byIp(ip), ex));
		// the IP scan's probe port only accepts
		accept(ip, 8819, c -> c.close());
		accept(ip, s.uartPort, c -> new Mcu(byIp(ip), c).run());
		accept(ip, 19100, c -> intercom(byIp(ip), c));
		accept(ip, 18100, c -> intercom(byIp(ip), c));
	}

	interface Handler {
		void handle(HttpExchange ex) throws Exception;
	}

	private void http(String ip, int port, final Handler h) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ip), port), 32);
		server.createContext("/", ex -> {
			try {
				h.handle(ex);
			} catch (Exception e) {
				if (!(e instanceof WlanPart.JoinFailed)) e.printStackTrace();
				WebServer.send(ex, 500, "text/plain", String.valueOf(e));
			} finally {
				ex.close();
			}
		});
		server.setExecutor(workers);
		server.start();
	}

	interface Client {
		void serve(Socket c) throws Exception;
	}

	private void accept(String ip, int port, final Client client) throws IOException {
		final ServerSocket server = new ServerSocket(port, 16, InetAddress.getByName(ip));
		workers.execute(() -> {
			while (!server.isClosed()) {
				try {
					final Socket c = server.accept();
					workers.execute(() -> {
						try {
							client.serve(c);
						} catch (Exception e) {
							// the app closed the connection
						} finally {
							try {
								c.close();
							} catch (IOException ignored) {
							}
						}
					});
				} catch (IOException e) {
					return;
				}
			}
		});
	}

	private void speaker(Speaker s, HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
		// a rebooting speaker answers nothing, nor does one whose power is cut, nor one in a group (it left the network:
		// its master speaks for it)
		if (System.currentTimeMillis() < s.rebootUntil || s.off || s.master != null) return;
		if (path.equals("/httpapi.asp")) {
			String q = ex.getRequestURI().getRawQuery();
			String raw = q == null ? "" : q.replaceFirst("^command=", "");
			// a new name or hotspot password comes form-encoded (a space as '+'); other commands keep their '+' as sent
			if (!raw.matches("(setDeviceName|multiroom:SlaveDeviceName|setNetwork):.*")) raw = raw.replace("+", "%2B");
			String command = URLDecoder.decode(raw, "UTF-8");
			WebServer.send(ex, 200, "text/html", s.httpapi(command));
		} else if (path.equals("/data/sys.log")) {
			WebServer.send(ex, 200, "text/plain", s.sysLog);
		} else if (path.equals("/description.xml")) {
			WebServer.send(ex, 200, "text/xml", description(s));
		} else if (path.startsWith("/upnp/scpd/")) {
			WebServer.send(ex, 200, "text/xml", scpd(service(path).length == 0 ? "" : service(path)[3]));
		} else if (path.startsWith("/upnp/control/")) {
			String[] svc = service(path);
			String soap = ex.getRequestHeaders().getFirst("SOAPACTION");
			String action = soap == null ? "" : soap.replace("\"", "").replaceFirst(".*#", "");
			Map<String, String> args = arguments(body(ex), action);
			String out = svc.length == 0 || !(" " + svc[3] + " ").contains(" " + action + " ") ? null
					: s.action(svc[0], action, args);
			soap(ex, svc.length == 0 ? "" : svc[1], action, out);
		} else if (path.startsWith("/upnp/event/")) {
			gena(ex, s, service(path)[0]);
		} else {
			WebServer.send(ex, 404, "text/plain", "not found");
		}
	}

	static String[] service(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".xml", "");
		for (String[] svc : SERVICES)
			if (svc[0].equals(name)) return svc;
		return new String[0];
	}

	static String description(Speaker s) {
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
				+ "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
				+ "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>").append(Speaker.escape(s.name))
				.append("</friendlyName><manufacturer>Stand-in</manufacturer><modelName>").append(s.project)
				.append("</modelName><UDN>").append(s.uuid).append("</UDN><serviceList>");
		for (String[] svc : SERVICES)
			x.append("<service><serviceType>").append(svc[1]).append("</serviceType><serviceId>").append(svc[2])
					.append("</serviceId><SCPDURL>/upnp/scpd/").append(svc[0]).append(".xml</SCPDURL><controlURL>/upnp/control/")
					.append(svc[0]).append("</controlURL><eventSubURL>/upnp/event/").append(svc[0]).append("</eventSubURL></service>");
		return x.append("</serviceList></device></root>").toString();
	}

	/** A service description listing its actions (their arguments go in the order the app writes them). */
	static String scpd(String actions) {
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
				+ "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
		for (String a : actions.split(" "))
			if (!a.isEmpty()) x.append("<action><name>").append(a).append("</name></action>");
		return x.append("</actionList><serviceStateTable/></scpd>").toString();
	}

	/** The input arguments of a SOAP request, unescaped. */
	static Map<String, String> arguments(String body, String action) {
		Map<String, String> args = new LinkedHashMap<String, String>();
		Matcher m = Pattern.compile("<(?:\\w+:)?" + Pattern.quote(action) + "(?:\\s[^>]*)?>(.*)</(?:\\w+:)?" + Pattern.quote(action) + ">",
				Pattern.DOTALL).matcher(body);
		if (!m.find()) return args;
		Matcher a = Pattern.compile("<(\\w+)(?:\\s[^>]*)?>(.*?)</\\1>|<(\\w+)\\s*/>", Pattern.DOTALL).matcher(m.group(1));
		while (a.find()) {
			if (a.group(3) != null) args.put(a.group(3), "");
			else args.put(a.group(1), Speaker.unescape(a.group(2)));
		}
		return args;
	}

	static void soap(HttpExchange ex, String type, String action, String out) throws IOException {
		String env = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
				+ "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>";
		if (out == null) {
			WebServer.send(ex, 500, "text/xml; charset=\"utf-8\"", env + "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError"
					+ "</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode>"
					+ "<errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>");
		} else {
			WebServer.send(ex, 200, "text/xml; charset=\"utf-8\"", env + "<u:" + action + "Response xmlns:u=\"" + type + "\">" + out
					+ "</u:" + action + "Response></s:Body></s:Envelope>");
		}
	}

	private void gena(HttpExchange ex, Speaker s, String service) throws IOException {
		String sid = ex.getRequestHeaders().getFirst("SID"), callback = ex.getRequestHeaders().getFirst("CALLBACK");
		if (ex.getRequestMethod().equalsIgnoreCase("UNSUBSCRIBE")) {
			WebServer.send(ex, subscriptions.remove(sid == null ? "" : sid) == null ? 412 : 200, "text/plain", "");
			return;
		}
		if (callback == null) {
			// a renewal
			WebServer.send(ex, sid != null && subscriptions.containsKey(sid) ? 200 : 412, "text/plain", "");
			return;
		}
		final String id = "uuid:" + UUID.randomUUID();
		final Object[] sub = { s, service, callback.replaceAll("[<>]", "").split(">")[0], new int[] { 0 } };
		ex.getResponseHeaders().set("SID", id);
		ex.getResponseHeaders().set("TIMEOUT", "Second-1800");
		WebServer.send(ex, 200, "text/plain", "");
		subscriptions.put(id, sub);
		// the first event carries the whole state
		events.execute(() -> notify(id, sub, "all"));
	}

	/** Sends the changed state to the subscribers of the speaker's service. */
	void changed(Speaker s, String what) {
		final String service = what.equals("Volume") || what.equals("Channel") || what.equals("Name") ? "RenderingControl" : what;
		for (final Map.Entry<String, Object[]> e : subscriptions.entrySet())
			if (e.getValue()[0] == s && e.getValue()[1].equals(service)) events.execute(() -> notify(e.getKey(), e.getValue(), what));
	}

	private void notify(String sid, Object[] sub, String what) {
		Speaker s = (Speaker) sub[0];
		String service = (String) sub[1];
		StringBuilder ev = new StringBuilder("<Event><InstanceID val=\"0\">");
		synchronized (s) {
			if (service.equals("AVTransport")) {
				ev.append(val("TransportState", s.state)).append(val("TrackSource", s.trackSource)).append(val("CurrentTrackMetaData", s.metadata())).append(val("CurrentTrackDuration", s.duration())).append(val("AVTransportURI", Speaker.text(s.currentTrack(), "URL")))
						.append(val("PlaybackStorageMedium", s.medium));
			} else if (service.equals("RenderingControl")) {
				if (what.equals("Channel")) ev.append(val("Channel", String.valueOf(s.channel)));
				else if (what.equals("Name")) ev.append(val("DeviceName", s.name)).append(val("GroupName", s.groupName));
				else ev.append("<Volume channel=\"Master\" val=\"").append(s.volume).append("\"/><Mute channel=\"Master\" val=\"")
						.append(s.mute ? 1 : 0).append("\"/>");
			} else if (service.equals("PlayQueue")) {
				ev.append(val("LoopMpde", String.valueOf(s.loopMode))).append(val("CurrentIndex", String.valueOf(s.index)));
			} else {
				return;
			}
		}
		ev.append("</InstanceID></Event>");
		String body = "<?xml version=\"1.0\"?><e:propertyset xmlns:e=\"urn:schemas-upnp-org:event-1-0\"><e:property><LastChange>"
				+ Speaker.escape(ev.toString()) + "</LastChange></e:property></e:propertyset>";
		int seq = ((int[]) sub[3])[0]++;
		try {
			URL url = new URL((String) sub[2]);
			try (Socket c = new Socket()) {
				c.connect(new InetSocketAddress(url.getHost(), url.getPort() > 0 ? url.getPort() : 80), 3000);
				c.setSoTimeout(5000);
				byte[] b = body.getBytes(StandardCharsets.UTF_8);
				OutputStream out = c.getOutputStream();
				out.write(("NOTIFY " + url.getFile() + " HTTP/1.1\r\nHOST: " + url.getHost() + ":" + url.getPort()
						+ "\r\nCONTENT-TYPE: text/xml; charset=\"utf-8\"\r\nNT: upnp:event\r\nNTS: upnp:propchange\r\nSID: " + sid
						+ "\r\nSEQ: " + seq + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				out.write(b);
				out.flush();
				String status = new String(c.getInputStream().readNBytes(12), StandardCharsets.UTF_8);
				if (status.contains("412")) subscriptions.remove(sid);
			}
		} catch (IOException e) {
			// the subscriber is gone
			subscriptions.remove(sid);
		}
	}

	/** The request's body. */
	static String body(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	static String val(String name, String value) {
		return "<" + name + " val=\"" + Speaker.escape(value) + "\"/>";
	}

	// ---- SSDP ----

	/** Answers M-SEARCH from this run's subnet (the speakers' LAN) by unicast; a grouped speaker is reached through its master. */
	private void ssdp() throws IOException {
		final MulticastSocket socket = new MulticastSocket(null);
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(1900));
		// the speakers' LAN is on the loopback interface
		socket.joinGroup(new InetSocketAddress(InetAddress.getByName("239.255.255.250"), 0),
				NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress()));
		workers.execute(() -> {
			byte[] buf = new byte[4096];
			while (!socket.isClosed()) {
				try {
					DatagramPacket p = new DatagramPacket(buf, buf.length);
					socket.receive(p);
					String msg = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
					if (!msg.startsWith("M-SEARCH") || !p.getAddress().getHostAddress().startsWith(StandIns.subnet)) continue;
					Matcher st = Pattern.compile("(?im)^ST:\\s*(.*?)\\s*$").matcher(msg);
					String target = st.find() ? st.group(1) : "ssdp:all";
					searchers.add(p.getSocketAddress());
					for (Speaker s : all)
						if (s.master == null && !s.off && System.currentTimeMillis() >= s.rebootUntil)
							answer(p, target, s.ip, s.uuid, "urn:schemas-upnp-org:device:MediaRenderer:1");
					answer(p, target, media.ip, media.uuid, "urn:schemas-upnp-org:device:MediaServer:1");
				} catch (IOException e) {
					if (socket.isClosed()) return;
				}
			}
		});
	}

	/** The speaker reboots: it says goodbye to the app's search sockets of this run, answers nothing for 8 s, then announces itself (ssdp:alive). */
	void reboot(Speaker s) throws IOException {
		s.rebootUntil = System.currentTimeMillis() + 8000;
		announce(s, "ssdp:byebye");
		workers.execute(() -> {
			try {
				Thread.sleep(8000);
				announce(s, "ssdp:alive");
			} catch (Exception e) {
				// the run ends
			}
		});
	}

	/**
	 * The speaker's power is cut (on false): from then on it answers nothing, and it says no goodbye; or it comes back
	 * (on true) and announces itself (ssdp:alive).
	 */
	public static void power(Speaker s, boolean on) throws IOException {
		s.off = !on;
		if (on) network.announce(s, "ssdp:alive");
	}

	/** The speaker's NOTIFY (ssdp:alive or ssdp:byebye) to the app's search sockets of this run. */
	private void announce(Speaker s, String nts) throws IOException {
		String type = "urn:schemas-upnp-org:device:MediaRenderer:1";
		byte[] b = ("NOTIFY * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: http://" + s.ip
				+ ":59152/description.xml\r\nNT: " + type + "\r\nNTS: " + nts + "\r\nUSN: " + s.uuid + "::" + type + "\r\n\r\n")
				.getBytes(StandardCharsets.UTF_8);
		try (DatagramSocket out = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(s.ip), 0))) {
			for (SocketAddress to : searchers) out.send(new DatagramPacket(b, b.length, to));
		}
	}

	private static void answer(DatagramPacket search, String target, String ip, String uuid, String type) throws IOException {
		if (!target.equals("ssdp:all") && !target.equals("upnp:rootdevice") && !target.equals(type) && !target.equals(uuid)) return;
		String st = target.equals("ssdp:all") ? type : target;
		String msg = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: http://" + ip + ":59152/description.xml\r\n"
				+ "SERVER: Linux/3.10 UPnP/1.0 Stand-in/1.0\r\nST: " + st + "\r\nUSN: " + uuid + "::" + type + "\r\n\r\n";
		byte[] b = msg.getBytes(StandardCharsets.UTF_8);
		try (DatagramSocket out = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip), 0))) {
			out.send(new DatagramPacket(b, b.length, search.getSocketAddress()));
		}
	}

	// ---- intercom ----

	/**
	 * The intercom: a status holding FREE, then the talk's frames (seq=START& or seq=ALEXA&, seq=NNNN&len=NNNNNNNN& and
	 * that many bytes of PCM, seq=DROP&, seq=END&), whose PCM the speaker plays. After seq=ALEXA& (the alternative
	 * port's mode) the PCM comes raw, without frame headers, up to the closing seq=END& or seq=DROP&.
	 */
	private static void intercom(Speaker s, Socket c) throws IOException {
		OutputStream out = c.getOutputStream();
		out.write("status=FREE&".getBytes(StandardCharsets.US_ASCII));
		out.flush();
		DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
		while (true) {
			String seq = field(in);
			if (seq.equals("ALEXA")) {
				String tail = "";
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					s.intercomBytes += n;
					tail = (tail + new String(buf, Math.max(0, n - 9), Math.min(n, 9), StandardCharsets.ISO_8859_1));
					tail = tail.substring(Math.max(0, tail.length() - 9));
				}
				if (tail.endsWith("seq=END&")) {
					s.intercomBytes -= 8;
					s.intercomTalks++;
				} else if (tail.endsWith("seq=DROP&")) s.intercomBytes -= 9;
				return;
			}
			if (seq.equals("END")) s.intercomTalks++;
			else if (seq.matches("\\d+")) {
				byte[] pcm = new byte[Integer.parseInt(field(in))];
				in.readFully(pcm);
				s.intercomBytes += pcm.length;
			}
		}
	}

	/** Reads one name=value& field of the intercom and returns its value. */
	private static String field(DataInputStream in) throws IOException {
		StringBuilder b = new StringBuilder();
		for (int ch; (ch = in.readUnsignedByte()) != '&';) b.append((char) ch);
		return b.substring(b.indexOf("=") + 1);
	}

	static byte[] unhex(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	static java.util.concurrent.ThreadFactory daemon(final String name) {
		return r -> {
			Thread t = new Thread(r, name);
			t.setDaemon(true);
			return t;
		};
	}
}

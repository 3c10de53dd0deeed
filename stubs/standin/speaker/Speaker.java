// Stand-in for one networked speaker (a device, not rebuilt): it keeps the state that the app's commands set and
// answers its reads from that state: the httpapi commands (/httpapi.asp?command=...) and the UPnP actions of its
// AVTransport, RenderingControl, PlayQueue, MediaManager and AlarmClock services. Its initial state comes from
// stubs/standin/data/speakers.json; Speakers starts it and carries its network side.
package standin.speaker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class Speaker {
	/** Parts that answer commands beside the speaker's own (registered by StandIns.start()). */
	public static final List<SpeakerPart> parts = new CopyOnWriteArrayList<SpeakerPart>();

	public String name;
	public String uuid;
	/** The speaker's address on this run's subnet. */
	public String ip;
	public String firmware, mac, project, language, region, groupName = "";
	/** The firmware release number; the newer firmware the speaker knows of ("0": none); its log as /data/sys.log gives it. */
	public String release, newVersion = "0", sysLog = "";
	/** Until then the speaker reboots and answers nothing. */
	public volatile long rebootUntil;
	/** Its power is cut (Speakers.power): it answers nothing and said no goodbye. */
	public volatile boolean off;
	/** Its own access point (ConnectMasterAp names it) and the home network it is on. */
	public String ssid, psk, essid;
	/** The capability bits the status reports as cap1 (0x20000: a Bluetooth transmitter). */
	public String cap1;
	public String wifiChannel = "6";
	public int presetKeys;
	public int uartPort;
	/** The MCU side: a USB disk and a TF card present, bass and treble, other MCU commands received. */
	public boolean usb, tfCard;
	public int bass, treble;
	public final List<String> mcu = new CopyOnWriteArrayList<String>();
	/** Bytes of intercom sound received (the PCM of the talks' frames), and the talks ended. */
	public volatile long intercomBytes;
	public volatile int intercomTalks;

	// What plays.
	public int volume, channel;
	public boolean mute;
	/** PLAYING, PAUSED_PLAYBACK, STOPPED; TRANSITIONING while it opens the stream of a track it starts. */
	public String state = "STOPPED";
	/** The streams opened so far: only the latest one's opening ends in PLAYING. */
	private int opened;
	/** The time a speaker takes to open a stream, in ms. */
	static final int OPENING = 400;
	private static final java.util.concurrent.ScheduledExecutorService opener = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "standin-speaker-stream");
		t.setDaemon(true);
		return t;
	});
	/** GetInfoEx's TrackSource and PlayMedium. */
	public String trackSource = "", medium = "SONGLIST-NETWORK";
	/** The input switched to (setPlayerCmd:switchmode:...), "wifi" for the network. */
	public String input = "wifi";
	public int loopMode;
	public final Map<String, Queue> queues = new LinkedHashMap<String, Queue>();
	/** The queue playing and its 1-based index. */
	public String queue = "";
	public int index = 1;
	/** The Wi-Fi queue and index left for the USB disk or TF card. */
	private String wifiQueue;
	private int wifiIndex;
	private long positionMs, since;

	// Settings.
	/** Seconds until the speaker turns off (setShutdown), -1 for none; the time it was set. */
	public int shutdown = -1;
	private long shutdownSet;
	public String time = "";
	/** Bluetooth: devices paired before and those a scan finds (name, address, connected "1"/"0", nearby ones: in reach "1"/"0"), status, server mode. */
	public final List<String[]> btHistory = new CopyOnWriteArrayList<String[]>(), btNearby = new ArrayList<String[]>();
	public int btStatus, btServer;
	/** The last connect found no device in reach: the pairing failed. */
	boolean btPairFailed;
	public int autoPlay;
	/** Masked as a slave (multiroom:SlaveMask). */
	public boolean masked;
	/** The alarms (AlarmClock service): each one's Alarm element, by its name. */
	public final Map<String, String> alarms = new LinkedHashMap<String, String>();
	/** The presets (GetKeyMapping/SetKeyMapping): name, source, picture url; an empty name is a free key. */
	public final List<String[]> presets = new ArrayList<String[]>();

	// Grouping.
	public Speaker master;
	public final List<Speaker> slaves = new CopyOnWriteArrayList<Speaker>();

	/** Every httpapi command received, in order (for reading only). */
	public final List<String> commands = new CopyOnWriteArrayList<String>();
	Speakers network;

	/** A queue of tracks: its name, its ListInfo elements and each track's elements (escaped XML). */
	public static class Queue {
		public final String name;
		public String info = "";
		public final List<String> tracks = new ArrayList<String>();

		Queue(String name) {
			this.name = name;
		}

		public String url(int i) {
			return i < 1 || i > tracks.size() ? "" : text(tracks.get(i - 1), "URL");
		}

		public String title(int i) {
			return i < 1 || i > tracks.size() ? "" : text(unescape(tag(tracks.get(i - 1), "Metadata")), "dc:title");
		}
	}

	Speaker(JSONObject d, String mediaBase) throws Exception {
		name = d.getString("name");
		uuid = d.getString("uuid");
		firmware = d.getString("firmware");
		release = d.getString("release");
		mac = d.getString("mac");
		project = d.getString("project");
		language = d.getString("language");
		region = d.getString("region");
		ssid = d.getString("ssid");
		psk = d.getString("psk");
		essid = d.getString("essid");
		uartPort = d.getInt("uart_pass_port");
		cap1 = d.getString("cap1");
		usb = d.getJSONObject("mcu").getBoolean("usb");
		tfCard = d.getJSONObject("mcu").getBoolean("tf");
		bass = d.getJSONObject("mcu").getInt("bass");
		treble = d.getJSONObject("mcu").getInt("treble");
		volume = d.getInt("volume");
		channel = d.getInt("channel");
		state = d.getString("state");
		positionMs = d.getInt("position") * 1000L;
		since = System.currentTimeMillis();
		JSONArray qs = d.getJSONArray("queues");
		for (int i = 0; i < qs.length(); i++) {
			JSONObject q = qs.getJSONObject(i);
			Queue queue = new Queue(q.getString("name"));
			queue.info = "<SourceName>" + q.getString("source") + "</SourceName>";
			JSONArray tracks = q.getJSONArray("tracks");
			for (int t = 0; t < tracks.length(); t++) queue.tracks.add(track(tracks.getJSONObject(t), q.getString("source"), mediaBase));
			queues.put(queue.name, queue);
		}
		queue = d.getString("queue");
		index = d.getInt("index");
		trackSource = d.getString("source");
		medium = d.getString("medium");
		JSONArray ps = d.getJSONArray("presets");
		presetKeys = d.getInt("preset_keys");
		for (int i = 0; i < presetKeys; i++) {
			JSONObject p = i < ps.length() ? ps.getJSONObject(i) : new JSONObject();
			presets.add(new String[] { p.optString("name"), p.optString("source"), p.optString("pic") });
		}
		JSONArray bt = d.getJSONArray("bt_history");
		for (int i = 0; i < bt.length(); i++)
			btHistory.add(new String[] { bt.getJSONObject(i).getString("name"), bt.getJSONObject(i).getString("ad"), bt.getJSONObject(i).getString("ct") });
		bt = d.getJSONArray("bt_nearby");
		for (int i = 0; i < bt.length(); i++)
			btNearby.add(new String[] { bt.getJSONObject(i).getString("name"), bt.getJSONObject(i).getString("ad"), "0",
					bt.getJSONObject(i).optBoolean("in_reach", true) ? "1" : "0" });
	}

	/** A track's elements as a queue holds them, from the data file's entry. */
	static String track(JSONObject t, String source, String mediaBase) throws Exception {
		String url = t.getString("url").startsWith("/") ? mediaBase + t.getString("url") : t.getString("url");
		String didl = didl(t.optString("id", url), t.getString("title"), t.optString("artist"), t.optString("album"),
				t.optString("art"), url, t.optString("duration", "00:03:00"));
		return "<Source>" + source + "</Source><URL>" + escape(url) + "</URL><Id>" + t.optString("id", "0") + "</Id><Metadata>"
				+ escape(didl) + "</Metadata>";
	}

	static String didl(String id, String title, String artist, String album, String art, String url, String duration) {
		return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
				+ "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"" + escape(id) + "\" parentID=\"0\" restricted=\"1\">"
				+ "<dc:title>" + escape(title) + "</dc:title><upnp:artist>" + escape(artist) + "</upnp:artist><upnp:album>"
				+ escape(album) + "</upnp:album><upnp:albumArtURI>" + escape(art) + "</upnp:albumArtURI>"
				+ "<upnp:class>object.item.audioItem.musicTrack</upnp:class><res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\""
				+ duration + "\">" + escape(url) + "</res></item></DIDL-Lite>";
	}

	// ---- state read by both interfaces ----

	synchronized Queue current() {
		return queues.get(queue);
	}

	/** The current track's elements, or "" when nothing is queued or an input that plays no queue (line-in, Bluetooth, ...) is on. */
	synchronized String currentTrack() {
		Queue q = current();
		return q == null || index < 1 || index > q.tracks.size() || !input.matches("wifi|udisk|tfcard") ? "" : q.tracks.get(index - 1);
	}

	/** Play: a speaker with nothing to play (no track queued on Wi-Fi) stays stopped. */
	void resume() {
		if (!currentTrack().isEmpty() || !input.equals("wifi")) setState("PLAYING");
	}

	/** Pause: a stopped speaker stays stopped. */
	void pause() {
		if (!"STOPPED".equals(state)) setState("PAUSED_PLAYBACK");
	}

	public synchronized String title() {
		return text(metadata(), "dc:title");
	}

	synchronized String metadata() {
		return unescape(tag(currentTrack(), "Metadata"));
	}

	synchronized String duration() {
		Matcher m = Pattern.compile("duration=\"([0-9:.]+)\"").matcher(metadata());
		String d = m.find() ? m.group(1).replaceAll("\\..*", "") : "0";
		// a phone song's length is written in ms, a server's track as h:mm:ss; queued without one, the file played gives it
		return d.contains(":") ? d : hms((d.equals("0") ? fileLength(unescape(tag(currentTrack(), "URL"))) : Long.parseLong(d)) / 1000);
	}

	/** Lengths in ms read from the files played (0: none given). */
	private static final Map<String, Long> lengths = new java.util.concurrent.ConcurrentHashMap<String, Long>();

	/** The length in ms that the head of the file at this url gives (its ID3v2 tag's TLEN frame), 0 when it gives none. */
	static long fileLength(String url) {
		return !url.startsWith("http") ? 0 : lengths.computeIfAbsent(url, u -> {
			try {
				java.net.URLConnection c = new java.net.URL(u).openConnection();
				c.setConnectTimeout(1000);
				c.setReadTimeout(1000);
				try (java.io.InputStream in = c.getInputStream()) {
					byte[] head = in.readNBytes(10);
					if (head.length < 10 || head[0] != 'I' || head[1] != 'D' || head[2] != '3') return 0L;
					String tag = new String(in.readNBytes((head[6] & 127) << 21 | (head[7] & 127) << 14 | (head[8] & 127) << 7 | head[9] & 127), "ISO-8859-1");
					int at = tag.indexOf("TLEN");
					return at < 0 ? 0L : Long.parseLong(tag.substring(at + 11, at + 10 + tag.charAt(at + 7)).trim());
				}
			} catch (Exception e) {
				return 0L;
			}
		});
	}

	/** The play position in ms: it runs while playing, up to the track's end. */
	public synchronized long position() {
		long p = positionMs + ("PLAYING".equals(state) ? System.currentTimeMillis() - since : 0);
		long end = seconds(duration()) * 1000L;
		return end > 0 ? Math.min(p, end) : p;
	}

	synchronized void setPosition(long ms) {
		positionMs = ms;
		since = System.currentTimeMillis();
	}

	synchronized void setState(String s) {
		setPosition(position());
		state = s;
		changed("AVTransport");
	}

	/**
	 * Starts the current track from its start: TRANSITIONING while the speaker opens its stream, then PLAYING, unless it
	 * was paused, stopped or sent to another track meanwhile.
	 */
	synchronized void open() {
		int stream = ++opened;
		setPosition(0);
		setState("TRANSITIONING");
		opener.schedule(() -> {
			synchronized (this) {
				if (stream == opened && "TRANSITIONING".equals(state)) setState("PLAYING");
			}
		}, OPENING, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** The queue of the speaker's USB disk or TF card, as the app names it: the track source while it plays. */
	static final String STORAGE_QUEUE = "USBDiskQueue";

	/** The medium of the storage's list: that of the storage the current track's file is on (the TF card's is /mmcblk...). */
	String storageMedium() {
		return text(currentTrack(), "URL").contains("/mmcblk") ? "SONGLIST-LOCAL_TF" : "SONGLIST-LOCAL";
	}

	synchronized void play(String queueName, int i) {
		queue = queueName;
		index = i;
		input = "wifi";
		Queue q = current();
		String src = q == null ? "" : tag(q.info, "SourceName");
		// a queue the app marks as radio (its ListInfo's Radio is 1) plays as network radio; the app names the queue of the
		// speaker's USB disk and of its TF card USBDiskQueue: the medium is that of the storage the track's file is on, the
		// track source that queue's name
		medium = queueName.startsWith("USBDisk") ? storageMedium()
				: q != null && "1".equals(tag(q.info, "Radio").trim()) ? "RADIO-NETWORK" : "SONGLIST-NETWORK";
		trackSource = queueName.startsWith("USBDisk") ? STORAGE_QUEUE : src;
		open();
		changed("PlayQueue");
	}

	/**
	 * Next (by 1) or back (by -1) as the play mode has it (the app's modes: 0 loops the list, 1 repeats the track, 2 and 3
	 * shuffle, 4 plays the list in order): the same track again in mode 1; in a shuffle mode Next moves on to another
	 * track at random; otherwise the track beside it, wrapping at the list's ends.
	 */
	void step(int by) {
		synchronized (this) {
			Queue q = current();
			if (q == null || q.tracks.isEmpty()) return;
			int n = q.tracks.size();
			if ((loopMode == 2 || loopMode == 3) && by > 0 && n > 1) index = (index + java.util.concurrent.ThreadLocalRandom.current().nextInt(n - 1)) % n + 1;
			else if (loopMode != 1) index = ((index - 1 + by) % n + n) % n + 1;
		}
		open();
		changed("PlayQueue");
	}

	/** Previous: back to the track's start, or to the track before within its first seconds. */
	void previous() {
		synchronized (this) {
			if (position() > 3000) {
				setPosition(0);
				changed("AVTransport");
				return;
			}
		}
		step(-1);
	}

	/** The seconds left on the sleep timer, -1 for none. */
	public synchronized int shutdownLeft() {
		if (shutdown < 0) return -1;
		return (int) Math.max(0, shutdown - (System.currentTimeMillis() - shutdownSet) / 1000);
	}

	/** The speaker restarts (after a firmware upgrade). */
	public void reboot() throws Exception {
		if (network != null) network.reboot(this);
	}

	void changed(String service) {
		if (network != null) network.changed(this, service);
	}

	// ---- httpapi ----

	/** The reply to an httpapi command. */
	public String httpapi(String command) throws Exception {
		commands.add(command);
		for (SpeakerPart part : parts) {
			String r = part.httpapi(this, command);
			if (r != null) return r;
		}
		String[] a = command.split(":");
		String c = a[0];
		switch (c) {
		case "getStatusEx":
		case "getStatus":
			if (a.length > 2 && a[1].equals("ip")) {
				Speaker s = network.byIp(a[2]);
				return s == null ? "Failed" : s.status().toString();
			}
			return status().toString();
		case "getPlayerStatus":
			return playerStatus().toString();
		case "getNetwork":
			return new JSONObject().put("ssid", ssid).put("securemode", psk.isEmpty() ? "0" : "1").put("psk", psk)
					.put("WifiChannel", wifiChannel).put("auth", psk.isEmpty() ? "OPEN" : "WPA2PSK").put("encry", psk.isEmpty() ? "NONE" : "AES").toString();
		case "setDeviceName":
			synchronized (this) {
				name = command.substring(c.length() + 1);
			}
			changed("Name");
			return "OK";
		case "setPlayerCmd":
			return playerCmd(a);
		case "setShutdown":
			synchronized (this) {
				shutdown = Integer.parseInt(a[1]);
				long set = shutdownSet = System.currentTimeMillis();
				// when the time is up the speaker turns off: it stops playing
				if (shutdown >= 0) opener.schedule(() -> {
					synchronized (this) {
						if (set == shutdownSet && shutdown >= 0) {
							shutdown = -1;
							setState("STOPPED");
						}
					}
				}, shutdown, java.util.concurrent.TimeUnit.SECONDS);
			}
			return "OK";
		case "getShutdown":
			return String.valueOf(shutdownLeft());
		case "setLanguage":
			language = a[1];
			return "OK";
		case "timeSync":
			time = a[1];
			return "OK";
		case "restoreToDefault":
			network.restore(this);
			return "OK";
		case "MCUKeyShortClick":
			return playPreset(Integer.parseInt(a[1]));
		case "ConnectMasterAp":
			return network.join(this, command);
		case "multiroom":
			return multiroom(a);
		case "getbtstatus":
			return new JSONObject().put("status", btStatus).put("server", btServer).toString();
		case "startbtserver":
			btServer = Integer.parseInt(a[1]);
			btStatus = 1;
			return new JSONObject().put("result", 0).toString();
		case "startbtdiscovery":
			return new JSONObject().put("result", 0).toString();
		case "getbthistory":
			return btList(btHistory);
		case "getbtdiscoveryresult":
			return btList(btNearby);
		case "getbtpairstatus":
			return new JSONObject().put("result", btPairFailed ? -1 : btHistory.stream().anyMatch(b -> b[2].equals("1")) ? 2 : 0).toString();
		case "connectbta2dpsynk":
		case "disconnectbta2dpsynk": {
			String ad = command.substring(c.length() + 1);
			String[] found = null;
			for (String[] b : btNearby)
				if (b[1].equalsIgnoreCase(ad) && b[3].equals("1")) found = b;
			for (String[] b : btHistory) {
				if (b[1].equalsIgnoreCase(ad)) found = b;
				b[2] = "0";
			}
			btPairFailed = found == null && c.startsWith("connect");
			if (found == null) return new JSONObject().put("result", 1).toString();
			if (!btHistory.contains(found)) btHistory.add(0, found);
			found[2] = c.startsWith("connect") ? "1" : "0";
			return new JSONObject().put("result", 0).toString();
		}
		case "delbthistory":
			for (String[] b : btHistory)
				if (b[1].equalsIgnoreCase(command.substring(c.length() + 1))) btHistory.remove(b);
			return new JSONObject().put("result", 0).toString();
		case "setHexDeviceName":
			synchronized (this) {
				name = new String(Speakers.unhex(a[1]), java.nio.charset.StandardCharsets.UTF_8);
			}
			changed("Name");
			return "OK";
		case "setSSID":
			// the hotspot's new name, in hex: the speaker reports it as its ssid from now on
			synchronized (this) {
				ssid = new String(Speakers.unhex(a[1]), java.nio.charset.StandardCharsets.UTF_8);
			}
			return "OK";
		case "setNetwork":
			// setNetwork:<securemode>:<password>: 0 opens the hotspot, 1 secures it with the password (which may hold ':')
			synchronized (this) {
				psk = a[1].equals("0") ? "" : command.substring(c.length() + a[1].length() + 2);
			}
			return "OK";
		case "setGroupName":
			groupName = command.substring(c.length() + 1);
			changed("Name");
			return "OK";
		case "AutoPlaySet":
			autoPlay = Integer.parseInt(a[1]);
			return "OK";
		default:
			System.err.println("[speaker " + name + "] no answer for httpapi " + command);
			return "unknown command";
		}
	}

	private String playerCmd(String[] a) {
		switch (a[1]) {
		case "pause":
			pause();
			return "OK";
		case "resume":
		case "play":
			resume();
			return "OK";
		case "onepause":
			setState("PLAYING".equals(state) ? "PAUSED_PLAYBACK" : "PLAYING");
			return "OK";
		case "stop":
			setState("STOPPED");
			return "OK";
		case "next":
			step(1);
			return "OK";
		case "prev":
			previous();
			return "OK";
		case "vol":
			volume = Integer.parseInt(a[2]);
			changed("Volume");
			return "OK";
		case "mute":
			mute = a[2].equals("1");
			changed("Volume");
			return "OK";
		case "loopmode":
			loopMode = Integer.parseInt(a[2]);
			changed("PlayQueue");
			return "OK";
		case "switchmode":
			synchronized (this) {
				input = a[2].toLowerCase(Locale.US);
				// the USB disk and the TF card play as local song lists, as their queues do
				medium = input.equals("wifi") ? "SONGLIST-NETWORK" : input.equals("udisk") ? "SONGLIST-LOCAL"
						: input.equals("tfcard") ? "SONGLIST-LOCAL_TF" : input.toUpperCase(Locale.US);
				trackSource = input.equals("wifi") ? trackSource : medium;
				// on the USB disk or the TF card the speaker plays the storage's list (the app names it USBDiskQueue) from its
				// start, as the storage that is in (a speaker with only a card plays its card on the USB input too); back on
				// Wi-Fi, the Wi-Fi queue it left
				if (input.matches("udisk|tfcard") && !queue.equals("USBDiskQueue")) {
					wifiQueue = queue;
					wifiIndex = index;
					queue = "USBDiskQueue";
					index = 1;
					setPosition(0);
					state = current() == null || current().tracks.isEmpty() ? "STOPPED" : "PLAYING";
				}
				if (input.matches("udisk|tfcard")) {
					if (!currentTrack().isEmpty()) medium = storageMedium();
					trackSource = STORAGE_QUEUE;
				} else if (input.equals("wifi") && queue.equals("USBDiskQueue") && wifiQueue != null) {
					queue = wifiQueue;
					index = wifiIndex;
					trackSource = current() == null ? "" : tag(current().info, "SourceName");
				}
			}
			changed("AVTransport");
			changed("PlayQueue");
			return "OK";
		case "seek":
			setPosition(Long.parseLong(a[2]) * 1000L);
			return "OK";
		default:
			System.err.println("[speaker " + name + "] no answer for setPlayerCmd " + a[1]);
			return "unknown command";
		}
	}

	private String multiroom(String[] a) throws Exception {
		switch (a[1]) {
		case "getSlaveList":
			return slaveList().toString();
		case "SlaveKickout":
			network.leave(network.byIp(a[2]));
			return "OK";
		case "Ungroup":
			for (Speaker s : slaves) network.leave(s);
			return "OK";
		case "SlaveVolume":
			network.byIp(a[2]).volume = Integer.parseInt(a[3]);
			changed("Volume");
			return "OK";
		case "SlaveMute":
			network.byIp(a[2]).mute = a[3].equals("1");
			return "OK";
		case "SlaveChannel":
			network.byIp(a[2]).channel = Integer.parseInt(a[3]);
			return "OK";
		case "SlaveDeviceName":
			network.byIp(a[2]).name = a[3];
			return "OK";
		case "SlaveMask":
		case "SlaveUnMask":
			network.byIp(a[2]).masked = a[1].equals("SlaveMask");
			return "OK";
		case "ConnnectAP":
			// a slave is told through its master to join another speaker
			int at = String.join(":", a).indexOf("ConnectMasterAp");
			return network.join(network.byIp(a[2]), String.join(":", a).substring(at));
		default:
			System.err.println("[speaker " + name + "] no answer for multiroom " + a[1]);
			return "unknown command";
		}
	}

	String playPreset(int n) {
		if (n < 1 || n > presets.size() || presets.get(n - 1)[0].isEmpty()) return "Failed";
		String key = "KeyMapping" + n;
		if (queues.containsKey(key)) play(key, 1);
		else if (queues.containsKey(presets.get(n - 1)[0])) play(presets.get(n - 1)[0], 1); // the list the app backed up under the key's name
		return "OK";
	}

	static String btList(List<String[]> devices) throws Exception {
		JSONArray list = new JSONArray();
		for (String[] b : devices) list.put(new JSONObject().put("name", b[0]).put("ad", b[1]).put("ct", Integer.parseInt(b[2])));
		return new JSONObject().put("num", list.length()).put("scan_status", 2).put("list", list).toString();
	}

	/** The getStatusEx JSON. */
	public synchronized JSONObject status() throws Exception {
		return new JSONObject().put("language", language).put("ssid", ssid).put("hideSSID", "0").put("firmware", firmware)
				.put("build", "release").put("project", project).put("Release", release).put("branch", "stable")
				.put("group", master == null ? "0" : "1").put("expired", "0").put("internet", "1").put("uuid", serial())
				.put("MAC", mac).put("STA_MAC", mac).put("date", "2024:03:12").put("time", "12:00:00").put("netstat", "2")
				.put("essid", hex(essid)).put("apcli0", ip).put("eth2", "0.0.0.0").put("hardware", "A31").put("VersionUpdate", newVersion.equals("0") ? "0" : "1")
				.put("NewVer", newVersion).put("mcu_ver", "001").put("mcu_ver_new", "0").put("dsp_ver", "0").put("ota_interface_ver", "2.0")
				.put("upnp_version", "1005").put("upnp_uuid", uuid).put("uart_pass_port", String.valueOf(uartPort))
				.put("capability", "0x180000").put("cap1", cap1).put("languages", "0x1ec")
				.put("streams_all", "0x7bfffffe").put("streams", "0x7b9831fe").put("external", "0x0").put("plm_support", plmSupport())
				.put("preset_key", String.valueOf(presetKeys)).put("region", region).put("securemode", psk.isEmpty() ? "0" : "1")
				.put("psk", psk).put("WifiChannel", wifiChannel).put("RSSI", "-45").put("BSSID", mac.toLowerCase(Locale.US))
				.put("auth", "WPA2PSK").put("encry", "AES").put("DeviceName", name).put("GroupName", groupName)
				// a storage to play from is in: a USB disk or a TF card (no "usb" when there is none)
				.putOpt("usb", usb || tfCard ? "1" : null);
	}

	/** The inputs the status reports as plm_support: bit 1 line-in, bit 2 Bluetooth, bit 3 a USB disk when one is in. */
	String plmSupport() {
		return "0x" + Integer.toHexString(0x6 | (usb ? 0x8 : 0));
	}

	/** The Alexa serial the status carries under "uuid" (the UPnP uuid is "upnp_uuid"): the UPnP uuid's hex digits, each speaker's own. */
	String serial() {
		return uuid.replace("uuid:", "").replace("-", "").toUpperCase(Locale.US);
	}

	synchronized JSONObject playerStatus() throws Exception {
		Queue q = current();
		String meta = metadata();
		return new JSONObject().put("type", "0").put("ch", String.valueOf(channel))
				.put("mode", input.equals("wifi") ? "10" : input.equals("bluetooth") ? "41" : input.equals("line-in") ? "40" : "11")
				.put("loop", String.valueOf(loopMode)).put("eq", "0").put("status", "PLAYING".equals(state) ? "play" : "PAUSED_PLAYBACK".equals(state) ? "pause" : "stop")
				.put("curpos", String.valueOf(position())).put("offset_pts", String.valueOf(position()))
				.put("totlen", String.valueOf(seconds(duration()) * 1000L)).put("Title", hex(text(meta, "dc:title")))
				.put("Artist", hex(text(meta, "upnp:artist"))).put("Album", hex(text(meta, "upnp:album"))).put("alarmflag", "0")
				.put("plicount", String.valueOf(q == null ? 0 : q.tracks.size())).put("plicurr", String.valueOf(index))
				.put("vol", String.valueOf(volume)).put("mute", mute ? "1" : "0");
	}

	/** The slave list as getSlaveList, GetControlDeviceInfo and GetInfoEx give it. */
	public JSONObject slaveList() throws Exception {
		JSONArray list = new JSONArray();
		for (Speaker s : slaves)
			list.put(new JSONObject().put("name", s.name).put("uuid", s.uuid).put("ip", s.ip).put("version", s.firmware)
					.put("type", "WiiMu-A31").put("channel", s.channel).put("volume", s.volume).put("mute", s.mute ? "1" : "0")
					.put("mask", s.masked ? "1" : "0").put("ssid", s.ssid).put("battery_flag", 0).put("battery_percent", 0));
		return new JSONObject().put("slaves", list.length()).put("wmrm_version", "2.0").put("slave_list", list);
	}

	// ---- UPnP actions ----

	/** The output elements (escaped) of an action's reply, or null for an action the service does not have. */
	public String action(String service, String action, Map<String, String> args) throws Exception {
		for (SpeakerPart part : parts) {
			String r = part.action(this, service, action, args);
			if (r != null) return r;
		}
		switch (action) {
		case "GetControlDeviceInfo":
			return out("MultiType", master == null ? "1" : "0", "SlaveMask", "0", "Status", status().toString(),
					"SlaveList", slaveList().toString(), "CurrentVolume", String.valueOf(volume), "CurrentChannel", String.valueOf(channel));
		case "SetVolume":
			volume = Integer.parseInt(args.get("DesiredVolume"));
			changed("Volume");
			return "";
		case "SetMute":
			mute = "1".equals(args.get("DesiredMute")) || "true".equalsIgnoreCase(args.get("DesiredMute"));
			changed("Volume");
			return "";
		case "SetChannel":
			channel = Integer.parseInt(args.get("DesiredChannel"));
			changed("Channel");
			return "";
		case "GetVolume":
			return out("CurrentVolume", String.valueOf(volume));
		case "GetMediaDiskInfo":
			// its storage as "present:free bytes": 1 with a USB disk or a TF card in, 0 with none
			return out("Result", "<MediaDiskInfo>" + (usb || tfCard ? "1:8589934592" : "0:0") + "</MediaDiskInfo>");
		case "GetInfoEx":
			return infoEx();
		case "GetMediaInfo":
			synchronized (this) {
				Queue q = current();
				return out("NrTracks", String.valueOf(q == null ? 0 : q.tracks.size()), "MediaDuration", duration(),
						"CurrentURI", unescape(tag(currentTrack(), "URL")), "CurrentURIMetaData", metadata(), "NextURI", "",
						"NextURIMetaData", "", "TrackSource", trackSource, "PlayMedium", medium, "RecordMedium", "NOT_IMPLEMENTED",
						"WriteStatus", "NOT_IMPLEMENTED");
			}
		case "Play":
			resume();
			return "";
		case "Pause":
			pause();
			return "";
		case "Stop":
			setState("STOPPED");
			return "";
		case "Next":
			step(1);
			return "";
		case "Previous":
			previous();
			return "";
		case "Seek":
			if ("TRACK_NR".equals(args.get("Unit"))) play(queue, Integer.parseInt(args.get("Target")));
			else setPosition(seconds(args.get("Target")) * 1000L);
			changed("AVTransport");
			return "";
		default:
			return queueAction(action, args);
		}
	}

	private String queueAction(String action, Map<String, String> args) throws Exception {
		switch (action) {
		case "BrowseQueue":
			return out("QueueContext", playList(args.get("QueueName")));
		case "CreateQueue":
		case "ReplaceQueue":
		case "BackUpQueue":
			store(args.get("QueueContext"), false);
			return "";
		case "AppendTracks":
			store(args.get("QueueContext"), true);
			return "";
		case "AppendTracksEx": {
			Queue q = parse(args.get("QueueContext"));
			Queue into = queues.get(q.name) != null ? queues.get(q.name) : current();
			if (into == null) {
				queues.put(q.name, q);
				return "";
			}
			synchronized (this) {
				int at = Math.min(Math.max(Integer.parseInt(args.get("StartIndex")), 0), into.tracks.size());
				into.tracks.addAll(at, q.tracks);
			}
			changed("PlayQueue");
			return "";
		}
		case "DeleteQueue":
			queues.remove(args.get("QueueName"));
			return "";
		case "PlayQueueWithIndex":
			// Index 0 plays from the first track: most services' pages send 0 with the tapped track queued first.
			play(args.get("QueueName"), Math.max(1, Integer.parseInt(args.get("Index"))));
			return "";
		case "RemoveTracksInQueue": {
			Queue q = "CurrentQueue".equals(args.get("QueueName")) ? current() : queues.get(args.get("QueueName"));
			if (q != null) {
				synchronized (this) {
					int from = Math.max(Integer.parseInt(args.get("RangStart")), 1), to = Math.min(Integer.parseInt(args.get("RangEnd")), q.tracks.size());
					for (int i = to; i >= from; i--) q.tracks.remove(i - 1);
					// rows deleted above the one playing move it up: the same song plays on; the playing one deleted, the next
					// comes in its place; with no row left the speaker stops
					if (q.name.equals(queue)) {
						if (index > to && to >= from) index -= to - from + 1;
						else if (index >= from && to >= from) index = from;
						if (index > q.tracks.size()) index = Math.max(q.tracks.size(), 1);
						if (q.tracks.isEmpty() && !"STOPPED".equals(state)) setState("STOPPED");
					}
				}
				changed("PlayQueue");
			}
			return "";
		}
		case "SetQueueLoopMode":
			loopMode = Integer.parseInt(args.get("LoopMode"));
			changed("PlayQueue");
			return "";
		case "SetQueuePolicy":
		case "SetSongsRecord":
			return "";
		case "GetQueueIndex": {
			Queue q = "CurrentQueue".equals(args.get("QueueName")) ? current() : queues.get(args.get("QueueName"));
			return out("CurrentIndex", String.valueOf(q == null || !q.name.equals(queue) ? 0 : index), "QueueName", args.get("QueueName"));
		}
		case "GetKeyMapping":
			return out("QueueContext", keyMapping());
		case "SetKeyMapping":
			setKeyMapping(args.get("QueueContext"));
			return "";
		case "SetSpotifyPreset": {
			int n = Integer.parseInt(args.get("KeyIndex"));
			if (n >= 1 && n <= presets.size()) presets.set(n - 1, new String[] { title(), "Spotify", "" });
			return "";
		}
		case "GetAlarmQueue":
			return out("AlarmContext", "<AlarmList>" + String.join("", alarms.values()) + "</AlarmList>");
		case "SetAlarmQueue": {
			Matcher m = Pattern.compile("<Alarm>.*?</Alarm>", Pattern.DOTALL).matcher(args.get("AlarmContext"));
			while (m.find()) alarms.put(text(m.group(), "AlarmName"), m.group());
			return "";
		}
		case "DeleteAlarmQueue":
			alarms.remove(args.get("AlarmName"));
			return "";
		default:
			System.err.println("[speaker " + name + "] no answer for action " + action + " " + args);
			return null;
		}
	}

	/** The GetInfoEx outputs. */
	synchronized String infoEx() throws Exception {
		Queue q = current();
		return out("CurrentTransportState", state, "CurrentTransportStatus", "OK", "CurrentSpeed", "1", "LoopMode", String.valueOf(loopMode),
				"PlayMedium", medium, "TrackSource", trackSource, "NumberOfTracks", String.valueOf(q == null ? 0 : q.tracks.size()),
				"CurrentTrack", String.valueOf(index), "TrackDuration", duration(), "TrackMetaData", metadata(),
				"TrackURI", unescape(tag(currentTrack(), "URL")), "RelTime", hms(position() / 1000), "AbsTime", hms(position() / 1000),
				"CurrentVolume", String.valueOf(volume), "CurrentChannel", String.valueOf(channel), "CurrentMute", mute ? "1" : "0",
				"SlaveFlag", master == null ? "0" : "1", "MasterUUID", master == null ? "" : master.uuid, "SlaveList", slaveList().toString(),
				"PlayType", "0", "InternetAccess", "1", "VerUpdateFlag", newVersion.equals("0") ? "0" : "1", "VerUpdateStatus", "0", "BatteryFlag", "0", "BatteryPercent", "0");
	}

	/** The queue as BrowseQueue gives it: CurrentQueue is the one playing; an unknown name gives an empty list. The list's
	 * details are echoed as the app sent them, a bare & (some list addresses come with one) escaped, so the reply is well-formed. */
	synchronized String playList(String name) {
		Queue q = "CurrentQueue".equals(name) ? current() : queues.get(name);
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><PlayList><ListName>").append(escape(q == null ? name : q.name))
				.append("</ListName><ListInfo>").append(q == null ? "" : q.info.replaceAll("&(?!#?\\w+;)", "&amp;")).append("<TrackNumber>").append(q == null ? 0 : q.tracks.size())
				.append("</TrackNumber><LastPlayIndex>").append(q != null && q.name.equals(queue) ? index : 1)
				.append("</LastPlayIndex></ListInfo><Tracks>");
		if (q != null)
			for (int i = 0; i < q.tracks.size(); i++) x.append("<Track").append(i + 1).append('>').append(q.tracks.get(i)).append("</Track").append(i + 1).append('>');
		return x.append("</Tracks></PlayList>").toString();
	}

	static Queue parse(String playList) {
		Queue q = new Queue(unescape(tag(playList, "ListName")));
		q.info = tag(playList, "ListInfo").replaceAll("<(TrackNumber|LastPlayIndex)>[^<]*</\\1>", "");
		Matcher m = Pattern.compile("<Track(\\d+)>(.*?)</Track\\1>", Pattern.DOTALL).matcher(tag(playList, "Tracks"));
		while (m.find()) q.tracks.add(m.group(2));
		return q;
	}

	private void store(String playList, boolean append) {
		Queue q = parse(playList);
		synchronized (this) {
			Queue old = queues.get(q.name);
			if (append && old != null) old.tracks.addAll(q.tracks);
			else queues.put(q.name, q);
		}
		changed("PlayQueue");
	}

	synchronized String keyMapping() {
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><KeyList><ListName>KeyMappingQueue</ListName><Key0></Key0>");
		for (int i = 0; i < presets.size(); i++) {
			String[] p = presets.get(i);
			x.append("<Key").append(i + 1).append('>');
			if (!p[0].isEmpty()) x.append("<Name>").append(escape(p[0])).append("</Name><Source>").append(escape(p[1]))
					.append("</Source><PicUrl>").append(escape(p[2])).append("</PicUrl>");
			x.append("</Key").append(i + 1).append('>');
		}
		return x.append("</KeyList>").toString();
	}

	synchronized void setKeyMapping(String keyList) {
		for (int i = 0; i < presets.size(); i++) {
			String key = tag(keyList, "Key" + (i + 1));
			presets.set(i, new String[] { unescape(tag(key, "Name")), unescape(tag(key, "Source")), unescape(tag(key, "PicUrl")) });
			String list = tag(key, "PlayList");
			if (list.length() > 0) {
				Queue q = parse(list);
				queues.put("KeyMapping" + (i + 1), q);
			} else if (tag(key, "Url").length() > 0) { // a station: the key plays its stream
				Queue q = new Queue("KeyMapping" + (i + 1));
				q.info = "<SourceName>" + tag(key, "Source") + "</SourceName>";
				q.tracks.add("<URL>" + tag(key, "Url") + "</URL><Metadata>" + tag(key, "Metadata") + "</Metadata>");
				queues.put(q.name, q);
			}
		}
	}

	// ---- helpers ----

	static String out(String... pairs) {
		StringBuilder x = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) x.append('<').append(pairs[i]).append('>').append(escape(pairs[i + 1])).append("</").append(pairs[i]).append('>');
		return x.toString();
	}

	/** The inner text of the first element of this name (as written, escaped), "" when absent. */
	static String tag(String xml, String tag) {
		if (xml == null) return "";
		Matcher m = Pattern.compile("<" + Pattern.quote(tag) + "(?:\\s[^>]*)?>(.*?)</" + Pattern.quote(tag) + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1) : "";
	}

	static String text(String xml, String tag) {
		return unescape(tag(xml, tag));
	}

	public static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	static String hex(String s) {
		StringBuilder x = new StringBuilder();
		for (byte b : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) x.append(String.format("%02X", b));
		return x.toString();
	}

	static long seconds(String hms) {
		if (hms == null || hms.isEmpty()) return 0;
		long s = 0;
		for (String p : hms.replaceAll("\\..*", "").split(":")) s = s * 60 + Long.parseLong(p.trim());
		return s;
	}

	static String hms(long s) {
		return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}

// Stand-in for the UPnP library's router: SSDP search and advertisements over UDP multicast, and the HTTP server that receives GENA events.
package org.teleal.cling.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.UpnpService;
import org.teleal.cling.controlpoint.SubscriptionCallback;
import org.teleal.cling.model.message.IncomingDatagramMessage;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.transport.impl.DatagramProcessorImpl;
import org.teleal.cling.transport.spi.DatagramProcessor;

/**
 * In the library Router is an interface that RouterImpl implements; this stub is a concrete class
 * that does the SSDP search and the GENA event server itself.
 */
public class Router {
	public static final String SSDP_ADDRESS = "239.255.255.250";
	public static final int SSDP_PORT = 1900;
	private static final Pattern MAX_AGE = Pattern.compile("max-age\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

	private final UpnpService upnpService;
	private final InetAddress localAddress;
	private final DatagramProcessor processor = new DatagramProcessorImpl();
	private final Set<String> pendingLocations = new HashSet<String>();
	/** When each device last said goodbye (System.nanoTime), so that a description read begun before it is not added after it. */
	private final Map<String, Long> goodbyes = new java.util.concurrent.ConcurrentHashMap<String, Long>();
	private final Map<String, SubscriptionCallback> subscriptions = new HashMap<String, SubscriptionCallback>();
	private MulticastSocket multicastSocket;
	private DatagramSocket searchSocket;
	private ServerSocket eventServer;
	private volatile boolean running;

	/** Searches from the given local address (the phone's Wi-Fi address), or from any when null. */
	public Router(UpnpService upnpService, InetAddress localAddress) {
		this.upnpService = upnpService;
		this.localAddress = localAddress;
	}

	/** Opens the SSDP sockets on a background thread; without a network nothing is opened and searches find nothing. */
	public void start() {
		running = true;
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				openSockets();
			}
		});
	}

	private synchronized void openSockets() {
		if (!running) return;
		if (searchSocket == null) {
			try {
				searchSocket = new DatagramSocket(new InetSocketAddress(localAddress, 0));
				receiveLoop(searchSocket);
			} catch (IOException ex) {
				System.err.println("UPnP: no search socket: " + ex);
			}
		}
		if (multicastSocket == null) {
			try {
				MulticastSocket s = new MulticastSocket(null);
				s.setReuseAddress(true);
				s.bind(new InetSocketAddress(SSDP_PORT));
				// Joins the group on the system's default interface only; the library's multicast
				// receiver joins it on a chosen network interface.
				s.joinGroup(InetAddress.getByName(SSDP_ADDRESS));
				multicastSocket = s;
				receiveLoop(s);
			} catch (IOException ex) {
				// Advertisements are then not heard; search responses still arrive on the search socket.
				System.err.println("UPnP: no multicast socket: " + ex);
			}
		}
	}

	private void receiveLoop(final DatagramSocket socket) {
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				byte[] buf = new byte[8192];
				while (running && !socket.isClosed()) {
					try {
						DatagramPacket packet = new DatagramPacket(buf, buf.length);
						socket.receive(packet);
						received(processor.read(socket.getLocalAddress(), packet));
					} catch (IOException ex) {
						if (running && !socket.isClosed()) System.err.println("UPnP: receive failed: " + ex);
						if (socket.isClosed()) return;
					} catch (Exception ex) {
						// A datagram that is not SSDP is dropped.
					}
				}
			}
		});
	}

	/** Sends an M-SEARCH for this search target; responses arrive on the search socket. */
	public void search(final String searchTarget) {
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				openSockets();
				DatagramSocket s = searchSocket;
				if (s == null) return;
				String msg = "M-SEARCH * HTTP/1.1\r\n" + "HOST: " + SSDP_ADDRESS + ":" + SSDP_PORT + "\r\n"
						+ "MAN: \"ssdp:discover\"\r\n" + "MX: 3\r\n" + "ST: " + searchTarget + "\r\n\r\n";
				try {
					byte[] data = msg.getBytes("UTF-8");
					InetAddress group = InetAddress.getByName(SSDP_ADDRESS);
					// Sent twice, as UDP may lose one.
					s.send(new DatagramPacket(data, data.length, group, SSDP_PORT));
					Thread.sleep(100);
					s.send(new DatagramPacket(data, data.length, group, SSDP_PORT));
				} catch (Exception ex) {
					System.err.println("UPnP: search not sent: " + ex);
				}
			}
		});
	}

	/**
	 * Handles a received search response or advertisement, on a background thread: a goodbye removes
	 * the device, an unknown device has its description read and is added, a known one is renewed.
	 */
	public void received(final IncomingDatagramMessage msg) {
		// M-SEARCH requests from others are dropped, and this stub sends no advertisements; the
		// library answers searches and advertises its local devices.
		if (msg == null || msg.isSearch()) return;
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				handle(msg);
			}
		});
	}

	private void handle(IncomingDatagramMessage msg) {
		String usn = msg.getHeader("USN");
		if (usn == null) return;
		int sep = usn.indexOf("::");
		UDN udn = new UDN(sep >= 0 ? usn.substring(0, sep) : usn);
		if (msg.isNotify()) {
			String nts = msg.getHeader("NTS");
			if (nts != null && nts.toLowerCase(Locale.US).contains("byebye")) {
				goodbyes.put(udn.toString(), System.nanoTime());
				upnpService.getRegistry().removeByUdn(udn);
				return;
			}
		}
		String location = msg.getHeader("LOCATION");
		if (location == null) return;
		int maxAge = 1800;
		String cache = msg.getHeader("CACHE-CONTROL");
		if (cache != null) {
			Matcher m = MAX_AGE.matcher(cache);
			if (m.find()) maxAge = Integer.parseInt(m.group(1));
		}
		URL url;
		try {
			url = new URL(location);
		} catch (Exception ex) {
			return;
		}
		if (upnpService.getRegistry().update(new RemoteDeviceIdentity(udn, maxAge, url))) return;
		synchronized (pendingLocations) {
			if (!pendingLocations.add(location)) return;
		}
		long started = System.nanoTime();
		try {
			RemoteDevice device = DeviceDescriptorReader.read(url, maxAge);
			// a goodbye that came while the description was read ends what the earlier message announced
			Long gone = goodbyes.get(udn.toString());
			if (gone == null || gone - started < 0) upnpService.getRegistry().addDevice(device);
		} catch (Exception ex) {
			System.err.println("UPnP: description at " + location + " not read: " + ex);
		} finally {
			synchronized (pendingLocations) {
				pendingLocations.remove(location);
			}
		}
	}

	/** The local address this host uses to reach the given host. */
	public static InetAddress localAddressFor(String host) throws IOException {
		DatagramSocket s = new DatagramSocket();
		try {
			s.connect(InetAddress.getByName(host), SSDP_PORT);
			return s.getLocalAddress();
		} finally {
			s.close();
		}
	}

	/** The callback URL for a subscription, starting the event server when needed. */
	public synchronized String callbackURL(SubscriptionCallback callback, String deviceHost, String path) throws IOException {
		if (eventServer == null) {
			eventServer = new ServerSocket(0);
			final ServerSocket server = eventServer;
			upnpService.getExecutor().execute(new Runnable() {
				@Override
				public void run() {
					while (running && !server.isClosed()) {
						try {
							final Socket client = server.accept();
							upnpService.getExecutor().execute(new Runnable() {
								@Override
								public void run() {
									serve(client);
								}
							});
						} catch (IOException ex) {
							if (server.isClosed()) return;
						}
					}
				}
			});
		}
		subscriptions.put(path, callback);
		return "http://" + localAddressFor(deviceHost).getHostAddress() + ":" + eventServer.getLocalPort() + path;
	}

	public synchronized void removeCallback(String path) {
		subscriptions.remove(path);
	}

	private synchronized SubscriptionCallback subscription(String path) {
		return subscriptions.get(path);
	}

	/** Reads one HTTP request of a device's event and hands NOTIFY bodies to the subscription. */
	private void serve(Socket client) {
		try {
			client.setSoTimeout(10000);
			InputStream in = client.getInputStream();
			String requestLine = readLine(in);
			Map<String, String> headers = new HashMap<String, String>();
			String line;
			while ((line = readLine(in)) != null && line.length() > 0) {
				int colon = line.indexOf(':');
				if (colon > 0) headers.put(line.substring(0, colon).trim().toUpperCase(Locale.US), line.substring(colon + 1).trim());
			}
			byte[] body = readBody(in, headers);
			String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
			int status;
			SubscriptionCallback callback = parts.length >= 2 ? subscription(parts[1]) : null;
			if (parts.length < 2 || !parts[0].equalsIgnoreCase("NOTIFY")) {
				status = 405;
			} else if (callback == null) {
				status = 412;
			} else {
				status = callback.receive(headers.get("SID"), headers.get("SEQ"), new String(body, "UTF-8")) ? 200 : 412;
			}
			OutputStream out = client.getOutputStream();
			out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
			out.flush();
		} catch (Exception ex) {
			System.err.println("UPnP: event not read: " + ex);
		} finally {
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0) {
			if (c == '\n') break;
			if (c != '\r') bos.write(c);
		}
		if (c < 0 && bos.size() == 0) return null;
		return bos.toString("UTF-8");
	}

	private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		String te = headers.get("TRANSFER-ENCODING");
		if (te != null && te.toLowerCase(Locale.US).contains("chunked")) {
			while (true) {
				String sizeLine = readLine(in);
				if (sizeLine == null) break;
				int semi = sizeLine.indexOf(';');
				int size = Integer.parseInt((semi >= 0 ? sizeLine.substring(0, semi) : sizeLine).trim(), 16);
				if (size == 0) break;
				copy(in, bos, size);
				readLine(in);
			}
		} else if (headers.containsKey("CONTENT-LENGTH")) {
			copy(in, bos, Integer.parseInt(headers.get("CONTENT-LENGTH")));
		}
		return bos.toByteArray();
	}

	private static void copy(InputStream in, ByteArrayOutputStream out, int length) throws IOException {
		byte[] buf = new byte[4096];
		while (length > 0) {
			int n = in.read(buf, 0, Math.min(buf.length, length));
			if (n < 0) break;
			out.write(buf, 0, n);
			length -= n;
		}
	}

	public synchronized void shutdown() {
		running = false;
		if (multicastSocket != null) multicastSocket.close();
		if (searchSocket != null) searchSocket.close();
		try {
			if (eventServer != null) eventServer.close();
		} catch (IOException ignored) {
		}
	}
}

package com.galsaza.app;

import android.support.v4.app.FragmentActivity;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.service.PlayQueueController;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.model.types.ab;
import org.teleal.cling.model.types.v;

/**
 * Not a test: a speaker on 127.0.0.1 for tests that start the app. It answers the httpapi GETs and
 * the UPnP actions (AVTransport, PlayQueue) the app sends, with set output values, and keeps each
 * request as "ACTION body" (or "GET query"). activate() makes it the app's active device.
 */
public final class FakeSpeaker implements AutoCloseable {
	static final String[] AV_TRANSPORT = { "Play", "Pause", "Stop", "Next", "Previous", "Seek", "GetInfoEx" };
	static final String[] PLAY_QUEUE = { "BrowseQueue", "GetQueueIndex", "AppendTracksEx", "PlayQueueWithIndex",
			"RemoveTracksInQueue", "ReplaceQueue" };
	final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	public final Map<String, String> replies = new HashMap<String, String>();
	final HttpServer server;
	public final DeviceItem device = new DeviceItem();

	public FakeSpeaker() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String soap = ex.getRequestHeaders().getFirst("SOAPACTION"), out = "OK";
			if (soap == null) {
				requests.add("GET " + ex.getRequestURI().getQuery());
			} else {
				soap = soap.replace("\"", "");
				String type = soap.substring(0, soap.indexOf('#')), action = soap.substring(soap.indexOf('#') + 1);
				requests.add(action + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
				out = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:" + action + "Response xmlns:u=\""
						+ type + "\">" + replies.getOrDefault(action, "") + "</u:" + action + "Response></s:Body></s:Envelope>";
			}
			byte[] bytes = out.getBytes("UTF-8");
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		device.uuid = "uuid:fake-speaker";
		device.ip = "127.0.0.1:" + server.getAddress().getPort();
		device.playerStatus.setUuid(device.uuid);
	}

	/** Output values (XML elements, already escaped) the speaker returns for this action. */
	public FakeSpeaker reply(String action, String outputs) {
		replies.put(action, outputs);
		return this;
	}

	/** The next request that starts with the given action (or "GET"), within 10 s; null if none. */
	public String next(String action) throws InterruptedException {
		for (String r; (r = requests.poll(10, TimeUnit.SECONDS)) != null; )
			if (r.startsWith(action + " ")) return r;
		return null;
	}

	/** Lists the speaker in the app's UPnP device list and makes it the active device. */
	public DeviceItem activate() throws Exception {
		URL url = new URL("http://" + device.ip + "/");
		RemoteDevice upnp = new RemoteDevice(new RemoteDeviceIdentity(new UDN(device.uuid), 1800, url),
				new DeviceType("urn:schemas-upnp-org:device:MediaRenderer:1"), "Kitchen", "", "");
		Service pq = new Service(ab.a("urn:ixbenix-com:service:PlayQueue:1"), v.a("urn:ixbenix-com:serviceId:PlayQueue"), url, url, url);
		Service avt = new Service(new ab("AVTransport"), v.a("AVTransport"), url, url, url);
		for (String a : PLAY_QUEUE) pq.addAction(new Action(a));
		for (String a : AV_TRANSPORT) avt.addAction(new Action(a));
		upnp.addService(pq);
		upnp.addService(avt);
		DeviceListManager.getInstance().addOrUpdateDevice(upnp);
		WAApplication.instance.activeDevice = device;
		WAApplication.instance.setDeviceListener(new PlayQueueController(device));
		return device;
	}

	/** Starts the app as the host does (LaunchApp) and returns its main screen. */
	public static FragmentActivity startMainScreen() throws Exception {
		return (FragmentActivity) LaunchApp.startMainScreen();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}

// Stand-in for the UPnP library's subscription callback: GENA SUBSCRIBE, renewal and received events, written from this app's callers.
package org.teleal.cling.controlpoint;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.teleal.cling.UpnpService;
import org.teleal.cling.model.XmlUtil;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.transport.Router;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class SubscriptionCallback implements Runnable {
	private static final AtomicInteger COUNTER = new AtomicInteger();

	protected final Service service;
	protected final int requestedDurationSeconds;
	private final String callbackPath = "/dev/gena/" + COUNTER.incrementAndGet();
	private UpnpService upnpService;
	private GENASubscription subscription;
	private ScheduledFuture<?> renewal;

	protected SubscriptionCallback(Service service) {
		this(service, 1800);
	}

	protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
		this.service = service;
		this.requestedDurationSeconds = requestedDurationSeconds;
	}

	public Service getService() {
		return service;
	}

	public synchronized GENASubscription getSubscription() {
		return subscription;
	}

	void setUpnpService(UpnpService upnpService) {
		this.upnpService = upnpService;
	}

	/** Subscribes; reports established when the device accepts, failed when it does not. */
	@Override
	public void run() {
		try {
			URL url = service.getEventSubURL();
			if (url == null || upnpService == null) throw new IllegalStateException("Service has no event URL");
			String callbackURL = upnpService.getRouter().callbackURL(this, url.getHost(), callbackPath);
			Map<String, String> headers = new LinkedHashMap<String, String>();
			headers.put("CALLBACK", "<" + callbackURL + ">");
			headers.put("NT", "upnp:event");
			headers.put("TIMEOUT", "Second-" + requestedDurationSeconds);
			GENASubscription sub = new GENASubscription(service);
			synchronized (this) {
				subscription = sub;
			}
			// The device may send its first event before its answer is read: events wait on sub
			// until the subscription is established.
			synchronized (sub) {
				Map<String, String> response = request(url, "SUBSCRIBE", headers);
				int code = status(response);
				sub.setSubscriptionId(response.get("SID"));
				sub.setActualDurationSeconds(timeout(response.get("TIMEOUT")));
				if (code != 200 || sub.getSubscriptionId() == null) throw new IllegalStateException("SUBSCRIBE answered " + code);
				scheduleRenewal(sub);
				established(sub);
			}
		} catch (Exception ex) {
			upnpServiceRemoveCallback();
			synchronized (this) {
				subscription = null;
			}
			System.err.println("UPnP: subscription to " + service + " failed: " + ex);
			// In this stub failed takes no arguments, so the cause is only printed. Cling's failed
			// also receives the subscription, the response status, the exception and a default
			// message.
			failed();
		}
	}

	/**
	 * Sends one GENA request (SUBSCRIBE or UNSUBSCRIBE, which HttpURLConnection does not offer) and
	 * returns the status code with the response headers, upper-cased, under their names.
	 */
	static Map<String, String> request(URL url, String method, Map<String, String> headers) throws Exception {
		java.net.Socket socket = new java.net.Socket();
		try {
			int port = url.getPort() > 0 ? url.getPort() : 80;
			socket.connect(new java.net.InetSocketAddress(url.getHost(), port), 5000);
			socket.setSoTimeout(10000);
			StringBuilder sb = new StringBuilder();
			String path = url.getFile().length() == 0 ? "/" : url.getFile();
			sb.append(method).append(' ').append(path).append(" HTTP/1.1\r\n");
			sb.append("HOST: ").append(url.getHost()).append(':').append(port).append("\r\n");
			for (Map.Entry<String, String> e : headers.entrySet()) {
				sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
			}
			sb.append("Content-Length: 0\r\nConnection: close\r\n\r\n");
			socket.getOutputStream().write(sb.toString().getBytes("UTF-8"));
			socket.getOutputStream().flush();
			java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), "UTF-8"));
			Map<String, String> result = new LinkedHashMap<String, String>();
			String status = in.readLine();
			String[] parts = status == null ? new String[0] : status.trim().split(" ");
			result.put(":STATUS", parts.length > 1 ? parts[1] : "0");
			String line;
			while ((line = in.readLine()) != null && line.length() > 0) {
				int colon = line.indexOf(':');
				if (colon > 0) result.put(line.substring(0, colon).trim().toUpperCase(java.util.Locale.US), line.substring(colon + 1).trim());
			}
			return result;
		} finally {
			socket.close();
		}
	}

	private static int status(Map<String, String> response) {
		try {
			return Integer.parseInt(response.get(":STATUS"));
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	private static int timeout(String header) {
		if (header != null) {
			String s = header.trim();
			int dash = s.indexOf('-');
			if (dash >= 0) {
				try {
					return Integer.parseInt(s.substring(dash + 1).trim());
				} catch (NumberFormatException ignored) {
				}
			}
		}
		return 1800;
	}

	private void scheduleRenewal(final GENASubscription sub) {
		int seconds = Math.max(sub.getActualDurationSeconds() / 2, 10);
		renewal = upnpService.getScheduler().schedule(new Runnable() {
			@Override
			public void run() {
				upnpService.getExecutor().execute(new Runnable() {
					@Override
					public void run() {
						renew(sub);
					}
				});
			}
		}, seconds, TimeUnit.SECONDS);
	}

	private void renew(GENASubscription sub) {
		try {
			Map<String, String> headers = new LinkedHashMap<String, String>();
			headers.put("SID", sub.getSubscriptionId());
			headers.put("TIMEOUT", "Second-" + requestedDurationSeconds);
			Map<String, String> response = request(service.getEventSubURL(), "SUBSCRIBE", headers);
			if (status(response) != 200) throw new IllegalStateException("renewal answered " + status(response));
			sub.setActualDurationSeconds(timeout(response.get("TIMEOUT")));
			scheduleRenewal(sub);
		} catch (Exception ex) {
			// The device is gone or forgot the subscription: it has ended.
			upnpServiceRemoveCallback();
			// Here ended gets only the subscription, so a lost renewal and an UNSUBSCRIBE by end
			// look the same to the subclass. Cling's ended also receives a cancel reason and the
			// response status.
			ended(sub);
		}
	}

	/** Ends the subscription: UNSUBSCRIBE, then ended. */
	public void end() {
		final GENASubscription sub = getSubscription();
		if (sub == null) return;
		if (renewal != null) renewal.cancel(false);
		upnpServiceRemoveCallback();
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, String> headers = new LinkedHashMap<String, String>();
					headers.put("SID", sub.getSubscriptionId());
					request(service.getEventSubURL(), "UNSUBSCRIBE", headers);
				} catch (Exception ignored) {
				}
				ended(sub);
			}
		});
	}

	private void upnpServiceRemoveCallback() {
		if (upnpService != null) upnpService.getRouter().removeCallback(callbackPath);
	}

	/**
	 * Takes one NOTIFY of the device: checks its SID, reports a gap in the sequence as eventsMissed, then
	 * reports the event values as eventReceived. Returns false for an unknown SID.
	 */
	public boolean receive(String sid, String seq, String body) {
		GENASubscription sub = getSubscription();
		if (sub == null || sid == null) return false;
		synchronized (sub) {
			if (sub.getSubscriptionId() == null || !sub.getSubscriptionId().equals(sid)) return false;
			Map<String, String> values = new LinkedHashMap<String, String>();
			try {
				Document doc = XmlUtil.parse(body);
				for (Element property : XmlUtil.children(doc.getDocumentElement(), "property")) {
					for (Element var : XmlUtil.children(property)) {
						values.put(XmlUtil.name(var), var.getTextContent());
					}
				}
			} catch (Exception ex) {
				System.err.println("UPnP: event body not read: " + ex);
				return true;
			}
			long sequence = -1;
			try {
				sequence = Long.parseLong(seq == null ? "" : seq.trim());
			} catch (NumberFormatException ignored) {
			}
			long last = sub.getCurrentSequence();
			if (last >= 0 && sequence > last + 1) {
				// In this stub eventsMissed gets no count, unlike Cling, which also passes the
				// number of missed events.
				eventsMissed(sub);
			}
			sub.setCurrentSequence(sequence);
			sub.setCurrentValues(values);
			eventReceived(sub);
		}
		return true;
	}

	/** The subscription could not be made. */
	protected abstract void failed();

	/** Events were missed (a gap in the sequence numbers). */
	protected abstract void eventsMissed(GENASubscription subscription);

	/** An event arrived; its values are in subscription.getCurrentValues(). */
	protected abstract void eventReceived(GENASubscription subscription);

	/** The device accepted the subscription. */
	protected abstract void established(GENASubscription subscription);

	/** The subscription ended. */
	protected abstract void ended(GENASubscription subscription);

	@Override
	public String toString() {
		return "(SubscriptionCallback) " + service;
	}
}

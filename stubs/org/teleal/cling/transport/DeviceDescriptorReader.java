// Stand-in part of the UPnP library: reads a device description and its services' SCPDs over HTTP.
package org.teleal.cling.transport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.teleal.cling.model.XmlUtil;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.ServiceId;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class DeviceDescriptorReader {
	private DeviceDescriptorReader() {
	}

	static Document get(URL url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		try {
			int code = conn.getResponseCode();
			if (code >= 300) throw new java.io.IOException("HTTP " + code + " reading " + url);
			InputStream in = conn.getInputStream();
			try {
				return XmlUtil.parse(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	/** Reads the root device described at the identity's URL, with its services and embedded devices. */
	public static RemoteDevice read(URL descriptorURL, int maxAgeSeconds) throws Exception {
		Document doc = get(descriptorURL);
		Element root = doc.getDocumentElement();
		URL base = descriptorURL;
		String urlBase = XmlUtil.childText(root, "URLBase");
		if (urlBase != null && urlBase.length() > 0) base = new URL(urlBase);
		Element device = XmlUtil.child(root, "device");
		if (device == null) throw new IllegalArgumentException("No device in " + descriptorURL);
		return device(device, base, descriptorURL, maxAgeSeconds);
	}

	private static RemoteDevice device(Element e, URL base, URL descriptorURL, int maxAgeSeconds) {
		RemoteDeviceIdentity id = new RemoteDeviceIdentity(new UDN(XmlUtil.childText(e, "UDN")), maxAgeSeconds, descriptorURL);
		// Only the UDN, device type, friendly name, manufacturer and model name are taken; the
		// library's descriptor binder also reads fields such as icons and the presentation URL,
		// which this stub drops.
		RemoteDevice d = new RemoteDevice(id, new DeviceType(XmlUtil.childText(e, "deviceType")),
				XmlUtil.childText(e, "friendlyName"), XmlUtil.childText(e, "manufacturer"), XmlUtil.childText(e, "modelName"));
		for (Element s : XmlUtil.children(XmlUtil.child(e, "serviceList"), "service")) {
			try {
				ServiceType type = ServiceType.valueOf(XmlUtil.childText(s, "serviceType"));
				String sid = XmlUtil.childText(s, "serviceId");
				if (type == null || sid == null) continue;
				Service service = new Service(type, ServiceId.valueOf(sid), resolve(base, XmlUtil.childText(s, "SCPDURL")),
						resolve(base, XmlUtil.childText(s, "controlURL")), resolve(base, XmlUtil.childText(s, "eventSubURL")));
				readActions(service);
				d.addService(service);
			} catch (Exception ex) {
				// A service that can't be described is left out; the others stay usable.
				ex.printStackTrace();
			}
		}
		for (Element child : XmlUtil.children(XmlUtil.child(e, "deviceList"), "device")) {
			d.addEmbeddedDevice(device(child, base, descriptorURL, maxAgeSeconds));
		}
		return d;
	}

	private static URL resolve(URL base, String s) throws Exception {
		if (s == null || s.length() == 0) return null;
		// Relative paths without a leading slash are relative to the host, as most devices mean them.
		if (!s.startsWith("/") && !s.contains("://")) s = "/" + s;
		return new URL(base, s);
	}

	/**
	 * Reads only each action's name and its arguments' names and directions; the library's service
	 * binder also reads the state variable table, which this stub skips.
	 */
	private static void readActions(Service service) throws Exception {
		if (service.getDescriptorURL() == null) return;
		Document scpd = get(service.getDescriptorURL());
		for (Element a : XmlUtil.children(XmlUtil.child(scpd.getDocumentElement(), "actionList"), "action")) {
			Action action = new Action(XmlUtil.childText(a, "name"));
			for (Element arg : XmlUtil.children(XmlUtil.child(a, "argumentList"), "argument")) {
				String dir = XmlUtil.childText(arg, "direction");
				action.getArguments().add(new Action.Argument(XmlUtil.childText(arg, "name"),
						dir == null || !dir.trim().equalsIgnoreCase("out")));
			}
			service.addAction(action);
		}
	}
}

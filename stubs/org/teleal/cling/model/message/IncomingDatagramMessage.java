// Stand-in for the UPnP library's received SSDP datagram (start line and headers), written from this app's callers.
package org.teleal.cling.model.message;

import java.net.InetAddress;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class IncomingDatagramMessage {
	private final String startLine;
	private final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
	private final InetAddress sourceAddress;
	private final int sourcePort;

	public IncomingDatagramMessage(String startLine, InetAddress sourceAddress, int sourcePort) {
		this.startLine = startLine == null ? "" : startLine.trim();
		this.sourceAddress = sourceAddress;
		this.sourcePort = sourcePort;
	}

	public void setHeader(String name, String value) {
		headers.put(name.trim(), value.trim());
	}

	public String getHeader(String name) {
		return headers.get(name);
	}

	/** A search response ("HTTP/1.1 200 OK"). */
	public boolean isSearchResponse() {
		return startLine.toUpperCase(Locale.US).startsWith("HTTP/");
	}

	/** A NOTIFY advertisement. */
	public boolean isNotify() {
		return startLine.toUpperCase(Locale.US).startsWith("NOTIFY");
	}

	/** An M-SEARCH of another control point. */
	public boolean isSearch() {
		return startLine.toUpperCase(Locale.US).startsWith("M-SEARCH");
	}

	@Override
	public String toString() {
		return "(IncomingDatagramMessage) " + startLine + " from " + sourceAddress + ":" + sourcePort + " " + headers;
	}
}

// Stand-in for the UPnP library's search-target header that asks every device to answer (ssdp:all), written from this app's callers.
package org.teleal.cling.model.message.header;

public class STAllHeader {
	public String getString() {
		return "ssdp:all";
	}

	@Override
	public String toString() {
		return getString();
	}
}

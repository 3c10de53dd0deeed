// Stand-in for the UPnP library's SSDP datagram reader (HTTP-over-UDP text to message), written from this app's callers.
package org.teleal.cling.transport.impl;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.teleal.cling.model.message.IncomingDatagramMessage;
import org.teleal.cling.transport.spi.DatagramProcessor;

public class DatagramProcessorImpl implements DatagramProcessor {
	/**
	 * The sender is the packet's address; a packet made up locally has none, and then the given
	 * address stands for it.
	 */
	@Override
	public IncomingDatagramMessage read(InetAddress receivedOnAddress, DatagramPacket datagram) throws Exception {
		String text = new String(datagram.getData(), datagram.getOffset(), datagram.getLength(), "UTF-8");
		String[] lines = text.split("\r\n|\n");
		if (lines.length == 0 || lines[0].trim().length() == 0) {
			throw new IllegalArgumentException("Empty datagram");
		}
		InetAddress source = datagram.getAddress() != null ? datagram.getAddress() : receivedOnAddress;
		IncomingDatagramMessage msg = new IncomingDatagramMessage(lines[0], source, datagram.getPort());
		for (int i = 1; i < lines.length; i++) {
			String line = lines[i];
			if (line.length() == 0) break;
			int colon = line.indexOf(':');
			if (colon > 0) {
				msg.setHeader(line.substring(0, colon), line.substring(colon + 1));
			}
		}
		return msg;
	}
}

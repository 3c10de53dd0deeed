// Stand-in for the UPnP library's SSDP datagram reader, written from this app's callers.
package org.teleal.cling.transport.spi;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.teleal.cling.model.message.IncomingDatagramMessage;

public interface DatagramProcessor {
	IncomingDatagramMessage read(InetAddress receivedOnAddress, DatagramPacket datagram) throws Exception;
}

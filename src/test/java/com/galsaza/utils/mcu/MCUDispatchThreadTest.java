/*
 * Drives MCUDispatchThread against a local ServerSocket that the test accepts on as the speaker's
 * side. The thread connects out, decodes 20-byte-header frames into onMessage, frames queued
 * commands back, goes idle once the peer closes and exits when the connection is refused. Every
 * test calls shutdown in finally so the thread does not outlive it.
 */
package com.galsaza.utils.mcu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** LED/MCU: messages to and from the speaker's MCU travel in 20-byte-header frames over TCP. */
public class MCUDispatchThreadTest {

	@Test(timeout = 20000)
	public void framesFromSpeakerAreDecodedAndCommandsAreFramed() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(10000);
		final BlockingQueue<String> received = new ArrayBlockingQueue<String>(4);
		// The override pushes each decoded payload into received, which the test polls with a
		// timeout.
		MCUDispatchThread link = new MCUDispatchThread("dev", "127.0.0.1", server.getLocalPort()) {
			@Override
			public void onMessage(String msg) {
				received.add(msg);
			}
		};
		link.start();
		try (Socket speaker = server.accept()) {
			speaker.setSoTimeout(10000);
			byte[] payload = "MCU+PAS+LED:1&".getBytes("utf-8");
			ByteBuffer frame = ByteBuffer.allocate(20 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
			// Header layout, little-endian: the leading constant, the payload length, then an int
			// and a long of zeros, 4+4+4+8 = 20 bytes, followed by the payload.
			frame.putInt(0x20189618).putInt(payload.length).putInt(0).putLong(0).put(payload);
			OutputStream out = speaker.getOutputStream();
			out.write(frame.array());
			out.flush();
			assertEquals("MCU+PAS+LED:1&", received.poll(10, TimeUnit.SECONDS));

			link.addCommand("MCU+PAS+B:5&");
			byte[] header = new byte[20];
			DataInputStream in = new DataInputStream(speaker.getInputStream());
			in.readFully(header);
			ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
			assertEquals(0x20189618, h.getInt(0));
			// "MCU+PAS+B:5&" is 12 UTF-8 bytes, so the header's length field must read 12.
			assertEquals(12, h.getInt(4));
			byte[] body = new byte[12];
			in.readFully(body);
			assertEquals("MCU+PAS+B:5&", new String(body, "utf-8"));
		} finally {
			link.shutdown();
			server.close();
		}
	}

	@Test(timeout = 20000)
	public void linkGoesIdleWhenSpeakerClosesConnection() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(10000);
		MCUDispatchThread link = new MCUDispatchThread("dev", "127.0.0.1", server.getLocalPort());
		link.start();
		try {
			server.accept().close();
			// The 500 ms pause lets the thread see the close before its CPU time is first sampled.
			Thread.sleep(500);
			ThreadMXBean mx = ManagementFactory.getThreadMXBean();
			long cpu = mx.getThreadCpuTime(link.getId());
			Thread.sleep(2000);
			// Less than 200 ms of CPU (200000000 ns) over the 2-second window means the thread
			// waits rather than looping on the closed stream.
			assertTrue(mx.getThreadCpuTime(link.getId()) - cpu < 200000000L);
		} finally {
			link.shutdown();
			server.close();
		}
	}

	@Test(timeout = 20000)
	public void linkEndsWhenSpeakerRefusesConnection() throws Exception {
		// Binding and then closing a socket yields a port with nothing listening, so the thread's
		// connect is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = closed.getLocalPort();
		closed.close();
		MCUDispatchThread link = new MCUDispatchThread("dev", "127.0.0.1", port);
		link.start();
		try {
			link.join(10000);
			assertFalse(link.isAlive());
		} finally {
			link.shutdown();
		}
	}
}

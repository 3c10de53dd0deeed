package com.galsaza.view.pageintercomview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J48 push-to-talk: a free speaker gets START, numbered audio chunks and END over TCP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntercomSenderTest {

	@Test(timeout = 20000)
	public void freeSpeakerReceivesStartAudioAndEnd() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			server.setSoTimeout(10000);
			IntercomItem item = new IntercomItem("127.0.0.1");
			item.port = server.getLocalPort();
			List<IntercomItem> items = new ArrayList<IntercomItem>();
			items.add(item);
			IntercomSender sender = IntercomSender.getInstance();
			sender.setSampleRateMode(0);
			sender.setItems(items);
			final CountDownLatch connected = new CountDownLatch(1);
			sender.startAll(new IntercomListener() {
				public void onConnected(IntercomItem i) { connected.countDown(); }
				public void onBusy(IntercomItem i) { }
				public void onNoMemory(IntercomItem i) { }
			});
			try (Socket speaker = server.accept()) {
				speaker.getOutputStream().write("FREE".getBytes());
				assertTrue(connected.await(10, TimeUnit.SECONDS));
				sender.sendStart(item);
				sender.sendAudio(new byte[] { 'a', 'b', 'c', 'd' }, 4, 7);
				sender.endAll();

				InputStream in = speaker.getInputStream();
				ByteArrayOutputStream got = new ByteArrayOutputStream();
				byte[] buf = new byte[256];
				for (int n; (n = in.read(buf)) > 0;) got.write(buf, 0, n);
				assertEquals("seq=START&seq=0007&len=00000004&abcdseq=END&", got.toString("US-ASCII"));
			}
		}
	}
}

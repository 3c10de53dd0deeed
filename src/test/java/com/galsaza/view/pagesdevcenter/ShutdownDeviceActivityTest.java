package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;

import android.widget.SeekBar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J35 sleep timer: the chosen time is sent to the speaker as setShutdown seconds, 0 cancels (-1). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShutdownDeviceActivityTest {

	@Test
	public void finishSendsSecondsAndZeroCancels() throws Exception {
		BlockingQueue<String> sent = new ArrayBlockingQueue<String>(4);
		HttpServer speaker = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			sent.add(ex.getRequestURI().getQuery());
			byte[] ok = "OK".getBytes();
			ex.sendResponseHeaders(200, ok.length);
			ex.getResponseBody().write(ok);
			ex.close();
		});
		speaker.start();
		LaunchApp.startMainScreen();
		try {
			DeviceItem device = new DeviceItem();
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			WAApplication.instance.selectedDevice = device;
			ShutdownDeviceActivity screen = Robolectric.buildActivity(ShutdownDeviceActivity.class).setup().get();
			((SeekBar) screen.findViewById(R.id.sb_time)).setProgress(900);
			screen.findViewById(R.id.vmore).performClick();
			assertEquals("command=setShutdown:900", sent.poll(10, TimeUnit.SECONDS));

			((SeekBar) screen.findViewById(R.id.sb_time)).setProgress(0);
			screen.findViewById(R.id.vmore).performClick();
			assertEquals("command=setShutdown:-1", sent.poll(10, TimeUnit.SECONDS));
		} finally {
			speaker.stop(0);
		}
	}
}

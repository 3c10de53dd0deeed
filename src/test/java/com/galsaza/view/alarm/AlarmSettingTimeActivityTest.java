package com.galsaza.view.alarm;

import static org.junit.Assert.assertTrue;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J34 set the speaker's clock: Done sends the picked time (the phone's now) as timeSync and closes on reply. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlarmSettingTimeActivityTest {

	@Test
	public void doneSendsPickedTimeAndClosesOnReply() throws Exception {
		LaunchApp.startMainScreen();
		BlockingQueue<String> asked = new ArrayBlockingQueue<String>(4);
		HttpServer speaker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			asked.add(ex.getRequestURI().getQuery());
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("OK".getBytes());
			ex.close();
		});
		speaker.start();
		try {
			DeviceItem device = new DeviceItem();
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			WAApplication.instance.selectedDevice = device;
			SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm");
			String before = minute.format(new Date());
			AlarmSettingTimeActivity screen = Robolectric.buildActivity(AlarmSettingTimeActivity.class).setup().get();
			screen.findViewById(R.id.vmore).performClick();
			String sent = asked.poll(10, TimeUnit.SECONDS);
			String after = minute.format(new Date());
			assertTrue(sent, sent.matches("command=timeSync:(" + before + "|" + after + ")\\d\\d"));
			for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(screen.isFinishing());
		} finally {
			speaker.stop(0);
		}
	}
}

package com.galsaza.view.pagesmsccontent.easylink;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J43 weather zip: the speaker's zip code is shown, and an entered one is sent with setWeatherLocation. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ZipCodeFragmentTest {

	@Test
	public void knownZipIsShownAndNewOneIsSent() throws Exception {
		LaunchApp.startMainScreen();
		BlockingQueue<String> asked = new ArrayBlockingQueue<String>(4);
		HttpServer speaker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			String q = ex.getRequestURI().getQuery();
			asked.add(q);
			byte[] b = (q.endsWith("getWeatherInfo") ? "{\"zipcode\":\"10001\"}" : "{\"status\":\"ok\"}").getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		speaker.start();
		try {
			DeviceItem device = new DeviceItem();
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			WAApplication.instance.selectedDevice = device;
			Intent fromAbout = new Intent(WAApplication.instance, LinkDeviceAddActivity.class).putExtra("zipcode", "zipcode");
			LinkDeviceAddActivity screen = Robolectric.buildActivity(LinkDeviceAddActivity.class, fromAbout).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("command=getWeatherInfo", asked.poll(10, TimeUnit.SECONDS));
			EditText zip = (EditText) screen.findViewById(R.id.enterzip_edit);
			for (int i = 0; i < 100 && zip.getText().length() == 0; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("10001", zip.getText().toString());
			zip.setText("94103");
			screen.findViewById(R.id.enterzip_btn).performClick();
			assertEquals("command=setWeatherLocation:94103:", asked.poll(10, TimeUnit.SECONDS));
			for (int i = 0; i < 100 && zip.getText().length() > 0; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("", zip.getText().toString());
		} finally {
			speaker.stop(0);
		}
	}
}

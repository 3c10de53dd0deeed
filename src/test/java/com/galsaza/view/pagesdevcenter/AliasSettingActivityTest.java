package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J36 rename: a picked name is sent with setDeviceName and, once the speaker accepts, becomes its name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AliasSettingActivityTest {

	@Test
	public void pickedNameIsSentAndTakenOnReply() throws Exception {
		LaunchApp.startMainScreen();
		BlockingQueue<String> asked = new ArrayBlockingQueue<String>(4);
		HttpServer speaker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			asked.add(ex.getRequestURI().getRawQuery());
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("OK".getBytes());
			ex.close();
		});
		speaker.start();
		try {
			DeviceItem device = new DeviceItem();
			device.uuid = "uuid:rename";
			device.name = "Old Name";
			device.slaveRole = "master";
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			WAApplication.instance.selectedDevice = device;
			AliasSettingActivity screen = Robolectric.buildActivity(AliasSettingActivity.class).setup().get();
			assertEquals("Old Name", screen.adapter.getAliases().get(1));
			String picked = screen.adapter.getAliases().get(2);
			screen.listView.performItemClick(null, 2, 2);
			screen.findViewById(R.id.vmore).performClick();
			assertEquals("command=setDeviceName:" + URLEncoder.encode(picked, "utf-8"), asked.poll(10, TimeUnit.SECONDS));
			for (int i = 0; i < 100 && !picked.equals(device.name); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(picked, device.name);
		} finally {
			speaker.stop(0);
		}
	}
}

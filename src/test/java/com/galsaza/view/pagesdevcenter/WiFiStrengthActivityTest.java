package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** J40 Wi-Fi strength: the polled getStatusEx RSSI shows as a percentage with the network name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WiFiStrengthActivityTest {

	@Test
	public void polledStatusShowsRssiAsPercentAndNetworkName() throws Exception {
		HttpServer speaker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			byte[] b = ("getStatusEx".equals(ex.getRequestURI().getQuery().substring(8))
					? "{\"RSSI\":\"-60\",\"essid\":\"Home\"}" : "unknown command").getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		speaker.start();
		try {
			LaunchApp.startMainScreen();
			DeviceItem device = new DeviceItem();
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			device.devStatus.rssi = "-90";
			WAApplication.instance.selectedDevice = device;
			ActivityController<WiFiStrengthActivity> shown = Robolectric.buildActivity(WiFiStrengthActivity.class).setup();
			WiFiStrengthActivity screen = shown.get();
			TextView strength = (TextView) screen.findViewById(R.id.vtxt1);
			assertEquals(screen.getString(R.string.strength) + ":0%", strength.getText().toString());
			for (int i = 0; i < 300 && strength.getText().toString().endsWith(":0%"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(screen.getString(R.string.strength) + ":50%", strength.getText().toString());
			assertEquals(screen.getString(R.string.wifi_network) + ":Home",
					((TextView) screen.findViewById(R.id.vtxt)).getText().toString());
			shown.pause().stop().destroy();
		} finally {
			speaker.stop(0);
		}
	}
}

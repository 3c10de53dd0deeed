package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ConnectParams;
import com.galsaza.model.DeviceItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** J38 prompt language: About device's language row offers the speaker's languages and sends the pick. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageSettingTest {

	@Test
	public void languageRowSendsChosenLanguage() throws Exception {
		LaunchApp.startMainScreen();
		BlockingQueue<String> asked = new ArrayBlockingQueue<String>(8);
		HttpServer speaker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			String q = ex.getRequestURI().getQuery();
			asked.add(q);
			byte[] b = (q.endsWith("getStatus") ? "{\"uuid\":\"u1\",\"language\":\"en_us\",\"languages\":\"6\"}" : "OK").getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		speaker.start();
		try {
			DeviceItem device = new DeviceItem();
			device.name = "Kitchen";
			device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			WAApplication.instance.selectedDevice = device;
			AboutDeviceActivity about = Robolectric.buildActivity(AboutDeviceActivity.class).setup().get();
			assertEquals("command=getStatus", asked.poll(10, TimeUnit.SECONDS));
			int row = -1;
			for (int i = 0; i < 200 && row < 0; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				List<?> items = about.infoAdapter.getItems();
				for (int r = 0; items != null && r < items.size(); r++)
					if (((ConnectParams) items.get(r)).type == 9) row = r;
			}
			about.listView.performItemClick(null, row, row);
			ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.vlinearlayout1);
			assertEquals(2, sheet.getChildCount());
			TextView chinese = (TextView) sheet.getChildAt(0);
			assertEquals(about.getString(R.string.lan_ch), chinese.getText().toString());
			chinese.performClick();
			assertEquals("command=setLanguage:zh_cn", asked.poll(10, TimeUnit.SECONDS));
		} finally {
			speaker.stop(0);
		}
	}
}

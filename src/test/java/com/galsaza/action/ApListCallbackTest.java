/*
 * Feeds ApListCallback a scan reply that is cut off inside its third entry. It checks that the two
 * complete entries still reach the listener, with their fields read into ApScanItem.
 */
package com.galsaza.action;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.ApScanItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Join another network: the speaker's wlanGetApListEx scan, even when the reply is cut short. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApListCallbackTest {

	static class Result implements ApListListener {
		List<ApScanItem> aps;
		public void onSuccess(String response, List<ApScanItem> list) { aps = list; }
		public void onFailure() { }
	}

	@Test
	public void truncatedScanKeepsCompleteEntries() {
		Result r = new Result();
		// The res field says 3, but only two entries are whole. The third breaks off inside its
		// ssid value, and the closing bracket and brace are missing.
		String reply = "{\"res\":\"3\",\"aplist\":["
				+ "{\"ssid\":\"486F6D65\",\"bssid\":\"aa:bb\",\"rssi\":\"70\",\"channel\":\"6\",\"auth\":\"WPA2PSK\",\"encry\":\"AES\",\"extch\":\"0\"},"
				+ "{\"ssid\":\"4F6666696365\",\"rssi\":40,\"auth\":\"OPEN\",\"encry\":\"NONE\"},"
				+ "{\"ssid\":\"4E65";
		new ApListCallback(r).onSuccess(200, null, reply.getBytes());

		assertEquals(2, r.aps.size());
		ApScanItem home = r.aps.get(0);
		assertEquals("486F6D65", home.ssid);
		assertEquals("aa:bb", home.bssid);
		// The quoted "70" and "6" are expected to come out as the ints 70 and 6.
		assertEquals(70, home.rssi);
		assertEquals(6, home.channel);
		assertEquals("WPA2PSK", home.auth);
		// The reply's encry key fills the encryption field.
		assertEquals("AES", home.encryption);
		assertEquals("OPEN", r.aps.get(1).auth);
	}
}

/*
 * Checks the hotspot passkey that WifiSecurityCallback reports for three replies: a secured one,
 * an open one and one that is not JSON.
 */
package com.galsaza.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About device: the speaker hotspot's password, from a reply that may end in a stray comma. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiSecurityCallbackTest {

	static class Result implements PasskeyCallback {
		String passkey;
		public void onSuccess(String p) { passkey = p; }
		/**
		 * Recording FAILED lets the test tell the failure callback apart from an empty success.
		 */
		public void onFailure() { passkey = "FAILED"; }
	}

	private static String passkeyOf(String reply) {
		Result r = new Result();
		new WifiSecurityCallback(r).onSuccess(200, null, reply.getBytes());
		return r.passkey;
	}

	@Test
	public void securedHotspotGivesPskAndOpenOrUnreadableGivesEmpty() {
		// A trailing comma before the closing brace still parses.
		assertEquals("12345678", passkeyOf("{\"securemode\":\"1\",\"psk\":\"12345678\",}"));
		// When securemode is 0, the psk is ignored and the result is empty.
		assertEquals("", passkeyOf("{\"securemode\":\"0\",\"psk\":\"ignored\"}"));
		// Text that cannot be parsed is expected to reach onSuccess with "" rather than onFailure.
		assertEquals("", passkeyOf("<html>busy</html>"));
	}
}

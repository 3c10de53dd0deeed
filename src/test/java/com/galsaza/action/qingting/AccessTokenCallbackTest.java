package com.galsaza.action.qingting;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.o.QingtingRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24 Qingting FM: the access token every later request carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccessTokenCallbackTest {

	@Test
	public void tokenReplyGivesTokenTypeAndLifetimeAndMissingFieldsAreEmpty() {
		final QingtingRef[] got = new QingtingRef[1];
		TokenListener listener = new TokenListener() {
			public void onTokenReceived(QingtingRef token) { got[0] = token; }
		};
		new AccessTokenCallback(listener).onSuccess(200, null,
				"{\"access_token\":\"tok123\",\"token_type\":\"bearer\",\"expires_in\":7200}".getBytes());
		assertEquals("tok123", got[0].id);
		assertEquals("bearer", got[0].name);
		assertEquals(7200L, got[0].updatedAt);

		new AccessTokenCallback(listener).onSuccess(200, null, "{\"errcode\":1}".getBytes());
		assertEquals("", got[0].id);
		assertEquals(0L, got[0].updatedAt);
	}
}

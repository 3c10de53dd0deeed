/*
 * Sends UserInfoCallback.onSuccess a single-entry map whose Result value is a JSON string, using
 * the UserManager singleton, and captures the item handed to the listener. One reply describes a
 * signed-in account, the other a not-login state.
 */
package com.galsaza.action.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Napster/Rhapsody: the speaker's login-state reply tells a signed-in account (with its tokens) from "not login". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoCallbackTest {

	/**
	 * Returns whatever item the listener got, or null if onFailure ran instead.
	 */
	private static RhapsodyGetUserInfoItem reply(String result) {
		final RhapsodyGetUserInfoItem[] got = new RhapsodyGetUserInfoItem[1];
		UserInfoListener listener = new UserInfoListener() {
			public void onSuccess(RhapsodyGetUserInfoItem item) { got[0] = item; }
			public void onFailure() { }
		};
		// The reply arrives as a map, and only its Result key is filled here.
		new UserInfoCallback(UserManager.getInstance(), listener).onSuccess(Collections.singletonMap("Result", result));
		return got[0];
	}

	@Test
	public void signedInReplyCarriesTokensAndNotLoginOnlyTheState() {
		RhapsodyGetUserInfoItem in = reply("{\"username\":\"ann\",\"passwd\":\"pw\",\"access_token\":\"tok\","
				+ "\"refresh_token\":\"ref\",\"expires_in\":\"3600\",\"guid\":\"g1\",\"isSuspended\":true,\"state\":\"EXPIRED\"}");
		// The JSON has no msg, so msg is expected to read Auto_Define.
		assertEquals("Auto_Define", in.msg);
		assertEquals("ann", in.username);
		assertEquals("tok", in.accessToken);
		assertEquals("3600", in.expiresIn);
		// isSuspended maps to suspended, and state is copied as written.
		assertTrue(in.suspended);
		assertEquals("EXPIRED", in.state);

		RhapsodyGetUserInfoItem out = reply("{\"msg\":\"not login\",\"username\":\"ann\"}");
		assertEquals("not login", out.msg);
		// For not login, the username in the JSON is ignored and the field is empty.
		assertEquals("", out.username);
	}
}

/*
 * Drives DeezerApi.ReplyHandler with a one-entry Result map for user-info and login replies. It
 * checks which DeezerUserInfo fields each kind of reply fills.
 */
package com.galsaza.action.deezer;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.model.deezer.DeezerUserInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deezer: the speaker's replies give the signed-in account and its entry list, "not login", or a login error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeezerApiTest {

	/**
	 * Wraps the reply as the single Result entry of an output map and casts whatever the callback
	 * receives. kind selects how the handler reads the text.
	 */
	private static DeezerUserInfo reply(int kind, String result) {
		final DeezerGetUserInfoItem[] got = new DeezerGetUserInfoItem[1];
		DeezerCallback callback = new DeezerCallback() {
			public void onSuccess(DeezerGetUserInfoItem info) { got[0] = info; }
			public void onFailure() { }
		};
		new DeezerApi.ReplyHandler(callback, kind).onSuccess(Collections.singletonMap("Result", result));
		return (DeezerUserInfo) got[0];
	}

	@Test
	public void userInfoAndLoginRepliesAreRead() {
		DeezerUserInfo in = reply(DeezerApi.ReplyHandler.USER_INFO,
				"{\"user_name\":\"ann\",\"access_token\":\"tok\",\"list_url\":\"http://deezer/entry\"}");
		// A signed-in reply is marked by the id Auto_Define.
		assertEquals("Auto_Define", in.id);
		assertEquals("ann", in.userName);
		assertEquals("tok", in.accessToken);
		assertEquals("http://deezer/entry", in.listUrl);

		DeezerUserInfo out = reply(DeezerApi.ReplyHandler.USER_INFO, "{\"msg\":\"not login\",\"user_name\":\"ann\"}");
		// With msg set to not login, the msg becomes the id and the reply's user_name is not used.
		assertEquals("not login", out.id);
		assertEquals("", out.userName);

		DeezerUserInfo failed = reply(DeezerApi.ReplyHandler.LOGIN, "{\"code\":\"401\",\"message\":\"Wrong password\"}");
		// A failed login puts its code in displayName and its message in avatarUrl.
		assertEquals("401", failed.displayName);
		assertEquals("Wrong password", failed.avatarUrl);
	}
}

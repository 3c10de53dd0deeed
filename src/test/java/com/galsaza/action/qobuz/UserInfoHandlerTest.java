package com.galsaza.action.qobuz;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.data.Genre;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30 Qobuz: the speaker's login-state reply gives the signed-in user and the token the catalog calls use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoHandlerTest {

	private static Genre reply(String result) {
		final Genre[] got = new Genre[1];
		ResultListener listener = new ResultListener() {
			public void onResult(Genre user) { got[0] = user; }
			public void onError(Throwable error) { }
		};
		new UserInfoHandler(listener).onSuccess(Collections.singletonMap("Result", result));
		return got[0];
	}

	@Test
	public void signedInReplyGivesUserAndTokenAndNotLoginOnlyTheState() {
		Genre in = reply("{\"user\":{\"id\":\"42\",\"email\":\"a@b.c\",\"login\":\"ann\",\"country_code\":\"FR\"},"
				+ "\"user_auth_token\":\"tok\"}");
		assertEquals("Auto_Define", in.message);
		assertEquals("42", in.id);
		assertEquals("a@b.c", in.email);
		assertEquals("FR", in.countryCode);
		assertEquals("tok", in.authToken);

		Genre out = reply("{\"msg\":\"not login\",\"user_auth_token\":\"old\"}");
		assertEquals("not login", out.message);
		assertEquals("", out.authToken);
	}
}

/*
 * Wraps a StringResponseHandler in RemoveTrackHandler and feeds it a 204 with no headers and a
 * null body. It checks that the status still reaches the delegate's onSuccess.
 */
package com.galsaza.action.rhapsody;

import static org.junit.Assert.assertEquals;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Napster/Rhapsody: a track removed from the library with an empty reply (204) is passed on as removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoveTrackHandlerTest {

	@Test
	public void removalAnsweredWithNoBodyReachesTheDelegate() {
		// A one-slot array carries the status out of the anonymous delegate; it stays 0 if the
		// delegate is never called.
		final int[] status = new int[1];
		StringResponseHandler delegate = new StringResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) { status[0] = statusCode; }
		};
		// A no-content reply has no body, so passing success on must not depend on one.
		new RemoveTrackHandler(delegate).onSuccess(204, new Header[0], null);
		assertEquals(204, status[0]);
	}
}

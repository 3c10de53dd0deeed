package com.galsaza.action.rhapsody;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Napster/Rhapsody: an album reply that is not JSON is reported as a failure only, not also as a success without an album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicServiceApiTest {

	@Test
	public void albumReplyThatIsNotJsonIsOnlyAFailure() {
		final List<String> calls = new ArrayList<String>();
		PairCallback callback = new PairCallback() {
			public void onPair(Object album, Object id) { calls.add("pair " + album + " " + id); }
			public void onValue(Object id) { calls.add("failed " + id); }
		};
		MusicServiceApi.parseAlbum("Alb.7701", "<html>Service Unavailable</html>", callback);
		assertEquals("[failed Alb.7701]", calls.toString());
	}
}

/*
 * Feeds an album's track reply to TracksCallback.onSuccess and reads the tracks passed to
 * AlbumListener.onAlbums. It then sends a body without an album and expects onError.
 */
package com.galsaza.action.ximalaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ximalaya: an album's track page gives the tracks to play, with their stream and date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TracksCallbackTest {

	@Test
	public void albumTracksReplyGivesPlayableTracksAndNoAlbumIsAnError() {
		// Slot 0 takes the delivered list and slot 1 the error, so one listener serves both calls.
		final Object[] got = new Object[2];
		AlbumListener listener = new AlbumListener() {
			public void onAlbums(List<Album> items) { got[0] = items; }
			public void onError(Throwable t) { got[1] = t; }
		};
		String reply = "{\"album\":{\"id\":9,\"tracks\":["
				+ "{\"id\":501,\"title\":\"Ep 1\",\"nickname\":\"Host\",\"cover_url_large\":\"http://c/1.jpg\","
				+ "\"play_url_64\":\"http://a/501.mp3\",\"created_at\":\"2014-3-7T08:00:00+08:00\",\"plays_count\":42},"
				+ "{\"id\":502,\"title\":\"Ep 2\"}]}}";
		new TracksCallback(listener).onSuccess(200, null, reply.getBytes());

		@SuppressWarnings("unchecked")
		List<Album> tracks = (List<Album>) got[0];
		assertEquals(2, tracks.size());
		Album first = tracks.get(0);
		assertEquals(501L, first.id);
		assertEquals("Ep 1", first.title);
		assertEquals("Host", first.creator);
		assertEquals("http://a/501.mp3", first.playUrl);
		// created_at is cut at the T and keeps the date as written; no zero padding is added to
		// month or day.
		assertEquals("2014-3-7", first.updatedAt);
		assertEquals(42L, first.playCount);
		// A track with no play_url_64 gets an empty play URL, not null.
		assertEquals("", tracks.get(1).playUrl);

		// A body without an album key must go to onError even with status 200.
		new TracksCallback(listener).onSuccess(200, null, "{\"ret\":404}".getBytes());
		assertNotNull(got[1]);
	}
}

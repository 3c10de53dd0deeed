/*
 * Feeds a canned live-station search reply straight into StationSearchCallback.onSuccess and
 * captures what reaches the StationSearchListener. IHeartRadioMapper.toMediaItem then turns each
 * station into an AlbumInfo. A second test drives onFailure and checks that the same Throwable
 * comes back through onError. The listeners are read right after each call, so results must arrive
 * within that call.
 */
package com.galsaza.action.iheart;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.iheart.IHeartRadioMapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** iHeartRadio: a live-station search reply becomes sorted stations that play their stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StationSearchCallbackTest {

	@Test
	public void hitsBecomeSortedPlayableStationsAndIncompleteHitsAreSkipped() {
		// A one-slot array lets the anonymous listener, which can only capture effectively final
		// locals, hand the list back out.
		final Object[] found = new Object[1];
		StationSearchListener listener = new StationSearchListener() {
			public void onStationsFound(List<IHeartRadioMapper> stations) { found[0] = stations; }
			public void onError(Throwable error) { }
		};
		// Three hits: id 2 has a padded name and an empty shoutcast stream beside a pls stream, id
		// 3 has no logo or streams, and id 1 has a shoutcast stream.
		String reply = "{\"hits\":["
				+ "{\"id\":\"2\",\"name\":\" Z100 \",\"description\":\"Hits\",\"logo\":\"http://logo/2\","
				+ "\"streams\":{\"shoutcast_stream\":\"\",\"pls_stream\":\"http://s/2.pls\"}},"
				+ "{\"id\":\"3\",\"name\":\"No logo\",\"description\":\"x\"},"
				+ "{\"id\":\"1\",\"name\":\"KISS FM\",\"description\":\"Pop\",\"logo\":\"http://logo/1\","
				+ "\"streams\":{\"shoutcast_stream\":\"http://s/1\"}}]}";
		new StationSearchCallback(listener).onSuccess(200, null, reply.getBytes());

		@SuppressWarnings("unchecked")
		List<IHeartRadioMapper> stations = (List<IHeartRadioMapper>) found[0];
		// Hit 3, lacking logo and streams, is skipped. The other two come back as KISS FM then
		// Z100, the reverse of reply order, and " Z100 " loses its surrounding spaces.
		assertEquals(2, stations.size());
		assertEquals("KISS FM", stations.get(0).title);
		assertEquals("Z100", stations.get(1).title);
		AlbumInfo first = IHeartRadioMapper.toMediaItem(stations.get(0));
		assertEquals("http://s/1", first.playUri);
		assertEquals("http://logo/1", first.albumArtUri);
		// An empty shoutcast_stream counts as absent, so Z100 plays from its pls_stream instead.
		assertEquals("http://s/2.pls", IHeartRadioMapper.toMediaItem(stations.get(1)).playUri);
	}

	@Test
	public void aFailedSearchReportsTheError() {
		final Throwable[] reported = new Throwable[1];
		StationSearchListener listener = new StationSearchListener() {
			public void onStationsFound(List<IHeartRadioMapper> stations) { }
			public void onError(Throwable error) { reported[0] = error; }
		};
		Throwable failure = new java.io.IOException("no network");
		// Status 0 with null headers and body; only the Throwable matters, and the equals check on
		// an IOException is identity, so the very same object must be forwarded.
		new StationSearchCallback(listener).onFailure(0, null, null, failure);
		assertEquals(failure, reported[0]);
	}
}

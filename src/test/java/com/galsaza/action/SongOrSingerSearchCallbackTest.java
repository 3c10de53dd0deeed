/*
 * Runs a song search reply through SongOrSingerSearchCallback, with SelectedQuality.level set from
 * the stored quality index. It checks that the paged callback receives the page count and only the
 * songs that carry a stream.
 */
package com.galsaza.action;

import static org.junit.Assert.assertEquals;

import com.galsaza.action.quality.QualityPrefs;
import com.galsaza.model.AlbumInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Online search: a song search reply gives the playable songs, each with the stream of the chosen quality, and the page count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SongOrSingerSearchCallbackTest {
	List<AlbumInfo> songs;
	int pages = -1;

	@Test
	public void songsGetTheStreamOfTheChosenQualityAndSongsWithoutOneAreLeftOut() throws Exception {
		// the quality the app loads at start (standard)
		org.teleal.cling.support.c.a.f.SelectedQuality.level = QualityPrefs.getQualityIndex(RuntimeEnvironment.getApplication());
		// The first song lists two streams, and the test expects the second one (std.mp3) for the
		// level set above. The second song has an empty url_list and is expected to be dropped.
		String reply = "{\"pages\":3,\"data\":[{\"song_name\":\"晴天\",\"singer_name\":\"周杰伦\",\"song_id\":11,\"album_name\":\"叶惠美\","
				+ "\"url_list\":[{\"typeDescription\":\"流畅品质\",\"url\":\"http://m/low.mp3\"},"
				+ "{\"typeDescription\":\"标准品质\",\"url\":\"http://m/std.mp3\",\"bitRate\":128}]},"
				+ "{\"song_name\":\"no stream\",\"url_list\":[]}]}";
		new SongOrSingerSearchCallback(new SongListResultCallback() {
			public void onSuccess(List<AlbumInfo> list) { }
			// Only onPagedSuccess records results, so the test relies on a reply with pages being
			// delivered through this path.
			public void onPagedSuccess(List<AlbumInfo> list, int n) { songs = list; pages = n; }
			public void onFailure() { }
		}).onSuccess(200, null, reply.getBytes("UTF-8"));

		assertEquals(3, pages);
		// Two songs go in and one comes out, because the one without a stream is left out.
		assertEquals(1, songs.size());
		assertEquals("晴天", songs.get(0).title);
		assertEquals("周杰伦", songs.get(0).artist);
		assertEquals("http://m/std.mp3", songs.get(0).playUri);
		// The chosen stream's bitRate of 128 is expected to land in sampleRate.
		assertEquals(128, songs.get(0).sampleRate);
	}
}

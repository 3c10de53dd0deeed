package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.galsaza.service.PlayQueueSpeaker;
import com.galsaza.model.ItemType;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** J09 phone's music: My Music's phone page lists the MediaStore songs; a tapped one is queued on the speaker, which fetches it from the phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneMusicFragmentTest {
	static String path;

	/** The phone's MediaStore with one song; the album-art lookup finds nothing. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			List<String> names = Arrays.asList("_id", "title", "_data", "artist", "mime_type", "_size", "duration", "album", "album_id", "track", "artist_id", "COUNT_ID");
			Object[] values = { 7, "So What", path, "Miles Davis", "audio/mpeg", 9L, 545000L, "Kind of Blue", 3, "1", 2, 1 };
			String[] named = new String[cols.length];
			Object[] row = new Object[cols.length];
			for (int i = 0; i < cols.length; i++) {
				named[i] = cols[i].replaceAll(".* as ", ""); // count(_id) as COUNT_ID
				row[i] = names.contains(named[i]) ? values[names.indexOf(named[i])] : null;
			}
			MatrixCursor c = new MatrixCursor(named);
			if (uri.getPath().contains("/audio/media")) c.addRow(row);
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void tappedSongIsQueuedAndServedFromThePhone() throws Exception {
		File song = File.createTempFile("so_what", ".mp3");
		Files.write(song.toPath(), "ID3abcdef".getBytes());
		path = song.getPath();
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			FragmentActivity main = speaker.launchApp("CreateQueue", "PlayQueueWithIndex", "SetQueueLoopMode", "AppendTracksInQueue");
			Robolectric.setupContentProvider(Media.class, "media");

			PhoneMusicFragment page = (PhoneMusicFragment) PlayQueueSpeaker.openMyMusicRow(main, ItemType.PHONE);
			for (int i = 0; i < 100 && page.getListAdapter().getCount() == 0; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals("So What", page.getListAdapter().getItems().get(0).title);
			page.getListAdapter().getView(0, null, page.listView).performClick();

			String body = speaker.next("CreateQueue");
			Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:\\d+/audio-item-7").matcher(body);
			assertTrue(body, m.find());
			HttpURLConnection get = (HttpURLConnection) new URL(m.group()).openConnection();
			get.setRequestProperty("Range", "bytes=3-");
			assertEquals(206, get.getResponseCode());
			assertEquals("abcdef", new String(get.getInputStream().readAllBytes()));
		} finally {
			song.delete();
		}
	}
}

package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;

import com.galsaza.service.PlayQueueSpeaker;
import com.galsaza.model.AlbumInfo;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWifiInfo;

/** J09 phone's music: a MediaStore song tapped in the songs tab is queued on the speaker, which fetches it from the phone's server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneMusicFragmentTest {
	static String path;

	/** The phone's MediaStore with one song; the album-art lookup finds nothing. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(cols);
			if (!uri.getPath().contains("/audio/media")) return c;
			Object[] row = new Object[cols.length];
			String[] names = { "_id", "title", "_data", "artist", "mime_type", "_size", "duration", "album", "album_id", "track", "artist_id" };
			Object[] values = { 7, "So What", path, "Miles Davis", "audio/mpeg", 9L, 545000L, "Kind of Blue", 3, "1", 2 };
			for (int i = 0; i < cols.length; i++)
				for (int j = 0; j < names.length; j++) if (names[j].equals(cols[i])) row[i] = values[j];
			c.addRow(row);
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
			WifiInfo wifi = ShadowWifiInfo.newInstance();
			shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
			shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

			// the songs tab's query and its row handler (the rows themselves do not show: see report)
			List<AlbumInfo> songs = new ArrayList<AlbumInfo>(AudioLibrary.queryTracks(new PageLoader(AudioLibrary.countAudioMimeTracks(), 2)));
			assertEquals("So What", songs.get(0).title);
			new ItemClickHandler(new PhoneMusicFragment()).onRowClick(0, songs);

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

package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ItemType;
import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Phone's music: My Music's phone page lists the MediaStore songs; a tapped one is queued on the speaker, which fetches it from the phone; a row's More opens its options, as on the artist, album and folder pages, where a tapped song plays; the artists tab counts each artist's songs and lists the artists in letter order; the artists, albums and folders tabs open the song's artist, album and folder; search finds it, with no 'no results' text before the search or above the song found. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneMusicFragmentTest {
	public static String path;
	/** The phone's songs: id, title, artist, album. */
	static final Object[][] ONE_SONG = { { 7, "So What", "Miles Davis", "Kind of Blue" } };
	static Object[][] songs = ONE_SONG;

	/** The phone's MediaStore with the songs above, one row each; the album-art lookup finds nothing. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			List<String> names = Arrays.asList("_id", "title", "_data", "artist", "mime_type", "_size", "duration", "album", "album_id", "track", "artist_id", "COUNT_ID", "COUNT_ARTIST");
			String[] named = new String[cols.length];
			for (int i = 0; i < cols.length; i++) named[i] = cols[i].replaceAll(".* as ", ""); // count(_id) as COUNT_ID
			MatrixCursor c = new MatrixCursor(named);
			for (Object[] song : songs) {
				Object[] values = { song[0], song[1], path, song[2], "audio/mpeg", 9L, 545000L, song[3], 3, "1", 2, 1, 1 };
				Object[] row = new Object[cols.length];
				for (int i = 0; i < cols.length; i++) row[i] = names.contains(named[i]) ? values[names.indexOf(named[i])] : null;
				if (uri.getPath().contains("/audio/media")) c.addRow(row);
			}
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Starts the app, picks the Kitchen speaker, lowers the now-playing panel the app raised for it, and opens My Music's phone page. */
	private static PhoneMusicFragment openPhonePage() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.closePanel(main);
		Robolectric.setupContentProvider(Media.class, "media");
		return (PhoneMusicFragment) UserSteps.openMyMusicRow(main, ItemType.PHONE);
	}

	@Test
	public void tappedSongIsQueuedAndServedFromThePhone() throws Exception {
		File song = File.createTempFile("so_what", ".mp3");
		Files.write(song.toPath(), "ID3abcdef".getBytes());
		path = song.getPath();
		try {
			FragmentActivity main = UserSteps.startWithSpeakers();
			UserSteps.tapSpeaker(main, "Kitchen");
			UserSteps.closePanel(main); // the app raised the now-playing panel for the speaker: the user lowers it to go on
			Robolectric.setupContentProvider(Media.class, "media");

			PhoneMusicFragment page = (PhoneMusicFragment) UserSteps.openMyMusicRow(main, ItemType.PHONE);
			UserSteps.idleUntil(() -> page.getListAdapter().getCount() > 0);
			assertEquals("So What", page.getListAdapter().getItems().get(0).title);
			// the row's More opens the song's options, whose Cancel closes them
			UserSteps.tap(UserSteps.shownRow(page.listView, page.listView.getHeaderViewsCount()).findViewById(R.id.vmore));
			assertTrue(page.optionsDialog.isShowing());
			ListView sheet = (ListView) page.optionsDialog.getContentView().findViewById(R.id.vlist);
			UserSteps.tapRow(sheet, sheet.getCount() - 1);
			assertFalse(page.optionsDialog.isShowing());
			UserSteps.tap(UserSteps.shownRow(page.listView, page.listView.getHeaderViewsCount()));

			// the speaker plays the song from the phone's own server
			Speaker kitchen = Speakers.get("Kitchen");
			UserSteps.idleUntil(() -> kitchen.queues.containsKey(kitchen.queue) && kitchen.queues.get(kitchen.queue).url(kitchen.index).endsWith("/audio-item-7"));
			// the speaker settles on playing: a status change the app takes re-lists the page's rows, dropping a tap under way
			BooleanSupplier playing = () -> "PLAYING".equals(kitchen.state) && "PLAYING".equals(WAApplication.instance.activeDevice.playerStatus.getPlayStatus());
			UserSteps.idleUntil(playing);
			String url = kitchen.queues.get(kitchen.queue).url(kitchen.index);
			HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
			get.setRequestProperty("Range", "bytes=3-");
			assertEquals(206, get.getResponseCode());
			assertEquals("abcdef", new String(get.getInputStream().readAllBytes()));
			UserSteps.closePanel(main);

			// the artists tab lists the song's artist; the artist's page lists the song
			// the artists, albums and folders tabs list the song's artist, album and folder; each opens a page with the song
			RadioButton[] tabs = { page.singerRadio, page.specialRadio, page.folderRadio };
			for (int tab = 1; tab <= 3; tab++) {
				Object before = page.getListAdapter().getItems(); // the list shown until the tab's own list comes
				UserSteps.tap(tabs[tab - 1]);
				int shown = tab;
				UserSteps.idleUntil(() -> page.tabType == shown && page.getListAdapter().getItems() != before && page.getListAdapter().getCount() > 0);
				if (tab == 1) // the artist's row counts its songs
					assertEquals("1", ((TextView) UserSteps.shownRow(page.listView, page.listView.getHeaderViewsCount()).findViewById(R.id.vsongs)).getText().toString());
				UserSteps.tap(UserSteps.shownRow(page.listView, page.listView.getHeaderViewsCount()));
				UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) != page);
				BaseMusicFragment opened = (BaseMusicFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
				UserSteps.idleUntil(() -> opened.listView.getAdapter() != null && opened.listView.getAdapter().getCount() > 0);
				MusicFolderListAdapter list = (MusicFolderListAdapter) opened.listView.getAdapter();
				assertEquals(opened.toString(), "So What", list.getItems().get(0).title);
				// there too the song's More opens its options, and a tap on the song plays it (the now-playing panel rises)
				View row = UserSteps.shownRow(opened.listView, opened.listView.getHeaderViewsCount());
				UserSteps.tap(row.findViewById(R.id.vmore));
				assertTrue(opened.toString(), opened.optionsDialog.isShowing());
				ListView options = (ListView) opened.optionsDialog.getContentView().findViewById(R.id.vlist);
				UserSteps.tapRow(options, options.getCount() - 1);
				UserSteps.tap(row);
				assertFalse(opened.toString(), opened.optionsDialog.isShowing());
				View hide = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vhide);
				UserSteps.idleUntil(() -> { // the panel rises once the speaker has the song
					try {
						return UserSteps.reachable(hide) != null;
					} catch (AssertionError notYet) {
						return false;
					}
				});
				assertFalse(opened.toString(), BottomPlayFragment.isPanelCollapsed);
				UserSteps.idleUntil(playing);
				UserSteps.closePanel(main);
				UserSteps.tap(opened.getView().findViewById(R.id.vback));
				UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) == page);
			}

			// the search button: a typed word lists the matching songs
			UserSteps.tap(page.getView().findViewById(R.id.vmore));
			UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) instanceof SearchFragment);
			SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
			// the user raises and lowers the now-playing panel over the page (the app then checks the page's list, as on a speaker's status change)
			UserSteps.openPanel(main);
			UserSteps.idle(20, () -> false); // the panel slides up
			UserSteps.closePanel(main);
			assertFalse(search.emptyTextView.isShown()); // nothing searched yet: no "no results"
			UserSteps.tap(search.getView().findViewById(R.id.vsearch_box));
			ViewGroup box = (ViewGroup) search.searchDialog.getContentView().findViewById(R.id.vsearch_view);
			((EditText) box.getChildAt(1)).setText("what");
			UserSteps.tap(box.getChildAt(0));
			UserSteps.idleUntil(() -> search.getListAdapter().getCount() > 0);
			assertEquals("So What", search.getListAdapter().getItems().get(0).title);
			UserSteps.reachable(UserSteps.shownRow(search.listView, search.listView.getHeaderViewsCount()));
			assertFalse(search.emptyTextView.isShown()); // a song found: no "no results" above it
			assertFalse(search.emptyHintView.isShown());
		} finally {
			song.delete();
		}
	}

	@Test
	public void artistsTabListsTheSingersInLetterOrder() throws Exception {
		File song = File.createTempFile("phase", ".mp3");
		song.deleteOnExit();
		path = song.getPath();
		songs = new Object[][] { { 7, "Night Train", "Oscar Peterson", "At the Stratford" }, { 8, "Phase Dance", "Pat Metheny", "Bright Size Life" }, { 9, "Ceora", "Lee Morgan", "Cornbread" } };
		try {
			PhoneMusicFragment page = openPhonePage();
			UserSteps.tap(page.singerRadio);
			// the songs tab also lists three rows: wait for the singers' own
			UserSteps.idleUntil(() -> page.tabType == 1 && page.singerList != null && page.getListAdapter().getCount() == 3
					&& page.getListAdapter().getItems().containsAll(page.singerList));
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < 3; i++)
				shown.append(((TextView) UserSteps.shownRow(page.listView, page.listView.getHeaderViewsCount() + i).findViewById(R.id.vtitle)).getText()).append(';');
			assertEquals("Lee Morgan;Oscar Peterson;Pat Metheny;", shown.toString());
		} finally {
			songs = ONE_SONG;
		}
	}

	@Test
	public void albumsTabListsASongWhoseAlbumTagIsEmpty() throws Exception {
		File song = File.createTempFile("no_album", ".mp3");
		song.deleteOnExit();
		path = song.getPath();
		songs = new Object[][] { { 7, "So What", "Miles Davis", "" } };
		try {
			PhoneMusicFragment page = openPhonePage();
			UserSteps.tap(page.specialRadio);
			UserSteps.idleUntil(() -> page.tabType == 2 && page.specialList != null && page.getListAdapter().getItems() != null
					&& page.getListAdapter().getItems().containsAll(page.specialList) && page.getListAdapter().getCount() == 1);
			assertEquals("So What", page.getListAdapter().getItems().get(0).title);
		} finally {
			songs = ONE_SONG;
		}
	}
}

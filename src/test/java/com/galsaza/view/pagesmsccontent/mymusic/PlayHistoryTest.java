package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;

import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.EditMusicAdapter;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ItemType;
import com.galsaza.model.NamedEntry;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.PhoneMusicFragmentTest;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * Local playlists and recently played: a phone song the speaker plays is listed first under My Music's recently
 * played; ticked there (batch edit), it goes into a new playlist and out of the list, which My Music then opens (its Back leads back) with the song and plays; the
 * playlists page's edit mode renames it (with its song), deletes it and makes a new one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayHistoryTest {

	/** The list the page shows its songs in. */
	static ListView list(View v) {
		if (v instanceof ListView) return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
		return null;
	}

	/** The row of the playlist with this name on the edit list, or -1. */
	static int playlistRow(EditMusicAdapter edit, String name) {
		for (int i = 0; i < edit.getItems().size(); i++)
			if (name.equals(edit.getItems().get(i).title)) return i;
		return -1;
	}

	@Test
	public void playedPhoneSongIsListedUnderRecentlyPlayedAndGoesIntoANewPlaylist() throws Exception {
		File song = File.createTempFile("so_what", ".mp3");
		PhoneMusicFragmentTest.path = song.getPath();
		try {
			FragmentActivity main = UserSteps.startWithSpeakers();
			UserSteps.tapSpeaker(main, "Kitchen");
			Robolectric.setupContentProvider(PhoneMusicFragmentTest.Media.class, "media");
			ListView phone = list(UserSteps.openMyMusicRow(main, ItemType.PHONE).getView());
			UserSteps.idleUntil(() -> phone.getAdapter().getCount() > phone.getHeaderViewsCount());
			UserSteps.tap(UserSteps.shownRow(phone, phone.getHeaderViewsCount()));
			Speaker kitchen = Speakers.get("Kitchen");
			UserSteps.idleUntil(() -> kitchen.title().equals("So What") && kitchen.state.equals("PLAYING"));

			PlayHistoryFragment history = (PlayHistoryFragment) UserSteps.openMyMusicRow(main, ItemType.RECENTLY_PLAYED);
			UserSteps.idleUntil(() -> !history.adapter.getSongs().isEmpty() && "So What".equals(history.adapter.getSongs().get(0).title));
			assertEquals("So What", history.adapter.getSongs().get(0).title); // the latest first

			// more > manage: tick the song and add it to a new playlist
			UserSteps.tap(history.getView().findViewById(R.id.vmore));
			UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vmusiclayout));
			Activity manage = UserSteps.nextScreen(main);
			ListView played = (ListView) manage.findViewById(R.id.vlist);
			UserSteps.tapRow(played, 0);
			UserSteps.tap(manage.findViewById(R.id.vbtnadded));
			Activity add = UserSteps.nextScreen(manage);
			UserSteps.tap(add.findViewById(R.id.vmore));
			Dialog name = ShadowDialog.getLatestDialog();
			((EditText) name.findViewById(R.id.valias)).setText("Jazz");
			UserSteps.tap(name.findViewById(R.id.vconfirm));
			ListView lists = (ListView) add.findViewById(R.id.vlist);
			List<NamedEntry> shown = ((PlaylistAdapter) lists.getAdapter()).getPlaylists();
			int jazz = shown.size() - 1;
			assertEquals("Jazz", shown.get(jazz).title);
			UserSteps.tapRow(lists, jazz);
			UserSteps.tapRow(played, 0); // ticked again (adding unticks)
			UserSteps.tap(manage.findViewById(R.id.vbtnremove)); // and out of the recently played list
			for (AlbumInfo recent : new LastPlayedDao().getRecentItems()) assertFalse("So What".equals(recent.title));
			UserSteps.tap(manage.findViewById(R.id.vmore)); // done

			MyMusicDetailFragment opened = (MyMusicDetailFragment) UserSteps.openMyMusicRow(main, ItemType.PLAYLISTS);
			UserSteps.tap(opened.getView().findViewById(R.id.vback)); // the playlist page's Back leads back to My Music
			UserSteps.idleUntil(() -> ServiceSteps.page(main) != opened);
			assertTrue(ServiceSteps.page(main) instanceof MyMusicHomeFragment);
			MyMusicDetailFragment playlist = (MyMusicDetailFragment) UserSteps.openMyMusicRow(main, ItemType.PLAYLISTS);
			SongSearchAdapter songs = (SongSearchAdapter) ((HeaderViewListAdapter) playlist.listView.getAdapter()).getWrappedAdapter();
			UserSteps.idleUntil(() -> !songs.getItems().isEmpty());
			assertEquals("So What", songs.getItems().get(0).title);
			assertTrue(playlist.listView.isShown());
			assertFalse(playlist.emptyTextView.isShown());
			UserSteps.tap(UserSteps.shownRow(playlist.listView, playlist.listView.getHeaderViewsCount())); // plays the playlist
			UserSteps.idleUntil(() -> kitchen.queue.startsWith("Jazz"));
			assertEquals("So What", kitchen.title());

			// My Music's playlists page, edit: the playlist is renamed with its song, then deleted
			MyMusicFragment all = (MyMusicFragment) UserSteps.openMyMusicRow(main, ItemType.FOLDERS);
			UserSteps.tap(all.moreButton);
			EditMusicAdapter edit = (EditMusicAdapter) all.listView.getAdapter();
			int row = playlistRow(edit, "Jazz");
			UserSteps.tap(UserSteps.shownRow(all.listView, row).findViewById(R.id.vedit));
			Dialog rename = ShadowDialog.getLatestDialog();
			((EditText) rename.findViewById(R.id.valias)).setText("Cool Jazz");
			UserSteps.tap(rename.findViewById(R.id.vconfirm));
			assertEquals("Cool Jazz", edit.getItems().get(row).title);
			assertTrue(new MusicFolderDao().getFolderNames().contains("Cool Jazz"));
			assertEquals(1, new AlbumInfoDao().countInFolder("Cool Jazz"));
			UserSteps.tap(UserSteps.shownRow(all.listView, row).findViewById(R.id.vdel));
			assertEquals(-1, playlistRow(edit, "Cool Jazz"));
			assertFalse(new MusicFolderDao().getFolderNames().contains("Cool Jazz"));
			assertEquals(0, new AlbumInfoDao().countInFolder("Cool Jazz"));
			UserSteps.tap(all.backButton); // in edit mode the header's left button makes a new playlist
			Dialog made = ShadowDialog.getLatestDialog();
			((EditText) made.findViewById(R.id.valias)).setText("Bebop");
			UserSteps.tap(made.findViewById(R.id.vconfirm));
			assertTrue(new MusicFolderDao().getFolderNames().contains("Bebop"));
		} finally {
			song.delete();
		}
	}
}

package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.app.UserSteps;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.ItemType;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** "Play next" in a song's options sheet puts the song into the speaker's queue right after the track playing; on a playlist's page the sheet's first option removes the song from that playlist and leaves it in the favourites. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SongOptionsTest {

	@Test
	public void playNextPutsTheSongAfterTheTrackPlaying() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		AlbumInfo song = new AlbumInfo();
		song.title = "Autumn Leaves";
		song.artist = "Cannonball Adderley";
		song.playUri = "http://127.0.0.1/autumn_leaves.mp3";
		song.sourceType = "TuneIn";
		new MusicFolderDao().addFolder("Saved"); // a playlist of My Music
		new AlbumInfoDao().insertIntoFolder(song, "Saved");
		new AlbumInfoDao().addFavorite(song); // and hearted
		// My Music's playlist row opens the playlist's page
		MyMusicDetailFragment page = (MyMusicDetailFragment) UserSteps.openMyMusicRow(main, ItemType.PLAYLISTS);

		ListView list = page.getView().findViewById(R.id.vlist);
		UserSteps.tap(UserSteps.shownRow(list, 1).findViewById(R.id.vmore));
		int row = 0; // the sheet lists the options marked "hidden", after its header
		for (DeviceStatus option : page.optionItems) {
			if (option.hidden) row++;
			if (option.type == 5) break;
		}
		ListView sheet = page.optionsDialog.getContentView().findViewById(R.id.vlist);
		int at = kitchen.index + 1, size = kitchen.queues.get(kitchen.queue).tracks.size();
		assertNull(UserSteps.shownRow(sheet, row).findViewById(R.id.cb_sleep_time)); // an option row shows no sleep-timer parts
		UserSteps.tapRow(sheet, row);

		Speaker.Queue queue = kitchen.queues.get(kitchen.queue);
		UserSteps.idleUntil(() -> queue.tracks.size() > size);
		assertEquals("Autumn Leaves", queue.title(at));

		// the playlist's Play all plays it from its first song
		UserSteps.tap(list.getChildAt(0).findViewById(R.id.vplay));
		UserSteps.idleUntil(() -> kitchen.title().equals("Autumn Leaves") && kitchen.state.equals("PLAYING"));
		assertEquals("Autumn Leaves", kitchen.title());
		UserSteps.closePanel(main); // the app raised the now-playing panel: the user lowers it to go on

		// on the playlist's page the sheet's first option takes the song out of the playlist; the favourites keep it
		UserSteps.tap(UserSteps.shownRow(list, 1).findViewById(R.id.vmore));
		assertEquals("Remove from this list", ServiceSteps.text(sheet, 1, R.id.vtitle).trim());
		assertEquals("Removed Autumn Leaves from Saved", ServiceSteps.toastAfter(() -> UserSteps.tapRow(sheet, 1)));
		assertEquals(0, new AlbumInfoDao().countInFolder("Saved"));
		assertTrue(new AlbumInfoDao().isFavorite(song));
		assertFalse(ServiceSteps.rows(list), ServiceSteps.rows(list).contains("Autumn Leaves")); // the page no longer lists it
	}
}

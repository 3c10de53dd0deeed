package com.galsaza.view.pagesmsccontent.favorite;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.galsaza.action.AlbumInfoDao;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.PlayQueueSpeaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J11 favourites: the menu's favourites page lists the hearted songs; tapping one plays the favourites queue from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavoriteFragmentTest {

	@Test
	public void menuFavouritesListsHeartedSongAndTapQueuesIt() throws Exception {
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			FragmentActivity main = speaker.launchApp("CreateQueue", "AppendTracksInQueue", "PlayQueueWithIndex", "SetQueueLoopMode");
			AlbumInfo song = new AlbumInfo();
			song.title = "Blue in Green";
			song.artist = "Miles Davis";
			song.playUri = "http://nas/blue_in_green.flac";
			song.sourceType = "UPnPServer";
			new AlbumInfoDao().addFavorite(song);

			FavoriteFragment page = (FavoriteFragment) PlayQueueSpeaker.openMenu(main, "favorite");
			SongSearchAdapter rows = (SongSearchAdapter) ((HeaderViewListAdapter) page.listView.getAdapter()).getWrappedAdapter();
			int row = -1; // favourites kept by earlier tests may be listed too
			for (int i = 0; i < rows.getCount(); i++)
				if (song.playUri.equals(rows.getItems().get(i).playUri)) row = i;
			rows.getView(row, null, page.listView).performClick();

			String body = speaker.next("CreateQueue");
			assertTrue(body, body.contains("MyFavouriteQueue"));
			assertTrue(body, body.contains("http://nas/blue_in_green.flac"));
		}
	}
}

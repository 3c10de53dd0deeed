package com.galsaza.view.pagesmsccontent.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.galsaza.action.AlbumInfoDao;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.model.AlbumInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J11 favourites: the menu's favourites page lists the hearted songs; tapping one plays the favourites queue from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavoriteFragmentTest {

	@Test
	public void menuFavouritesListsHeartedSongAndTapPlaysIt() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		AlbumInfo song = new AlbumInfo();
		song.title = "Blue in Green";
		song.artist = "Miles Davis";
		song.playUri = "http://nas/blue_in_green.flac";
		song.sourceType = "UPnPServer";
		new AlbumInfoDao().addFavorite(song); // hearted earlier

		FavoriteFragment page = (FavoriteFragment) UserSteps.openMenu(main, "favorite");
		SongSearchAdapter rows = (SongSearchAdapter) ((HeaderViewListAdapter) page.listView.getAdapter()).getWrappedAdapter();
		int row = -1; // favourites kept by earlier tests may be listed too
		for (int i = 0; i < rows.getCount(); i++)
			if (song.playUri.equals(rows.getItems().get(i).playUri)) row = i;
		rows.getView(row, null, page.listView).performClick();

		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.idleUntil(() -> kitchen.queue.startsWith("MyFavouriteQueue") && kitchen.state.equals("PLAYING"));
		assertTrue(kitchen.queue, kitchen.queue.startsWith("MyFavouriteQueue"));
		assertEquals(song.playUri, kitchen.queues.get(kitchen.queue).url(kitchen.index));
	}
}

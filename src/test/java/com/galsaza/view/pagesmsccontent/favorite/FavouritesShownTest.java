/*
 * Starts the app, waits for Kitchen to report a track, hearts that row, then opens the favourites
 * page and checks that the title read from the speaker is among its rows and that the list, not
 * the empty-state text or image, is showing.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Favourites: the heart on a playing speaker's row keeps its song; the menu's favourites page lists it, with no empty-page text over the list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavouritesShownTest {

	@Test
	public void heartedSongIsListedWithoutTheEmptyText() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		// The loop keeps the last device named Kitchen; speaker is the copy the lambda uses, since
		// kitchen is reassigned.
		DeviceItem kitchen = null;
		for (DeviceItem d : UserSteps.list(main).deviceList) if ("Kitchen".equals(d.name)) kitchen = d;
		DeviceItem speaker = kitchen;
		// The title is read only once it is non-empty, since it is the value looked for among the
		// favourites' rows.
		UserSteps.idleUntil(() -> speaker.playerStatus != null && speaker.playerStatus.currentTrack.title.length() > 0);
		String song = speaker.playerStatus.currentTrack.title;
		UserSteps.tap(UserSteps.row(main, "Kitchen").findViewById(R.id.vdev_fav_list));

		FavoriteFragment page = (FavoriteFragment) UserSteps.openMenu(main, "favorite");
		SongSearchAdapter rows = (SongSearchAdapter) ((HeaderViewListAdapter) page.listView.getAdapter()).getWrappedAdapter();
		boolean listed = false;
		// The |= keeps listed true once any row matches, so favourites left by earlier tests do
		// not matter.
		for (AlbumInfo row : rows.getItems()) listed |= song.equals(row.title);
		assertTrue(song, listed);
		assertTrue(page.listView.isShown());
		assertFalse(page.getView().findViewById(R.id.emtpy_textview).isShown());
		assertFalse(page.getView().findViewById(R.id.img_empty).isShown());
	}
}

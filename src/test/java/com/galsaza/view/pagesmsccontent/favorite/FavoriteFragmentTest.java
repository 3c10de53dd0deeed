package com.galsaza.view.pagesmsccontent.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;

import com.galsaza.action.AlbumInfoDao;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Favourites: the menu's favourites page lists the hearted songs; tapping one plays the favourites queue from it, the header's play plays it from the first, or pauses a favourite playing; a row's options remove it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavoriteFragmentTest {

	@Test
	public void menuFavouritesListsHeartedSongAndTapPlaysIt() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.closePanel(main); // the app raised the now-playing panel for the speaker: the user lowers it to go on
		AlbumInfo song = new AlbumInfo();
		song.title = "Blue in Green";
		song.artist = "Miles Davis";
		song.playUri = "http://nas/blue_in_green.flac";
		song.sourceType = "UPnPServer";
		new AlbumInfoDao().addFavorite(song); // hearted earlier

		FavoriteFragment page = (FavoriteFragment) UserSteps.openMenu(main, "favorite");
		SongSearchAdapter rows = (SongSearchAdapter) ((HeaderViewListAdapter) page.listView.getAdapter()).getWrappedAdapter();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tap(page.playButton); // play all, from the first
		UserSteps.idleUntil(() -> kitchen.queue.startsWith("MyFavouriteQueue") && kitchen.state.equals("PLAYING"));
		assertEquals(rows.getItems().get(0).playUri, kitchen.queues.get(kitchen.queue).url(kitchen.index));
		UserSteps.closePanel(main);
		int row = -1; // favourites kept by earlier tests may be listed too
		for (int i = 0; i < rows.getCount(); i++)
			if (song.playUri.equals(rows.getItems().get(i).playUri)) row = i;
		UserSteps.tap(UserSteps.shownRow(page.listView, row + page.listView.getHeaderViewsCount()));

		UserSteps.idleUntil(() -> song.playUri.equals(kitchen.queues.get(kitchen.queue).url(kitchen.index)));
		assertTrue(kitchen.queue, kitchen.queue.startsWith("MyFavouriteQueue"));
		assertEquals(song.playUri, kitchen.queues.get(kitchen.queue).url(kitchen.index));
		UserSteps.idleUntil(() -> page.isCurrentlyPlaying());
		UserSteps.closePanel(main);
		View barPlay = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BottomPlayFragment).findFirst().get().getView().findViewById(R.id.vsong_play);
		UserSteps.idleUntil(() -> shadowOf(barPlay.getBackground()).getCreatedFromResId() == R.drawable.select_icon_mymusic_play); // playing, once the speaker has opened it
		UserSteps.tap(page.playButton); // a favourite plays: the header's button pauses it
		UserSteps.idleUntil(() -> kitchen.state.equals("PAUSED_PLAYBACK"));
		assertEquals("PAUSED_PLAYBACK", kitchen.state);

		// the row's more > remove from favourites
		UserSteps.tap(UserSteps.shownRow(page.listView, row + page.listView.getHeaderViewsCount()).findViewById(R.id.vmore));
		ListView options = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vlist);
		UserSteps.tapRow(options, 1);
		assertFalse(new AlbumInfoDao().isFavorite(song));
		List<AlbumInfo> listed = ((SongSearchAdapter) ((HeaderViewListAdapter) page.listView.getAdapter()).getWrappedAdapter()).getItems();
		assertFalse(listed.toString(), listed.stream().anyMatch(s -> song.playUri.equals(s.playUri))); // and the page no longer lists it
	}
}

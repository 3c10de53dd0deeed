package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import config.ThemeColors;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** The play queue screen lists the speaker's queue, a tapped row is played there, a row's bin icon deletes it; with nothing queued it says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CurrPlayListTest {

	@Test
	public void queueOfTheSpeakerIsListedAndATappedTrackPlays() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		// the app raises the now-playing panel for the speaker picked
		DefaultPlayControlFragment panel = (DefaultPlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		UserSteps.tap(panel.songListButton);
		CurrPlayListActivity screen = (CurrPlayListActivity) UserSteps.nextScreen(main);
		Speaker.Queue queue = kitchen.queues.get(kitchen.queue);
		UserSteps.idleUntil(() -> screen.playList.size() == queue.tracks.size());
		assertEquals(queue.tracks.size(), screen.playList.size());
		assertEquals(queue.title(2), screen.playList.get(1).title);
		assertEquals(kitchen.index, screen.currentIndex);

		int row = kitchen.index == 1 ? 2 : 1; // another track than the one playing
		UserSteps.tapRow(screen.listView, row - 1 + screen.listView.getHeaderViewsCount());
		UserSteps.idleUntil(() -> kitchen.index == row && kitchen.state.equals("PLAYING"));
		assertEquals(row, kitchen.index);
		assertEquals("PLAYING", kitchen.state);
		// the queue marks the track now played, and no longer the one before
		int before = row == 1 ? 2 : 1;
		UserSteps.idleUntil(() -> marked(screen, row) && !marked(screen, before));
		assertTrue(marked(screen, row));
		assertTrue(!marked(screen, before));

		// a row above the one playing is deleted: the same song plays on, one row up
		UserSteps.tapRow(screen.listView, 1 + screen.listView.getHeaderViewsCount());
		UserSteps.idleUntil(() -> kitchen.index == 2 && marked(screen, 2));
		String song = kitchen.title();
		int rows = queue.tracks.size();
		UserSteps.tap(UserSteps.shownRow(screen.listView, screen.listView.getHeaderViewsCount()).findViewById(R.id.vimg_del));
		UserSteps.idleUntil(() -> screen.playList.size() == rows - 1 && marked(screen, 1));
		assertEquals(song, kitchen.title());

		int size = queue.tracks.size(); // the last row (not playing) is deleted with its bin icon
		UserSteps.tap(UserSteps.shownRow(screen.listView, size - 1 + screen.listView.getHeaderViewsCount()).findViewById(R.id.vimg_del));
		UserSteps.idleUntil(() -> queue.tracks.size() < size && screen.playList.size() < size);
		assertEquals(size - 1, queue.tracks.size());
		assertEquals(size - 1, screen.playList.size());
		UserSteps.tap(screen.findViewById(R.id.vback)); // Back leaves the queue screen
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aSpeakerWithNothingQueuedShowsTheQueueAsEmpty() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Living Room");
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1); // the user swipes to the music, under its mini bar
		UserSteps.settle(main);
		DefaultPlayControlFragment panel = (DefaultPlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		UserSteps.idle(40, () -> raised(panel)); // the app may raise the panel itself a moment after a speaker is picked
		if (!raised(panel)) UserSteps.openPanel(main);
		UserSteps.tap(panel.songListButton);
		CurrPlayListActivity screen = (CurrPlayListActivity) UserSteps.nextScreen(main);
		View empty = screen.findViewById(R.id.emtpy_textview);
		UserSteps.idleUntil(empty::isShown);
		assertEquals(screen.getString(R.string.queue_none), ((TextView) empty).getText().toString());
	}

	/** Whether the now-playing panel stands raised over the upper half of the screen. */
	static boolean raised(DefaultPlayControlFragment panel) {
		int[] at = new int[2];
		panel.getView().getLocationOnScreen(at);
		return at[1] < panel.getView().getRootView().getHeight() / 2;
	}

	/** Whether the queue shows this (1-based) row's title as the one playing. */
	static boolean marked(CurrPlayListActivity screen, int row) {
		View shown = UserSteps.shownRow(screen.listView, row - 1 + screen.listView.getHeaderViewsCount());
		return ((TextView) shown.findViewById(R.id.vsong_name)).getCurrentTextColor() == ThemeColors.textSelected;
	}
}

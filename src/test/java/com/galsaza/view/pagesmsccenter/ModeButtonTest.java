package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.BrowseItem;
import com.galsaza.model.ItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.teleal.cling.model.meta.Device;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * With songs from a LAN server playing, the now-playing panel's mode button moves the speaker on to its next
 * repeat/shuffle mode, and Next follows that mode.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ModeButtonTest {

	@Test
	public void modeButtonSetsTheNextLoopMode() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker living = Speakers.get("Living Room");
		UserSteps.tapSpeaker(main, "Living Room");
		// My Music, its media servers row, the server on the LAN, then Music, Jazz and a song; when the app shows
		// the speaker's queue on its own meanwhile (as it does a moment after a speaker is picked), the user starts again
		for (int attempt = 0; attempt < 3 && !"So What".equals(living.title()); attempt++) {
			UserSteps.openMyMusicRow(main, ItemType.UPNP_SERVER);
			for (String title : new String[] { "Study NAS", "Music", "Jazz", "So What" }) {
				UserSteps.idle(200, () -> row(main, title) >= 0);
				if (row(main, title) < 0) break;
				UserSteps.tapRow(page(main), row(main, title));
			}
			UserSteps.idle(200, () -> "So What".equals(living.title()));
		}
		assertEquals("So What", living.title());

		// the now-playing panel's own mode button: the app raises the panel once the song plays
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView(), mode = panel.findViewById(R.id.vsong_mode), next = panel.findViewById(R.id.vsong_next);
		UserSteps.idleUntil(() -> mode.isShown() && mode.isEnabled());
		assertTrue(mode.isShown() && mode.isEnabled());
		// list loop -> shuffle: Next moves on to another song
		assertEquals(0, living.loopMode);
		setMode(mode, living, 2);
		String before = living.title();
		UserSteps.tap(next);
		UserSteps.idleUntil(() -> !before.equals(living.title()));
		assertNotEquals(before, living.title());
		// shuffle -> single: Next plays the same song again from its start
		setMode(mode, living, 1);
		String single = living.title();
		UserSteps.idleUntil(() -> living.position() > 3000);
		UserSteps.tap(next);
		UserSteps.idleUntil(() -> living.position() < 2000);
		assertTrue(living.position() < 2000);
		assertEquals(single, living.title());
		// single -> list loop: Next goes down the list and from its last song back to the first
		setMode(mode, living, 0);
		Speaker.Queue queue = living.queues.get(living.queue);
		int n = queue.tracks.size();
		for (int i = 0; i < n && (i == 0 || living.index != 1); i++) {
			String following = queue.title(living.index % n + 1);
			UserSteps.tap(next);
			UserSteps.idleUntil(() -> following.equals(living.title()));
			assertEquals(following, living.title());
		}
		assertEquals(1, living.index);
	}

	/** Taps the mode button once, and the speaker takes the app's next mode. */
	static void setMode(View mode, Speaker speaker, int expected) throws Exception {
		UserSteps.tap(mode);
		UserSteps.idleUntil(() -> speaker.loopMode == expected);
		assertEquals(expected, speaker.loopMode);
	}

	/** The row of the shown list whose title (a server's name, a folder's or a song's) is the given one, or -1. */
	static int row(FragmentActivity main, String title) {
		ListView list = page(main);
		for (int i = 0; list != null && i < list.getCount(); i++) {
			Object r = list.getItemAtPosition(i);
			String shown = r instanceof BrowseItem ? (((BrowseItem) r).isContainer() ? ((BrowseItem) r).getContainer().getTitle()
					: ((BrowseItem) r).getItem().getTitle()) : r instanceof Device ? ((Device) r).getFriendlyName() : String.valueOf(r);
			if (title.equals(shown)) return i;
		}
		return -1;
	}

	/** The list of the page shown in the content area. */
	static ListView page(FragmentActivity main) {
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		return shown == null || !shown.isAdded() || shown.getView() == null ? null : (ListView) shown.getView().findViewById(R.id.vlist);
	}
}

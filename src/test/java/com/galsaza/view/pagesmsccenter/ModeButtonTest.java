package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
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

/** J05: with songs from a LAN server playing, the now-playing panel's mode button moves the speaker on to its next repeat/shuffle mode. */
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
				UserSteps.idleUntil(() -> row(main, title) >= 0);
				if (row(main, title) < 0) break;
				UserSteps.tapRow(page(main), row(main, title));
			}
			UserSteps.idleUntil(() -> "So What".equals(living.title()));
		}

		// the now-playing panel's own mode button, on the panel the app raised for the song
		View mode = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_mode);
		UserSteps.idleUntil(() -> mode.isShown() && mode.isEnabled());
		assertTrue(mode.isShown() && mode.isEnabled());
		// list loop -> shuffle -> single -> list loop
		int next = new int[] { 2, 0, 1 }[living.loopMode];
		UserSteps.tap(mode);
		UserSteps.idleUntil(() -> living.loopMode == next);
		assertEquals(next, living.loopMode);
	}

	/** The row of the shown list whose title (a server's name, a folder's or a song's) is the given one, or -1. */
	static int row(FragmentActivity main, String title) {
		ListView list = page(main);
		for (int i = 0; list != null && i < list.getCount(); i++) {
			Object r = list.getItemAtPosition(i);
			String shown = r instanceof BrowseItem ? (((BrowseItem) r).isContainer() ? ((BrowseItem) r).getContainer().getTitle()
					: ((BrowseItem) r).getItem().getTitle()) : r instanceof Device ? ((Device) r).d() : String.valueOf(r);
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

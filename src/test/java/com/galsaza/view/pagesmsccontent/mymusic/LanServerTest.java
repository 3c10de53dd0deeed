/*
 * Checks that a media server found on the network can be browsed from My Music and that a tapped
 * track plays on a speaker. The test starts the app with speakers and picks Kitchen. It opens the
 * UPnP server row, picks the device by its display string, walks three folder levels with `tap`,
 * then waits on the Kitchen `Speaker` for the track. Last, it checks the now-playing panel's
 * artist and length, and drags its time bar to seek.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.ItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.teleal.cling.model.meta.Device;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** LAN music server: a server found on the LAN is browsed from My Music's WLAN row; a tapped track plays on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanServerTest {

	/** Taps the row titled so in the folder page shown. */
	static void tap(FragmentActivity main, String title) throws Exception {
		// The folder page is looked up in the `vfrag` container when `tap` is called, so the
		// previous navigation must have settled first.
		FolderDetailFragment folder = (FolderDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		// A one-element array, because the lambda cannot assign a captured local.
		int[] row = { -1 };
		UserSteps.idleUntil(() -> {
			// Checks every row and keeps the last match; `trim` lets item strings with padding
			// still match the title.
			for (int i = 0; i < folder.adapter.getCount(); i++)
				if (folder.adapter.getItem(i).toString().trim().equals(title)) row[0] = i;
			return row[0] >= 0;
		});
		UserSteps.tapRow(folder.listView, row[0]);
		// Lets the tap's navigation run, so the next `tap` finds the new folder page.
		UserSteps.idleUntil(() -> true);
	}

	@Test
	public void serverFoundIsBrowsedAndTappedTrackPlays() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		FolderPlayingDetailsFragment servers = (FolderPlayingDetailsFragment) UserSteps.openMyMusicRow(main, ItemType.UPNP_SERVER);
		int row = -1;
		// `row` stays -1 if no device shows that display string.
		for (int i = 0; i < servers.adapter.getCount(); i++)
			if ("Study NAS".equals(((Device) servers.adapter.getItem(i)).getDisplayString())) row = i;
		UserSteps.tapRow(servers.listView, row);
		// Settles the server's page before `tap` reads it from `vfrag`.
		UserSteps.idleUntil(() -> true);

		tap(main, "Music");
		tap(main, "Jazz");
		tap(main, "So What");
		Speaker kitchen = Speakers.get("Kitchen");
		// Waits for all three: the title, the current queue's URL at the current index, and the
		// PLAYING state.
		UserSteps.idleUntil(() -> kitchen.title().equals("So What") && kitchen.queues.get(kitchen.queue).url(kitchen.index).endsWith("/media/so_what.flac") && kitchen.state.equals("PLAYING"));
		assertEquals("So What", kitchen.title());
		assertEquals("PLAYING", kitchen.state);

		// the now-playing panel names the server's artist and the track's length, and its time bar seeks the speaker
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView();
		// The total time is filled in after playback starts, so the test waits for it before
		// asserting.
		UserSteps.idleUntil(() -> "09:22".contentEquals(((TextView) panel.findViewById(R.id.vsong_timetotal)).getText()));
		assertEquals("Miles Davis", ((TextView) panel.findViewById(R.id.vsinger_name)).getText().toString());
		assertEquals("09:22", ((TextView) panel.findViewById(R.id.vsong_timetotal)).getText().toString());
		SeekBar time = (SeekBar) UserSteps.reachable(panel.findViewById(R.id.vseek_time));
		// Uses the listener registered on the bar itself, so the app's own seek handler runs.
		SeekBar.OnSeekBarChangeListener drag = shadowOf(time).getOnSeekBarChangeListener();
		// Calls start, progress with fromUser true, then stop, in the order a real drag reports
		// them.
		drag.onStartTrackingTouch(time);
		time.setProgress(300);
		drag.onProgressChanged(time, 300, true);
		drag.onStopTrackingTouch(time);
		// Progress 300 is expected to seek to 300 s, that is 300000 ms of speaker position.
		UserSteps.idleUntil(() -> kitchen.position() >= 300000);
		// The upper bound of 320000 allows up to 20 s of playback after the seek.
		assertTrue(kitchen.position() >= 300000 && kitchen.position() < 320000);
	}
}

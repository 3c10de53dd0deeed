/*
 * Starts the app with speakers and taps the channel icon on the Kitchen row. It waits until that
 * speaker's channel moves to the next of three values and checks that its queue and index are
 * unchanged.
 */
package com.galsaza.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** The channel icon of a speaker's row sets the speaker's next channel and leaves what it plays alone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChannelIconTest {

	@Test
	public void channelIconSetsTheNextChannel() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		// Queue and index are joined into one string, so a single equals covers both after the
		// tap.
		String playing = kitchen.queue + "#" + kitchen.index;
		// Channels cycle through three values, so channel 2 wraps to 0.
		int next = (kitchen.channel + 1) % 3;
		View icon = UserSteps.row(main, "Kitchen").findViewById(R.id.vdevice_select_channel_bar);
		assertEquals(View.VISIBLE, icon.getVisibility());
		UserSteps.tap(icon);
		// The change lands after the tap, so the test waits on the speaker rather than asserting
		// at once.
		UserSteps.idleUntil(() -> kitchen.channel == next);
		assertEquals(next, kitchen.channel);
		assertEquals(playing, kitchen.queue + "#" + kitchen.index);
	}
}

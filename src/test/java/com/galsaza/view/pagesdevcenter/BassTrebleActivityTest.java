package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.SeekBar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Bass/treble: the speaker MCU's bass level moves the slider, a released treble slider sets its level on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BassTrebleActivityTest {

	@Test
	public void speakersBassShowsAndReleasedTrebleIsSet() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.speakerSettings(main, "Kitchen");
		// the first commit builds the settings menu's "Bass and treble" row hidden (its tap opens nothing); the test
		// opens the screen as that row does when shown
		main.startActivity(new Intent(main, BassTrebleActivity.class));
		BassTrebleActivity screen = (BassTrebleActivity) UserSteps.nextScreen(main);
		SeekBar bass = (SeekBar) screen.findViewById(R.id.sb_bass);
		UserSteps.idleUntil(() -> bass.getProgress() == kitchen.bass * 10 + 50);
		assertEquals(kitchen.bass * 10 + 50, bass.getProgress());

		SeekBar treble = (SeekBar) screen.findViewById(R.id.sb_treble);
		treble.setProgress(23);
		shadowOf(treble).getOnSeekBarChangeListener().onStopTrackingTouch(treble);
		assertEquals(20, treble.getProgress());
		UserSteps.idleUntil(() -> kitchen.treble == -3);
		assertEquals(-3, kitchen.treble);
		UserSteps.tap(screen.findViewById(R.id.vback)); // Back closes the screen
		assertTrue(screen.isFinishing());
	}
}

/*
 * Sets the Kitchen speaker's sleep timer twice on one open page, first to 900 and then to 0, and
 * checks what reaches the speaker's shutdown field each time before closing the page with Back.
 * Each tap is followed by idleUntil on that field because the value lands after the tap, and the
 * assert after it shows the actual value if the wait ran out.
 */
package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Sleep timer: the chosen time is set on the speaker in seconds, and 0 cancels it (-1); Back closes the page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShutdownDeviceActivityTest {

	@Test
	public void finishSetsTheSpeakersTimerAndZeroCancelsIt() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker speaker = Speakers.get("Kitchen");
		ShutdownDeviceActivity screen = (ShutdownDeviceActivity) UserSteps.openSetting(main, "Kitchen", "Sleep timer");
		((SeekBar) screen.findViewById(R.id.sb_time)).setProgress(900);
		Thread.sleep(2100); // the app shows no second toast within 2 s
		UserSteps.tap(screen.findViewById(R.id.vmore));
		// Waits for the toast as well, so the text check below never reads a null toast.
		UserSteps.idleUntil(() -> speaker.shutdown == 900 && ShadowToast.getLatestToast() != null);
		assertEquals(900, speaker.shutdown);
		assertEquals(screen.getString(R.string.successfully_set),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString());

		((SeekBar) screen.findViewById(R.id.sb_time)).setProgress(0);
		// The same confirm control sends position 0, and this time no toast is awaited.
		UserSteps.tap(screen.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> speaker.shutdown == -1);
		assertEquals(-1, speaker.shutdown);
		UserSteps.tap(screen.findViewById(R.id.vback));
		assertTrue(screen.isFinishing());
	}
}

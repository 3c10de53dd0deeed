/*
 * Starts StandIns and notes what the Kitchen speaker plays and how far in it is. It then starts
 * the main screen until the speakers are listed. It checks that discovery changed neither the
 * queue nor the track index and did not move the playback position back.
 */
package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.StandIns;
import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Finding a speaker leaves what it plays where it was. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FoundSpeakerTest {

	@Test
	public void foundSpeakerKeepsItsTrackAndPlace() throws Exception {
		StandIns.start();
		Speaker kitchen = Speakers.get("Kitchen");
		// Queue and index are joined into one string so a single assert compares both.
		String playing = kitchen.queue + "#" + kitchen.index;
		long position = kitchen.position();
		FragmentActivity main = UserSteps.startWithSpeakers();
		assertTrue(UserSteps.listed(main).contains("Kitchen"));
		assertEquals(playing, kitchen.queue + "#" + kitchen.index);
		// Written as at least, not equal, because time passes during start-up; any lower value
		// would mean playback was sent back.
		assertTrue(kitchen.position() >= position);
	}
}

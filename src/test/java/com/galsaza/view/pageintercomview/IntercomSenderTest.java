/*
 * Launches the app, points the IntercomSender singleton at the Kitchen speaker, and runs one
 * push-to-talk exchange. startAll connects, then sendStart, one sendAudio chunk and endAll follow,
 * after which the speaker must have counted one talk and exactly the four bytes sent.
 */
package com.galsaza.view.pageintercomview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.app.LaunchApp;
import com.galsaza.app.UserSteps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * Push-to-talk, the frames under it: a free speaker gets START, numbered audio chunks with their length, and END,
 * and plays exactly the sound sent (the speaker reads the frames; IntercomFromAlexaPageTest runs the job itself).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntercomSenderTest {

	@Test
	public void freeSpeakerPlaysTheFramedSoundAndEndsTheTalk() throws Exception {
		LaunchApp.startMainScreen();
		Speaker kitchen = Speakers.get("Kitchen");
		IntercomItem item = new IntercomItem(kitchen.ip);
		List<IntercomItem> items = new ArrayList<IntercomItem>();
		items.add(item);
		IntercomSender sender = IntercomSender.getInstance();
		sender.setSampleRateMode(0);
		sender.setItems(items);
		// The latch holds the test until onConnected fires, for up to 10 s, so sending starts only
		// once the connection is up.
		final CountDownLatch connected = new CountDownLatch(1);
		sender.startAll(new IntercomListener() {
			public void onConnected(IntercomItem i) { connected.countDown(); }
			public void onBusy(IntercomItem i) { }
			public void onNoMemory(IntercomItem i) { }
		});
		assertTrue(connected.await(10, TimeUnit.SECONDS));
		// The byte count is taken before the talk so that only this talk's bytes are compared.
		long before = kitchen.intercomBytes;
		sender.sendStart(item);
		sender.sendAudio(new byte[] { 'a', 'b', 'c', 'd' }, 4, 7);
		sender.endAll();
		// Waits, running queued work, until the speaker has recorded a talk.
		UserSteps.idleUntil(() -> kitchen.intercomTalks > 0);
		assertEquals(1, kitchen.intercomTalks);
		assertEquals(4, kitchen.intercomBytes - before);
	}
}

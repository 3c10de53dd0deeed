/*
 * Feeds a SeekBarController the touch callbacks by hand and reads the seek positions its listener
 * receives from a blocking queue with timeouts, since they may not arrive at once. A first drag
 * from 30 to 41 must end in a seek to 41. A second drag straight to 90 is undone, leaving both the
 * bar and the controller at 41.
 */
package com.galsaza.service.seekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.SeekBar;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Now playing: dragging the progress bar seeks to where the finger stops; a wild first jump is undone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeekBarControllerTest {

	/**
	 * Queues every reported position and notes whether a stop of tracking was passed on.
	 */
	static class Seeks implements SeekListener {
		final LinkedBlockingQueue<Integer> positions = new LinkedBlockingQueue<Integer>();
		boolean stopped;
		public void onProgress(int progress) { positions.add(progress); }
		public void onProgressChanged() { }
		public void onStartTracking() { }
		public void onStopTracking() { stopped = true; }
	}

	/**
	 * One whole gesture in the order the platform calls it; fromUser is true, as for a finger.
	 */
	private static void drag(SeekBarController ctl, SeekBar bar, int to) {
		ctl.onStartTrackingTouch(bar);
		bar.setProgress(to);
		ctl.onProgressChanged(bar, to, true);
		ctl.onStopTrackingTouch(bar);
	}

	@Test
	public void dragSeeksToFinalPositionAndLargeFirstJumpIsReverted() throws Exception {
		Seeks seeks = new Seeks();
		SeekBarController ctl = new SeekBarController(seeks);
		SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
		bar.setMax(100);
		bar.setProgress(30);

		drag(ctl, bar, 41);
		Integer p;
		// Skips earlier positions until 41 arrives; if two seconds pass with none, p is null and
		// the assert fails.
		do p = seeks.positions.poll(2, TimeUnit.SECONDS); while (p != null && p != 41);
		assertEquals(Integer.valueOf(41), p);

		seeks.stopped = false;
		drag(ctl, bar, 90);
		// A jump of 49 on a bar of 100 counts as wild here: the bar is put back to 41 and no stop
		// is passed on.
		assertEquals(41, bar.getProgress());
		assertFalse(seeks.stopped);
		while ((p = seeks.positions.poll(300, TimeUnit.MILLISECONDS)) != null) assertEquals(Integer.valueOf(41), p);
		assertEquals(41, ctl.getProgress());
	}
}

/*
 * Writes and reads the stream quality through QualityPrefs, using the Robolectric application
 * context, whose preferences start empty for each test.
 */
package com.galsaza.action.quality;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.teleal.cling.support.c.a.e.StreamQuality;

/** App settings: the chosen stream quality is kept and read back; it starts at standard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QualityPrefsTest {

	@Test
	public void firstReadIsStandardAndChosenQualityIsReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(StreamQuality.STANDARD, QualityPrefs.getQualityIndex(context));
		// Reading twice checks that the default holds across reads and is not a one-off value.
		assertEquals(StreamQuality.STANDARD, QualityPrefs.getQualityIndex(context));
		// Setting LOSSLESS must be visible to the next read from the same context.
		QualityPrefs.setQualityIndex(context, StreamQuality.LOSSLESS);
		assertEquals(StreamQuality.LOSSLESS, QualityPrefs.getQualityIndex(context));
	}
}

package com.galsaza.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Now playing: track times from the renderer shown as minutes and seconds. */
public class TimeUtilsTest {

	@Test
	public void rendererTimesParseAndHoursFoldIntoMinutes() {
		assertEquals(3723L, TimeUtils.parseDurationSeconds("01:02:03.500"));
		assertEquals(220L, TimeUtils.parseDurationSeconds("3:40"));
		assertEquals("62:03", TimeUtils.formatDuration(3723));
		assertEquals("03:40", TimeUtils.formatMinutesSeconds(220));
	}
}

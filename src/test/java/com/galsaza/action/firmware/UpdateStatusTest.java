package com.galsaza.action.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J41 firmware upgrade: the speaker's progress reply while it downloads and writes the new firmware. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateStatusTest {

	@Test
	public void progressReplyIsReadAndUnknownCommandGivesNull() {
		UpdateStatus s = UpdateStatus.parse("{\"status\":\"1\",\"count\":2,\"dcount\":1,\"tsize\":9000,\"dsize\":4500,"
				+ "\"progress\":50,\"name\":\"rootfs\",\"ver\":\"4.2.1\",\"new_ver\":\"4.2.9\",\"wsize\":0}");
		assertEquals(1, s.status);
		assertEquals(2, s.count);
		assertEquals(1, s.downloadedCount);
		assertEquals(4500, s.downloadedSize);
		assertEquals(50, s.progress);
		assertEquals("rootfs", s.fileName);
		assertEquals("4.2.9", s.newVersion);
		assertNull(UpdateStatus.parse("unknown command"));
	}
}

package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galsaza.model.ItemType;
import com.galsaza.service.PlayQueueSpeaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.teleal.cling.model.XmlUtil;

/** J13 speaker USB disk: My Music's USB row opens the speaker's USB queue; a tapped song plays from its place in it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UsbDiskTest {

	static String track(int n, String title) {
		return "<Track" + n + "><URL>/mnt/usb/" + n + ".mp3</URL><Metadata>" + XmlUtil.escape(
				"<DIDL-Lite><item><dc:title>" + title + "</dc:title></item></DIDL-Lite>") + "</Metadata></Track" + n + ">";
	}

	@Test
	public void usbRowListsTheDiskQueueAndTapPlaysFromThatIndex() throws Exception {
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			speaker.replies.put("BrowseQueue", "<QueueContext>" + XmlUtil.escape("<PlayList><ListName>USBDiskQueue</ListName><Tracks>"
					+ track(1, "Blue in Green") + track(2, "So What") + "</Tracks></PlayList>") + "</QueueContext>");
			FragmentActivity main = speaker.launchApp("BrowseQueue", "PlayQueueWithIndex");
			speaker.device.online = true;
			UsbDiskFragment disk = (UsbDiskFragment) PlayQueueSpeaker.openMyMusicRow(main, ItemType.USB_DISK);
			assertEquals(2, disk.adapter.getCount());
			assertEquals("So What", disk.adapter.getItems().get(1).title);
			disk.adapter.getView(1, null, disk.listView).performClick();
			String play = speaker.next("PlayQueueWithIndex");
			assertTrue(play, play.contains("<QueueName>USBDiskQueue</QueueName><Index>2</Index>"));
		}
	}
}

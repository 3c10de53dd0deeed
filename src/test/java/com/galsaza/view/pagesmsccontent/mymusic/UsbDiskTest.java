package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J13 speaker USB disk: My Music's USB row opens the disk of the speaker; a tapped song plays from its place on it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UsbDiskTest {

	@Test
	public void usbRowListsTheDiskAndTapPlaysFromThatIndex() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		Speaker.Queue disk = kitchen.queues.get("USBDiskQueue");
		// the speaker tells the app that a disk is in
		UserSteps.idleUntil(() -> WAApplication.instance.activeDevice.online);
		UsbDiskFragment page = (UsbDiskFragment) UserSteps.openMyMusicRow(main, ItemType.USB_DISK);
		UserSteps.idleUntil(() -> page.adapter.getCount() == disk.tracks.size());
		assertEquals(disk.tracks.size(), page.adapter.getCount());
		assertEquals(disk.title(2), page.adapter.getItems().get(1).title);

		UserSteps.tap(UserSteps.shownRow(page.listView, 1 + page.listView.getHeaderViewsCount()));
		UserSteps.idleUntil(() -> kitchen.queue.equals("USBDiskQueue") && kitchen.index == 2);
		assertEquals("USBDiskQueue", kitchen.queue);
		assertEquals(2, kitchen.index);
		assertEquals("SONGLIST-LOCAL", kitchen.medium);

	}
}

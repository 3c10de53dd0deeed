package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;

import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ItemType;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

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

	/** J13 with a TF card: the speaker's card row opens the card; while a card song plays, My Music's row still reads Memory card. */
	@Test
	public void cardRowStaysTheCardWhileACardSongPlays() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Living Room");
		Speaker living = Speakers.get("Living Room");
		UserSteps.idleUntil(() -> WAApplication.instance.activeDevice.selected); // the speaker tells the app that a card is in
		UsbDiskFragment page = (UsbDiskFragment) UserSteps.openMyMusicRow(main, ItemType.TF_CARD);
		UserSteps.idleUntil(() -> page.adapter.getCount() == 2);
		UserSteps.tap(UserSteps.shownRow(page.listView, 1 + page.listView.getHeaderViewsCount()));
		UserSteps.idleUntil(() -> living.queue.equals("USBDiskQueue") && living.index == 2);

		ListView rows = (ListView) UserSteps.openMenu(main, "music").getView().findViewById(R.id.vlist);
		String card = main.getString(R.string.my_music_udisk_r), usb = main.getString(R.string.my_music_udisk);
		UserSteps.idleUntil(() -> ServiceSteps.rows(rows).contains(card) && living.title().equals("Round Midnight"));
		UserSteps.idleUntil(() -> ServiceSteps.rows(rows).contains(usb)); // a few seconds of play, as the app reads the speaker
		assertTrue(ServiceSteps.rows(rows), ServiceSteps.rows(rows).contains(card));
		assertFalse(ServiceSteps.rows(rows), ServiceSteps.rows(rows).contains(usb));
	}
}

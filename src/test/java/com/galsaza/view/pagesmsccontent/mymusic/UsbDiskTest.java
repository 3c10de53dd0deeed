package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ItemType;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * Speaker USB disk: My Music's USB row opens the disk of the speaker; a tapped song plays from its place on it. On
 * the USB or Memory card input the speaker plays the disk's or card's list.
 */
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

	/** With a TF card: the speaker's card row opens the card; while a card song plays, My Music's row still reads Memory card. */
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
		UserSteps.idle(200, () -> ServiceSteps.rows(rows).contains(usb)); // a few seconds of play, as the app reads the speaker: the row must not turn to USB
		assertTrue(ServiceSteps.rows(rows), ServiceSteps.rows(rows).contains(card));
		assertFalse(ServiceSteps.rows(rows), ServiceSteps.rows(rows).contains(usb));
	}

	/** With the USB disk: on the speaker's USB input the now-playing panel shows the disk's song, not its Wi-Fi one. */
	@Test
	public void onTheUsbInputThePanelShowsTheDisksSong() throws Exception {
		inputShowsItsStoragesSong("Kitchen", "plm_udisk");
	}

	/** With the TF card: on the speaker's Memory card input the now-playing panel shows the card's song. */
	@Test
	public void onTheCardInputThePanelShowsTheCardsSong() throws Exception {
		inputShowsItsStoragesSong("Living Room", "plm_tfcard");
	}

	/**
	 * Chooses the speaker (which raises the now-playing panel), taps the menu's input entry (which does nothing when the
	 * speaker already plays from that storage), and reads on the panel the song the speaker plays: one of the storage's list.
	 */
	private static void inputShowsItsStoragesSong(String name, String key) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, name);
		Speaker speaker = Speakers.get(name);
		Speaker.Queue storage = speaker.queues.get("USBDiskQueue");
		List<String> songs = new ArrayList<String>();
		for (int i = 1; i <= storage.tracks.size(); i++) songs.add(storage.title(i));
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).contains(key));
		UserSteps.tapMenu(main, key);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1); // the user swipes back to the panel the speaker's pick raised
		UserSteps.settle(main);
		TextView shown = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_name);
		UserSteps.idleUntil(() -> songs.contains(shown.getText().toString()) && speaker.title().contentEquals(shown.getText()));
		assertTrue(songs + " " + shown.getText(), songs.contains(((TextView) UserSteps.reachable(shown)).getText().toString()));
		assertEquals(speaker.title(), shown.getText().toString());
	}
}

package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** The speaker's Bluetooth input, and the USB disk of a speaker that has one, offered in the left menu, are switched to with one tap, and the menu marks the input in use; so are line-in and the USB disk on the page of inputs the now-playing panel's Source opens, which outlines the input in use; on line-in the panel shows no song of the Wi-Fi queue. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SourceSwitchTest {

	@Test
	public void tappingBluetoothSwitchesTheSpeakersInput() throws Exception {
		switchInput("Living Room", "plm_bluetooth", "bluetooth", "BLUETOOTH");
	}

	@Test
	public void tappingUsbDiskSwitchesTheSpeakersInput() throws Exception {
		switchInput("Kitchen", "plm_udisk", "udisk", "SONGLIST-LOCAL");
	}

	@Test
	public void panelsSourcePageSwitchesToLineIn() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen"); // the picked speaker's now-playing panel comes up
		UserSteps.tap(main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vbtnplaymode));
		Activity inputs = UserSteps.nextScreen(main);
		UserSteps.tap(inputs.findViewById(R.id.vimg_linein));
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.idleUntil(() -> kitchen.input.equals("line-in"));
		assertEquals("line-in", kitchen.input);
	}

	@Test
	public void panelsSourcePageSwitchesToTheUsbDiskAndBackOutliningTheInputInUse() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen"); // a speaker with a USB disk
		Speaker kitchen = Speakers.get("Kitchen");
		TextView shown = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_name);
		String[] inputs = { "udisk", "wifi" };
		int[][] boxes = { { R.id.vimg_tfcardplay, R.drawable.global_audioplay_tfcardplay_selected },
				{ R.id.vimg_cloudplay, R.drawable.global_audioplay_cloudplay_selected } };
		for (int i = 0; i < 2; i++) {
			String input = inputs[i];
			Activity page = openInputs(main);
			UserSteps.tap(page.findViewById(boxes[i][0]));
			UserSteps.idleUntil(() -> kitchen.input.equals(input) && page.isFinishing());
			assertEquals(i == 0, kitchen.queue.equals("USBDiskQueue")); // the disk's list, then the Wi-Fi queue it left
			// once the panel shows the song the speaker now plays, the page opened again outlines that input, not the other
			UserSteps.idleUntil(() -> kitchen.title().contentEquals(shown.getText()));
			Activity again = openInputs(main);
			assertEquals(boxes[i][1], background(again, boxes[i][0]));
			assertNotEquals(boxes[1 - i][1], background(again, boxes[1 - i][0]));
			UserSteps.tap(again.findViewById(R.id.txt_dev_close));
		}
	}

	/** Taps the Source button of the now-playing panel the picked speaker brought up; returns the page of inputs it opens. */
	private static Activity openInputs(FragmentActivity main) throws Exception {
		UserSteps.tap(main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vbtnplaymode));
		return UserSteps.nextScreen(main);
	}

	/** The drawable a box of the page of inputs is drawn with. */
	private static int background(Activity inputs, int box) {
		return shadowOf(UserSteps.reachable(inputs.findViewById(box)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void onLineInThePanelShowsNoWifiSong() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		String song = kitchen.title();
		TextView shown = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_name);
		UserSteps.idleUntil(() -> song.contentEquals(shown.getText()));
		assertEquals(song, shown.getText().toString());
		UserSteps.closePanel(main);
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).contains("plm_line-in"));
		UserSteps.tapMenu(main, "plm_line-in");
		UserSteps.idleUntil(() -> kitchen.input.equals("line-in") && !song.contentEquals(shown.getText()));
		assertNotEquals(song, shown.getText().toString());
	}

	/** Chooses the speaker, taps the menu's input entry, and checks the input the speaker takes and the source the app shows. */
	private static void switchInput(String name, String key, String input, String source) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, name);
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).contains(key));
		UserSteps.tapMenu(main, key);

		Speaker speaker = Speakers.get(name);
		UserSteps.idleUntil(() -> speaker.input.equals(input)
				&& source.equals(WAApplication.instance.activeDevice.playerStatus.getTrackSource()));
		assertEquals(input, speaker.input);
		assertEquals(source, WAApplication.instance.activeDevice.playerStatus.getTrackSource());
		// the menu draws the entry of the input the speaker now plays marked, and no other input
		UserSteps.idleUntil(() -> marked(main, key));
		for (String other : UserSteps.menuKeys(main))
			if (other.startsWith("plm_")) assertEquals(other, other.equals(key), marked(main, other));
	}

	/** Whether the menu draws its entry with this key marked (a row as the menu's adapter draws it anew). */
	private static boolean marked(FragmentActivity main, String key) {
		android.widget.ListView menu = UserSteps.menu(main);
		return menu.getAdapter().getView(UserSteps.menuKeys(main).indexOf(key), null, menu).isSelected();
	}
}

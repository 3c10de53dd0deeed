package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

/** J07: the speaker's Bluetooth input, and the USB disk of a speaker that has one, offered in the left menu, are switched to with one tap; so is line-in on the page of inputs the now-playing panel's Source opens; on line-in the panel shows no song of the Wi-Fi queue. */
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
	}
}

package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J07: the speaker's Bluetooth input, and the USB disk of a speaker that has one, offered in the left menu, are switched to with one tap. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SourceSwitchTest {

	@Test
	public void tappingBluetoothSwitchesTheSpeakersInput() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Living Room");
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).contains("plm_bluetooth"));
		UserSteps.tapMenu(main, "plm_bluetooth");

		Speaker living = Speakers.get("Living Room");
		UserSteps.idleUntil(() -> living.input.equals("bluetooth")
				&& "BLUETOOTH".equals(WAApplication.instance.activeDevice.playerStatus.getTrackSource()));
		assertEquals("bluetooth", living.input);
		assertEquals("BLUETOOTH", WAApplication.instance.activeDevice.playerStatus.getTrackSource());
	}

	@Test
	public void tappingUsbDiskSwitchesTheSpeakersInput() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).contains("plm_udisk"));
		UserSteps.tapMenu(main, "plm_udisk");

		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.idleUntil(() -> kitchen.input.equals("udisk")
				&& "SONGLIST-LOCAL".equals(WAApplication.instance.activeDevice.playerStatus.getTrackSource()));
		assertEquals("udisk", kitchen.input);
		assertEquals("SONGLIST-LOCAL", WAApplication.instance.activeDevice.playerStatus.getTrackSource());
	}
}

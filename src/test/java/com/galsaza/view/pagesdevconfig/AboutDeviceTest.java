package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J39 About device: the page shows the speaker's name, hotspot SSID and firmware; its Show SSID switch leaves auto-play alone; restoring factory settings resets it, and the list then shows its factory name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutDeviceTest {

	@Test
	public void aboutPageShowsTheSpeakerAndFactoryRestoreResetsIt() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		ListView rows = UserSteps.speakerSettings(main, "Kitchen");
		ServiceSteps.tap(rows, "About speaker");
		AboutDeviceActivity about = (AboutDeviceActivity) UserSteps.nextScreen(main);
		UserSteps.idleUntil(() -> about.pendingFlag);
		String shown = ServiceSteps.rows(about.listView);
		assertTrue(shown, shown.contains(about.getString(R.string.devproperty_DeviceName) + " Kitchen "));
		assertTrue(shown, shown.contains(about.getString(R.string.devproperty_SSID) + " " + kitchen.ssid + " "));
		assertTrue(shown, shown.contains(about.getString(R.string.devproperty_FirmwareVersion) + " " + kitchen.firmware + "." + kitchen.release + " "));
		// the Show SSID switch goes to the hide-SSID toggle, not to auto-play
		int hide = 0;
		while (!shown.split("\n")[hide].startsWith(about.getString(R.string.devproperty_hidden_ssid))) hide++;
		UserSteps.tap(UserSteps.shownRow(about.listView, hide).findViewById(R.id.onOff));
		Thread.sleep(500);
		assertFalse(kitchen.commands.toString(), kitchen.commands.toString().contains("AutoPlaySet"));
		ServiceSteps.tap(about.listView, about.getString(R.string.devproperty_RestoreFactorySettings));
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vconfirm));
		UserSteps.idleUntil(about::isFinishing);
		assertTrue(about.isFinishing());
		// the speaker reboots (8 s) under its factory state: the list shows it by its factory name, not the user's
		UserSteps.idle(300, () -> UserSteps.listed(main).contains(kitchen.ssid));
		assertTrue(UserSteps.listed(main).toString(), UserSteps.listed(main).contains(kitchen.ssid));
		assertFalse(UserSteps.listed(main).toString(), UserSteps.listed(main).contains("Kitchen"));
		assertNotSame(kitchen, Speakers.get(kitchen.ssid));
	}

	@Test
	public void eachSpeakersAboutShowsItsOwnUuid() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		assertNotEquals(uuidRow(main, "Kitchen"), uuidRow(main, "Living Room"));
	}

	/** The UUID row of the speaker's About page. */
	private static String uuidRow(Activity main, String speaker) throws Exception {
		AboutDeviceActivity about = (AboutDeviceActivity) UserSteps.openSetting(main, speaker, "About speaker");
		UserSteps.idleUntil(() -> about.pendingFlag);
		for (String row : ServiceSteps.rows(about.listView).split("\n"))
			if (row.startsWith(about.getString(R.string.devproperty_UUID) + " ")) return row;
		throw new AssertionError(ServiceSteps.rows(about.listView));
	}
}

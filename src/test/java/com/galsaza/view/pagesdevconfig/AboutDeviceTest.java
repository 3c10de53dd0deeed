package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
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

/** About device: the page shows the speaker's name, hotspot SSID and firmware; its Show SSID switch leaves auto-play alone; restoring factory settings resets it, and the list then shows its factory name. */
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

	/** The hotspot's password is refused empty and set when typed; its new name, sent from the SSID row, shows when About is opened again (another speaker than the factory restore's, whose name that case reads). */
	@Test
	public void hotspotNameAndPasswordAreSetOnTheSpeaker() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker room = Speakers.get("Living Room");
		ServiceSteps.tap(UserSteps.speakerSettings(main, "Living Room"), "About speaker");
		AboutDeviceActivity about = (AboutDeviceActivity) UserSteps.nextScreen(main);
		UserSteps.idleUntil(() -> about.pendingFlag);
		ServiceSteps.tap(about.listView, about.getString(R.string.devproperty_DevicePassword));
		android.app.Dialog password = ShadowDialog.getLatestDialog();
		UserSteps.tap(password.findViewById(R.id.cleartext_password));
		assertEquals(about.getString(R.string.The_password_can_not_be_empty), ServiceSteps.toastAfter(() -> UserSteps.tap(password.findViewById(R.id.vmore))));
		assertTrue(password.isShowing());
		((EditText) password.findViewById(R.id.pwd_inputer)).setText("Tinte#Feder7");
		UserSteps.tap(password.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> room.psk.equals("Tinte#Feder7"));
		ServiceSteps.tap(about.listView, about.getString(R.string.devproperty_SSID));
		android.app.Dialog name = ShadowDialog.getLatestDialog();
		((EditText) name.findViewById(R.id.valias)).setText("Workshop Hotspot");
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		UserSteps.tap(name.findViewById(R.id.vconfirm));
		// the page refreshes the speaker in the list and closes, and its poll's timer ends; the speaker is found again
		UserSteps.idleUntil(about::isFinishing);
		assertTrue(idleTimers(before).toString(), UserSteps.idle(40, () -> idleTimers(before).isEmpty()));
		UserSteps.idleUntil(() -> UserSteps.listed(main).contains("Living Room"));
		ServiceSteps.tap(UserSteps.speakerSettings(main, "Living Room"), "About speaker");
		AboutDeviceActivity again = (AboutDeviceActivity) UserSteps.nextScreen(main);
		UserSteps.idleUntil(() -> again.pendingFlag);
		String shown = ServiceSteps.rows(again.listView);
		assertTrue(shown, shown.contains(again.getString(R.string.devproperty_SSID) + " Workshop Hotspot "));
		assertTrue(shown, shown.contains(again.getString(R.string.devproperty_DevicePassword) + " Tinte#Feder7 "));
	}

	@Test
	public void eachSpeakersAboutShowsItsOwnUuid() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		assertNotEquals(uuidRow(main, "Kitchen"), uuidRow(main, "Living Room"));
	}

	/** The timer threads started since before that are neither gone nor waiting for a task's time. */
	private static java.util.List<Thread> idleTimers(java.util.Set<Thread> before) {
		java.util.List<Thread> idle = new java.util.ArrayList<>();
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
			if (!before.contains(t.getKey()) && t.getKey().getState() != Thread.State.TIMED_WAITING
					&& java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals("java.util.TimerThread")))
				idle.add(t.getKey());
		return idle;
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

package com.galsaza.view.pagesdevconfig.bt_transmitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesdevconfig.bt_transmitter.speaker.AvailableSpeakersFragment;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Bluetooth transmitter: only a speaker with Bluetooth offers the page; the speaker's Bluetooth page lists the devices it paired before; tapping one connects it; Pair a New Device lists the nearby ones, and tapping one connects it, or, out of reach, ends on "Unable to connect", beside which Search again scans anew. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BtSpeakersTest {

	private static TextView name(ListView list, int row) {
		return (TextView) UserSteps.shownRow(list, row).findViewById(R.id.tv_name);
	}

	@Test
	public void bluetoothPageListsPairedDevicesAndTappingOneConnectsIt() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		String bluetooth = main.getString(R.string.Bluetooth_Speakers_Setting);
		assertFalse(UserSteps.settingsRows(UserSteps.speakerSettings(main, "Living Room")).contains(bluetooth));
		UserSteps.tapSetting(UserSteps.speakerSettings(main, "Kitchen"), bluetooth);
		UserSteps.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Activity page = UserSteps.nextScreen(main);
		ListView list = (ListView) page.findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> list.getAdapter().getCount() > 1);
		assertEquals("Desk headphones", ServiceSteps.text(list, 0, R.id.tv_name));
		assertEquals("Car kit", ServiceSteps.text(list, 1, R.id.tv_name));
		ServiceSteps.tap(list, "Car kit");
		int connected = page.getResources().getColor(R.color.prog_fg);
		UserSteps.idleUntil(() -> name(list, 1).getCurrentTextColor() == connected);
		assertEquals(connected, name(list, 1).getCurrentTextColor());
		assertEquals("Car kit", kitchen.btHistory.get(1)[0]);
		assertEquals("1", kitchen.btHistory.get(1)[2]);

		// Pair a New Device: the nearby devices the speaker finds show over the paired list, and a tap connects one
		UserSteps.tap(page.findViewById(R.id.tv_pair_dev));
		FragmentActivity screen = (FragmentActivity) page;
		UserSteps.idleUntil(() -> nearby(screen) != null && nearby(screen).getAdapter().getCount() > 2);
		// one the scan found is out of reach now: the pairing fails and the page says it can't connect
		ServiceSteps.tap(nearby(screen), "Porch speaker");
		View unable = ((View) nearby(screen).getParent()).findViewById(R.id.tv_3);
		UserSteps.idleUntil(unable::isShown);
		assertTrue(unable.isShown());
		// the control beside the failure searches again: the speaker is asked for a new scan, the failure goes
		long searches = discoveries(kitchen);
		UserSteps.tap(((View) nearby(screen).getParent()).findViewById(R.id.iv_close));
		UserSteps.idleUntil(() -> discoveries(kitchen) > searches && !unable.isShown());
		assertFalse(unable.isShown());
		// once the new scan's list has come (the page redraws its rows then, which drops a tap made just before)
		UserSteps.idleUntil(() -> nearby(screen).getAdapter().getCount() > 2 && !((View) nearby(screen).getParent()).findViewById(R.id.tv_search).isShown());
		ServiceSteps.tap(nearby(screen), "Garden speaker");
		UserSteps.idleUntil(() -> "Garden speaker".equals(kitchen.btHistory.get(0)[0]) && "1".equals(kitchen.btHistory.get(0)[2]));
		assertEquals("Garden speaker", kitchen.btHistory.get(0)[0]);
		assertEquals("1", kitchen.btHistory.get(0)[2]);
	}

	@Test
	public void aPairedDevicesArrowOffersForgetWhichRemovesItFromTheSpeaker() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSetting(UserSteps.speakerSettings(main, "Kitchen"), main.getString(R.string.Bluetooth_Speakers_Setting));
		UserSteps.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Activity page = UserSteps.nextScreen(main);
		ListView list = (ListView) page.findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> list.getAdapter().getCount() > 1);
		UserSteps.tap(UserSteps.shownRow(list, 0).findViewById(R.id.tv_more)); // the row's arrow shows its actions
		UserSteps.tap(UserSteps.shownRow(list, 0).findViewById(R.id.tv_forget));
		UserSteps.idleUntil(() -> kitchen.btHistory.stream().noneMatch(b -> b[0].equals("Desk headphones")));
		assertTrue(kitchen.btHistory.stream().noneMatch(b -> b[0].equals("Desk headphones")));
		// pairing it again from the nearby devices puts it back first in the speaker's list
		UserSteps.tap(page.findViewById(R.id.tv_pair_dev));
		FragmentActivity screen = (FragmentActivity) page;
		UserSteps.idleUntil(() -> nearby(screen) != null && nearby(screen).getAdapter().getCount() > 1);
		ServiceSteps.tap(nearby(screen), "Desk headphones");
		UserSteps.idleUntil(() -> "Desk headphones".equals(kitchen.btHistory.get(0)[0]));
		assertEquals("Desk headphones", kitchen.btHistory.get(0)[0]);
	}

	/** How many scans for nearby devices the speaker was asked for. */
	private static long discoveries(Speaker speaker) {
		return speaker.commands.stream().filter(c -> c.startsWith("startbtdiscovery")).count();
	}

	/** The list of the nearby devices' page, once it is open. */
	private static ListView nearby(FragmentActivity page) {
		for (Fragment f : page.getSupportFragmentManager().getFragments())
			if (f instanceof AvailableSpeakersFragment && f.getView() != null)
				return (ListView) f.getView().findViewById(R.id.vlist);
		return null;
	}
}

package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.DeviceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.speaker.Speakers;

/**
 * Firmware upgrade: the app's check finds newer firmware on the firmware server for Living Room only; its update
 * icon is tapped, the prompt names the new version and the upgrade is confirmed; the page follows the speaker through
 * download (which then reads finished), write and reboot, and the speaker comes back with the new firmware.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirmwareUpgradeTest {

	static boolean icon(Activity main, String name) {
		return shownIcon(main, name).getVisibility() == View.VISIBLE;
	}

	/** The update icon on the speaker's row as the list shows it. */
	static View shownIcon(Activity main, String name) {
		int row = 0;
		while (!name.equals(UserSteps.list(main).deviceList.get(row).name)) row++;
		return UserSteps.shownRow((ListView) main.findViewById(R.id.vdslv), row).findViewById(R.id.vdev_update_new);
	}

	/** The app checks firmware every few seconds in the background; a user waits up to 90 s. */
	static void await(BooleanSupplier done) throws Exception {
		UserSteps.idle(9 * 200, done); // the callers assert after
	}

	@Test
	public void speakerBehindIsUpgradedFromItsUpdateIcon() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		await(() -> UserSteps.listed(main).contains("Living Room") && icon(main, "Living Room"));
		assertEquals(true, icon(main, "Living Room"));
		assertEquals(false, icon(main, "Kitchen"));

		UserSteps.tap(shownIcon(main, "Living Room"));
		// the prompt names the version offered, not the one the speaker runs
		String offered = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.valias)).getText().toString();
		assertTrue(offered, offered.endsWith(" 4.2.8020"));
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vconfirm));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (!next.getComponent().getClassName().equals(DeviceNewUpgradeActivity.class.getName()))
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(DeviceNewUpgradeActivity.class, next).setup().get();

		String ok = page.getString(R.string.dev_update_msg_upgrade_ok);
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.valias)).getText().toString().equals(ok));
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals(ok, ((TextView) done.findViewById(R.id.valias)).getText().toString());
		assertEquals("100%", ((TextView) page.findViewById(R.id.vupgrade_percent)).getText().toString());
		assertEquals(100, ((ProgressBar) page.findViewById(R.id.vprogressbar_download)).getProgress()); // the download bar is full
		assertEquals(String.format(page.getString(R.string.dev_download_step), page.getString(R.string.dev_upgrade_status_finish)),
				((TextView) page.findViewById(R.id.vdownload_step)).getText().toString());
		assertEquals("4.2.8020", Speakers.get("Living Room").firmware);

		UserSteps.tap(done.findViewById(R.id.vconfirm));
		UserSteps.idleUntil(page::isFinishing);
		assertEquals(true, page.isFinishing());
		await(() -> UserSteps.listed(main).contains("Living Room") && version(main, "Living Room").equals("4.2.8020"));
		assertEquals("4.2.8020", version(main, "Living Room"));
		assertEquals(false, icon(main, "Living Room"));
	}

	static String version(Activity main, String name) {
		for (DeviceItem d : UserSteps.list(main).deviceList)
			if (name.equals(d.name)) return d.devStatus.firmware;
		return "";
	}
}

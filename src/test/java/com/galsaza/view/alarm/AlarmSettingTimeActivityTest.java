package com.galsaza.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J34 set the speaker's clock: Done sets the picked time (the phone's now) on the chosen speaker and closes; the alarm clock's pages open over one another and each is left by its own Back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlarmSettingTimeActivityTest {

	@Test
	public void doneSetsThePickedTimeOnTheSpeaker() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSpeaker(main, "Kitchen");
		// the speaker's settings menu: the first commit builds its "Set time" row hidden, so the user is not offered
		// it; the test opens the screen as that row does
		assertFalse(UserSteps.settingsRows(UserSteps.speakerSettings(main, "Kitchen")).contains("Set time"));
		SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm");
		String before = minute.format(new Date());
		main.startActivity(new Intent(main, AlarmSettingTimeActivity.class));
		AlarmSettingTimeActivity screen = (AlarmSettingTimeActivity) UserSteps.nextScreen(main);
		UserSteps.tap(screen.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> screen.isFinishing());
		String after = minute.format(new Date());
		assertTrue(kitchen.time, kitchen.time.matches("(" + before + "|" + after + ")\\d\\d"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void alarmPagesOpenOverTheAlarmListAndCloseByTheirBack() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		// the first commit builds the settings menu's "Alarm clock" row hidden too: the test opens the screen as that row does
		assertFalse(UserSteps.settingsRows(UserSteps.speakerSettings(main, "Kitchen")).contains("Alarm clock"));
		main.startActivity(new Intent(main, AlarmSettingMainActivity.class));
		FragmentActivity alarms = (FragmentActivity) UserSteps.nextScreen(main);
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmListFragment);
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vmore)); // Add
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmEditFragment);
		Fragment edit = top(alarms);
		UserSteps.tap(edit.getView().findViewById(R.id.relative_pinglu));
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmRateFragment);
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> top(alarms) == edit);
		UserSteps.tap(edit.getView().findViewById(R.id.relative_music));
		UserSteps.idleUntil(() -> top(alarms) instanceof MusicMenuFragment);
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> top(alarms) == edit);
		UserSteps.tap(edit.getView().findViewById(R.id.vback)); // Cancel
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmListFragment);
		assertEquals(AlarmListFragment.class, top(alarms).getClass());
	}

	private static Fragment top(FragmentActivity screen) {
		screen.getSupportFragmentManager().executePendingTransactions();
		return screen.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}
}

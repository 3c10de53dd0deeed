package com.galsaza.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyLoginFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Set the speaker's clock: Done sets the picked time (the phone's now, the minute wheel turned one step on beside the hour) on the chosen speaker and closes, or, when the speaker does not answer, says so and stays open; the alarm clock's pages open over one another and each is left by its own Back. */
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
		String before = aMinuteOn(new Date());
		main.startActivity(new Intent(main, AlarmSettingTimeActivity.class));
		AlarmSettingTimeActivity screen = (AlarmSettingTimeActivity) UserSteps.nextScreen(main);
		// the user turns the minute wheel one step on
		turnOneStepOn(screen.findViewById(R.id.pickerscrlllview2));
		UserSteps.tap(screen.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> screen.isFinishing());
		String after = aMinuteOn(new Date());
		assertTrue(kitchen.time, kitchen.time.matches("(" + before + "|" + after + ")\\d\\d"));
		assertTrue(screen.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // its please-wait went with it
	}

	@Test
	public void doneOnASpeakerThatNoLongerAnswersSaysSoAndLeavesTheScreenFree() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.speakerSettings(main, "Kitchen"); // the speaker's settings menu, whose hidden row opens the screen
		main.startActivity(new Intent(main, AlarmSettingTimeActivity.class));
		AlarmSettingTimeActivity screen = (AlarmSettingTimeActivity) UserSteps.nextScreen(main);
		Speakers.power(kitchen, false); // its plug is pulled: it answers nothing
		try {
			UserSteps.tap(screen.findViewById(R.id.vmore));
			String failed = screen.getString(R.string.audioplay_timer_011);
			UserSteps.idleUntil(() -> failed.equals(toast()));
			// the please-wait is gone and the screen stays open, so the user can try again or cancel
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertFalse(screen.isFinishing());
		} finally {
			Speakers.power(kitchen, true);
		}
	}

	@Test
	public void alarmPagesOpenOverTheAlarmListAndCloseByTheirBack() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		// the first commit builds the settings menu's "Alarm clock" row hidden too: the test opens the screen as that row does
		assertFalse(UserSteps.settingsRows(UserSteps.speakerSettings(main, "Kitchen")).contains("Alarm clock"));
		FragmentActivity alarms = addAlarm(main);
		Fragment edit = top(alarms);
		UserSteps.tap(edit.getView().findViewById(R.id.relative_pinglu));
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmRateFragment);
		// a day picked, then the Once row: the day is cleared and Once is ticked again
		View rate = top(alarms).getView();
		UserSteps.tapRow((ListView) rate.findViewById(R.id.frg_rate_listview), 1);
		assertEquals(View.GONE, rate.findViewById(R.id.alarm_rate_once).getVisibility());
		UserSteps.tap(rate.findViewById(R.id.relative_rate_0));
		assertEquals(View.VISIBLE, rate.findViewById(R.id.alarm_rate_once).getVisibility());
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> top(alarms) == edit);
		UserSteps.tap(edit.getView().findViewById(R.id.relative_music));
		UserSteps.idleUntil(() -> top(alarms) instanceof MusicMenuFragment);
		// Napster asks the speaker for its Napster user and opens its pages (its sign-in, as the menu's entry does)
		ServiceSteps.tap(ServiceSteps.list(top(alarms)), "Napster");
		UserSteps.idleUntil(() -> shadowOf(alarms.getApplication()).peekNextStartedActivity() != null);
		FragmentActivity napster = (FragmentActivity) UserSteps.nextScreen(alarms);
		UserSteps.idleUntil(() -> top(napster) instanceof RhapsodyLoginFragment);
		napster.finish();
		// iHeartRadio asks the speaker for its iHeartRadio user and opens its pages (the signed-in account's)
		ServiceSteps.tap(ServiceSteps.list(top(alarms)), "iHeartRadio");
		UserSteps.idleUntil(() -> shadowOf(alarms.getApplication()).peekNextStartedActivity() != null);
		FragmentActivity iheart = (FragmentActivity) UserSteps.nextScreen(alarms);
		UserSteps.idleUntil(() -> top(iheart) instanceof IHeartMainFragment);
		iheart.finish();
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> top(alarms) == edit);
		UserSteps.tap(edit.getView().findViewById(R.id.vback)); // Cancel
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmListFragment);
		assertEquals(AlarmListFragment.class, top(alarms).getClass());
	}

	@Test
	public void alarmWithATuneInStationIsSavedOnTheSpeakerAndItsRowOpensItAgain() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.speakerSettings(main, "Kitchen"); // the speaker's settings menu, whose hidden row opens the alarms
		FragmentActivity alarms = addAlarm(main);
		Fragment edit = top(alarms);
		// the station picked in TuneIn becomes the alarm's music (it is not played) and the picker closes
		pickTuneInStation(alarms, edit);
		UserSteps.tap(edit.getView().findViewById(R.id.vmore)); // Done
		UserSteps.idleUntil(() -> kitchen.alarms.size() == 1 && top(alarms) instanceof AlarmListFragment);
		assertTrue(kitchen.alarms.values().iterator().next().contains("_TuneIn</PlayQueueName>"));
		// the alarm's row, tapped, opens it for editing
		UserSteps.idleUntil(() -> top(alarms).getView().findViewById(R.id.valarm_time) != null);
		UserSteps.tap(top(alarms).getView().findViewById(R.id.valarm_time));
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmEditFragment);
	}

	@Test
	public void alarmPickedForTwelvePmIsSavedForNoon() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.speakerSettings(main, "Kitchen"); // the speaker's settings menu, whose hidden row opens the alarms
		FragmentActivity alarms = addAlarm(main);
		Fragment edit = top(alarms);
		pickTuneInStation(alarms, edit);
		// the new alarm's page shows 7:30 PM; the hour wheel turned five steps on shows 12 PM
		for (int i = 0; i < 5; i++) {
			turnOneStepOn(edit.getView().findViewById(R.id.pickerscrlllview1));
		}
		UserSteps.tap(edit.getView().findViewById(R.id.vmore)); // Done
		UserSteps.idleUntil(() -> kitchen.alarms.size() == 1 && top(alarms) instanceof AlarmListFragment);
		String alarm = kitchen.alarms.values().iterator().next();
		// the user deletes the alarm again with its row's Delete, leaving the speaker with none
		ListView list = (ListView) top(alarms).getView().findViewById(R.id.listview_all_alarm);
		UserSteps.tap(UserSteps.shownRow(list, 0).findViewById(R.id.valarm_delete));
		UserSteps.idleUntil(() -> kitchen.alarms.isEmpty());
		// the speaker's clock reads 12:00, so 12:30 PM is today at noon (sent in UTC), not midnight
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 30);
		noon.set(Calendar.SECOND, 0);
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		assertTrue(alarm, alarm.contains(utc.format(noon.getTime())));
	}

	/** Opens the new alarm's music page, picks a TuneIn station there and goes back to the alarm's page. */
	private static void pickTuneInStation(FragmentActivity alarms, Fragment edit) throws Exception {
		UserSteps.tap(edit.getView().findViewById(R.id.relative_music));
		UserSteps.idleUntil(() -> top(alarms) instanceof MusicMenuFragment);
		ServiceSteps.tap(ServiceSteps.list(top(alarms)), "TuneIn");
		FragmentActivity picker = (FragmentActivity) UserSteps.nextScreen(alarms);
		for (String row : new String[] { "Music", "Jazz", "Blue Note Lounge" }) {
			UserSteps.idleUntil(() -> ServiceSteps.list(top(picker)) != null && ServiceSteps.rows(ServiceSteps.list(top(picker))).contains(row));
			ServiceSteps.tap(ServiceSteps.list(top(picker)), row);
		}
		UserSteps.idleUntil(() -> picker.isFinishing());
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vback)); // the music page's Back
		UserSteps.idleUntil(() -> top(alarms) == edit);
	}

	/** The latest toast's words, or null. */
	private static String toast() {
		return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString();
	}

	/** The time a minute on, as the minute wheel shows it turned one step (its hour stays): yyyyMMddHHmm. */
	private static String aMinuteOn(Date now) {
		Calendar c = Calendar.getInstance();
		c.setTime(now);
		c.set(Calendar.MINUTE, (c.get(Calendar.MINUTE) + 1) % 60);
		return new SimpleDateFormat("yyyyMMddHHmm").format(c.getTime());
	}

	/** A finger's drag up the wheel by one item's spacing, which brings the next item to the middle, then lets go. */
	private static void turnOneStepOn(View wheel) throws InterruptedException {
		int[] at = new int[2];
		wheel.getLocationInWindow(at);
		float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
		float step = PickerScrollView.MARGIN_ALPHA * wheel.getResources().getDimension(R.dimen.ts_mid);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 6; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 16 * i, action, x, y - step * Math.min(i, 5) / 5 - (i > 0 ? 1 : 0), 0);
			wheel.getRootView().dispatchTouchEvent(e);
			e.recycle();
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
		UserSteps.idle(20, () -> false);
	}

	/** Opens the alarm screen as the speaker menu's hidden row does and taps its Add; returns the screen, on the new alarm's page. */
	private static FragmentActivity addAlarm(FragmentActivity main) throws Exception {
		main.startActivity(new Intent(main, AlarmSettingMainActivity.class));
		FragmentActivity alarms = (FragmentActivity) UserSteps.nextScreen(main);
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmListFragment);
		UserSteps.tap(top(alarms).getView().findViewById(R.id.vmore)); // Add
		UserSteps.idleUntil(() -> top(alarms) instanceof AlarmEditFragment);
		return alarms;
	}

	private static Fragment top(FragmentActivity screen) {
		screen.getSupportFragmentManager().executePendingTransactions();
		return screen.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}
}

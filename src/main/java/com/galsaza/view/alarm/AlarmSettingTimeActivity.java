/*
 * Time-picking screen with three PickerScrollView wheels: AM/PM, hour 1 to 12, and minute 00 to
 * 59. The wheels are preset to the current clock time and colored from ThemeColors. Each wheel
 * reports to a listener object given this activity, and both header buttons share one
 * AlarmSettingClickListener. syncDeviceTime reads timeSelection, builds a yyyyMMddHHmmss timestamp
 * for today and sends it to the selected device over HTTP.
 */
package com.galsaza.view.alarm;

import config.ThemeColors;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.model.AlarmPickItem;
import com.galsaza.view.alarm.model.TimeSelection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmSettingTimeActivity extends FragmentActivity {
	private PickerScrollView ampmPicker;
	private PickerScrollView hourPicker;
	private PickerScrollView minutePicker;

	private TextView titleView;

	private List<AlarmPickItem> ampmList;
	private List<AlarmPickItem> hourList;
	private List<AlarmPickItem> minuteList;

	Button backButton;
	Button moreButton;
	RelativeLayout headerLayout;
	RelativeLayout pickerLayout;

	/**
	 * Read by syncDeviceTime. Its hour and minute strings must parse as integers, or parseInt
	 * throws, and isAm chooses the half-day.
	 */
	TimeSelection timeSelection;
	Resources resources;
	String amText = null;
	private String pmText = null;

	/**
	 * Built during field initialization, so it already exists when onCreate attaches it to both
	 * buttons.
	 */
	private View.OnClickListener clickListener = new AlarmSettingClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_time);
		resources = WAApplication.instance.getResources();
		amText = resources.getString(R.string.alarm_am);
		pmText = resources.getString(R.string.alarm_pm);
		titleView = (TextView) findViewById(R.id.vtitle);
		ampmPicker = (PickerScrollView) findViewById(R.id.pickerscrlllview);
		hourPicker = (PickerScrollView) findViewById(R.id.pickerscrlllview1);
		minutePicker = (PickerScrollView) findViewById(R.id.pickerscrlllview2);
		headerLayout = (RelativeLayout) findViewById(R.id.vheader);
		pickerLayout = (RelativeLayout) findViewById(R.id.picker_rel);

		ampmPicker.setVisibility(View.VISIBLE);

		// All three wheels share one text-size range, with ts_20 as the maximum and ts_mid as the
		// minimum.
		ampmPicker.setmMaxTextSize(resources.getDimension(R.dimen.ts_20));
		ampmPicker.setmMinTextSize(resources.getDimension(R.dimen.ts_mid));

		hourPicker.setmMaxTextSize(resources.getDimension(R.dimen.ts_20));
		hourPicker.setmMinTextSize(resources.getDimension(R.dimen.ts_mid));

		minutePicker.setmMaxTextSize(resources.getDimension(R.dimen.ts_20));
		minutePicker.setmMinTextSize(resources.getDimension(R.dimen.ts_mid));

		backButton = (Button) findViewById(R.id.vback);
		moreButton = (Button) findViewById(R.id.vmore);

		titleView.setText(resources.getString(R.string.title_setting_time));
		backButton.setText(resources.getString(R.string.alarm_cancel));
		moreButton.setText(resources.getString(R.string.job_done));

		backButton.setBackground(null);
		moreButton.setBackground(null);

		ampmPicker.setOnSelectListener(new SettingTimeListener(this));
		hourPicker.setOnSelectListener(new AlarmHourPickListener(this));
		minutePicker.setOnSelectListener(new AlarmMinutePickListener(this));

		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);

		ampmList = new ArrayList<AlarmPickItem>();
		hourList = new ArrayList<AlarmPickItem>();
		minuteList = new ArrayList<AlarmPickItem>();
		timeSelection = new TimeSelection();

		// Index i-1 holds hour i, and the current-time preset below depends on that order.
		for (int i = 1; i <= 12; i++) {
			hourList.add(new AlarmPickItem(String.valueOf(i)));
		}

		// Minutes are zero-padded to two digits, so the index equals the minute; for example,
		// index 5 holds "05".
		for (int i = 0; i < 60; i++) {
			if (i < 10 && i >= 0)
				minuteList.add(new AlarmPickItem("0" + String.valueOf(i)));
			else
				minuteList.add(new AlarmPickItem(String.valueOf(i)));
		}

		// Index 0 is AM and index 1 is PM, matching Calendar.AM and Calendar.PM, so the AM_PM
		// field can select the entry directly.
		ampmList.add(new AlarmPickItem(amText));
		ampmList.add(new AlarmPickItem(pmText));

		ampmPicker.setData(ampmList);
		hourPicker.setData(hourList);
		minutePicker.setData(minuteList);

		// Middle positions are set first: 1 (PM), 6 (hour "7") and 30. The current time then
		// overwrites them.
		ampmPicker.setSelected(ampmList.size() / 2);
		hourPicker.setSelected(hourList.size() / 2);
		minutePicker.setSelected(minuteList.size() / 2);

		Calendar calendar = Calendar.getInstance();

		// Calendar.HOUR ranges from 0 to 11. For example, 3:07 PM gives AM_PM 1, index 2 ("3") and
		// index 7 ("07").
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int amPm = calendar.get(Calendar.AM_PM);

		ampmPicker.setSelected(amPm);
		// Calendar.HOUR is 0 at twelve o'clock, which is the last entry ("12")
		hourPicker.setSelected(hour == 0 ? 11 : hour - 1);
		minutePicker.setSelected(minute);

		if (headerLayout != null) {
			headerLayout.setBackgroundColor(ThemeColors.settingHeaderColor);
		}
		if (pickerLayout != null) {
			pickerLayout.setBackgroundColor(ThemeColors.settingContentColor);
		}
		if (titleView != null) {
			titleView.setTextColor(ThemeColors.settingTitleColor);
		}
		// Both buttons share one ColorStateList built from settingButtonColor and
		// pressedTextColor. A null result leaves their text colors unchanged.
		ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.settingButtonColor, ThemeColors.pressedTextColor);
		if (csl != null && backButton != null && moreButton != null) {
			backButton.setTextColor(csl);
			moreButton.setTextColor(csl);
		}
	}

	// Sends the picked time to the selected device.
	static void syncDeviceTime(AlarmSettingTimeActivity activity) {
		int amPm = activity.timeSelection.isAm() ? 0 : 1;
		// "12" is hour 0 of its half-day
		int hour = Integer.parseInt(activity.timeSelection.getHour()) % 12;
		int minute = Integer.parseInt(activity.timeSelection.getMinute());
		// Starting from now keeps today's date and the current seconds, and only the half-day,
		// hour and minute change. For example, 12:30 PM sets AM_PM 1, HOUR 0 and MINUTE 30.
		Calendar calendar = Calendar.getInstance();
		Log.i("ALARM", "YEAR: " + calendar.get(Calendar.YEAR) + " MONTH: " + calendar.get(Calendar.MONTH));
		calendar.set(Calendar.AM_PM, amPm);
		calendar.set(Calendar.HOUR, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
		Date time = calendar.getTime();
		// HH uses 24-hour digits, so 12:30 PM is formatted as 1230 followed by the current
		// seconds.
		String date = new SimpleDateFormat("yyyyMMddHHmmss").format(time);
		Log.i("ALARM", "date: " + date);
		DeviceItem selected = WAApplication.instance.selectedDevice;
		// With no device selected, the method returns before any message is shown or request is
		// made.
		if (selected == null) {
			return;
		}
		String message = WAApplication.instance.getString(R.string.pleasewait);
		WAApplication.instance.showMessageOnUi(activity, true, message);
		DeviceItem device = WAApplication.instance.selectedDevice;
		AlarmSettingSaveCallback callback = new AlarmSettingSaveCallback(activity);
		// Sends an HTTP GET to the device's ip with the timestamp as the timeSync argument and
		// passes AlarmSettingSaveCallback as the callback.
		HttpHelper.get(String.format("http://%s/httpapi.asp?command=timeSync:%s", device.ip, date), callback);
	}

}

/*
 * Host activity for alarm settings that holds the alarm being edited and exposes it through
 * getters and setters. The state is a KeyValueItem model, a tag, a RateSelection and an
 * AlarmClockEntry, and resetAlarm returns all of them to a fresh state. The activity observes
 * PlayerNotifier from onCreate until onDestroy and takes the model from alarm-context-changed
 * events.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.alarm.model.RateSelection;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.Observable;
import java.util.Observer;

public class AlarmSettingMainActivity extends FragmentActivity implements Observer {

	private KeyValueItem alarmModel = null;
	private String alarmTag;
	RateSelection alarmController = new RateSelection();
	private org.teleal.cling.support.d.a.a.AlarmClockEntry upnpAlarm = new org.teleal.cling.support.d.a.a.AlarmClockEntry();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_alarm_activity);

		FragmentNavigator.replaceFragment(this, R.id.vfrag, new AlarmListFragment(), false);
		PlayerNotifier.getInstance().addObserver(this);
	}

	/**
	 * Enables the RateSelection, sets its repeat to seven colon-separated zeros and clears the
	 * model and tag. It installs a new AlarmClockEntry instead of changing the old one, so holders
	 * of the old entry are unaffected.
	 */
	public final void resetAlarm() {
		alarmController.setEnabled(true);
		alarmController.setRepeat("0:0:0:0:0:0:0");
		alarmModel = null;
		upnpAlarm = new org.teleal.cling.support.d.a.a.AlarmClockEntry();
		alarmTag = null;
	}

	@Override
	public void update(Observable observable, Object notification) {
		if (notification instanceof PlayerEvent) {
			PlayerEvent event = (PlayerEvent) notification;
			// Other event types, and data that is null or not a KeyValueItem, leave the current
			// model as it is.
			if (event.getType() == PlayerEventType.TYPE_ALARM_CONTEXT_CHANGED) {
				Object data = event.getData();
				if (data != null && data instanceof KeyValueItem) {
					this.alarmModel = (KeyValueItem) data;
				}
			} 
		}
	}

	/**
	 * Returns null when no device is selected or when DlnaServiceManager has no provider for the
	 * device's uuid.
	 */
	public static PlayQueueController getCurrentDevice() {
		DeviceItem deviceItem = WAApplication.instance.selectedDevice;
		
		if (deviceItem != null) {
			PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(deviceItem.uuid);
			if (provider != null) {
				return provider;
			}
		}

		return null;
	}

	public final KeyValueItem getAlarmModel() {
		return this.alarmModel;
	}

	public final void setAlarmModel(KeyValueItem model) {
		this.alarmModel = model;
	}

	public final void setAlarmTag(String alarmTag) {
		this.alarmTag = alarmTag;
	}

	public final void setUpnpAlarm(org.teleal.cling.support.d.a.a.AlarmClockEntry alarm) {
		this.upnpAlarm = alarm;
	}

	public final org.teleal.cling.support.d.a.a.AlarmClockEntry getUpnpAlarm() {
		return this.upnpAlarm;
	}

	public final String getAlarmTag() {
		return this.alarmTag;
	}
	
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the shared notifier from holding this destroyed activity and calling
		// update on it.
		PlayerNotifier.getInstance().deleteObserver(this);

	}

}

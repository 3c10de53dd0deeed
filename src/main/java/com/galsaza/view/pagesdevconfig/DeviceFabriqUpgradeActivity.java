/*
 * Shows each device that reports player version 1 and upgrades the firmware of chosen devices one
 * at a time, tracking each device's state in its settings. onResume marks devices that are not
 * already upgrading as pending (state 1) and fills the adapter. startUpgrade sets state 2, queues
 * the device with FirmwareChecker and starts a FabriqUpgrader whose progress is reported to
 * UpgradeProgressListener. onUpgradeDone consumes one queued index and starts the upgrade at the
 * position it is given. updateButtonState keeps Done disabled while any device is in state 2, and
 * the back key is swallowed.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.ThemeHelper;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.FirmwareUpdateStarter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DeviceFabriqUpgradeActivity extends Activity implements FabriqUpgradeListener{

	LinearLayout backgroundLayout;
	FabriqDeviceAdapter deviceAdapter;
	/**
	 * Filled in onCreate with the 100 values 5000 to 5099. onUpgradeDone removes one value on each
	 * call.
	 */
	public ConcurrentLinkedQueue<Integer> pendingIndexes = new ConcurrentLinkedQueue<Integer>();
	boolean upgrading = false;

	private TextView tipText;
	private ListView deviceList;
	private Button doneButton;
	Button updateAllButton;
	private TextView titleText;
	LinearLayout stateLayout ;
	private OkDialog progressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_device_fabriq_upgrade);
		
		backgroundLayout = (LinearLayout)findViewById(R.id.background);
		
		tipText = (TextView)findViewById(R.id.fabriq_tip2);
		deviceList = (ListView)findViewById(R.id.upgrade_device_list);
		doneButton = (Button)findViewById(R.id.btn_done);
		updateAllButton = (Button)findViewById(R.id.updateAll);
		titleText = (TextView)findViewById(R.id.vtitle);
		titleText.setText(DrawableUtils.localize(titleText.getText().toString()));
		
		deviceAdapter = new FabriqDeviceAdapter(this);
		deviceAdapter.activity = this;
		deviceList.setAdapter(deviceAdapter);
		
		stateLayout = (LinearLayout) findViewById(R.id.statelayout);
		stateLayout.setVisibility(View.VISIBLE);
		
		pendingIndexes.clear();
		for(int i = 5000; i < 5100; i++)
			pendingIndexes.offer(i);
		
		doneButton.setOnClickListener( new FabriqCloseClickListener(this) );
		updateAllButton.setOnClickListener( new FabriqStartClickListener(this) );
		
		if(AppConfig.fabriqMode){
			ThemeHelper.applyTheme(this);
			StateListDrawable drawDone = ThemeHelper.createStateDrawable(getResources(), WAApplication.instance.getPackageName(), "deviceaddflow_addfail_fabriq_002_default", "deviceaddflow_addfail_fabriq_002_highlighted");
			doneButton.setBackgroundDrawable(drawDone);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		UpnpDeviceManager manager = UpnpDeviceManager.getInstance();
		List<DeviceItem> allDevices = manager.getAllDevices();

		List<DeviceItem> devices = new ArrayList<DeviceItem>();
		for(DeviceItem item : allDevices){
			if(item.playerStatus.getVersion() == 1){
				// A device already in state 2 keeps its progress and fields, so returning to the
				// page does not reset a running upgrade.
				if(item.settings.state != 2){
					item.settings.upgradeAvailable = true;
					item.settings.progress = 0;
					// Copies the SSID and the current and new firmware versions into settings, so
					// the adapter can read them from one place.
					item.settings.ssid = item.ssid;
					item.settings.firmware = item.devStatus.firmware;
					item.settings.newVersion = item.devStatus.newVersion;
					item.settings.state = 1;
				}
				devices.add(item);
			}
		}
		// The tip shows only the first listed device's new version. If no device matches, the
		// adapter keeps its previous items.
		if(devices.size() > 0){
			String version = devices.get(0).devStatus.newVersion;
			String tip = String.format(getString(R.string.fabriq_tip2), version);
			tipText.setText(tip);
			
			deviceAdapter.items = devices; 
			deviceAdapter.notifyDataSetChanged();
		}

		updateButtonState();
	}
	
	public final void updateButtonState(){
		List<DeviceItem> data = deviceAdapter.items;
		
		// state 2 marks a device whose upgrade is running
		boolean clickable = true;
		// For example, with three devices where one is in state 2, clickable ends up false and
		// Done is disabled until no device is in state 2.
		for(int i = 0; i < data.size(); i++){
			if(data.get(i).settings.state == 2){
				clickable = false;
			}
		}
		doneButton.setEnabled(clickable);
	}

	@Override
	public final void onUpgradeDone(List<DeviceItem> list, int pos){
		// The polled value is discarded; only the removal counts.
		pendingIndexes.poll().intValue();
		
		startUpgrade(list, pos);
	}
	
	public final void startUpgrade(List<DeviceItem> list, int pos)
	{
		FirmwareUpdateStarter.appendAppUrl = true;
		FabriqUpgrader updater = new FabriqUpgrader(this);
		
		// This static flag is set to true here and set back to false by the onDestroy of this page
		// and of the other upgrade pages.
		FirmwareChecker.cancelled = true;
		FirmwareChecker.addTask(list.get(pos));
		list.get(pos).settings.progress = 0;
		// The state is set and the list refreshed before updateButtonState runs, so Done is
		// disabled before the upgrade request goes out.
		list.get(pos).settings.state = 2;
		deviceAdapter.notifyDataSetChanged();
		
		updateButtonState();
		updater.upgrade(list.get(pos), new UpgradeProgressListener(this, list, pos, updater));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FirmwareChecker.cancelled = false;
		
		// Clears the flag on MusicContentPagersActivity when the page goes away.
		MusicContentPagersActivity.firmwareUpdateStarted = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the page can only be left through the Done button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}

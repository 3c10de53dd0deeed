/*
 * Lets the user pick a Wi-Fi network for the selected device to join, then sends the device a
 * connect request and checks the result later. onCreate binds the views and click listeners.
 * onResume reloads the list through DeviceApi.getDeviceStatus. Choosing a network goes through
 * showPasswordDialog, which ends in connectToAp either at once or from the password dialog.
 * connectToAp sends the request and schedules ApConfigCheckTask on the shared handler. The result
 * paths meet in onApConfigDone, which removes the wait message and then either closes the page or
 * reloads the list.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.WlanConnector;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.dialog.RepeatPasswordDialog;

public class DeviceConnectAPActivity extends Activity{

	ListView deviceList;
	TextView deviceSelectHint;
	Button refreshButton;
	ApConnector wifiHelper;
	RelativeLayout headerLayout;
	ImageView backImage;
	DeviceListAdapter listAdapter;
	WifiConnectCallback connectListener = new ApConfigResultListener(this);
	WifiConnectCallback scanListener = new ApConfigRetryListener(this);
	Handler handler = new Handler();
	DeviceProperty device;
	
	WifiPasswordStore passwordStore; 
	/**
	 * Static, so one value is shared by every instance. It is read in onCreate to show or hide the
	 * header, and in closeIfApMode, so it must be set before the page is created.
	 */
	public static boolean apMode = false;

	/**
	 * onResume removes this task from the handler before a new list load starts.
	 */
	Runnable timeoutTask = new HideLoadingRunnable(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_wifi_config_ap);
		
		deviceList = (ListView) findViewById(R.id.vlist);
		deviceSelectHint = (TextView) findViewById(R.id.vdevice_select_namedhint);
		refreshButton = (Button) findViewById(R.id.device_add_refresh);
		headerLayout = (RelativeLayout) findViewById(R.id.vheader);
		backImage = (ImageView) findViewById(R.id.vback);
		
		if(apMode)
			headerLayout.setVisibility(View.VISIBLE);
		else
			headerLayout.setVisibility(View.GONE);
		
		deviceList.setOnItemClickListener( new ApListItemClickListener(this) );
		refreshButton.setOnClickListener( new ConnectClickListener(this) );
		backImage.setOnClickListener( new CloseClickListener(this) );
		
		passwordStore = new WifiPasswordStore(this);
		wifiHelper = new ApConnector(this);
		
		// The volume keys on this page control the music stream, not the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);		
	}
	
	// Secured networks ask for a password, prefilled with the saved one; open networks connect at once
	void showPasswordDialog(ApScanItem scanItem, Activity context){
		// Any auth value other than "NONE" is treated as secured, so it gets a password prompt.
		boolean secured = !scanItem.auth.equals("NONE");
		DeviceItem selected = WAApplication.instance.selectedDevice;
		if(secured){
			// The scan item holds the SSID as hex. The readable name is used both as the key into
			// the password store and in the dialog title.
			String ssidName = HexUtils.decodeHexString(scanItem.ssid);
			String saved = passwordStore.getValue(ssidName);
			// With no saved password, the dialog opens with an empty field.
			String password = saved == null ? "" : saved;
			RepeatPasswordDialog dialog = new RepeatPasswordDialog(this, password, selected.name);
			dialog.setTitleText(getString(R.string.connectap) + ":\n\n"
					+ getString(R.string.wifi_link_appwd_inputer) + ssidName
					+ getString(R.string.wifi_link_appwd_inputer_end));
			// The listener gets the decoded name and the raw scan item, so it can save the
			// password under the readable name and still pass the original item to connectToAp.
			dialog.setCallback(new ApPasswordListener(this, dialog, context, ssidName, scanItem));
			dialog.show();
		}else{
			connectToAp(scanItem, "");
		}
	}
	
	/**
	 * Does nothing outside AP mode. In AP mode it finishes with a left-slide transition.
	 */
	void closeIfApMode(){
		if(apMode){
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	void postApListReload(){
		// Posted, not run directly, so the reload runs on the handler's thread, the main thread
		// that created the activity, even when the caller is a network callback.
		handler.post(new ApListReloadTask(this));
	}
	
	void showMessage(String message){
		runOnUiThread(new ApConfigMessageShower(this, message));
	}
	
	final void loadDeviceList(){
		WAApplication.instance.showMessageOnUi(this, true, getString(R.string.pleasewait));
		deviceSelectHint.setText("");
		// A fresh adapter clears the old rows while the status request is pending.
		// DeviceConnectCallback then receives the result.
		deviceList.setAdapter(new DeviceListAdapter(this));
		DeviceApi.getDeviceStatus(WAApplication.instance.selectedDevice, new DeviceConnectCallback(this));
	}
		
	final void connectToAp(ApScanItem scanItem , String password){
		WAApplication.instance.showMessageOnUi(this, true, getString(R.string.ap_config_going));
		// No callback is passed, so this request reports no outcome. The delayed ApConfigCheckTask
		// checks the result instead.
		WlanConnector.connectApEx(WAApplication.instance.selectedDevice.ip, scanItem, password, null);

		// Waits 2000 ms before checking, giving the device time to try the join.
		handler.postDelayed(new ApConfigCheckTask(this, scanItem), 2000);
	}
	
	/**
	 * The phone could not join the chosen network: ask the user to switch back to the device's
	 * network; ApConfigRetryListener ends the configuration whatever the outcome.
	 */
	void resetWifiStatus(){
		handler.post(new WifiSwitchPromptTask(this));
	}

	/**
	 * AP configuration is over: the wait message goes, an AP-mode page closes, otherwise the list
	 * is loaded again.
	 */
	void onApConfigDone(){
		WAApplication.instance.showMessageOnUi(this, false, null);
		closeIfApMode();
		postApListReload();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The list is reloaded only when the device's slave role is not the literal "unkown".
		if(!WAApplication.instance.selectedDevice.slaveRole.equals("unkown"))
		{		
			// Clears every pending task on this handler, such as an earlier check or reload, so
			// none of them fires on top of the fresh load.
			handler.removeCallbacksAndMessages(null);
			handler.removeCallbacks(timeoutTask);
			loadDeviceList();
		}
	}
}

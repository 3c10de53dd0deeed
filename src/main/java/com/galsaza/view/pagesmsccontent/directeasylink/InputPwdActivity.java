/*
 * First screen of the device setup flow. The user enters an SSID, router password and SSID prefix,
 * and a submit that passes SubmitClickListener's checks calls openChooseWifi to start
 * ChooseWiFiActivity with them as extras. While the activity lives, InputWifiStateReceiver fills
 * the SSID field from the phone's current connection on each Wi-Fi state or connectivity
 * broadcast.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;

import java.util.Date;

public class InputPwdActivity extends Activity {

	EditText ssidInput;
	EditText passwordInput;
	private EditText prefixInput;
	private Button submitButton;

	String ssid = null;

	Handler handler = new Handler();
	public Context context;
	/**
	 * Starts 8000 ms in the past, so the first submit passes SubmitClickListener's 3000 ms rate
	 * check.
	 */
	public Date lastSubmitTime = new Date(System.currentTimeMillis() - 8000);

	ProgressDialog progressDialog = null;

	private BroadcastReceiver wifiReceiver = new InputWifiStateReceiver(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		context = this;

		prefixInput = (EditText) findViewById(R.id.vinssid_prefix);
		ssidInput = (EditText) findViewById(R.id.vinssid_eg2);
		passwordInput = (EditText) findViewById(R.id.vinpwd_ap_eg2);
		submitButton = (Button) findViewById(R.id.vcommit_eg2);

		// Default prefix shown in the field. Whatever text the field holds at submit time becomes
		// the filter ChooseWiFiActivity applies to scan results.
		prefixInput.setText("LinkPlay");

		if (submitButton != null) {
			submitButton.setOnClickListener(new SubmitClickListener(this));
		}

		IntentFilter wifiFilter = new IntentFilter();
		wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(wifiReceiver, wifiFilter);
	}

	/**
	 * The prefix extra is read from the field when this runs, not passed in. The context argument
	 * only builds the intent; the activity itself starts it.
	 */
	public final void openChooseWifi(String ssid, String password, Context context) {
		Intent intent = new Intent(context, ChooseWiFiActivity.class);
		intent.putExtra("ssid", ssid);
		intent.putExtra("pwd", password);
		intent.putExtra("prefix", prefixInput.getText().toString());
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistered on the activity itself, matching the registerReceiver call in onCreate.
		unregisterReceiver(wifiReceiver);
	}

}

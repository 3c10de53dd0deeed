/*
 * Lists nearby Wi-Fi networks whose SSID contains a prefix and provisions the one the user taps,
 * using the router SSID and password passed in from InputPwdActivity. onCreate reads the intent
 * extras, configures a ProvisionManager with the prefix, filters a scan into scanResults, and
 * connects WifiListAdapter and WifiItemClickListener to the list. Other classes in the package
 * read and write the package-private fields directly, such as provisioner, progressDialog, handler
 * and logWriter, plus the static lastEventTime. While the activity lives, a NetworkChangeReceiver
 * listens on the application context for Wi-Fi state and connectivity broadcasts.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.wiimusoftapsdklibrary.ProvisionManager;
import com.wiimusoftapsdklibrary.SsidFormatter;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.List;

public class ChooseWiFiActivity extends Activity {

	private IntentFilter wifiFilter;
	private ListView listView;
	private WifiListAdapter wifiAdapter;
	/**
	 * Filled only in onCreate, before the adapter is attached. WifiListAdapter and
	 * WifiItemClickListener both index into it by list position.
	 */
	List<ScanResult> scanResults;
	String ssid;
	String password;

	ProvisionManager provisioner = null;
	Context context;

	Handler handler = new Handler();

	BufferedWriter logWriter = null;

	long connectStartTime;
	private int retryCount = 0;
	private final int maxAttempts = 10;

    ProgressDialog progressDialog = null;
	public static String defaultPrefix = "wmmAudio";
	String prefix;

	private final int checkIntervalSeconds = 5;
	static long startTime = 0;
	static long lastEventTime = 0;

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list);
        context = this;

		Intent intent = getIntent();
		ssid = intent.getStringExtra("ssid");
		password = intent.getStringExtra("pwd");
		prefix = intent.getStringExtra("prefix");

		Log.i("WIFI_SSID_PREFIX", prefix);

		// A blank extra falls back to defaultPrefix as well as a missing one, because the value is
		// trimmed before the check.
		if(prefix == null || prefix.trim().equals(""))
		{
			prefix = this.defaultPrefix;
		}

		if(provisioner == null)
		{
			provisioner = new ProvisionManager(this);
		}

		provisioner.setSsidPrefix(prefix);

		// Keeps an entry when the prefix appears anywhere in its SSID, not only at the start. With
		// prefix wmmAudio, both wmmAudio_1 and Home-wmmAudio are listed.
		List<ScanResult> scanList = SsidFormatter.getScanResults(ChooseWiFiActivity.this, 100);
		scanResults = new ArrayList<>();
		for(int i = 0; i < scanList.size(); i++)
		{
			if(scanList.get(i).SSID.contains(prefix))
			{
				Log.i("CA", "S: " + scanList.get(i).SSID);
				scanResults.add(scanList.get(i));
			}
		}

		listView = (ListView) findViewById(R.id.list_view);

		wifiAdapter = new WifiListAdapter(this);
		listView.setAdapter(wifiAdapter);

		listView.setOnItemClickListener(new WifiItemClickListener(this));

		wifiFilter = new IntentFilter();
		wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// Registered on the application context, so onDestroy must unregister it from that same
		// context.
		getApplicationContext().registerReceiver(wifiReceiver, wifiFilter);

	}

	/**
	 * Created when the activity object is built, before onCreate. The same instance is later
	 * unregistered.
	 */
	private BroadcastReceiver wifiReceiver = new NetworkChangeReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getApplicationContext().unregisterReceiver(wifiReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

/*
 * Shows the Wi-Fi network name and signal strength of the selected device. Each onResume takes the
 * device status, draws it at once, sets refreshing and starts a WiFiStrengthPollThread if none is
 * running. onStop clears refreshing. refreshDeviceStatus runs a WiFiStrengthFetchTask on the UI
 * thread for the selected device. updateStrength turns the status RSSI into a percentage for the
 * bar and label and hex-decodes the network name.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.HexUtils;

public class WiFiStrengthActivity extends Activity {

	private Button backButton = null;
	private TextView titleView = null;
	private ProgressBar strengthBar = null;

	private TextView networkText = null;
	private TextView strengthText = null;
	/**
	 * Status of the selected device, taken in onResume and read by updateStrength.
	 */
	DeviceProperty device;
	private Resources resources = null;

	/**
	 * Set in onResume and cleared in onStop; it is public to the package so other classes here can
	 * check it.
	 */
	boolean refreshing = false;

	private Thread pollThread = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wifi_strength);
		resources = WAApplication.instance.getResources();

		backButton = (Button) findViewById(R.id.vback);
		titleView = (TextView) findViewById(R.id.vtitle);
		networkText = (TextView) findViewById(R.id.vtxt);
		strengthText = (TextView) findViewById(R.id.vtxt1);
		strengthBar = (ProgressBar) findViewById(R.id.pb_strength);

		titleView.setText(resources.getString(R.string.wifi_strength)
				.toUpperCase());

		backButton.setOnClickListener(new WiFiStrengthFinishListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		DeviceItem dev = WAApplication.instance.selectedDevice;
		if (dev != null) {
			device = dev.devStatus;
			updateStrength();
			refreshing = true;
			// A resume starts a new poll thread unless the previous one is still running.
			if (pollThread == null || !pollThread.isAlive()) {
				pollThread = new WiFiStrengthPollThread(this);
				pollThread.start();
			}
		}
	}

	final void updateStrength() {
		if (device != null) {
			// Map RSSI from -80..-40 dBm onto 0..100 percent
			int strength = Integer.parseInt(device.rssi);
			if (strength >= -40) {
				int b = strength;
				// Negative values from -40 up show 100 percent. Zero or positive values are kept
				// as they are, for example 5 shows 5 percent.
				strength = b < 0 ? 100 : strength;
			} else if (strength <= -80) {
				strength = 0;
			} else {
				strength = (int) ((strength + 80.0) / 40.0 * 100);
			}

			strengthBar.setProgress(strength);
			strengthText.setText(resources.getString(R.string.strength) + ":"
					+ strength + "%");

			Log.i("STRENGTH", "strength:" + strength);
			String essid = HexUtils.decodeHexString(device.essid);
			networkText.setText(resources.getString(R.string.wifi_network) + ":"
					+ essid);
		}
	}

	/**
	 * Does nothing when no device is selected. Otherwise WiFiStrengthFetchTask runs on the UI
	 * thread with this activity and the device.
	 */
	static void refreshDeviceStatus(WiFiStrengthActivity activity) {
		DeviceItem dev = WAApplication.instance.selectedDevice;
		if (dev != null) {
			activity.runOnUiThread(new WiFiStrengthFetchTask(activity, dev));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		refreshing = false;
	}
}

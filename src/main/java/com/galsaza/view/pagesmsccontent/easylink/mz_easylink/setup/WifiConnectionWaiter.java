/*
 * Background thread that polls the UPnP device list until a device whose SSID matches
 * LinkDeviceAddActivity.linkSsid appears. It then selects that device and moves the activity to
 * the network-connect step. If no match shows up in time, it clears the message shown at start and
 * shows an offline toast. WifiSettingFragment starts one from onResume when its check passes and
 * another on each onStepNext call.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

import java.util.List;

final class WifiConnectionWaiter extends Thread {
    WifiConnectionWaiter(WifiSettingFragment wifiSettingFragment) {
        super();
        this.fragment = wifiSettingFragment;
    }

    final WifiSettingFragment fragment;

	@Override
	public void run() {
		super.run();
		
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.wifi_switch_to_end));
		
		// poll the device list until the linked SSID shows up or the timeout runs out
		outer:
		while (!finished) {
			try {
				// An interrupt is only logged; the loop still subtracts the interval and carries
				// on.
				Thread.sleep(intervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// With 15000 ms and 2000 ms steps, the budget reads 13000 down to 1000 after the first
			// seven sleeps, each followed by a device scan; the eighth sleep drops it to -1000, so
			// the timeout fires after about 16 seconds.
			timeoutMs -= intervalMs;
			if (timeoutMs <= 0) {
				finished = true;
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				final String string = WAApplication.instance
						.getString(R.string.ezlink_config_wifi_offline);
				WAApplication.instance.showToast(this.fragment.getActivity(), string);
				break;
			}
			
			List<DeviceItem> devices = UpnpDeviceManager.getInstance().getAllDevices();	
			for (DeviceItem deviceInfo : devices) {
				if (WAApplication.stripQuotes(deviceInfo.ssid).equals(LinkDeviceAddActivity.linkSsid)) {
				    WAApplication.instance.selectedDevice = deviceInfo;
                    // If the activity is gone, the device stays selected but the thread ends
                    // without any UI call and without setting finished.
                    if (fragment.getActivity() == null) {
                        break outer;
                    }
                    // Gives this worker thread a Looper before the UI calls below. Looper.loop()
                    // then handles the messages already queued and returns.
                    Looper.prepare();
                    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                    ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_SET_CONNECT_NETWORK);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
					// The break leaves the device scan and finished ends the outer loop, so no
					// further polling follows a match.
					finished = true;
					break;
				}
			}
		}		
	}
	
	int timeoutMs = 15 * 1000;
	int intervalMs = 2 * 1000;
	boolean finished = false;
}

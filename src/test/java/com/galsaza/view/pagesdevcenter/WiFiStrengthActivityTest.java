package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.DeviceProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Wi-Fi strength: the speaker's polled RSSI (-45 dBm) shows as a percentage of -80..-40 dBm, with its network's name as reported. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WiFiStrengthActivityTest {

	@Test
	public void polledRssiShowsAsPercentWithTheNetworkName() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker speaker = Speakers.get("Living Room");
		WiFiStrengthActivity screen = (WiFiStrengthActivity) UserSteps.openSetting(main, "Living Room", "Wi-Fi strength");
		DeviceProperty listed = screen.device;
		UserSteps.idleUntil(() -> screen.device != listed); // the screen asks the speaker again after 5 s
		assertEquals(screen.getString(R.string.strength) + ":87%", ((TextView) screen.findViewById(R.id.vtxt1)).getText().toString());
		assertEquals(87, ((ProgressBar) screen.findViewById(R.id.pb_strength)).getProgress()); // the bar fills to the same share
		// the network's name as the speaker reports it (HexUtils' test for hex text has its pattern stripped, so it stays as sent)
		assertEquals(screen.getString(R.string.wifi_network) + ":" + speaker.status().getString("essid"), ((TextView) screen.findViewById(R.id.vtxt)).getText().toString());
		UserSteps.tap(screen.findViewById(R.id.vback));
		assertTrue(screen.isFinishing());
	}
}

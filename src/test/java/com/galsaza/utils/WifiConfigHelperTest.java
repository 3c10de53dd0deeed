/*
 * Uses Robolectric's WifiManager shadow to test WifiConfigHelper. A saved entry for the network
 * Home is removed as soon as a new configuration for it is built. That configuration is then
 * added, enabled and saved as the only entry.
 */
package com.galsaza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Set-up: after the speaker joins, the phone goes back to the home network with its password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiConfigHelperTest {

	@Test
	public void staleHomeEntryIsReplacedByWpaEntryThatIsEnabledAndSaved() {
		Context context = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiConfiguration stale = new WifiConfiguration();
		// A plain network name is stored inside double quotes, as WifiConfiguration expects.
		stale.SSID = "\"Home\"";
		stale.status = WifiConfiguration.Status.ENABLED;
		wifi.addNetwork(stale);

		WifiConfigHelper helper = new WifiConfigHelper(context);
		// The asserts below show that the third argument 2 yields a WPA-PSK entry.
		WifiConfiguration home = helper.createConfiguration("Home", "secret", 2);
		// Building the configuration has already removed the old Home entry, so nothing is saved
		// until addAndEnableNetwork.
		assertEquals(0, wifi.getConfiguredNetworks().size());
		assertEquals("\"Home\"", home.SSID);
		// The password is quoted as well, which marks it as a passphrase rather than a hex key.
		assertEquals("\"secret\"", home.preSharedKey);
		assertTrue(home.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));

		helper.addAndEnableNetwork(home);
		List<WifiConfiguration> saved = wifi.getConfiguredNetworks();
		assertEquals(1, saved.size());
		// home carries the id that addNetwork gave the saved entry.
		assertEquals(home.networkId, saved.get(0).networkId);
		// The shadow records the id and the boolean passed to enableNetwork, which is true here.
		assertEquals(Integer.valueOf(home.networkId), shadowOf(wifi).getLastEnabledNetwork().first);
		assertTrue(shadowOf(wifi).getLastEnabledNetwork().second);
		// Shows that saveConfiguration was called after the network was added.
		assertTrue(shadowOf(wifi).wasConfigurationSaved());
	}
}

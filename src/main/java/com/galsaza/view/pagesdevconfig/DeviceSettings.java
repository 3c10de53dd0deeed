package com.galsaza.view.pagesdevconfig;

import java.io.Serializable;

/**
 * A device's row in the Fabriq upgrade list: state 1 waiting, 2 upgrading (progress in percent),
 * 3 failed, 4 done; firmware and newVersion are the versions shown for it.
 */
public final class DeviceSettings implements Serializable {
	public boolean upgradeAvailable = false;
	public int progress = 0;
	public int state = 0;
	public String ssid = "";
	public String firmware = "";
	public String newVersion = "";
}

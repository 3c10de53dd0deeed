/*
 * Pairs a device with the mode that FragmentNavigator.addFragment receives; mode starts at 0.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.model.DeviceItem;

public final class AlexaDeviceState {
	public DeviceItem device;
	public int mode = 0;
}

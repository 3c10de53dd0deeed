package com.galsaza.model.volume;

/**
 * Posted on VolumeEventBus after a device's volume was set; uuid names the device.
 */
public final class VolumeChangeEvent {
	public String uuid = "";
}

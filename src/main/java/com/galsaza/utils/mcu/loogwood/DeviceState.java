package com.galsaza.utils.mcu.loogwood;

/**
 * Last reported state of a Loogwood MCU (MCU+PAS+LWD+<type>+<value>& messages): key, mode,
 * light, the three channels and the colour. lastChangedKey (a DeviceStateKeys value) names the
 * field the latest message changed.
 */
public class DeviceState {
	public String key = "";
	public String mst = "";
	public String ltg = "";
	public String ch1 = "";
	public String ch2 = "";
	public String ch3 = "";
	public String rgb = "";
	public int lastChangedKey = DeviceStateKeys.NONE;
}

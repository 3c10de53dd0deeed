/*
 * Codes for DeviceState.lastChangedKey: NONE is its starting value, and each other code names the
 * DeviceState field it matches.
 */
package com.galsaza.utils.mcu.loogwood;

/**
 * Which DeviceState field an MCU message changed.
 */
public final class DeviceStateKeys {
	public static final int NONE = 0;
	public static final int KEY = 1;
	public static final int MST = 2;
	public static final int LTG = 3;
	public static final int CH1 = 4;
	public static final int CH2 = 5;
	public static final int CH3 = 6;
	public static final int RGB = 7;
}

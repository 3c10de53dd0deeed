/*
 * Timer holding the state that RestoreTask shares across runs: the fragment, an attempt counter, a
 * limit of 3, and the device address, which is the uuid passed from RestoreDefaultsCallback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class RestoreTimer extends Timer {
	final DevSettingInfoFragment fragment;
	final int maxAttempts;
	String address;

	AtomicInteger attempts = new AtomicInteger(0);

	public RestoreTimer(DevSettingInfoFragment fragment, String address) {
		this.fragment = fragment;
		this.maxAttempts = 3;
		this.address = address;
	}
}

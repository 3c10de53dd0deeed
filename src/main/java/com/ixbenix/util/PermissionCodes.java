package com.ixbenix.util;

/**
 * Request codes of the runtime permission requests.
 */
public final class PermissionCodes {
	/** Location, for Wi-Fi scan results and nearby stations; the code the device setup pages use too. */
	public static final int REQUEST_LOCATION = 2;

	private PermissionCodes() {
	}
}

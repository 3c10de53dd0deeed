/*
 * Carries one int error code, which is -1 until something assigns it.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceModelBase;

public final class Status extends DeviceModelBase {
	public int errorCode = -1;
}

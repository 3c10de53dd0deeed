package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * GetMediaDiskInfo: size and free space of the device's disk.
 */
public abstract class GetMediaDiskInfoCallback extends ActionCallback {

	public GetMediaDiskInfoCallback(Service service) {
		super(service, "GetMediaDiskInfo");
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}

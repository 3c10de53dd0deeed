/*
 * Turns the HTTP result of a peer syslog request into a LogCollectListener callback, carrying the
 * two devices the request was built for.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

import org.apache.http.Header;

final class PeerSysLogResponseHandler extends StringResponseHandler{
		
	final LogCollectListener listener;
	final DeviceItem device;
	final DeviceItem peerDevice;
	PeerSysLogResponseHandler(LogCollectListener listener, DeviceItem device, DeviceItem peerDevice) {
		this.listener = listener;
		this.device = device;
		this.peerDevice = peerDevice;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] data,Throwable error) {
		super.onFailure(statusCode, headers, data, error);
		// With a null listener, both outcomes stay silent.
		if (listener != null) {
			listener.onCollectFailed();
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,byte[] data) {
		super.onSuccess(statusCode, headers, data);
		try {
			if (listener != null){
				// The logs argument carries the status code as text, for example 200 becomes
				// "200"; the response body is not passed on.
				listener.onCollectSucceeded(device, peerDevice, String.valueOf(statusCode));
			}
			}catch (Exception e) {
				e.printStackTrace();
				// An exception thrown by the listener is printed and routed to onError instead of
				// escaping the callback.
				onError(e);
			}
	}
	
}

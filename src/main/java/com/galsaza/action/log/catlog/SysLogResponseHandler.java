/*
 * Handles the reply to a private syslog command. On success it can wipe the local firmware log
 * folder and then reports to the LogListener; on failure it forwards the error.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.action.log.LogPaths;
import com.galsaza.action.log.file.FileUtils;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

import org.apache.http.Header;

final class SysLogResponseHandler extends StringResponseHandler{
		
	final LogListener listener;
	final boolean clearLogs;
	final DeviceItem device;
	
	SysLogResponseHandler(LogListener listener, boolean clearLogs,
			DeviceItem device) {
		this.listener = listener;
		this.clearLogs = clearLogs;
		this.device = device;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] data,Throwable error) {
		super.onFailure(statusCode, headers, data, error);
		if (listener != null) {
			listener.onLogFailed(error);
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,byte[] data) {
		super.onSuccess(statusCode, headers, data);
		try {
			if (listener != null){
				// clearLogs comes from fetchSyslog; when it is set, LogPaths.firmwareLogDir is
				// passed to FileUtils.deleteFile before the listener is told.
				if(clearLogs){
					FileUtils.deleteFile(LogPaths.firmwareLogDir);
				}
				// Reports the status code as text, for example "200", not the response body.
				listener.onLogReceived(device, String.valueOf(statusCode));
				
			}
			}catch (Exception e) {
				e.printStackTrace();
				// Exceptions from the deletion or the listener go to onError.
				onError(e);
			}
	}
	
}

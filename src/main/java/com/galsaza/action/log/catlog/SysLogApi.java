/*
 * Starts HTTP GET requests against a device, addressed by its ip, and hands each reply to a
 * handler that reports to the caller's listener. The static methods are synchronized on the class.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;

public final class SysLogApi {
	
	public synchronized static void fetchSyslog(final boolean clearLogs
			, final DeviceItem device ,final LogListener listener){
		// A null device fails at once through the listener, and no request is sent.
		if (device == null) {
			if (listener != null) {
				listener.onLogFailed(new Throwable("device is null"));
			}
		} else {
			HttpHelper.get("http://" + device.ip + "/httpapi.asp?command=getprivatesyslog", new SysLogResponseHandler(listener, clearLogs, device));
		}
	}
	
	public synchronized static void fetchPeerSyslog(final DeviceItem device 
			, final DeviceItem peerDevice, final LogCollectListener listener) {
		// If either device is missing, the collect listener fails without a request being sent.
		if (device == null || peerDevice == null) {
			if (listener != null) {
				new Throwable("device is null");
				listener.onCollectFailed();
			}
		} else {
			// The peer is named by appending ":ip:" and its address to the command.
			HttpHelper.get("http://" + device.ip + "/httpapi.asp?command=getprivatesyslog:ip:" + peerDevice.ip, new PeerSysLogResponseHandler(listener 
					, device , peerDevice));
		}
	}
	
	public synchronized static void fetchSyslogFile(final String fileName,
			final DeviceItem device, final LogListener listener) {
		HttpHelper.get("http://" + device.ip + "/data/sys.log", new SysLogFileHandler(listener, fileName, device));
	}
}

/*
 * Saves a device's downloaded sys.log body under the firmware log folder, using the caller's file
 * name, then hands the text to the listener. A request failure passes the error straight to the
 * listener.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.action.log.LogPaths;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

final class SysLogFileHandler extends StringResponseHandler{
		
	final LogListener listener;
	final String fileName;
	final DeviceItem device;
	
	SysLogFileHandler(LogListener listener, String fileName,DeviceItem device) {
		this.listener = listener;
		this.fileName = fileName;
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
			// Nothing is written when no listener is set.
			if (listener != null){
				// The bytes are decoded here, and later re-encoded, with the platform default
				// charset.
				String data_res = new String(data);
				FileOutputStream os = null;
				try {
					//for logfile
					StringBuffer sb = new StringBuffer();
					sb.append(data_res);
					String logFolderpath = LogPaths.firmwareLogDir;
					File fileDir = new File(logFolderpath);
					// Creates any missing folders on the path to the firmware log folder before
					// the file is opened.
					if(!fileDir.exists()){
						fileDir.mkdirs();
					}
					File writeFileName = new File(logFolderpath+File.separator+fileName);
					if (!writeFileName.exists()) {
						writeFileName.createNewFile();
					}
					// FileOutputStream truncates the file, so an existing file of the same name is
					// overwritten, not appended to.
					os = new FileOutputStream(writeFileName);
					byte[] bs = sb.toString().getBytes();
					os.write(bs);
					os.flush();
				} catch (IOException e) {
					// A write error is only printed; the listener below still receives the text.
					e.printStackTrace();
				} finally {
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				listener.onLogReceived(device, data_res);
			}
			}catch (Exception e) {
				e.printStackTrace();
				onError(e);
			}
	}
	
}

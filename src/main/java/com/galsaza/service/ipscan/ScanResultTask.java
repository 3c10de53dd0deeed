/*
 * Reconciles the cache file for one SSID with the devices that UpnpDeviceManager already knows,
 * then rewrites the file. It reads ip@uuid@statUuid lines and publishes them as
 * service.scanResults. It queues DeviceBroadcastTask for cached devices the manager lacks and
 * IpBroadcastTask for same-subnet addresses in DeviceDebugLogManager.debugLogs. It then writes
 * kept cache entries, then IpScanHelper.deviceMap entries, then every known device. If any cache
 * entry lies outside the local subnet, the file is deleted and the run ends without writing.
 */
package com.galsaza.service.ipscan;

import android.text.TextUtils;
import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceDebugLogManager;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.ipscan.model.IpScanDevice;
import com.galsaza.service.ipscan.network.IpScanHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

final class ScanResultTask implements Runnable {
	final IPScanService service;
	private File file;
	private String ssid;
	private String localIp;
	
	public ScanResultTask(IPScanService service, File file, String ssid, String ip) {
		super();
		this.service = service;
		this.file = file;
		this.ssid = ssid;
		this.localIp = ip;
	}

	@Override
	public final void run() {
		// Gets an empty list when the file is missing or unreadable, which leads to a rewrite
		// built only from deviceMap and the known devices.
		List<IpScanDevice> ipScanEntities = readScanFile();
		Log.i("MUZO-UI", "ipScanEntities: " + String.valueOf(ipScanEntities));
		service.scanResults = ipScanEntities;
		
		for (int i=0; i<ipScanEntities.size(); i++) {
			IpScanDevice entity = ipScanEntities.get(i);
			// The whole cache is dropped at the first entry outside localIp's subnet. Broadcast
			// tasks already queued for earlier entries still run, but debugLogs is not scanned and
			// nothing is written.
			if (!IpScanHelper.isSameSubnet(entity.getIp(), localIp)) {
				IpScanHelper.deleteCacheFile(ssid);
				return;
			}
			
			if (TextUtils.isEmpty(entity.getIp())) {
				continue;
			}
			
			DeviceItem device = UpnpDeviceManager.getInstance().getDevice(entity.getUuid());
        	
        	if (device == null) {
        		Log.i("MUZO-UI", "entity: " + entity.toString());
				// The manager has no device with this uuid, so the device is probed and announced
				// on the notify executor.
				service.notifyExecutor.execute(new DeviceBroadcastTask(this, entity));
        	} else if (!(entity.getIp()).equals(device.ip)) {
        		// A known device whose cached address differs takes the manager's address in
        		// scanResults.
        		entity.setIp(device.ip);
        	}
        }
		
		// Holds each address that SingleIpBroadcastTask found reachable, with the ip as both key
		// and value. Only addresses in the local subnet are re-announced.
		if (!DeviceDebugLogManager.debugLogs.isEmpty()) {
			Iterator<Entry<String, String>> iter = DeviceDebugLogManager.debugLogs.entrySet().iterator() ; 
			while (iter.hasNext()) { 
				Map.Entry<String, String> entry = iter.next(); 
				String devIp = entry.getKey();
				
				if (IpScanHelper.isSameSubnet(devIp, localIp)) {
					Log.i("MUZO-UI", "devIp: " + devIp);
					service.notifyExecutor.execute(new IpBroadcastTask(this, devIp));
				}
			} 
		}
		
		int deviceNumb = service.scanResults.size();
		StringBuffer entityDataStrBuf = new StringBuffer();
		// Maps each uuid to a count. Known devices enter with 1, and each kept cache entry adds
		// its own uuid, which is how duplicates are filtered out below.
		Map<String, Integer> devMap = new HashMap<String, Integer>();
		
		StringBuffer upnpDataStrBuf = new StringBuffer();
		List<DeviceItem> devices = UpnpDeviceManager.getInstance().getAllDevices();
		
		if (!devices.isEmpty()) {
			for (int i=0; i<devices.size(); i++) {
	    		// Each known device is written with the manager's current ip, uuid and status
	    		// uuid.
	    		IpScanDevice dE = new IpScanDevice(devices.get(i).ip, devices.get(i).uuid, devices.get(i).devStatus.uuid);
    			upnpDataStrBuf.append(dE.toString() + "\r\n");
    			devMap.put(dE.getUuid(), 1);
	    	}
		}
		
		// Drop cached entries that are duplicates or already known
		if (!service.scanResults.isEmpty()) {
			// Walks backwards so that remove(i) never shifts an entry that has not been visited
			// yet.
			for (int i=deviceNumb-1; i>=0; i--) {
				IpScanDevice dE = service.scanResults.get(i);
				int count = 0;
				
				Integer c = devMap.get(dE.getUuid());
				if (c == null) {
					count = 0;
				} else {
					count = c.intValue();
				}
				// Example: two cache entries share uuid U, and U is neither known nor in
				// deviceMap. The later entry is visited first, kept, and counted as 1; the earlier
				// entry then sees count 1 and is removed.
				if (!IpScanHelper.deviceMap.containsKey(dE.getUuid()) && count <= 0) {
	    			devMap.put(dE.getUuid(), count + 1);
	    			
	    			// A kept entry with an empty field stays in scanResults but is not written to
	    			// the file.
	    			if (!(TextUtils.isEmpty(dE.getIp())) && !(TextUtils.isEmpty(dE.getUuid())) && !(TextUtils.isEmpty(dE.getStatUuid()))) {
	    				entityDataStrBuf.append(dE.toString() + "\r\n");
	    			}
				} else {
					service.scanResults.remove(i);
	    		}
	    	}
		}
		
		if (!IpScanHelper.deviceMap.isEmpty()) {
			Iterator<Entry<String, IpScanDevice>> iter = IpScanHelper.deviceMap.entrySet().iterator() ; 
			while (iter.hasNext()) {
				Map.Entry<String, IpScanDevice> entry = iter.next(); 
				IpScanDevice dE = entry.getValue();
				
				int count = 0;
				
				Integer c = devMap.get(dE.getUuid());
				if (c == null) {
					count = 0;
				} else {
					count = c.intValue();
				}
				// An entry is written unless a known device or a kept cache entry has the same
				// uuid. Cache entries whose uuid is in deviceMap were removed above, so here the
				// deviceMap copy takes their place.
				if (count <= 0) {
	    			if (!(TextUtils.isEmpty(dE.getIp())) && !(TextUtils.isEmpty(dE.getUuid())) && !(TextUtils.isEmpty(dE.getStatUuid()))) {
	    				entityDataStrBuf.append(dE.toString() + "\r\n");
	    			}
				}
			}
		}
		
		// File order is kept cache entries, then deviceMap entries, then known devices, each on a
		// line ending in CRLF.
		String entityDataStr = entityDataStrBuf.append(upnpDataStrBuf.toString()).toString();

		IpScanHelper.writeToFile(entityDataStr, ssid);
	}

	/**
	 * Parses ip@uuid@statUuid lines. Lines without @ are skipped, a line with fewer than three
	 * parts fails in the inner catch and is dropped, and parts after the third are ignored. A read
	 * error returns whatever was parsed up to that point.
	 */
	private List<IpScanDevice> readScanFile() {
		List<IpScanDevice> list = new ArrayList<IpScanDevice>();
		BufferedReader br = null;
		try {
			InputStreamReader tmp = new InputStreamReader(new FileInputStream(file));
			br = new BufferedReader(tmp);

			String s = null;
			while ((s = br.readLine()) != null) {
				if (s.contains("@")) {
					String ss[] = s.split("@");
					try{
						list.add(new IpScanDevice(ss[0], ss[1], ss[2]));
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

		return list;
	}
}

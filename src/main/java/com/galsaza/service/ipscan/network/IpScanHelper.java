/*
 * Static helpers for the IP scan. It holds a shared map of scanned devices, keeps one cache file
 * per device id in an ipscan folder under the app cache directory, probes TCP port 8819, compares
 * addresses by their first three octets and filters out listed model prefixes. The static block
 * reads WAApplication.instance, so that must be set before this class is first used. The file
 * methods share one ReentrantLock. writeToFile and deleteCacheFile hold it while getCacheFile may
 * call createFileIfAbsent, which locks again; this works only because the lock is reentrant.
 */
package com.galsaza.service.ipscan.network;

import android.text.TextUtils;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.service.ipscan.model.IpScanDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class IpScanHelper {

	/**
	 * Both status callbacks write to this map under a device's uuid, and a later put with the same
	 * uuid replaces the earlier entry.
	 */
	public static ConcurrentHashMap<String, IpScanDevice> deviceMap = new ConcurrentHashMap<String, IpScanDevice>();
	public static final String cacheDir;

	static {
		cacheDir = WAApplication.instance.getCacheDir().getAbsolutePath() + File.separator + "ipscan";
		File cacheDirFile = new File(cacheDir);
		// A plain file at this path also leads to a mkdirs call.
		if (!cacheDirFile.exists() || !cacheDirFile.isDirectory()) {
			cacheDirFile.mkdirs();
		}
	}

	public static boolean isSameSubnet(final String ip1, final String ip2) {

		// With mask 0, ~mask has all bits set, so the next two masking steps leave the packed
		// addresses unchanged.
		int mask = 0;

		// convert those string-represented numbers to the inet-numbers
		long b_ip1 = ipToInt(ip1);
		long b_ip2 = ipToInt(ip2);

		long net1 = b_ip1 & ~mask;
		long net2 = b_ip2 & ~mask;

		// convert to signed integer
		int c_net1 = (int) (net1 & 0xffffff);
		int c_net2 = (int) (net2 & 0xffffff);

		boolean isSame = c_net1 == c_net2;

		return isSame;
	}

	// packs the four octets with the first octet in the lowest byte
	private static int ipToInt(final String ipAddress) {
		int result = 0;
		String[] ipAddressInArray = ipAddress.split("\\.");
		// Any address without exactly four dot-separated parts gives 0, so two such addresses
		// compare as the same subnet.
		if (ipAddressInArray.length != 4) {
			return result;
		}

		byte[] ipBytes = new byte[ipAddressInArray.length];

		for (int x = 0; x < ipBytes.length; ++x) {
			// parseInt throws NumberFormatException on a non-numeric part. The byte cast turns 200
			// into -56.
			ipBytes[x] = (byte) Integer.parseInt(ipAddressInArray[x]);
		}

		for (int i = ipBytes.length - 1; i >= 0; i--) {
			// The second mask removes the sign bits that a negative byte carries into the shift.
			// For example, -56 << 8 is 0xFFFFC800, and the mask 0xFF00 reduces it to 0xC800.
			result |= ipBytes[i] << (i * 8) & (0xff << (i * 8));
		}
		return result;
	}
	
	private static ReentrantLock fileLock = new ReentrantLock();

	public static File getCacheFile(final String deviceId) {
		File file = null;
		// A null id gives null, and writeToFile then fails inside its try and only prints the
		// trace.
		if (deviceId == null) {
			return file;
		}

		final String filePath = cacheDir + File.separator + deviceId;
		file = new File(filePath);
		// Looking up a missing file creates it empty, even when the caller is deleteCacheFile.
		if (!file.exists()) {
			file = createFileIfAbsent(filePath);
		}

		return file;
	}

	public static void writeToFile(final String data, final String deviceId) {

		Log.i("MUZO-UI", "writeHistoryData: " + data);
		
		// The lock is held across the lookup and the write, so writes and deletes for any device
		// run one at a time.
		fileLock.lock();

		File file = getCacheFile(deviceId);

		FileOutputStream fileOutputStream = null;
		try {
			// append is false, so each call replaces the whole file content.
			fileOutputStream = new FileOutputStream(file, false);
			fileOutputStream.write(data.getBytes());
			fileOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (AssertionError e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		fileLock.unlock();
	}
	public static void deleteCacheFile(final String deviceId) {
		fileLock.lock();
		File file = getCacheFile(deviceId);
		if (file != null) {
			file.delete();
		}
		fileLock.unlock();
	}

	private static File createFileIfAbsent(final String filePath) {
		fileLock.lock();
		File file = new File(filePath);
		// This check is repeated under the lock because another caller may have created the file
		// after getCacheFile's own check.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		fileLock.unlock();
		return file;
	}
	
	private final static int IPSCAN_TIMEOUT = 3000;
	private final static int IPSCAN_ENTITY_PORT = 8819;

	public static boolean isReachable(final String ip) {
		boolean isReachable = false;
		long startTime = System.currentTimeMillis();
		InetSocketAddress socketAddr = new InetSocketAddress(ip, IPSCAN_ENTITY_PORT);
		Socket socket = new Socket();
		try {
			// The call waits at most IPSCAN_TIMEOUT ms. Any exception other than AssertionError is
			// dropped silently and leaves the result false.
			socket.connect(socketAddr, IPSCAN_TIMEOUT);
			isReachable = socket.isConnected();
		} catch (AssertionError e) {
			e.printStackTrace();
		} catch (Exception e) {

		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		long endTime = System.currentTimeMillis();
		// The elapsed time is logged only when the attempt took longer than the timeout.
		if (endTime - startTime > IPSCAN_TIMEOUT) {
			Log.i("MUZO-UI", "connect: " + ip + " sped time: " + (endTime - startTime));
		}
		Log.i("MUZO-UI", "connect: " + ip + " " + IPSCAN_ENTITY_PORT + " isconnect: " + isReachable);
		return isReachable;
	}
	
	
	public static boolean isKnownDeviceModel(final String model) {
		// Returns false for a null or empty model. Matching is by case-sensitive prefix, and the
		// callbacks skip devices whose model matches.
		return !TextUtils.isEmpty(model)
				&& (model.startsWith("HMDX")
						|| model.startsWith("bk")
						|| model.startsWith("HX-P590")
						|| model.startsWith("HX-P790")
						|| model.startsWith("HX-W200"));
	}

}

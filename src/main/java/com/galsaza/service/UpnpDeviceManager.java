/*
 * Process-wide registry of discovered UPnP devices, keyed by uuid in insertion order behind a
 * ReentrantLock, with a static uuid-to-IP table kept in step by add and remove. Building the
 * single instance in the static initializer also starts a PlayStatePollingThread over the same
 * map, so polling begins on the first use of the class. addDevice and removeDevice fire
 * EventNotifier events after unlocking, while removeDeviceSilently and clear fire none. lock() and
 * unlock() expose the lock for sections spanning several calls.
 */
package com.galsaza.service;

import com.ixbenix.util.DebugLog;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class UpnpDeviceManager {
    private static UpnpDeviceManager instance;
    /**
     * ControlDeviceInfoCallback clears this flag after each handled status result.
     */
    public static boolean refreshing;
    /**
     * ControlDeviceInfoCallback drops a uuid's entry here once that device's info has been
     * handled.
     */
    public static ConcurrentHashMap<String, String> deviceNames;
    public static ConcurrentHashMap<String, DeviceItem> deviceMap;
    public static ConcurrentHashMap<String, String> uuidToIp;

    private LinkedHashMap<String, DeviceItem> devices;
    private ReentrantLock lock;
    PlayStatePollingThread pollingThread;

    static {
        // The instance is built before the static maps below are assigned, so the constructor must
        // not touch them.
        instance = new UpnpDeviceManager();
        refreshing = false;
        deviceNames = new ConcurrentHashMap<String, String>();
        deviceMap = new ConcurrentHashMap<String, DeviceItem>();
        uuidToIp = new ConcurrentHashMap<String, String>();
    }

    public static UpnpDeviceManager getInstance() {
        return instance;
    }

    private UpnpDeviceManager() {
        devices = new LinkedHashMap<String, DeviceItem>();
        lock = new ReentrantLock();

        // The field is always null at this point, so the single instance starts exactly one
        // polling thread.
        if (pollingThread == null) {
            pollingThread = new PlayStatePollingThread(devices);
            pollingThread.start();
        }
    }

    public final void  removeDevice(String uuid) {
        lock.lock();
        try {
            DebugLog.log("removeDeviceItemByuuid  " + uuid);
            devices.remove(uuid);
            uuidToIp.remove(uuid);

        } finally {
            lock.unlock();
        }
         EventNotifier.getInstance().notifyDeviceRemoved();
    }

    public final void  addDevice(String uuid, DeviceItem device) {
        lock.lock();
        try {
            DebugLog.log("add into upnpDevices  " + device.ssid);
            devices.put(uuid, device);
            // uuidToIp is keyed by device.uuid while the map uses the uuid argument; the two stay
            // in step only when callers pass device.uuid.
            uuidToIp.put(device.uuid, device.ip);

        } finally {
            lock.unlock();
        }
         EventNotifier.getInstance().notifyDeviceAdded();
    }

    public final boolean containsDevice(DeviceItem item) {
        return devices.containsKey(item.uuid);
    }

    public final void lock() {
        lock.lock();
    }

    public final void  removeDeviceSilently(String uuid) {
        lock.lock();
        try {
            devices.remove(uuid);
            uuidToIp.remove(uuid);
        } finally {
            lock.unlock();
        }
    }

    public final DeviceItem getDevice(String uuid) {
        lock.lock();
        try {
            return devices.get(uuid);
        } finally {
            lock.unlock();
        }
    }

    public final void unlock() {
        lock.unlock();
    }

    /**
     * Returns a new list of items whose slaveRole is "master", in insertion order;
     * ControlDeviceInfoCallback uses its first element. Every stored item needs a non-null
     * slaveRole.
     */
    public final List<DeviceItem> getMasterDevices() {
        List<DeviceItem> masters = new ArrayList<DeviceItem>();
        lock.lock();
        for (DeviceItem device : devices.values()) {
            if (!device.slaveRole.equals("master")) {
                continue;
            }
            masters.add(device);
        }
        lock.unlock();
        return masters;
    }

    /**
     * The copy is taken under the lock, so callers can iterate it while devices are added or
     * removed.
     */
    public final List<DeviceItem> getAllDevices() {
        lock.lock();
        List<DeviceItem> all = new ArrayList<DeviceItem>();
        all.addAll(devices.values());
        lock.unlock();
        return all;
    }

    public final int size() {
        lock.lock();
        try {
            return devices.size();
        } finally {
            lock.unlock();
        }
    }

    public final boolean hasDevices() {
        return devices.size() > 0;
    }

    public final void clear() {
        lock.lock();
        try {
            devices.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Polling ends after the loop's current sleep and pass.
     */
    public final void stopPolling() {
        if (pollingThread != null) {
            pollingThread.stopPolling();
        }
    }

}

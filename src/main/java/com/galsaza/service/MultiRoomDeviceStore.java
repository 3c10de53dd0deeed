/*
 * Process-wide store of multiroom member devices, keyed by uuid in insertion order and guarded by
 * one ReentrantLock. The single instance is built in the static initializer, so getInstance never
 * returns null. Adds and removes fire EventNotifier slave events after the lock is released; clear
 * fires none. lock() and unlock() expose the same reentrant lock so a caller can hold it across
 * several calls, and each lock() needs a matching unlock().
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class MultiRoomDeviceStore {
    private static MultiRoomDeviceStore instance;
    /**
     * Insertion order is kept, so getDevicesByOwner returns members in the order they were added.
     */
    private LinkedHashMap<String, DeviceItem> devices;
    private ReentrantLock lock;

    public static MultiRoomDeviceStore getInstance() {
        return instance;
    }

    private MultiRoomDeviceStore() {
        devices = new LinkedHashMap<String, DeviceItem>();
        lock = new ReentrantLock();
    }

    public final void  removeDevice(String uuid) {
        lock.lock();
        try {
            devices.remove(uuid);

        } finally {
            lock.unlock();
        }
        // The notification runs outside the lock and fires even when the uuid was not stored.
        EventNotifier.getInstance().notifySlaveRemoved();
    }

    public final void  addDevice(String uuid, DeviceItem item) {
        lock.lock();
        try {
            devices.put(uuid, item);
           
        } finally {
            lock.unlock();
        }
        EventNotifier.getInstance().notifySlaveAdded();
    }

    public final DeviceItem getDevice(String uuid) {
        DeviceItem device;
        lock.lock();
        device = devices.get(uuid);
        lock.unlock();
        return device;
    }

    public final void lock() {
        lock.lock();
    }

    /**
     * Builds a new list of members whose router equals master, in insertion order; every stored
     * item needs a non-null router for the comparison.
     */
    public final List<DeviceItem> getDevicesByOwner(String master) {
        List<DeviceItem> members = new ArrayList<DeviceItem>();
        lock.lock();
        for (DeviceItem device : devices.values()) {
            if (!device.router.equals(master)) {
                continue;
            }
            members.add(device);
        }
        lock.unlock();
        return members;
    }

    public final void unlock() {
        lock.unlock();
    }

    public final void clear() {
        lock.lock();
        try {
            devices.clear();
        } finally {
            lock.unlock();
        }
    }

    public final Collection<DeviceItem> getAllDevices() {
        lock.lock();
        try {
            return devices.values();
        } finally {
            lock.unlock();
        }
    }

    public final int size() {
        lock.lock();
        try {
            return devices.size();
        } finally {
            lock.unlock();
        }
    }

    static {
        instance = new MultiRoomDeviceStore();
    }

}

/*
 * Process-wide registry of Cling devices, kept in two Android ArrayAdapters: a main device list
 * and a cache list. Each method takes the shared ReentrantLock. init must run first because it
 * creates both adapters. Lookups and removals by name compare UDN strings. Updates find entries
 * through Device equals and keep each entry's position. Changes to the cache also notify
 * MenuModel.
 */
package com.galsaza.model;

import android.app.Application;
import android.widget.ArrayAdapter;

import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;

public final class DeviceListManager {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static DeviceListManager INSTANCE = new DeviceListManager();
    public Device currentDevice;
    public int selectedIndex = -1;
    public int mode = 0;
    public int level = 1;
    /**
     * Both adapters stay null until init; every method except findDeviceByName uses them without a
     * null check.
     */
    private ArrayAdapter<Device> deviceAdapter;
    private ArrayAdapter<Device> cacheAdapter;
    public String selectedDeviceName;

    /**
     * Guards both adapters; the synchronized methods take it as well, so those mutators hold both
     * the monitor and this lock.
     */
    ReentrantLock lock = new ReentrantLock();

    private DeviceListManager() {
    }

    public static DeviceListManager getInstance() {
        return INSTANCE;
    }

    /**
     * 按名字查找Device
     *
     * @param name 设备名
     * @return 设备
     */
    public final Device findDeviceByName(String name) {

        // The lock is taken before the emptiness check, so the early return has to unlock by hand;
        // the finally below covers only the loop.
        lock.lock();
        if (deviceAdapter == null || deviceAdapter.getCount() == 0) {
            lock.unlock();
            return null;
        }
        try {
            for (int i = 0; i < deviceAdapter.getCount(); i++) {
                Device device = deviceAdapter.getItem(i);
                if ((device == null) || (device.getIdentity() == null)) {
                    continue;
                }
                // Matching uses the device's UDN string, not a display name; a null name skips
                // every entry and yields null.
                String itemName = device.getIdentity().getUdn().toString();
                if ((itemName == null) || (name == null)) {
                    continue;
                }
                if (itemName.equals(name)) {
                    return device;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 初始化adapter
     *
     * @param context 上下文
     */

    public final void init(Application context) {
        lock.lock();
        try {
            // Calling init again replaces both adapters with empty ones and clears the current
            // device and name; a reference already returned by getCacheAdapter still points at the
            // old cache list.
            deviceAdapter = new ArrayAdapter<Device>(context, android.R.layout.simple_list_item_1);
            cacheAdapter = new ArrayAdapter<Device>(context, android.R.layout.simple_list_item_1);
            currentDevice = null;
            selectedDeviceName = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 添加或更新Device
     *
     * @param device 设备
     */
    public final synchronized void addOrUpdateDevice(Device device) {
        lock.lock();
        try {
            // getPosition relies on Device equals; removing and reinserting at the same index
            // swaps in the new instance without moving it, while an unseen device is appended at
            // the end.
            int position = deviceAdapter.getPosition(device);
            if (position >= 0) {
                deviceAdapter.remove(device);
                deviceAdapter.insert(device, position);
            } else {
                deviceAdapter.add(device);
            }
            deviceAdapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }
    }

    public final int getCacheCount() {
        lock.lock();
        try {
            return cacheAdapter.getCount();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 按名字删除设备
     *
     * @param name 设备名
     * @return 设备
     */
    public final Device removeDeviceByName(String name) {
        lock.lock();
        Device device = null;
        int i = 0;
        try {
            while (i < deviceAdapter.getCount()) {
                // device is reset to null after each miss, so a null after the loop means no
                // entry's UDN matched name.
                device = deviceAdapter.getItem(i);
                String itemName = device.getIdentity().getUdn().toString();
                if (itemName != null && itemName.equals(name)) {
                    break;
                }
                device = null;
                i++;
            }
            if (device == null) {
                return null;
            }
            deviceAdapter.remove(device);
            return device;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 添加替身
     *
     * @param device 设备
     */
    public final synchronized void addToCache(Device device) {
        lock.lock();
        try {
            int position = cacheAdapter.getPosition(device);
            if (position >= 0) {
                cacheAdapter.remove(device);
                cacheAdapter.insert(device, position);
            } else {
                cacheAdapter.add(device);
            }
            // MenuModel is notified before the adapter refresh, for both an insert and a
            // replacement.
            com.galsaza.model.event.MenuModel.getInstance().notifyMdsChanged();
            cacheAdapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }

    }

    /**
     * 获取Adapter
     */
    public final ArrayAdapter<Device> getCacheAdapter() {
        lock.lock();
        try {
            // Returns the shared adapter itself, so anything done through it later happens outside
            // this lock.
            return cacheAdapter;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 删除替身
     *
     * @param device 设备
     */
    public final synchronized void removeFromCache(Device device) {
        lock.lock();
        try {
            int position = cacheAdapter.getPosition(device);

            if (position >= 0) {
                cacheAdapter.remove(device);
            }
            // Listeners are notified even when the device was not in the cache.
            com.galsaza.model.event.MenuModel.getInstance().notifyMdsChanged();
            cacheAdapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 清空替身缓存
     */
    public final void clearCache() {
        lock.lock();
        try {
            // Unlike removeFromCache, this does not notify MenuModel.
            cacheAdapter.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 清除所有设备
     */
    public final void clearDevices() {
        lock.lock();
        try {
            deviceAdapter.clear();
        } finally {
            lock.unlock();
        }
    }

}

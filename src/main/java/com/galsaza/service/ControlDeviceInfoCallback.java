/*
 * Handles the answer to a device-status request made by a DeviceInfoFetchThread, filling that
 * thread's DeviceItem (owner.info) with role, mask and status fields and publishing it. A device
 * whose Status matches a known model, or a known uuid prefix, is removed through the scan owner
 * instead. MultiType "1" devices leave the member store, are re-registered, and have their
 * SlaveList expanded into member items, each given a volume request answered by SlaveInfoCallback.
 * MultiType "0" devices are attached to the first known master and then added. On error the call
 * waits two seconds and asks the fetch thread to fetch again.
 */
package com.galsaza.service;

import config.RuntimeConfig;

import android.content.Context;
import android.util.Log;

import com.ixbenix.util.DebugLog;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.service.ipscan.network.IpScanHelper;
import com.galsaza.utils.HttpClientUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 回调
 * 
 */
final class ControlDeviceInfoCallback implements ResultCallback {
    /**
     * The fetch thread whose info, device and deviceInfo fields this callback reads and fills;
     * SlaveInfoCallback reaches the same thread through it.
     */
    final DeviceInfoFetchThread owner;

    /**
     * 请求成功状态返回
     */
    @Override
    public final void onSuccess(Map values) {
        // A result without MultiType leaves the device untouched and skips the registration and
        // notifications at the end.
        if (values == null || !values.containsKey("MultiType")) {
            return;
        }

        final String slaveType = values.get("MultiType").toString();
        final String slaveMask = values.get("SlaveMask").toString();

        if (slaveType.equals("1")) {
            // With isNetworkMetered set, every MultiType "1" device becomes master; otherwise only
            // the device at the fixed IP literal below does, and any other becomes slave.
            if (WAApplication.instance.isNetworkMetered) {
                owner.info.slaveRole = "master";

            } else {
                if (owner.info.ip.equals("10.10.10.254")) {
                    owner.info.slaveRole = "master";
                } else {
                    owner.info.slaveRole = "slave";
                }
            }
        } else if (slaveType.equals("0")) {
            owner.info.slaveRole = "slave";
        } else {
            // Any other MultiType, for example "2", records an unknown role and returns before
            // Status, registration, the active-device swap and the device-added notification.
            owner.info.slaveRole = "unkown";
            return;
        }

        // Status
        if (values.containsKey("Status")) {
            DeviceProperty devStatus = DeviceProperty.parseJson(values.get("Status").toString());

            // A known model project, or (unless RuntimeConfig.keepKnownPrefixSpeakers is set) a
            // uuid with a known prefix, removes the device and stops here, so it is never added to
            // the manager.
            if (IpScanHelper.isKnownDeviceModel(devStatus.project)) {
                owner.owner.onDeviceRemoved(owner.device);
                return;
            } else {
                if (!RuntimeConfig.keepKnownPrefixSpeakers) {
                    if (HttpClientUtils.isKnownPrefix(devStatus.uuid)) {
                        owner.owner.onDeviceRemoved(owner.device);
                        return;
                    }
                }
            }

            owner.info.devStatus = devStatus;
            // The internet flag is set to 1 whatever the parsed Status held.
            owner.info.devStatus.setInternet(1);
            // SlaveMask "1" gives "mask"; any other value gives "unmask".
            owner.info.maskState = slaveMask.equals("1") ? "mask" : "unmask";
            owner.info.ssid = devStatus.ssid;
            owner.info.name = devStatus.deviceName;
            owner.info.label = devStatus.groupName;
            owner.info.hostName = devStatus.project;
            // upnpVersion must be a decimal integer string, or parseInt throws
            // NumberFormatException out of onSuccess.
            owner.info.playerStatus.retryCount = Integer.parseInt(devStatus.upnpVersion);

            DebugLog.log("getControlDeviceInfo  " + owner.info.ssid + "    "
                         + owner.info.devStatus.versionUpdate + "    "
                         + owner.info.devStatus.build);

            {
                Context context = WAApplication.instance;
                String uuid = owner.info.uuid;
                String buildDate = devStatus.release;
                // The build date is kept per device under uuid + "BuildDate" in the pf_builddate
                // preferences, e.g. uuid " abc " gives key "abcBuildDate"; a null or blank release
                // leaves the stored value as it was.
                if (buildDate != null && buildDate.trim().length() != 0) {
                    context.getSharedPreferences("pf_builddate", Context.MODE_PRIVATE).edit()
                        .putString(uuid.trim() + "BuildDate", buildDate).commit();
                }
            }
        }

        // A MultiType "1" device leaves the member store, any duplicate entry is cleared, and it
        // is added again with the refreshed info.
        if (slaveType.equals("1")) {
            // 删掉 store 里的slave
            MultiRoomDeviceStore.getInstance().removeDevice(owner.info.uuid);

            // 更新 UpmpManager 中本设备状态
            UpnpDeviceListener.removeDuplicateDevice(owner.owner, owner.info);

            UpnpDeviceListener.addDevice(owner.info);

            // 从slavelist取slaves
            if (values.containsKey("SlaveList")) {
                String slaveList = "";
                try {
                    slaveList = values.get("SlaveList").toString();

                    JSONObject json = new JSONObject(slaveList);
                    // The slaves count only gates the loop; the loop itself walks the real length
                    // of slave_list. Any JSON error ends the remaining members and is only
                    // printed, while the steps after this block still run.
                    int n = json.getInt("slaves");
                    if (n > 0) {
                        JSONArray array = json.getJSONArray("slave_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject slave = array.getJSONObject(i);
                            // Each member becomes owner.deviceInfo, the field SlaveInfoCallback
                            // writes its parsed status into, before its volume request is sent.
                            owner.deviceInfo = DeviceItem.fromJson(slave);
                            owner.deviceInfo.router = owner.info.uuid;
                            MultiroomApi.getSlaveVolume(owner.info, owner.deviceInfo, new SlaveInfoCallback(ControlDeviceInfoCallback.this));
                            owner.deviceInfo.routerAlias = owner.info.name;
                            UpnpDeviceListener.storeDevice(owner.deviceInfo);

                            // With isNetworkMetered clear, a copy of the member already held by
                            // UpnpDeviceManager also gets this device's uuid and name as router
                            // and alias.
                            if (!WAApplication.instance.isNetworkMetered) {
                                DeviceItem itemTemp = UpnpDeviceManager.getInstance()
                                                          .getDevice(owner.deviceInfo.uuid);
                                if (itemTemp != null) {
                                    itemTemp.router = owner.info.uuid;
                                    itemTemp.routerAlias = owner.info.name;

                                }
                            }

                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        } else if (slaveType.equals("0")) {
            // With isNetworkMetered clear, a member takes the first master in the manager's
            // insertion order as its router; with no master, its router fields stay as they were.
            if (!WAApplication.instance.isNetworkMetered) {
                List<DeviceItem> masters = UpnpDeviceManager.getInstance().getMasterDevices();
                if (masters.size() > 0) {
                    DeviceItem master = masters.get(0);
                    owner.info.router = master.uuid;
                    owner.info.routerAlias = master.name;

                }
            }

            UpnpDeviceListener.addDevice(owner.info);
        }
        // If the active device has this uuid, it is replaced by the refreshed item.
        DeviceItem curr = WAApplication.instance.activeDevice;
        if (curr != null && curr.uuid.equals(owner.info.uuid)) {
            WAApplication.instance.activeDevice = owner.info;
        }
        // Reached for both MultiType "0" and "1": the pending name entry is dropped, the
        // refreshing flag ends and listeners are told a device was added.
        UpnpDeviceManager.deviceNames.remove(owner.info.uuid);

        UpnpDeviceManager.refreshing = false;
        EventNotifier.getInstance().notifyDeviceAdded();

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // Each failure blocks the calling thread for two seconds before retryFetch; an interrupt
        // only cuts the wait short.
        Log.w("GetControlDeviceInfo", owner.info.uuid + " 请求设备状态失败，再次请求:" + e.getMessage());
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        owner.retryFetch();
    }

    ControlDeviceInfoCallback(final DeviceInfoFetchThread fetchThread) {
        owner = fetchThread;
    }

}

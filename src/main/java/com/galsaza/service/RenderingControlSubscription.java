/*
 * Receives RenderingControl GENA events for one controller and parses them with DlnaEventParser.
 * It applies volume, channel, mask, slave volume or channel, and name changes to DeviceItems. Then
 * it sends broadcasts and notifier calls. A failed subscription increments
 * renderingControlAttempts and asks the controller to subscribe again; any received event resets
 * the count to 0. All handling sits in one try block, so a bad value stops only the current event.
 */
package com.galsaza.service;

import android.content.Intent;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.callback.event.DlnaEventParser;
import com.galsaza.utils.AppLog;

import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.meta.Service;

/**
 * Turns RenderingControl events for one PlayQueueController into DeviceItem updates and
 * broadcasts. Each event is handled by the first matching key group only.
 */
final class RenderingControlSubscription extends org.teleal.cling.controlpoint.SubscriptionCallback {
    /**
     * This controller's deviceInfo is the main target; slave updates go to DeviceItems found in
     * MultiRoomDeviceStore instead.
     */
    final PlayQueueController device;

    RenderingControlSubscription(PlayQueueController device, Service service) {
        super(service);
        this.device = device;
    }

    @Override
    protected final void eventsMissed(GENASubscription subscription) {
        // Missed events are only logged; no state is refreshed.
        AppLog.trace("subscription", "RenderingControl:Subscription:missed:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void established(GENASubscription subscription) {
        AppLog.trace("subscription", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void ended(GENASubscription subscription) {
        AppLog.trace("subscription", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void failed() {
        AppLog.trace("subscription", "RenderingControl Subscription failed  :" + device.deviceInfo.ssid);
        // No limit is checked here, so each failure triggers one more subscribe call.
        device.renderingControlAttempts++;
        device.subscribeRenderingControl();
    }

    @Override
    protected final void eventReceived(GENASubscription subscription) {
        // Reset before parsing, so even an event whose map comes back null counts as contact.
        device.renderingControlAttempts = 0;
        Map map = DlnaEventParser.parseRenderingControl(subscription);
        if(map != null) {
            AppLog.log("M23", (new StringBuilder())
                .append("makeDlnaSubscriptionRenderingControl eventReceived:")
                .append(map.toString()).toString());
            String s;
            Intent intent;
            try {
                // Needs both Mute and Volume, though the Mute value itself is not read.
                if (map.containsKey("Mute") && map.containsKey("Volume")) {
                    int volume = Integer.parseInt((String) map.get("Volume"));
                    // Same split as for polls: below 1000 volume is set directly, otherwise it is
                    // set with the event's TimeStamp, "0" if absent.
                    int upnpVersion = Integer.parseInt(device.deviceInfo.devStatus.upnpVersion);
                    if (upnpVersion < 1000) {
                        if (device.deviceInfo != null)
                            device.deviceInfo.playerStatus.updateVolume(volume);
                    } else if (upnpVersion >= 1000) {
                        s = "0";
                        if (map.containsKey("TimeStamp"))
                            s = ((String) map.get("TimeStamp")).toString();
                        if (device.deviceInfo != null)
                            device.deviceInfo.playerStatus.updateVolumeFromMessage(volume, s);
                    }
                    // Receivers match this action string exactly, spaces included.
                    WAApplication.instance.sendBroadcast(new Intent(
                        "volume button open and update infos"));
                    device.deviceInfo.playerStatus.broadcastUpdate();
                } else
                if (map.containsKey("slave_rm")) {
                    // Slave removal and addition events are only logged.
                    AppLog.log("slave_rm", (new StringBuilder())
                        .append("slave_rm:")
                        .append((String) map.get("slave_rm"))
                        .toString());
                } else
                if (map.containsKey("slave_add"))
                    AppLog.log("slave_add", (new StringBuilder())
                        .append("slave_add:")
                        .append((String) map.get("slave_add"))
                        .toString());
                else
                if (map.containsKey("SlaveMask")) {
                    s = (String) map.get("SlaveMask");
                    DeviceItem deviceInfo = UpnpDeviceManager.getInstance().getDevice(device.deviceInfo.uuid);
                    if (deviceInfo != null) {
                        // "0" maps to "unmask" and any other value to "mask". The controller's own
                        // copy is updated only when UpnpDeviceManager knows the device, but
                        // notifyDeviceAdded fires either way.
                        deviceInfo.maskState = s.equals("0") ? "unmask" : "mask";
                        device.deviceInfo.maskState = s.equals("0") ? "unmask" : "mask";
                    }
                    EventNotifier.getInstance().notifyDeviceAdded();
                } else
                if (map.containsKey("Channel")) {
                    s = (String) map.get("Channel");
                    if (device.deviceInfo != null) {
                        // Not parsed, so nothing throws: "0" gives 0, "1" gives 1, and anything
                        // else, such as "2" or "x", gives 2.
                        int channel = s.equals("0") ? 0 : s.equals("1") ? 1 : 2;
                        device.deviceInfo.playerStatus.updateChannel(channel);
                    }
                    WAApplication.instance.sendBroadcast(
                        new Intent("volume button open and update infos"));
                } else
                if (map.containsKey("Slave")) {
                    Log.i("MUZO-UI", "MC.containsKey(Slave)");
                    // Needs slaveUUID. volumechange wins over channelchange, and the timestamps
                    // are passed as read, so they are null when their keys are absent.
                    if (map.containsKey("slaveUUID")) {
                        String slaveUuid = (String) map.get("slaveUUID");
                        String value;
                        String timeStamp;
                        if (map.containsKey("volumechange")) {
                            value = (String) map.get("volumechange");
                            timeStamp = (String) map.get("volumechangeTimeStamp");
                            if (device.deviceInfo != null) {
                                DeviceItem deviceInfo = MultiRoomDeviceStore.getInstance().getDevice(slaveUuid);
                                if (deviceInfo != null) {
                                    Log.i("MUZO-UI", "dev != null ");
                                    deviceInfo.playerStatus.updateVolumeFromMessage(Integer.parseInt(value), timeStamp);
                                    WAApplication.instance.sendBroadcast(new Intent(
                                        "volume button open and update infos"));
                                    // After a slave volume change, the master's playerStatus
                                    // broadcast also fires; the channel path sends only the
                                    // intent.
                                    device.deviceInfo.playerStatus.broadcastUpdate();
                                }
                            }
                        } else
                        if (map.containsKey("channelchange")) {
                            value = (String) map.get("channelchange");
                            timeStamp = (String) map.get("channelchangeTimeStamp");
                            if (device.deviceInfo != null) {
                                DeviceItem deviceInfo = MultiRoomDeviceStore.getInstance().getDevice(slaveUuid);
                                if (deviceInfo != null) {
                                    deviceInfo.playerStatus.updateChannelFromMessage(Integer.parseInt(value), timeStamp);
                                    WAApplication.instance.sendBroadcast(new Intent(
                                       "volume button open and update infos"));
                                }
                            }
                        }
                    }
                } else
                if (map.containsKey("DeviceName")) {
                    // Always true here. GroupName is read only inside this group, so an event
                    // carrying GroupName without DeviceName changes nothing.
                    if (map.containsKey("DeviceName")) {
                        s = (String) map.get("DeviceName");
                        if (device.deviceInfo != null)
                            device.deviceInfo.name = s;
                    }
                    if (map.containsKey("GroupName")) {
                        s = (String) map.get("GroupName");
                        if (device.deviceInfo != null)
                            device.deviceInfo.label = s;
                    }
                    EventNotifier.getInstance().notifyDeviceAdded();
                    PlayerNotifier.getInstance().updateAlias();
                    // The action string ends in a space, and receivers must match it exactly.
                    intent = new Intent("album info update ");
                    WAApplication.instance.sendBroadcast(intent);
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so a later event still gets handled.
                e.printStackTrace();
            }
        }
    }
}

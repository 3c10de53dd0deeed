/*
 * Handles one play-info poll. The raw map goes to the optional listener first, then its entries
 * are copied into the controller's DeviceItem playerStatus and devStatus. Required keys are read
 * with get().toString(), so a missing one throws and everything after it is skipped. Optional keys
 * fall back to defaults. The fields applied depend on the stored upnpVersion. Below 1000, volume
 * and channel are applied directly. At 1000 and above, volume goes through a timestamped update
 * and channel is applied only once, while firstRun is set. A VerUpdateFlag of "1" queues a
 * firmware check and may start a DeviceStatusCallback fetch.
 */
package com.galsaza.service;

import com.ixbenix.util.DebugLog;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.service.callback.device.DeviceInfoFetcher;
import com.galsaza.utils.AppLog;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.alarm.TextUtils2.StringUtils;

import java.util.Map;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.meta.Device;

/**
 * Applies a polled play-info map to the controller's DeviceItem after handing the raw map to the
 * listener.
 */
final class PlayInfoCallback implements ResultCallback {
   /**
    * The controller whose deviceInfo is updated; DeviceStatusCallback reaches it through
    * parent.device.
    */
   final PlayQueueController device;
   final ResultCallback listener;

   PlayInfoCallback(PlayQueueController controller, ResultCallback resultcallback) {
      device = controller;
      listener = resultcallback;
   }

   @Override
   public final void onSuccess(Map map) {
      // The listener sees the map before any parsing, so it still receives polls whose fields
      // later fail to parse.
      if (listener != null) {
         listener.onSuccess(map);
      }
      if (WAApplication.isBooting) {
         // Each poll during boot stores the device's uuid in sessionCache, as both key and value.
         WAApplication.sessionCache.put(device.deviceInfo.uuid, device.deviceInfo.uuid);
      }
      try {
         // A missing required key makes toString throw a NullPointerException, caught at the end,
         // so nothing below runs for that poll.
         String CurrentTransportState = map.get("CurrentTransportState").toString();
         String TrackDuration = map.get("TrackDuration").toString();
         String TrackMetaData = map.get("TrackMetaData").toString();
         String TrackURI = map.get("TrackURI").toString();
         String RelTime = map.get("RelTime").toString();
         String LoopMode = map.get("LoopMode").toString();
         String CurrentVolume = map.get("CurrentVolume").toString();
         // Defaults to "0" when absent. It is used only by updateVolumeFromMessage in the
         // upnpVersion >= 1000 branch.
         String TimeStamp = "0";
         if (map.containsKey("TimeStamp")) {
            TimeStamp = map.get("TimeStamp").toString();
         }
         // The && short-circuits, so SubNum is parsed only when present. A value below 2, such as
         // "0" or "1", re-issues getInfoEx on the provider registered for this uuid. If none is
         // registered, one is created and registered first. A non-numeric SubNum throws and aborts
         // the whole update.
         if (map.containsKey("SubNum")
                 && Integer.parseInt(map.get("SubNum").toString()) < 2) {
            if (device.deviceInfo != null) {
               PlayQueueController providerimpl = DlnaServiceManager.getInstance().getProvider(device.deviceInfo.uuid);
               if (providerimpl == null) {
                  providerimpl = new PlayQueueController(device.deviceInfo);
                  DlnaServiceManager.getInstance().addProvider(device.deviceInfo.uuid, providerimpl);
               }
               providerimpl.getInfoEx();
               device.deviceInfo.playerStatus.setLastMessageTime("0");
            }
         }
         // Read after the SubNum step, so if one of these is missing, the getInfoEx request above
         // has already been sent.
         String CurrentChannel = map.get("CurrentChannel").toString();
         String SlaveList = map.get("SlaveList").toString();
         String TrackSource = map.get("TrackSource").toString();
         String PlayMedium = "";
         if (map.containsKey("PlayMedium")) {
            PlayMedium = map.get("PlayMedium").toString();
         }
         // Absent optional keys default to InternetAccess "1", BatteryFlag, BatteryPercent and
         // VerUpdateFlag "0", and PlayMedium "".
         String InternetAccess = "1";
         if (map.containsKey("InternetAccess")) {
            InternetAccess = map.get("InternetAccess").toString();
         }
         String BatteryFlag = "0";
         if (map.containsKey("BatteryFlag")) {
            BatteryFlag = map.get("BatteryFlag").toString();
         }
         String BatteryPercent = "0";
         if (map.containsKey("BatteryPercent")) {
            BatteryPercent = map.get("BatteryPercent").toString();
         }
         String VerUpdateFlag = "0";
         if (map.containsKey("VerUpdateFlag")) {
            VerUpdateFlag = map.get("VerUpdateFlag").toString();
         }
         if (VerUpdateFlag.equals("1")) {
            // getInstance() is called before the static addTask, and the task is queued on every
            // poll that carries the flag.
            FirmwareChecker.getInstance();
            FirmwareChecker.addTask(device.deviceInfo);
         }
         if (device.deviceInfo != null) {
            device.deviceInfo.devStatus.versionUpdate = VerUpdateFlag;
            // A status fetch runs only when an update is flagged and the stored newVersion is
            // empty or starts with "0". For example, "" or "0.1" fetches, "4.2" does not.
            if (VerUpdateFlag.equals("1")
                    && (StringUtils.isEmpty(device.deviceInfo.devStatus
                    .newVersion) || device.deviceInfo.devStatus
                    .newVersion.startsWith("0"))) {
               Device upnpDevice = DeviceListManager.getInstance().findDeviceByName(device.deviceInfo.uuid);
               // An exception thrown synchronously by fetchStatus goes to the callback's onError,
               // which ignores it, so the poll carries on.
               ResultCallback statusCallback = new DeviceStatusCallback(this);
               try {
                  DeviceInfoFetcher.fetchStatus(upnpDevice, statusCallback);
               } catch (Exception e) {
                  statusCallback.onError(e);
               }
            }
            DebugLog.log(new StringBuilder(" DD   ")
                    .append(device.deviceInfo.name)
                    .append("  ==  ")
                    .append(device.deviceInfo.devStatus
                            .versionUpdate.equals("1")).toString());
            PlayerStatus playerStatus = device.deviceInfo.playerStatus;
            // Parsed even when not applied below, so a non-numeric InternetAccess still aborts the
            // rest of the update.
            int internetState = Integer.parseInt(InternetAccess);
            // The internet state from this poll is only applied when the device has been idle for more than 9 seconds.
            if (System.currentTimeMillis() - device.lastActiveTime > 9000L) {
               device.deviceInfo.devStatus.setInternet(internetState);
            }
            // Taken from the stored devStatus, not from this map. A non-numeric upnpVersion aborts
            // the update. The else-if covers every other value, so exactly one branch runs.
            int upnpVersion = Integer.parseInt(device.deviceInfo.devStatus.upnpVersion);
            String deviceName;
            if (upnpVersion < 1000) {
               playerStatus.updateSource(TrackSource);
               playerStatus.updateTrackSource(PlayMedium);
               playerStatus.setAlbumCover(TrackURI);
               playerStatus.updatePlayStatus(CurrentTransportState);
               // Below 1000, volume, play mode and channel are applied on every poll.
               playerStatus.updateVolume(Integer.parseInt(CurrentVolume));
               AppLog.log("M23", "GetInfoEx upnp_version<1000");
               playerStatus.updatePlayMode(Integer.parseInt(LoopMode));
               playerStatus.updateTickTime(ModelUtil.fromTimeString(RelTime));
               playerStatus.setUpdateTime(ModelUtil.fromTimeString(TrackDuration));
               playerStatus.updateSlaves(SlaveList);
               playerStatus.updateAlbumInfo(TrackMetaData);
               playerStatus.updateChannel(Integer.parseInt(CurrentChannel));
               deviceName = device.deviceInfo.name;
               AppLog.log("mbattery", (new StringBuilder())
                   .append(deviceName).append("    ").append(BatteryFlag)
                   .append("    ").append(BatteryPercent).toString());

               // Both battery values are parsed as ints; with the defaults this is
               // updateBattery(0, 0).
               playerStatus.updateBattery(
                   Integer.parseInt(BatteryFlag),
                   Integer.parseInt(BatteryPercent));

            } else if (upnpVersion >= 1000) {
               playerStatus.setAlbumCover(TrackURI);
               playerStatus.updatePlayMode(Integer.parseInt(LoopMode));
               playerStatus.updateSource(TrackSource);
               playerStatus.updateTrackSource(PlayMedium);
               playerStatus.setAlbumCover(TrackURI);
               playerStatus.updatePlayStatus(CurrentTransportState);
              AppLog.log("M23", "GetInfoEx upnp_version >= 1000");
              playerStatus.updateSlaves(SlaveList);
              AppLog.log("mbattery", (new StringBuilder())
                  .append(device.deviceInfo.name).append("    ")
                  .append(BatteryFlag).append("    ")
                  .append(BatteryPercent).toString());

              playerStatus.updateBattery(
                  Integer.parseInt(BatteryFlag),
                  Integer.parseInt(BatteryPercent));

              playerStatus.updateTickTime(ModelUtil.fromTimeString(RelTime));
              playerStatus.setUpdateTime(ModelUtil.fromTimeString(TrackDuration));
              playerStatus.updateAlbumInfo(TrackMetaData);
              // Volume is applied together with the poll's TimeStamp, "0" when the key was absent.
              playerStatus.updateVolumeFromMessage(
                  Integer.parseInt(CurrentVolume), TimeStamp);
              // firstRun is cleared on the first poll reaching this branch, so later polls never
              // change the channel. Channel updates then come from "Channel" events in
              // RenderingControlSubscription.
              if (device.firstRun) {
                 device.firstRun = false;
                 playerStatus.updatePlayMode(Integer.parseInt(LoopMode));
                 playerStatus.updateChannel(Integer.parseInt(CurrentChannel));
              }
           }

         }
      } catch (Exception e) {
         // Any parse or lookup failure lands here. The listener has already run, and fields set
         // before the failure keep their new values, so an update can be partial.
         e.printStackTrace();
      }
   }

   @Override
   public final void onError(Throwable t) {
      // Errors are only forwarded; deviceInfo is left untouched.
      if (listener != null) {
         listener.onError(t);
      }
   }
}

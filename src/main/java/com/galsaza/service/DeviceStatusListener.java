/*
 * Turns one polled status map from a device into updates on that device's PlayerStatus and
 * DevStatus. PlayQueueController owns the listener, and the listener reads the controller's
 * deviceInfo and lastActiveTime. When the map reports a SubNum below 2, the listener also makes
 * sure DlnaServiceManager holds a controller for the device and asks it for extended info. A
 * failure partway through is caught, and any updates already applied stay in place.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;

import java.util.Map;

import org.teleal.cling.model.ModelUtil;

final class DeviceStatusListener
  implements ResultCallback
{

    DeviceStatusListener(PlayQueueController playqueuecontroller)
    {
        service = playqueuecontroller;
        delegate = null;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if(delegate != null)
            delegate.onError(throwable);
    }

    @Override
    public final void onSuccess(Map map)
    {
        if(delegate != null)
            delegate.onSuccess(map);
        // Required keys are read with get(...).toString(), so a missing key throws
        // NullPointerException. That exception, and any NumberFormatException from parseInt below,
        // ends in the catch at the bottom.
        try
        {
            String transportState = map.get("CurrentTransportState").toString();
            String trackDuration = map.get("TrackDuration").toString();
            String trackMetaData = map.get("TrackMetaData").toString();
            String trackUri = map.get("TrackURI").toString();
            String relTime = map.get("RelTime").toString();
            String loopMode = map.get("LoopMode").toString();
            String currentVolume = map.get("CurrentVolume").toString();
            String timeStamp = "0";
            // TimeStamp defaults to "0" and is passed along with the volume to
            // updateVolumeFromMessage.
            if(map.containsKey("TimeStamp"))
                timeStamp = map.get("TimeStamp").toString();
            // When SubNum parses below 2, the device's controller is looked up by uuid. If none is
            // registered, a new one is created and added, which starts its poll timers. Then
            // getInfoEx is called and the last message time is reset to "0".
            if(map.containsKey("SubNum"))
            {
                int i = Integer.parseInt(map.get("SubNum").toString());
                if(i < 2 && service.deviceInfo != null)
                {
                    PlayQueueController playqueuecontroller = DlnaServiceManager.getInstance().getProvider(service.deviceInfo.uuid);
                    if(playqueuecontroller == null)
                    {
                        playqueuecontroller = new PlayQueueController(service.deviceInfo);
                        DlnaServiceManager.getInstance().addProvider(service.deviceInfo.uuid, playqueuecontroller);
                    }
                    playqueuecontroller.getInfoEx();
                    service.deviceInfo.playerStatus.setLastMessageTime("0");
                }
            }
            // These three keys are read only after the SubNum step, so a map that lacks one of
            // them still triggers the getInfoEx refresh above.
            String currentChannel = map.get("CurrentChannel").toString();
            String slaveList = map.get("SlaveList").toString();
            String trackSource = map.get("TrackSource").toString();
            String playMedium;
            // Optional keys fall back to defaults: PlayMedium becomes an empty string,
            // InternetAccess "1", and BatteryFlag, BatteryPercent and VerUpdateFlag "0".
            if(map.containsKey("PlayMedium"))
                playMedium = map.get("PlayMedium").toString();
            else
                playMedium = "";
            String internetAccess;
            if(map.containsKey("InternetAccess"))
                internetAccess = map.get("InternetAccess").toString();
            else
                internetAccess = "1";
            String batteryFlag;
            if(map.containsKey("BatteryFlag"))
                batteryFlag = map.get("BatteryFlag").toString();
            else
                batteryFlag = "0";
            String batteryPercent;
            if(map.containsKey("BatteryPercent"))
                batteryPercent = map.get("BatteryPercent").toString();
            else
                batteryPercent = "0";
            String verUpdateFlag;
            if(map.containsKey("VerUpdateFlag"))
                verUpdateFlag = map.get("VerUpdateFlag").toString();
            else
                verUpdateFlag = "0";
            // Only the exact string "1" queues a firmware check for this device; the default "0"
            // and any other value do nothing.
            if(verUpdateFlag.equals("1"))
            {
                FirmwareChecker.getInstance();
                FirmwareChecker.addTask(service.deviceInfo);
            }
            if(service.deviceInfo != null)
            {
                DeviceItem deviceinfo = service.deviceInfo;
                PlayerStatus playerStatus = deviceinfo.playerStatus;
                // internetAccess is parsed even when the 9 s gate below skips it, so a non-numeric
                // value still aborts every update that follows.
                int i = Integer.parseInt(internetAccess);
                // Internet access state is only taken from the poll once the last local change is older than 9 s
                if(System.currentTimeMillis() - service.lastActiveTime > 9000L)
                    deviceinfo.devStatus.setInternet(i);
                playerStatus.updateSource(trackSource);
                playerStatus.updateTrackSource(playMedium);
                playerStatus.setAlbumCover(trackUri);
                playerStatus.updatePlayStatus(transportState);
                // CurrentVolume, LoopMode, CurrentChannel and both battery values must be integer
                // strings, or the remaining updates are skipped.
                playerStatus.updateVolumeFromMessage(Integer.parseInt(currentVolume), timeStamp);
                int j = Integer.parseInt(loopMode);
                playerStatus.updatePlayMode(j);
                // fromTimeString converts an H:MM:SS string to seconds, so a RelTime of "0:03:25"
                // gives 205. The track duration is converted the same way and passed to
                // setUpdateTime.
                playerStatus.updateTickTime(ModelUtil.fromTimeString(relTime));
                playerStatus.setUpdateTime(ModelUtil.fromTimeString(trackDuration));
                playerStatus.updateSlaves(slaveList);
                playerStatus.updateAlbumInfo(trackMetaData);
                int k = Integer.parseInt(currentChannel);
                playerStatus.updateChannel(k);
                int i1 = Integer.parseInt(batteryFlag);
                int j1 = Integer.parseInt(batteryPercent);
                playerStatus.updateBattery(i1, j1);
            }
        }
        catch(Exception exception)
        {
            // The error is only printed; the caller is not told, and state changed before the
            // failure is kept.
            exception.printStackTrace();
        }
    }

    /**
     * Controller whose deviceInfo receives the parsed status and whose lastActiveTime gates the
     * internet flag.
     */
    final PlayQueueController service;
    final ResultCallback delegate;
}

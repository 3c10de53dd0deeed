package com.galsaza.service;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus2;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;

import java.util.Map;

import org.teleal.cling.model.ModelUtil;

/**
 * Handles a status poll reply for one controller. Entries are copied into that controller's device
 * player status. Any missing required entry or unparsable number aborts the rest of the update.
 */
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
        // The delegate sees the raw map before parsing, so it is notified even when the parsing
        // below fails.
        if(delegate != null)
            delegate.onSuccess(map);
        try
        {
            // These entries are required: if one is absent, map.get returns null and toString
            // throws. The catch below then skips the whole update.
            String s = map.get("CurrentTransportState").toString();
            String s1 = map.get("TrackDuration").toString();
            String s2 = map.get("TrackMetaData").toString();
            String s3 = map.get("TrackURI").toString();
            String s4 = map.get("RelTime").toString();
            String s5 = map.get("LoopMode").toString();
            String s6 = map.get("CurrentVolume").toString();
            String s7 = "0";
            if(map.containsKey("TimeStamp"))
                s7 = map.get("TimeStamp").toString();
            if(map.containsKey("SubNum"))
            {
                // A non-numeric SubNum throws here, before any player status field is touched.
                int i = Integer.parseInt(map.get("SubNum").toString());
                if(i < 2 && service.deviceInfo != null)
                {
                    // If no controller is registered for this uuid, one is created and registered.
                    // Registering starts its 5 s and 1 s timers, so a reply can bring a new poller
                    // into existence.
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
            String s8 = map.get("CurrentChannel").toString();
            String s9 = map.get("SlaveList").toString();
            String s10 = map.get("TrackSource").toString();
            String s11;
            // Optional entries get fixed defaults: PlayMedium "", InternetAccess "1", BatteryFlag
            // and BatteryPercent "0".
            if(map.containsKey("PlayMedium"))
                s11 = map.get("PlayMedium").toString();
            else
                s11 = "";
            String s12;
            if(map.containsKey("InternetAccess"))
                s12 = map.get("InternetAccess").toString();
            else
                s12 = "1";
            String s13;
            if(map.containsKey("BatteryFlag"))
                s13 = map.get("BatteryFlag").toString();
            else
                s13 = "0";
            String s14;
            if(map.containsKey("BatteryPercent"))
                s14 = map.get("BatteryPercent").toString();
            else
                s14 = "0";
            String s15;
            if(map.containsKey("VerUpdateFlag"))
                s15 = map.get("VerUpdateFlag").toString();
            else
                s15 = "0";
            // Only the exact string "1" queues a firmware check. This runs before, and apart from,
            // the deviceInfo null check below.
            if(s15.equals("1"))
            {
                FirmwareChecker.getInstance();
                FirmwareChecker.addTask(service.deviceInfo);
            }
            if(service.deviceInfo != null)
            {
                DeviceItem deviceinfo = service.deviceInfo;
                DeviceStatus2 devicestatus2 = deviceinfo.playerStatus;
                // InternetAccess is parsed even when the time guard skips it, so a bad value still
                // aborts the update.
                int i = Integer.parseInt(s12);
                // Internet access state is only taken from the poll once the last local change is older than 9 s
                if(System.currentTimeMillis() - service.lastActiveTime > 9000L)
                    deviceinfo.devStatus.setInternet(i);
                // Fields are applied in this order. A parse failure partway through, e.g. on
                // CurrentChannel, leaves earlier fields updated and later ones from the previous
                // poll.
                devicestatus2.updateSource(s10);
                devicestatus2.updateTrackSource(s11);
                devicestatus2.setAlbumCover(s3);
                devicestatus2.updatePlayStatus(s);
                // The volume is applied together with TimeStamp, which is "0" when the reply has
                // none.
                devicestatus2.updateVolumeFromMessage(Integer.parseInt(s6), s7);
                int j = Integer.parseInt(s5);
                devicestatus2.updatePlayMode(j);
                devicestatus2.updateTickTime(ModelUtil.fromTimeString(s4));
                devicestatus2.setUpdateTime(ModelUtil.fromTimeString(s1));
                devicestatus2.updateSlaves(s9);
                devicestatus2.updateAlbumInfo(s2);
                int k = Integer.parseInt(s8);
                devicestatus2.updateChannel(k);
                int i1 = Integer.parseInt(s13);
                int j1 = Integer.parseInt(s14);
                devicestatus2.updateBattery(i1, j1);
            }
        }
        catch(Exception exception)
        {
            // Every failure ends here; no error reaches the delegate from this path.
            exception.printStackTrace();
        }
    }

    final PlayQueueController service;
    final ResultCallback delegate;
}

/*
 * Base screen that turns volume requests into commands for the active device and, for a master,
 * its slaves, and hands volume keys to an on-screen progress indicator. applyVolume reads the
 * shared application state: the active device, masterControlMode and the source state. It also
 * reads the seek step stored on MusicContentPagersActivity. The progress indicator is built in
 * onCreate, and dispatchVolumeKey syncs it to the device volume before forwarding a key. A
 * broadcast receiver for two actions is registered in onResume and unregistered in onStop, with a
 * flag keeping the two calls paired.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.views.view.progress.ProgressIndicator;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

public class DeviceLoserFragmentActivity extends RUDY_IndicatorFragmentActivity
{
    BroadcastReceiver receiver = new DeviceStateReceiver(this);
    private boolean receiverRegistered = false;
    protected ProgressIndicator progressView;

    // Sets the volume of the active device; slaves of a master are stepped up or down by the seek step.
    static void applyVolume(int volume, boolean decrease)
    {
        // Two routes. When the source state reports bluetooth, each device is reached through its
        // own PlayQueueController, looked up by uuid. Otherwise every command goes through the
        // application's single device listener.
        if(MenuModel.getInstance().getSourceState().isBluetooth())
        {
            DeviceItem deviceitem = WAApplication.instance.activeDevice;
            if(deviceitem != null)
            {
                String uuid = deviceitem.uuid;
                Log.v("slaveVolume", "seekvol entry:" + deviceitem);
                // Only the master gets the exact requested volume. Each slave is moved from its
                // own current volume by seekStep, in the direction given by decrease.
                if(deviceitem.slaveRole.equals("master"))
                {
                    PlayQueueController service = DlnaServiceManager.getInstance().getProvider(uuid);
                    // With no provider for the master's uuid nothing changes at all, and the
                    // slaves are skipped as well.
                    if(service != null)
                    {
                        service.setVolume(volume);
                        deviceitem.playerStatus.volumeTimer.touch();
                        deviceitem.playerStatus.setVolumeAndNotify(volume);
                        // Slaves are the devices in MultiRoomDeviceStore whose owner is the
                        // master's uuid.
                        List<DeviceItem> slaves = MultiRoomDeviceStore.getInstance().getDevicesByOwner(uuid);
                        for(int i = 0; i < slaves.size(); i++)
                        {
                            DeviceItem slave = slaves.get(i);
                            if(slave != null)
                            {
                                int current = slave.playerStatus.getVolume();
                                int target;
                                if(decrease)
                                {
                                    // The result is clamped to 0..100. With seekStep 10, a slave
                                    // at 5 going down gives -5 < 0, so 0. A slave at 95 going up
                                    // gives 105 > 100, so 100. At 40 going up it gives 50.
                                    if(current - MusicContentPagersActivity.seekStep < 0)
                                        target = 0;
                                    else
                                        target = current - MusicContentPagersActivity.seekStep;
                                }
                                else if(MusicContentPagersActivity.seekStep + current > 100)
                                {
                                    target = 100;
                                }
                                else
                                {
                                    target = current + MusicContentPagersActivity.seekStep;
                                }
                                // In master control mode the slave's volume is set through the
                                // master with MultiroomApi. Otherwise it is set through the
                                // slave's own provider, and the slave is skipped if it has none.
                                if(WAApplication.instance.masterControlMode)
                                {
                                    slave.playerStatus.volumeTimer.touch();
                                    MultiroomApi.setSlaveVolume(deviceitem, slave, target);
                                    slave.playerStatus.volumeTimer.touch();
                                    slave.playerStatus.setVolumeAndNotify(target);
                                }
                                else
                                {
                                    PlayQueueController slaveService = DlnaServiceManager.getInstance().getProvider(slave.uuid);
                                    if(slaveService != null)
                                    {
                                        slave.playerStatus.volumeTimer.touch();
                                        slaveService.setVolume(target);
                                        slave.playerStatus.setVolumeAndNotify(target);
                                        slave.playerStatus.volumeTimer.touch();
                                    }
                                }
                            }
                        }
                    }
                }
                else if(deviceitem.slaveRole.equals("slave"))
                {
                    // With master control off, the slave is commanded directly. With it on, the
                    // command goes through the master, found by deviceitem.router in
                    // UpnpDeviceManager, and nothing is sent if that master is unknown.
                    if(!WAApplication.instance.masterControlMode)
                    {
                        PlayQueueController service = DlnaServiceManager.getInstance().getProvider(uuid);
                        if(service != null)
                        {
                            service.setVolume(volume);
                            deviceitem.playerStatus.volumeTimer.touch();
                            deviceitem.playerStatus.setVolumeAndNotify(volume);
                            deviceitem.playerStatus.volumeTimer.touch();
                        }
                    }
                    else
                    {
                        DeviceItem master = UpnpDeviceManager.getInstance().getDevice(deviceitem.router);
                        Log.v("slaveVolume", "masterDev=" + master);
                        if(master != null)
                            MultiroomApi.setSlaveVolume(master, deviceitem, volume);
                    }
                    // The MultiRoomDeviceStore copy is updated whether or not a command was actually
                    // sent above.
                    DeviceItem slaveItem = MultiRoomDeviceStore.getInstance().getDevice(deviceitem.uuid);
                    if(slaveItem != null)
                    {
                        slaveItem.playerStatus.volumeTimer.touch();
                        slaveItem.playerStatus.setVolumeAndNotify(volume);
                    }
                }
            }
        }
        else
        {
            // The decrease flag is not used on this route.
            DeviceItem deviceitem = WAApplication.instance.activeDevice;
            if(deviceitem != null)
            {
                // This may be null. The local player status below is still updated, so the UI can
                // show a volume that no device received.
                PlayQueueController service = WAApplication.instance.getDeviceListener();
                if(deviceitem.slaveRole.equals("master"))
                {
                    // Unlike the bluetooth route, each slave gets the same requested volume rather
                    // than a stepped one.
                    for(DeviceItem slave : MultiRoomDeviceStore.getInstance().getDevicesByOwner(deviceitem.uuid))
                    {
                        MultiroomApi.setSlaveVolume(deviceitem, slave, volume);
                        slave.playerStatus.setVolumeAndNotify(volume);
                        slave.playerStatus.volumeTimer.touch();
                    }
                    if(service != null)
                        service.setVolume(volume);
                    deviceitem.playerStatus.volumeTimer.touch();
                    deviceitem.playerStatus.setVolumeAndNotify(volume);
                }
                else if(!WAApplication.instance.masterControlMode)
                {
                    if(service != null)
                        service.setVolume(volume);
                    deviceitem.playerStatus.volumeTimer.touch();
                    deviceitem.playerStatus.setVolumeAndNotify(volume);
                }
            }
        }
    }

    protected static void onDeviceReady()
    {
    }

    protected static void onDeviceStopped()
    {
    }

    @Override
    protected int createTabs(List<RUDY_IndicatorFragmentActivity$TabInfo> arrayOfTabInfo)
    {
        // Adds no tabs and returns 0 as the starting position; subclasses supply the real tabs.
        return 0;
    }

    protected void refreshState()
    {
    }

    /**
     * Returns false when there is no active device or no indicator, so the caller handles the key
     * itself. MusicContentPagersActivity passes the key code and seekStep.
     */
    protected final boolean dispatchVolumeKey(int i, int j)
    {
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if(deviceitem != null)
        {
            int k = deviceitem.playerStatus.getVolume();
            if(progressView != null)
            {
                // Syncs the indicator to the device's current volume first, so the key steps from
                // the real value.
                progressView.setProgress(k);
                return progressView.dispatchKey(i, j);
            }
        }
        return false;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The indicator is created here, so dispatchVolumeKey returns false before onCreate.
        progressView = new ProgressIndicator(this);
        progressView.show();
        progressView.getIndicator().setProgressColor(WAApplication.instance.getResources().getColor(R.color.white));
        progressView.getIndicator().setImageResource(R.drawable.icon_ling);
        progressView.setProgressListener(new DeviceProgressListener(this));
    }

    protected void onResume()
    {
        super.onResume();
        // The flag stops a second registration when onResume runs again without an onStop in
        // between. It also means onStop only unregisters a receiver that was registered, which
        // avoids the IllegalArgumentException unregisterReceiver throws otherwise.
        if(!receiverRegistered)
        {
            IntentFilter intentfilter = new IntentFilter();
            // These are literal action strings, so senders must broadcast exactly the same text.
            intentfilter.addAction("device losed");
            intentfilter.addAction("wifi disconnected");
            registerReceiver(receiver, intentfilter);
            receiverRegistered = true;
        }
    }

    protected void onStop()
    {
        super.onStop();
        if(receiverRegistered)
        {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
}

/*
 * Toggles play and pause on the known devices from one button. The shared source state's ready
 * flag is read as the current playing state: if set, each device with a controller is paused,
 * otherwise played. Each device's local status is updated at once to match, rather than waiting
 * for the device to report. The host is then told the old state and the flag is flipped.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.UpnpDeviceManager;

final class PlayPauseClickListener implements View.OnClickListener {
    final ContentHost owner;

    PlayPauseClickListener(ContentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        DeviceItem[] als;
        boolean isPlaying = MenuModel.getInstance().getSourceState().isReady();
        // On a metered network only master devices get commands; otherwise every device the UPnP
        // manager lists does.
        if (WAApplication.instance.isNetworkMetered) {
            als = UpnpDeviceManager.getInstance().getMasterDevices().toArray(new DeviceItem[0]);
        } else {
            als = UpnpDeviceManager.getInstance().getAllDevices().toArray(new DeviceItem[0]);
        }
        if (als != null) {
            for (DeviceItem devItem : als) {
                if (devItem != null) {
                    String uuid = devItem.uuid;
                    PlayQueueController controller = DlnaServiceManager.getInstance().getProvider(uuid);
                    // Devices with no controller for their uuid are skipped, and the flag still
                    // flips afterwards even if no device was reached.
                    if (controller != null) {
                        if (isPlaying) {
                            controller.pause();
                            devItem.playerStatus.updatePlayStatusFromDevice("PAUSED_PLAYBACK");
                        } else {
                            controller.play();
                            devItem.playerStatus.updatePlayStatusFromDevice("PLAYING");
                        }
                    }
                }
            }
        }
        // The host is told the state from before the toggle, and the flag is flipped only after
        // this call.
        this.owner.onPlayStateToggled(isPlaying);
        MenuModel.getInstance().getSourceState().setReady(!isPlaying);
    }
}

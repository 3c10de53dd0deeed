/*
 * Starts firmware upgrades for every listed device whose settings state is 1 or 3. It first locks
 * the update-all button and switches it to a highlighted image.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;

import java.util.List;

import config.AppConfig;

final class FabriqStartClickListener implements View.OnClickListener {
    final DeviceFabriqUpgradeActivity activity;

    FabriqStartClickListener(DeviceFabriqUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateAllButton.setEnabled(false);
        // AppConfig.useAltUpdateIcon picks which of two highlighted images the disabled button
        // shows.
        int resId = AppConfig.useAltUpdateIcon ? R.drawable.devicemanage_update_fabriq_004_highlighted : R.drawable.devicemanage_update_fabriq_013_highlighted;
        activity.updateAllButton.setBackgroundResource(resId);
        List<DeviceItem> devices = activity.deviceAdapter.items;
        for (int i = 0; i < devices.size(); i++) {
            // State 3 is what UpgradeStatusUpdater sets after statuses -3, -1 and -2, so those
            // devices are started again here.
            if (devices.get(i).settings.state == 1 || devices.get(i).settings.state == 3) {
                // One pending index is taken per started device. poll returns null on an empty
                // queue, so the queue needs an entry for each matching device.
                activity.pendingIndexes.poll().intValue();
                activity.startUpgrade(devices, i);
            }
        }
    }
}

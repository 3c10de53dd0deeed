/*
 * Runs on the activity's handler after a queue fetch succeeds. It trims the preset list to the
 * device's key count and puts it in the adapter, sets the adapter on the list view, refreshes it,
 * and hides the progress message.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;

import config.DeviceConfig;

@SuppressWarnings ({ "rawtypes", "unchecked" })
final class UpdateQueueListRunnable implements Runnable {

    final List queues;
    final QueueBrowseCallback parent;

    UpdateQueueListRunnable(QueueBrowseCallback queueBrowseCallback, List list) {
        parent = queueBrowseCallback;
        queues = list;
    }


    @Override
    public final void run() {
        if (parent.activity.queueAdapter != null) {
            // The device's preset count, capped at the supported maximum
            int key = WAApplication.instance.selectedDevice.devStatus.presetKey;
            if (key > DeviceConfig.maxPresets)
                key = DeviceConfig.maxPresets;
            List<org.teleal.cling.support.c.a.c.PresetKey> data = PresetKeyPopup.trimPresetList(queues, key);
            parent.activity.queueAdapter.setItems(data);
            // Setting the adapter again on each update is how it first gets attached; onCreate
            // only creates it.
            parent.activity.queueList.setAdapter(parent.activity.queueAdapter);
            parent.activity.queueAdapter.notifyDataSetChanged();
            WAApplication.instance.showMessageOnUi(parent.activity, false, null);
        }
    }
}

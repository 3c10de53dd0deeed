/*
 * Handles a tap in the device picker by looking up the play queue controller for the tapped
 * device's uuid. If one exists, the device becomes the application's active one before the picker
 * closes; if not, the picker closes with nothing changed.
 */
package com.galsaza.view.pagesmsccontent.creative;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    DeviceItemClickListener(CreativeNowPlayingDevices creativenowplayingdevices) {
        activity = creativenowplayingdevices;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Guards against a missing adapter or a null entry at that position before the cast below.
        if (activity.adapter == null || activity.adapter.getItem(i) == null) {
            return;
        }
        DeviceItem deviceitem = (DeviceItem) activity.adapter.getItem(i);
        PlayQueueController playqueuecontroller = DlnaServiceManager.getInstance().getProvider(deviceitem.uuid);
        if (playqueuecontroller == null) {
            activity.finish();
            return;
        } else {
            // Four pieces of shared state change together: the device listener, the active
            // DeviceItem, appName (which DeviceAdapter compares with uuids to place the mark) and
            // the uuid held by MenuModel.
            WAApplication.instance.setDeviceListener(playqueuecontroller);
            WAApplication.instance.activeDevice = deviceitem;
            WAApplication.instance.appName = deviceitem.uuid;
            MenuModel.getInstance().setUuid(deviceitem.uuid);
            activity.finish();
            return;
        }
    }

    final CreativeNowPlayingDevices activity;
}

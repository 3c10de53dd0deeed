/*
 * Handles a tap on a preset row. It sends the device a short-click for that preset key, records
 * the row as selected, and schedules a queue reload.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.QueueAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.queueAdapter != null) {
            List<org.teleal.cling.support.c.a.c.PresetKey> data = activity.queueAdapter.getItems();

            // A missing or empty item list ignores the tap.
            if (data == null || data.size() <= 0)
                return;

            org.teleal.cling.support.c.a.c.PresetKey entry = data.get(position);

            // Empty preset slots are not playable
            if (StringUtils.isEmpty(entry.source))
                return;

            // Rows are counted from zero but preset keys from one, so the third row (position 2)
            // sends MCUKeyShortClick:3.
            final String command = String.format("http://%s/httpapi.asp?command=MCUKeyShortClick:%d",
                    WAApplication.instance.selectedDevice.ip, position + 1);

            HttpHelper.get(command, new StringResponseHandler());
            // Static field, so the selection is shared by every QueueAdapter instance.
            QueueAdapter.selectedPosition = position;
            // The queue is reloaded 200 ms after the command through BrowseQueueRunnable, which
            // calls loadQueue.
            activity.handler.postDelayed(new BrowseQueueRunnable(this), 200);
        }
    }

    DeviceItemClickListener(DeviceContentActivity deviceContentActivity) {
        activity = deviceContentActivity;
    }

    final DeviceContentActivity activity;

}

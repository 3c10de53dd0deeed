/*
 * Caches one row's name text and selection icon so recycled rows skip repeated view lookups.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble;

import android.widget.ImageView;
import android.widget.TextView;

final class DeviceViewHolder {
    TextView nameText;
    ImageView iconView;
    final DeviceListAdapter adapter;

    DeviceViewHolder(DeviceListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds the two text views of an inflated list row, so WifiListAdapter can reuse recycled rows
 * without looking the views up again.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.widget.TextView;

final class ViewHolder {
    TextView titleView;
    TextView catalogView;

    private final WifiListAdapter adapter;

    ViewHolder(WifiListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}

/*
 * Caches one row's child views. BtDeviceAdapter.getView stores it as the row view's tag, so a
 * recycled row skips findViewById and rebinds only text, visibility and listeners.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {

    final BtDeviceAdapter adapter;
    public View rootView;
    public LinearLayout layoutActions;
    public TextView tvForget;
    public TextView tvDisconnect;
    public TextView tvMore;
    public ImageView ivIcon;
    public TextView tvName;

    ViewHolder(BtDeviceAdapter btDeviceAdapter) {
        adapter = btDeviceAdapter;
    }
}

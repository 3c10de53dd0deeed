/*
 * Handles a click on a whole row by reporting its bind-time position to the adapter's listener, if
 * one has been set.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final BtDeviceAdapter adapter;
    final int position;

    ItemClickListener(BtDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);
    }
}

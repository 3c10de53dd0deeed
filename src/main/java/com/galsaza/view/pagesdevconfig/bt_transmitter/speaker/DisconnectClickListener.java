/*
 * Click handler for a row's disconnect view. It forwards the row position fixed in getView to the
 * adapter's listener and does nothing when no listener is set.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener {
    final BtDeviceAdapter adapter;
    final int position;

    DisconnectClickListener(BtDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onDisconnectClicked(position);
    }
}

/*
 * Handles a click on a row's arrow by passing its bind-time position to the adapter listener; with
 * no listener set, the click is ignored.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {

    final BtDeviceAdapter adapter;
    final int position;

    MoreClickListener(BtDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onMoreClicked(position);
    }
}

package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

/**
 * Reports a tap on the arrow by position. Ignored while the adapter has no listener.
 */
final class MoreClickListener implements View.OnClickListener {

    final BtDeviceAdapter adapter;
    final int position;

    MoreClickListener(BtDeviceAdapter paramBtDeviceAdapter, int paramInt) {
        this.adapter = paramBtDeviceAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onMoreClicked(position);
    }
}

package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

/**
 * Row actions coming from BtDeviceAdapter. Each callback receives the row position.
 */
public interface AdapterListener {
    void onDisconnectClicked(int paramInt);

    void onForgetClicked(int paramInt);

    void onItemSelected(int paramInt);

    void onMoreClicked(int paramInt);
}

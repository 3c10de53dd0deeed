/*
 * Row-level callbacks from BtDeviceAdapter, each given the position of the clicked row.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

public interface AdapterListener {
    void onDisconnectClicked(int position);

    void onForgetClicked(int position);

    void onItemSelected(int position);

    void onMoreClicked(int position);
}

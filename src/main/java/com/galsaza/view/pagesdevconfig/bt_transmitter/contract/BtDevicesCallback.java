/*
 * View operations BtDevicesFragment implements to show or clear progress messages and to update or
 * refresh its device list.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.contract;

public interface BtDevicesCallback {
    void hideProgress();
    void onDevicesUpdated(Object paired);
    void refreshList();
    void showConnecting();
    void showDisconnecting();
    void showPairing();
}

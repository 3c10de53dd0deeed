/*
 * View operations AvailableSpeakersFragment implements for its search text, loading spinner,
 * content block, progress messages and scan results, and for moving on to the paired-device list.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.contract;

public interface SpeakerScanCallback {
    void hideLoading();
    void hideProgress();
    void hideSearching();
    void onDevicesUpdated(Object speaker);
    void openNextFragment();
    void showConnecting();
    void showContent();
    void showLoading();
    void showPairing();
    void showSearching();
}

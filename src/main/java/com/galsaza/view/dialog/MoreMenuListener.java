/*
 * Receives the two row taps from MoreMenuDialog: music management and preset management.
 */
package com.galsaza.view.dialog;

public interface MoreMenuListener {
    void onMusicManageClick();

    void onPresetManageClick();
}

/*
 * Hides the wait message on the settings fragment's activity; SettingsDialogListener posts it with
 * a delay so the indicator cannot stay up without end.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class SettingsHideWaitRunnable implements Runnable {
    final IHeartSettingsFragment settingsFragment;

    SettingsHideWaitRunnable(IHeartSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.settingsFragment.getActivity(), false, null);
    }
}

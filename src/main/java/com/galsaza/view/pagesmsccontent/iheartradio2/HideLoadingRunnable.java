/*
 * Runnable that hides the loading message over IHeartRadioAlarmFragment's activity by passing
 * false and a null message to showMessageOnUi.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    HideLoadingRunnable(IHeartRadioAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    private final IHeartRadioAlarmFragment fragment;
}

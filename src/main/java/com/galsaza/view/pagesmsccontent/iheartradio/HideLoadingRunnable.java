/*
 * Scheduled after a station starts playing from IHeartRadioListFragment; run clears the wait
 * message the play tap showed.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    final IHeartRadioListFragment fragment;

    HideLoadingRunnable(IHeartRadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}

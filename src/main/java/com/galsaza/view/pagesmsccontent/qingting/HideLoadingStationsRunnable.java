/*
 * Stations version of the hide step: loadStations posts it 15000 ms after showing the wait
 * message, so the message is dismissed even when no load callback arrives.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

final class HideLoadingStationsRunnable
        implements Runnable {
    final QingtingStationsFragment owner;

    HideLoadingStationsRunnable(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}

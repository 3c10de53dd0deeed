/*
 * Runnable posted by loadStations once the last page is already loaded. It hides the wait message,
 * toasts the no-more-results text and clears the loading flag so that a later pull can start
 * another load.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreStationsRunnable
        implements Runnable {
    final QingtingStationsFragment owner;

    NoMoreStationsRunnable(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        WAApplication.instance.showToast(owner.getActivity(), owner.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        owner.loading = false;
        owner.finishLoading();
    }
}

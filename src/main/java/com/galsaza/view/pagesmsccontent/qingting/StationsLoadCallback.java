/*
 * PagedListener that reports station page results to QingtingStationsFragment. onError hides the
 * wait message and ends the refresh UI; when a handler and an adapter are present, it toasts a
 * load failure and sets the empty state if no stations are shown. onPageLoaded clears loading,
 * stores the first reported value, adds the page size to itemCount and posts PlaylistAppendTask
 * with the page.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.app.WAApplication;

import java.util.List;

final class StationsLoadCallback
        implements PagedListener {
    final QingtingStationsFragment owner;

    StationsLoadCallback(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        owner.finishLoading();
        if (owner.handler != null && owner.stationAdapter != null) {
            List list = owner.stationAdapter.getStations();
            if (list == null || list.size() <= 0) {
                owner.setRefreshing(true);
            }
            WAApplication.instance.showToast(owner.getActivity(), WAApplication.instance.getResources().getString(R.string.iheart_radio_loadfail));
        }
    }

    @Override
    public final void onPageLoaded(int i, List list) {
        owner.loading = false;
        owner.finishLoading();
        owner.currentPage = i;
        QingtingStationsFragment iheartstationsfragment = owner;
        int j = owner.itemCount;
        int k;
        if (list == null)
            k = 0;
        else
            k = list.size();
        // For example, itemCount 20 plus a 20-item page gives 40, and a null page adds 0.
        iheartstationsfragment.itemCount = j + k;
        if (owner.handler == null) {
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        } else {
            owner.handler.post(new PlaylistAppendTask(this, list));
        }
    }
}

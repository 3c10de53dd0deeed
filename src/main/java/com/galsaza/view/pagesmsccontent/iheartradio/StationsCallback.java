/*
 * Receives search results for IHeartRadioListFragment's category: on success it replaces the
 * adapter's items and refreshes the list; on failure it prints the trace and toasts a load-failure
 * message. Both paths reveal the content before updateEmptyView, which reads the adapter count, so
 * a search that leaves no rows shows the empty view.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.StationSearchListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartRadioMapper;

import java.util.List;

final class StationsCallback implements StationSearchListener {
    final IHeartRadioListFragment fragment;

    StationsCallback(IHeartRadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStationsFound(List<IHeartRadioMapper> stations) {
        this.fragment.adapter.setItems(stations);
        this.fragment.adapter.notifyDataSetChanged();

        this.fragment.showContent();
        this.fragment.updateEmptyView();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        this.fragment.showContent();
        this.fragment.updateEmptyView();

        String hintText = WAApplication.instance.getString(R.string.iheart_radio_loadfail);
        WAApplication.instance.showToast(this.fragment.getActivity(), hintText);
    }

}

/*
 * Receives the stations for IHeartRadioPlaylistFragment's city: on success it replaces the
 * adapter's items and refreshes the list; on failure it prints the trace and toasts a load-failure
 * message. Both paths reveal the content and then update the empty view, so the hidden loading
 * state ends either way.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.StationsListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartStation;

import java.util.List;

final class PlaylistCallback implements StationsListener {
    final IHeartRadioPlaylistFragment fragment;

    PlaylistCallback(IHeartRadioPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStationsLoaded(List<IHeartStation> stations) {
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

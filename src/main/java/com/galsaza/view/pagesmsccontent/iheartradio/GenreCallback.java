/*
 * Receives the cities loaded for IHeartRadioGenreFragment and fills that fragment's adapter; on
 * failure it prints the trace and toasts a load-failure text taken from the fragment's resources.
 * Both paths reveal the content and then update the empty view.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.CitiesListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartStationDetail;

import java.util.List;

final class GenreCallback implements CitiesListener {
    final IHeartRadioGenreFragment fragment;

    GenreCallback(IHeartRadioGenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCitiesLoaded(List<IHeartStationDetail> cities) {
        this.fragment.adapter.updateItems(cities);
        this.fragment.adapter.notifyDataSetChanged();

        this.fragment.showContent();
        // The empty check comes after the adapter update because it reads the adapter's count.
        this.fragment.updateEmptyView();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        this.fragment.showContent();
        this.fragment.updateEmptyView();

        String hintText = this.fragment.resources.getString(R.string.iheart_radio_loadfail);
        WAApplication.instance.showToast(this.fragment.getActivity(), hintText);
    }
}

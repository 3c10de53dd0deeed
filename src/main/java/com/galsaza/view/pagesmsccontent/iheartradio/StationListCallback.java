/*
 * Receives the genre list for IHeartRadioAltFragment, filling its adapter and refreshing the list;
 * on error it prints the trace and toasts a load-failure text read through the fragment's
 * resources22 field. Both paths reveal the content and update the empty view, so the screen leaves
 * its hidden loading state either way.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.GenresListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartParams;

import java.util.List;

final class StationListCallback implements GenresListener {
    final IHeartRadioAltFragment fragment;

    StationListCallback(IHeartRadioAltFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        this.fragment.showContent();
        this.fragment.updateEmptyView();

        String hintText = this.fragment.resources22.getString(R.string.iheart_radio_loadfail);
        WAApplication.instance.showToast(this.fragment.getActivity(), hintText);
    }

    @Override
    public void onGenresLoaded(List<IHeartParams> genres) {
        this.fragment.adapter.setItems(genres);
        this.fragment.adapter.notifyDataSetChanged();

        this.fragment.showContent();
        this.fragment.updateEmptyView();
    }
}

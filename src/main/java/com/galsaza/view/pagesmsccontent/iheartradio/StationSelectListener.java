/*
 * Receives the adapter's per-row callback in IHeartRadioListFragment and saves the station at that
 * position as a preset through the fragment's addStationToPreset.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.iheartradio.OnRadioItemClickListener;
import com.galsaza.model.iheart.IHeartRadioMapper;

final class StationSelectListener implements OnRadioItemClickListener {
    final IHeartRadioListFragment fragment;

    StationSelectListener(IHeartRadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        IHeartRadioMapper station = (IHeartRadioMapper) this.fragment.adapter.getItem(position);
        this.fragment.addStationToPreset(station);
    }
}

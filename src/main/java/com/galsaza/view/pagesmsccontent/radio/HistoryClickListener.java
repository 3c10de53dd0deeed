/*
 * Opens station detail for a tapped row of the local list, using topStations, which holds at most
 * the first three local stations.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class HistoryClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    HistoryClickListener(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationDetail(page, position, page.topStations);
    }
}

/*
 * Opens station detail for a tapped top-list row, using genres, which FirstPageCallback fills with
 * at most the first three loaded stations.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class RowClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    RowClickListener(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationDetail(page, position, page.genres);
    }
}

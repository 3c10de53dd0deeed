/*
 * Handles a tap in the category popup by selecting that category, marking it in the popup and
 * closing the popup.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.AdapterView;

final class GenreItemClickListener
        implements AdapterView.OnItemClickListener {
    final GenreDropdownClickListener parent;

    GenreItemClickListener(GenreDropdownClickListener dropdownListener) {
        parent = dropdownListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Popup positions run one ahead of stations, so position 1 maps to stations index 0; taps
        // outside that range are ignored.
        int i = position - 1;
        if ((i >= 0) && (i < parent.fragment.stations.size())) {
            LiveRadioFragment.pickStation(parent.fragment, i);
            parent.fragment.genrePopup.setSelectedIndex(i);
            parent.fragment.genrePopup.dismiss();
        }
    }
}

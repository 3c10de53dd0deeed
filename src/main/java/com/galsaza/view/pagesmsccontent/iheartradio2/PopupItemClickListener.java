/*
 * Handles a tap on a genre in IHeartLiveFragment's dropdown popup and closes the popup after a
 * valid choice.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    PopupItemClickListener(StationSpinnerClickListener stationspinnerclicklistener)
    {
        parent = stationspinnerclicklistener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Popup positions run one ahead of genre indexes, so position 1 picks genre 0, and
        // position 0 falls outside the range and is ignored.
        int j = i - 1;
        // Tapping the genre already shown only closes the popup and starts no new load.
        if (parent.fragment.selectedIndex == j) {
            parent.fragment.stationPopup.setSelectedIndex(j);
            parent.fragment.stationPopup.dismiss();
        }
        else if (j >= 0 && j < parent.fragment.stations.size()) {
            parent.fragment.selectStation(j);
            parent.fragment.stationPopup.setSelectedIndex(j);
            parent.fragment.stationPopup.dismiss();
        }
    }

    final StationSpinnerClickListener parent;
}

/*
 * Row tap handler that records the tapped position and item, then starts the add flow.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;
import android.widget.AdapterView;

final class TidalItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    TidalItemClickListener(TabTidalMgtActivity tidalActivity) {
        activity = tidalActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps before the adapter exists are ignored.
        if (activity.adapter == null)
            return;

        activity.selectedPosition = position;
        // The row position indexes the adapter's item list directly, so that list must match the
        // displayed rows in order.
        activity.selectedItem = activity.adapter.getItems().get(position);
        TabTidalMgtActivity.addToSelectedPlaylist(activity);
    }

    final TabTidalMgtActivity activity;
}

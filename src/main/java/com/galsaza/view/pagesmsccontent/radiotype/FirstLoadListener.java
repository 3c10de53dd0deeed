/*
 * Plays a station picked from the first list by passing the index and the list to the
 * RadioPlayManager bound to the owning fragment's activity. A FirstLoadCallback, which ignores the
 * outcome, receives the result.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FirstLoadListener implements ItemClickCallback {
    final ForYouFragment owner;

    FirstLoadListener(ForYouFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int index, List<RadioStation> stations) {
        RadioPlayManager.getInstance(this.owner.activity).playItem(stations, index, new FirstLoadCallback(this));
    }
}

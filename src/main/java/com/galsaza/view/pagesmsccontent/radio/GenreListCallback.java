/*
 * Fills the first station list when its query returns. Each outcome increments the static counter
 * sTabIndex, which the fragment's other list callbacks share. Whichever callback brings it to
 * sTabType calls updateEmptyState, so the order in which loads finish does not matter. On success
 * the whole result stays in moreStations, and at most its first three entries go to
 * stationAdapter1.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.Iterator;
import java.util.List;

final class GenreListCallback implements RadioStationListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    GenreListCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onError() {
        // The view keeps its layout space.
        this.fragment.seeAllView1.setVisibility(View.INVISIBLE);
        // An error still counts as a finished load; without this, the counter could never reach
        // sTabType.
        ++RadioPodcastDetailFragment.sTabIndex;
        if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            this.fragment.updateEmptyState();
        }
    }
    
    @Override
    public void onSuccess(final int n, final List<RadioStation> moreStations) {
        // The counter moves before the handler check, so a result that arrives without a handler
        // is still counted.
        ++RadioPodcastDetailFragment.sTabIndex;
        if (this.fragment.handler != null) {
            this.fragment.moreStations = moreStations;
            if (this.fragment.moreStations.size() > 3) {
                // subList is a view over moreStations. With five results, station1Items holds
                // indices 0 to 2.
                this.fragment.station1Items = this.fragment.moreStations.subList(0, 3);
            }
            else {
                this.fragment.station1Items = moreStations;
            }
            // Every returned station gets the current item's sourceName, including those beyond
            // the first three.
            final Iterator<RadioStation> iterator = this.fragment.moreStations.iterator();
            while (iterator.hasNext()) {
                iterator.next().sourceName = this.fragment.item.sourceName;
            }
            this.fragment.stationAdapter1.setItems(this.fragment.station1Items);
            this.fragment.stationAdapter1.notifyDataSetChanged();
            // An empty result hides seeAllView1 and shows emptyView1. Otherwise seeAllView1 is
            // shown and emptyView1 is removed from the layout.
            if (this.fragment.station1Items.size() == 0) {
                this.fragment.seeAllView1.setVisibility(View.INVISIBLE);
                this.fragment.emptyView1.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.seeAllView1.setVisibility(View.VISIBLE);
                this.fragment.emptyView1.setVisibility(View.GONE);
            }
        }
        if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            this.fragment.updateEmptyState();
        }
    }
    
    @Override
    public void onUpdate(final int n, final List<RadioStation> list) {
    }
}

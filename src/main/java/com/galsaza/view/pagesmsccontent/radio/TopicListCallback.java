/*
 * Fills the second list, similar podcasts, when its query returns. The full result stays in
 * similarPodcasts, and at most its first three entries go to stationAdapter2. Each outcome
 * increments the shared sTabIndex, and the outcome that reaches sTabType calls updateEmptyState.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class TopicListCallback implements RadioStationListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    TopicListCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onError() {
        // On error, seeAllView2 keeps its space but is not shown, and the load still counts toward
        // sTabType.
        this.fragment.seeAllView2.setVisibility(View.INVISIBLE);
        ++RadioPodcastDetailFragment.sTabIndex;
        if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            this.fragment.updateEmptyState();
        }
    }
    
    @Override
    public void onSuccess(final int n, final List<RadioStation> similarPodcasts) {
        // The counter moves before the handler check, so a result that arrives with no handler is
        // still counted.
        ++RadioPodcastDetailFragment.sTabIndex;
        if (this.fragment.handler != null) {
            this.fragment.similarPodcasts = similarPodcasts;
            if (this.fragment.similarPodcasts.size() > 3) {
                // With seven results, station2Items is a view of indices 0 to 2 of
                // similarPodcasts.
                this.fragment.station2Items = this.fragment.similarPodcasts.subList(0, 3);
            }
            else {
                this.fragment.station2Items = similarPodcasts;
            }
            this.fragment.stationAdapter2.setItems(this.fragment.station2Items);
            this.fragment.stationAdapter2.notifyDataSetChanged();
            // An empty result hides seeAllView2 and shows emptyView2; otherwise seeAllView2 is
            // shown and emptyView2 set to GONE.
            if (this.fragment.station2Items.size() == 0) {
                this.fragment.seeAllView2.setVisibility(View.INVISIBLE);
                this.fragment.emptyView2.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.seeAllView2.setVisibility(View.VISIBLE);
                this.fragment.emptyView2.setVisibility(View.GONE);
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

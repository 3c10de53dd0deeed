/*
 * Fills the third list, More podcasts, when its query returns. The full result stays in
 * morePodcasts, and at most its first three entries go to stationAdapter3. Each outcome increments
 * the shared sTabIndex, and reaching sTabType calls updateEmptyState.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class StationListCallback implements RadioStationListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    StationListCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onError() {
        // On error, seeAllView3 becomes INVISIBLE but keeps its layout space, and the load still
        // counts as finished.
        this.fragment.seeAllView3.setVisibility(View.INVISIBLE);
        ++RadioPodcastDetailFragment.sTabIndex;
        if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            this.fragment.updateEmptyState();
        }
    }
    
    @Override
    public void onSuccess(final int n, final List<RadioStation> morePodcasts) {
        this.fragment.morePodcasts = morePodcasts;
        if (this.fragment.morePodcasts.size() > 3) {
            // subList(0, 3) is a view over morePodcasts, so StationClickListener positions 0 to 2
            // map onto its first three entries.
            this.fragment.station3Items = this.fragment.morePodcasts.subList(0, 3);
        }
        else {
            this.fragment.station3Items = morePodcasts;
        }
        this.fragment.stationAdapter3.setItems(this.fragment.station3Items);
        this.fragment.stationAdapter3.notifyDataSetChanged();
        // An empty result hides seeAllView3 and shows emptyView3; otherwise the reverse, with
        // emptyView3 set to GONE.
        if (this.fragment.station3Items.size() == 0) {
            this.fragment.seeAllView3.setVisibility(View.INVISIBLE);
            this.fragment.emptyView3.setVisibility(View.VISIBLE);
        }
        else {
            this.fragment.seeAllView3.setVisibility(View.VISIBLE);
            this.fragment.emptyView3.setVisibility(View.GONE);
        }
        // Here the counter moves only after the list is shown, so updateEmptyState already sees
        // station3Items set.
        ++RadioPodcastDetailFragment.sTabIndex;
        if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            this.fragment.updateEmptyState();
        }
    }
    
    @Override
    public void onUpdate(final int n, final List<RadioStation> list) {
    }
}

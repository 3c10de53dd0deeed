/*
 * Opens the clicked entry of the second list through openStationDetail. Position n indexes
 * station2Items, the subset of at most three, not the full similarPodcasts.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class TopicClickListener implements AdapterView.OnItemClickListener
{
    final RadioPodcastDetailFragment fragment;
    
    TopicClickListener(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.fragment.openStationDetail(n, this.fragment.station2Items);
    }
}

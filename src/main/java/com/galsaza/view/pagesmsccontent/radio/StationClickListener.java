package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the clicked podcast of the third list (More podcasts). Position n indexes station3Items, the subset of at
 * most three.
 */
final class StationClickListener implements AdapterView.OnItemClickListener
{
    final RadioPodcastDetailFragment fragment;
    
    StationClickListener(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.fragment.openStationDetail(n, this.fragment.station3Items);
    }
}

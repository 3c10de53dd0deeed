/*
 * Toggles the isHidden flag of the clicked entry and notifies stationAdapter1 so the row is
 * redrawn. Position n indexes station1Items, the shown subset of at most three, not the full
 * moreStations.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GenreItemCheckListener implements AdapterView.OnItemClickListener
{
    final RadioPodcastDetailFragment fragment;
    
    GenreItemCheckListener(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.fragment.station1Items.get(n).isHidden = !this.fragment.station1Items.get(n).isHidden;
        this.fragment.stationAdapter1.notifyDataSetChanged();
    }
}

/*
 * Opens a StationDetailFragment for a tapped row, taking the station from the list of whichever
 * tab is selected. This keeps the row index in step with the list the shared adapter is showing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.StationDetailFragment;

final class GenreItemClickListener implements AdapterView.OnItemClickListener {
    final RadioGenreFragment parent;

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // The row position n indexes straight into the tab list. For example, the third row on the
        // second tab opens secondTabItems.get(2). Any selectedTab other than 1 reads the second
        // list.
        if (this.parent.selectedTab == 1) {
            final StationDetailFragment detailFragment = new StationDetailFragment();
            detailFragment.setStation(this.parent.firstTabItems.get(n),"playlists");
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag,
                    detailFragment, true);
            this.parent.getActivity();
        }
        else {
            final StationDetailFragment detailFragment = new StationDetailFragment();
            detailFragment.setStation(this.parent.secondTabItems.get(n),"playlists");
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag,
                    detailFragment, true);
            this.parent.getActivity();
        }
    }

    GenreItemClickListener(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}

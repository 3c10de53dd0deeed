/*
 * Dispatches clicks from the header views of ForYouFragment. Back pops the back stack, more opens
 * station search, and the two see-all views open full lists of the fragment's recent and
 * recommended stations. Each target fragment gets its data before FragmentNavigator adds it into
 * the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.EditorsPicksFragment;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;

final class HeaderClickListener implements View.OnClickListener {
    final ForYouFragment parent;

    HeaderClickListener(ForYouFragment forYouFragment) {
        this.parent = forYouFragment;
    }

    @Override
    public final void onClick(final View v) {
        // Back does nothing when the fragment is detached and getActivity returns null.
        if (v == this.parent.backButton) {
            final FragmentActivity activity = this.parent.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        else if (v == this.parent.moreButton) {
            final RadioSearchFragment searchFragment = new RadioSearchFragment();
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag, searchFragment, true);
        }
        else if (v == this.parent.seeAllView1) {
            final RecentlyPlayedFragment fragment = new RecentlyPlayedFragment();
            // The recentStations list and a title string are read from ForYouFragment at click
            // time, so the new fragment gets whatever that list holds then.
            fragment.setPlaylists(this.parent.recentStations, this.parent.resources.getString(R.string.sourcemanage_radionet_029));
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag, fragment, true);
        }
        else if (v == this.parent.seeAllView2) {
            final EditorsPicksFragment picksFragment = new EditorsPicksFragment();
            // Recommended stations go to EditorsPicksFragment with their own title and are marked
            // as ContentTypes.STATION.
            picksFragment.setData(this.parent.recommendedStations, this.parent.resources.getString(R.string.sourcemanage_radionet_031), ContentTypes.STATION);
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag, picksFragment, true);
        }
    }

}

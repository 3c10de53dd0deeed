/*
 * Handles the header buttons of DeezerAlbumGridFragment: back pops the back stack and more pushes
 * a new DeezerSearchFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class HeaderClickListener implements android.view.View.OnClickListener {
    final DeezerAlbumGridFragment owner;

    @Override
    public final void onClick(View v) {
        // Identity compare. The button fields are set only when showHeader ran before the views
        // were built.
        if (v == owner.backButton) {
            FragmentActivity activity = owner.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
            return;
        }
        if (v == owner.moreButton) {
            DeezerSearchFragment fragment = new DeezerSearchFragment();
            TrackListFragment.pushFragment(owner.getActivity(), fragment);
        }
    }

    HeaderClickListener(DeezerAlbumGridFragment albumGridFragment) {
        owner = albumGridFragment;
    }
}

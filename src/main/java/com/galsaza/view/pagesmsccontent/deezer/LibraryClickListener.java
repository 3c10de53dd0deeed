/*
 * Handles the library header buttons. Back pops the activity's support back stack when the
 * activity and its manager exist, and more pushes a new search fragment. Clicks on any other view
 * do nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class LibraryClickListener implements View.OnClickListener {
    final DeezerMyLibraryFragment libraryFragment;

    @Override
    public final void onClick(View v) {
        if (v == libraryFragment.backButton) {
            FragmentActivity activity = libraryFragment.getActivity();
            // getActivity can return null once the fragment is detached, and the pop is skipped in
            // that case.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
            return;
        }
        
        if (v == libraryFragment.moreButton) {
        	DeezerSearchFragment fragment = new DeezerSearchFragment();
        	TrackListFragment.pushFragment(libraryFragment.getActivity(), fragment);
            return;
        }
    }

    LibraryClickListener(DeezerMyLibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}

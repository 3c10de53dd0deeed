/*
 * Handles the genres page header. The back button pops the activity's fragment back stack, and the
 * more button pushes a new DeezerSearchFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class GenresButtonClickListener implements View.OnClickListener {

    final DeezerGenresFragment fragment;

    GenresButtonClickListener(DeezerGenresFragment genresFragment) {
        fragment = genresFragment;
    }

    @Override
    public final void onClick(View view) {
        // Views are compared by identity with the fragment's button fields; clicks on any other
        // view are ignored.
        if (view == fragment.backButton) {
            FragmentActivity activity = fragment.getActivity();
            // Nothing is popped while the fragment is detached, because getActivity() is then
            // null.
            if ( (activity != null) && (activity.getSupportFragmentManager() != null))
                activity.getSupportFragmentManager().popBackStack();
        }
        else if (view == fragment.moreButton) {
            DeezerSearchFragment searchFragment = new DeezerSearchFragment();
            TrackListFragment.pushFragment(fragment.getActivity(), searchFragment);
        }
    }
}

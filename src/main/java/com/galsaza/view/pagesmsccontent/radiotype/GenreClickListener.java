/*
 * Handles the back and more buttons of RadioGenreFragment, which share one instance of this
 * listener. The action is chosen by comparing the clicked view with each button.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class GenreClickListener implements View.OnClickListener {
    final RadioGenreFragment parent;

    @Override
    public final void onClick(final View view) {
        // Back pops the activity's fragment back stack; nothing happens while the fragment has no
        // activity.
        if (view == this.parent.backButton) {
            final FragmentActivity activity = this.parent.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        else if (view == this.parent.moreButton) {
            // More adds a new RadioSearchFragment into the vfrag container through
            // FragmentNavigator.
            final RadioSearchFragment searchFragment = new RadioSearchFragment();
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag,
                    searchFragment, true);
            this.parent.getActivity();
        }
    }

    GenreClickListener(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}

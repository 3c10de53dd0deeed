/*
 * Handles the fragment's back and more buttons by comparing the clicked view with each button by
 * identity; back pops the activity's fragment back stack, and more adds a new TidalSearchFragment
 * into the R.id.vfrag container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class NavClickListener implements View.OnClickListener {
    final TidalWhatsNewFragment fragment;

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.backButton) {
            FragmentActivity activity = this.fragment.getActivity();
            // Popping is skipped when the fragment has no activity, as after it is detached.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == this.fragment.moreButton) {
            TidalSearchFragment searchFragment = new TidalSearchFragment();
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
            this.fragment.getActivity();
        }
    }

    NavClickListener(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }
}

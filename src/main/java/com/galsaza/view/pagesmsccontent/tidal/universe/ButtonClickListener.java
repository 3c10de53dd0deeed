/*
 * Routes clicks from the fragment's back and more buttons. Back pops the activity's fragment back
 * stack, and more pushes a new TidalSearchFragment into the R.id.vfrag container. Views are
 * matched by identity against the fragment's button fields, so those fields must be assigned
 * before any click arrives.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

/**
 * Listens for button clicks.
 */
/*package*/ final class ButtonClickListener implements View.OnClickListener {
    final WhatsNewTracksFragment fragment;

    /*package*/ ButtonClickListener(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == fragment.backButton) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, so a late click does
            // nothing.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.moreButton) {
            TidalSearchFragment f = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
            fragment.getActivity();
        }
    }
}

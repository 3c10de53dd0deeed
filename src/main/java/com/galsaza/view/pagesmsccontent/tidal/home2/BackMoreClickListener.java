/*
 * Click handler shared by the grid screen's back and more buttons. Back pops the activity's
 * fragment back stack, and more adds a new TidalSearchFragment into the R.id.vfrag container
 * through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class BackMoreClickListener implements View.OnClickListener {
    final WhatsNewGridFragment fragment;

    public final void onClick(final View view) {
        // Views are matched by identity against the fragment's two buttons, so a click from any
        // other view does nothing.
        if (fragment.backButton == view) {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (fragment.moreButton == view) {
            TidalSearchFragment f = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
            fragment.getActivity();
        }
    }

    BackMoreClickListener(final WhatsNewGridFragment wf) {
        super();
        fragment = wf;
    }
}

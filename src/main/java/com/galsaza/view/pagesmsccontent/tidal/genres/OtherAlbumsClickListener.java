/*
 * Handles the similar-albums screen's two header buttons. Back pops the activity's fragment back
 * stack, and more pushes a new TidalSearchFragment into R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class OtherAlbumsClickListener implements View.OnClickListener {
    final OtherAlbumsFragment owner;

    @Override
    public final void onClick(View view) {
        // Views are matched by identity against fields that initViews fills before bindListeners
        // attaches this listener. A view matching neither field does nothing.
        if (view == this.owner.backButton) {
            FragmentActivity activity = this.owner.getActivity();
            // Skipped when the fragment is detached and getActivity() returns null.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == this.owner.moreButton) {
            TidalSearchFragment searchFragment = new TidalSearchFragment();
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, searchFragment, true);
        }

    }

    OtherAlbumsClickListener(OtherAlbumsFragment owner) {
        this.owner = owner;
    }
}

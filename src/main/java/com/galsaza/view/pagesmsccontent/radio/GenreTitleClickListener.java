/*
 * Handles the genre fragment's title bar. The back button pops the activity's fragment back stack,
 * and the more button adds a radio search fragment on the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;

final class GenreTitleClickListener implements View.OnClickListener {
    final GenreTypeFragment owner;

    @Override
    public final void onClick(View v) {
        if (v == owner.backButton) {
            FragmentActivity fragmentActivity = owner.getActivity();
            // Does nothing when the fragment is not attached to an activity or the activity has no
            // fragment manager.
            if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
                fragmentActivity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == owner.moreButton) {
            RadioSearchFragment frag = new RadioSearchFragment();
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
        }
    }

    GenreTitleClickListener(GenreTypeFragment owner) {
        this.owner = owner;
    }
}

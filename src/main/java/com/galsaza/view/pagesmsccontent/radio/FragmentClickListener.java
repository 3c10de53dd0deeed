/*
 * Click handler shared by the back and more buttons of an EditorsPicksFragment. It dispatches on
 * the clicked view by comparing identity with the fragment's fields.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;

final class FragmentClickListener implements View.OnClickListener {
    final EditorsPicksFragment fragment;

    public final void onClick(View view) {
        // Back pops the fragment back stack, guarded against a detached fragment whose activity is
        // null.
        if (view == this.fragment.backButton) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == this.fragment.moreButton) {
            // More opens a new RadioSearchFragment in the R.id.vfrag container; clicks on any
            // other view do nothing.
            RadioSearchFragment radioSearchFragment = new RadioSearchFragment();
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, radioSearchFragment, true);
            this.fragment.getActivity();
        }
    }

    FragmentClickListener(EditorsPicksFragment editorsPicksFragment) {
        this.fragment = editorsPicksFragment;
    }
}

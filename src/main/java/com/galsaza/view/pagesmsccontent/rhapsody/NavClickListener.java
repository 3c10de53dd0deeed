/*
 * Click handler shared by the popular fragment's back and more buttons, telling them apart by view
 * identity: back pops the fragment back stack, more pushes a new search fragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class NavClickListener implements View.OnClickListener {
    final RhapsodyPopularFragment owner;

    @Override
    public final void onClick(View v) {
        if (v == this.owner.backButton) {
            FragmentActivity activity = this.owner.getActivity();
            // getActivity returns null once the fragment is detached, so the pop is skipped rather
            // than failing on a late click.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == this.owner.moreButton) {
            RhapsodySearchFragment f = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(this.owner.getActivity(), f);
        }
    }

    NavClickListener(RhapsodyPopularFragment owner) {
        this.owner = owner;
    }
}

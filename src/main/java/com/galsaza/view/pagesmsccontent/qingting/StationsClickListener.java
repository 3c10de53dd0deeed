/*
 * Click handler shared by the stations fragment's back and more buttons, which it tells apart by
 * identity. Back pops the activity's fragment back stack; more pushes a new QingtingSearchFragment
 * into R.id.vfrag. Clicks on any other view do nothing.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheart2.QingtingSearchFragment;

final class StationsClickListener implements android.view.View.OnClickListener {
    final QingtingStationsFragment owner;

    @Override
    public final void onClick(View v) {
        if (v == owner.backButton) {
            FragmentActivity acti = owner.getActivity();
            // The activity is checked first because the fragment may already be detached when the
            // click arrives.
            if (acti != null && acti.getSupportFragmentManager() != null) {
                acti.getSupportFragmentManager().popBackStack();
            }
        } else {
            if (v == owner.moreButton) {
                QingtingSearchFragment f = new QingtingSearchFragment();
                FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, f, true);
                owner.getActivity();
            }
        }
    }

    StationsClickListener(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }
}

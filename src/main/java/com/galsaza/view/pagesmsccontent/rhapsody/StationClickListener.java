/*
 * Handles the station page's back and more buttons by comparing the clicked view with the
 * fragment's button fields. Back pops the activity's fragment back stack if the activity and its
 * fragment manager exist, and more pushes a new RhapsodySearchFragment. Any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class StationClickListener
    implements View.OnClickListener
{

    StationClickListener(RhapsodyStationFragment rhapsodystationfragment)
    {
        fragment = rhapsodystationfragment;
    }

    @Override
    public final void onClick(View view)
    {
        if (view == fragment.backButton)
        {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null)
                activity.getSupportFragmentManager().popBackStack();
        } else
        if (view == fragment.moreButton)
        {
            RhapsodySearchFragment searchFragment = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), searchFragment);
        }
    }

    final RhapsodyStationFragment fragment;
}

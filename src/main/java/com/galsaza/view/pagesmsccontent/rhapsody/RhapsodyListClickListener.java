/*
 * Handles the back and more buttons in the header of a RhapsodyListFragment, matching the tapped
 * view against the fragment's button fields; any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class RhapsodyListClickListener
    implements android.view.View.OnClickListener
{

    final RhapsodyListFragment fragment;

    @Override
    public final void onClick(View view)
    {
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // With no activity, which is the case once the fragment is detached, or no fragment
            // manager, the back tap does nothing.
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            RhapsodySearchFragment rhapsodysearchfragment = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodysearchfragment);
            return;
        }
    }

    RhapsodyListClickListener(RhapsodyListFragment rhapsodylistfragment)
    {
        fragment = rhapsodylistfragment;
    }
}

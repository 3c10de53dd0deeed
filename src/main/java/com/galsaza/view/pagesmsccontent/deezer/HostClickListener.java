/*
 * Click handler for a RecommendationFragment's header. The back button pops the activity's support
 * fragment back stack, and the more button pushes a new DeezerSearchFragment. Views are told apart
 * by reference to the host's fields, so any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class HostClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (view == host.backButton) {
            // Nothing is popped while the host is detached and getActivity returns null.
            FragmentActivity fragmentactivity = host.getActivity();
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if (view == host.moreButton)
        {
            com.galsaza.view.pagesmsccontent.deezer.DeezerSearchFragment deezersearchfragment = new com.galsaza.view.pagesmsccontent.deezer.DeezerSearchFragment();
            deezersearchfragment.pushFragment(host.getActivity(), ((android.support.v4.app.Fragment) (deezersearchfragment)));
        }
    }

    final RecommendationFragment host;

    HostClickListener(RecommendationFragment recommendationfragment) {
        host = recommendationfragment;
    }
}

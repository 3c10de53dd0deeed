/*
 * Handles the back button of a SearchFragment: outside a pager it pops the activity's fragment
 * back stack, and inside a pager it switches the hosting MusicContentPagersActivity to its first
 * tab instead.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    final SearchFragment fragment;

    @Override
    public final void onClick(View view) {
        if (!fragment.inPager) {
            FragmentActivity activity = fragment.getActivity();
            // A fragment that is no longer attached has no activity, so nothing happens then.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity)fragment.getActivity()).selectTab(0);
        }
    }
}

/*
 * Handles the back button of a PlayHistoryFragment. Outside pager mode it pops the activity's
 * fragment back stack; in pager mode it switches a MusicContentPagersActivity host to its first
 * tab.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class BackButtonListener implements View.OnClickListener {


    final PlayHistoryFragment fragment;


    BackButtonListener(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;
    }

    @Override
    public final void onClick(View v) {
        // pagerMode comes from PlayHistoryFragment.setPagerMode. With no activity attached,
        // nothing happens.
        if (!fragment.pagerMode) {
            FragmentActivity curActivity = fragment.getActivity();
            if (curActivity != null) {
                if (curActivity.getSupportFragmentManager() == null) {
                    return;
                }
                curActivity.getSupportFragmentManager().popBackStack();
            }

        }
        else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectTab(0);
        }
    }

}

package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Header back button of the page: leaves it by popping it off the back stack.
 */
final class BackClickListener implements View.OnClickListener {
    final Fragment fragment;

    BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}

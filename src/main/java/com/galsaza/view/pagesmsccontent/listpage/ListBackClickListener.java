package com.galsaza.view.pagesmsccontent.listpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Header back button of the singer pages: leaves the page by popping it off the back stack.
 */
final class ListBackClickListener implements View.OnClickListener {
    final Fragment fragment;

    ListBackClickListener(Fragment fragment) {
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

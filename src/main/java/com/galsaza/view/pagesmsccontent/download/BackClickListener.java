package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Header back button of the downloaded album page: leaves it by popping it off the back stack.
 */
final class BackClickListener implements View.OnClickListener {
    final DownloadDetailFragment fragment;

    BackClickListener(DownloadDetailFragment fragment) {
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

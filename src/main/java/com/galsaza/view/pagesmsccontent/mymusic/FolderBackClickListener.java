package com.galsaza.view.pagesmsccontent.mymusic;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Header back button of a My Music sub-page (also used by the pages in the sub-packages): leaves the page by popping it off the back stack.
 */
public final class FolderBackClickListener implements View.OnClickListener {
    final BaseMusicFragment fragment;

    public FolderBackClickListener(BaseMusicFragment fragment) {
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

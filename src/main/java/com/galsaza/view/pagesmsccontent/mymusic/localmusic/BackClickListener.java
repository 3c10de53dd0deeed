package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;

/**
 * Header back button of the phone music pages: leaves the page by popping it off the back stack.
 */
final class BackClickListener implements View.OnClickListener {
    final BaseMusicFragment fragment;

    BackClickListener(BaseMusicFragment fragment) {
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

package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of MusicMenuFragment: returns to the previous page of the back stack.
 */
final class MusicMenuBackClickListener implements View.OnClickListener {
    final MusicMenuFragment fragment;

    MusicMenuBackClickListener(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}

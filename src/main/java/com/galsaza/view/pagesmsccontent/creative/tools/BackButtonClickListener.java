package com.galsaza.view.pagesmsccontent.creative.tools;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of SpeakerSelectFragment: returns to the previous page of the back stack.
 */
final class BackButtonClickListener implements View.OnClickListener {
    final SpeakerSelectFragment fragment;

    BackButtonClickListener(SpeakerSelectFragment fragment) {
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

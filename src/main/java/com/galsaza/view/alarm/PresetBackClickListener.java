package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of FavoritePresetFragment: returns to the previous page of the back stack.
 */
final class PresetBackClickListener implements View.OnClickListener {
    final FavoritePresetFragment fragment;

    PresetBackClickListener(FavoritePresetFragment fragment) {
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

/*
 * Back button handler for the alarm list, which finishes the whole host activity rather than
 * popping only this fragment.
 */
package com.galsaza.view.alarm;

import android.view.View;

/**
 * Click listener for back button
 */
final class BackClickListener implements View.OnClickListener {
    final AlarmListFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }

    BackClickListener(AlarmListFragment fragment) {
        this.fragment = fragment;
    }
}

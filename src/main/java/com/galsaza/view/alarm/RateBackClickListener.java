package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of AlarmRateFragment: returns to the previous page of the back stack.
 */
final class RateBackClickListener implements View.OnClickListener {
    final AlarmRateFragment fragment;

    RateBackClickListener(AlarmRateFragment fragment) {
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

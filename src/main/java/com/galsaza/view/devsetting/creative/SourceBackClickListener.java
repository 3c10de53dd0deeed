package com.galsaza.view.devsetting.creative;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of SourceSelectFragment: returns to the previous page of the back stack.
 */
final class SourceBackClickListener implements View.OnClickListener {
    final SourceSelectFragment fragment;

    SourceBackClickListener(SourceSelectFragment fragment) {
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

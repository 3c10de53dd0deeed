package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of AboutFragment: returns to the previous page of the back stack.
 */
final class AboutBackClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    AboutBackClickListener(AboutFragment fragment) {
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

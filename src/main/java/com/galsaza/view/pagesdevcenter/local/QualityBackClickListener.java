package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of QualityChooseFragment: returns to the previous page of the back stack.
 */
final class QualityBackClickListener implements View.OnClickListener {
    final QualityChooseFragment fragment;

    QualityBackClickListener(QualityChooseFragment fragment) {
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

/*
 * Click handler that builds a new FeedbackFragment on each click and has FragmentNavigator put it
 * into the activity's R.id.vcontent container, passing true as the final argument.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesdevcenter.local.FeedbackFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class AddMoreServicesClickListener implements View.OnClickListener {
    final AddMoreServicesActivity activity;

    AddMoreServicesClickListener(AddMoreServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        FragmentNavigator.replaceFragment(activity, R.id.vcontent, feedbackFragment, true);
    }
}

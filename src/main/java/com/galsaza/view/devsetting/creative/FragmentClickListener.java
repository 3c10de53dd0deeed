/*
 * Shared click handler for CreateGroupFragment's header buttons. The back button pops the fragment
 * back stack when an activity and manager exist, the done button calls saveGroup, and clicks on
 * any other view are ignored.
 */
package com.galsaza.view.devsetting.creative;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
    final CreateGroupFragment fragment;

    @Override
    public final void onClick(View v) {
        if (v == fragment.backButton) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == fragment.doneButton) {
            fragment.saveGroup();
        }
    }

    FragmentClickListener(CreateGroupFragment fragment) {
        this.fragment = fragment;
    }
}

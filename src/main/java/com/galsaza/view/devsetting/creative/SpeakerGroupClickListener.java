/*
 * Click handler for the settings screen's header buttons.
 */
package com.galsaza.view.devsetting.creative;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

final class SpeakerGroupClickListener implements View.OnClickListener {
    final SpeakerGroupSettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        // Back pops the fragment back stack when it has entries; with an empty stack it finishes
        // the activity, so the screen closes either way.
        if (v == fragment.backButton) {
            if (fragment.getActivity() != null) {
                FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && activity.getSupportFragmentManager() != null) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                } else {
                    fragment.getActivity().finish();
                }
            }
        } else if (v == fragment.editButton) {
            SpeakerGroupSettingsFragment.saveGroup(fragment);
        }
    }

    SpeakerGroupClickListener(SpeakerGroupSettingsFragment fragment) {
        this.fragment = fragment;
    }
}

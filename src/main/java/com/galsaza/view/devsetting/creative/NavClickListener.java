/*
 * Handles two header views of the group overview. Back pops the page stack, or closes the activity
 * when the stack is empty. The edit view opens the group settings page for the same device.
 */
package com.galsaza.view.devsetting.creative;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class NavClickListener implements View.OnClickListener {
    final SpeakerGroupOverviewFragment owner;

    @Override
    public final void onClick(View v) {
        if (v == owner.backButton) {
            // Nothing happens once the fragment is no longer attached.
            if (owner.getActivity() != null) {
                // Pages added with showAnim false have no back stack entry, so with zero entries
                // back finishes the whole activity.
                if (owner.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null && activity.getSupportFragmentManager() != null) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                } else {
                    owner.getActivity().finish();
                }
            }
        } else if (v == owner.editView){
            // Show the SpeakerGroupSettingsFragment view
            SpeakerGroupSettingsFragment fragment = new SpeakerGroupSettingsFragment();
            fragment.setDevice(owner.device);
            // Passing true adds the page to the back stack, so back returns to the overview.
            CreativeDevSettingActivity.addFragment(owner.getActivity(), fragment, true);
        }
    }

    NavClickListener(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }
}

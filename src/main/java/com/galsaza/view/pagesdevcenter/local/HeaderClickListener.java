/*
 * One click handler shared by several views of FeedbackFragment, which it tells apart by comparing
 * the clicked view with the fragment's fields. The back button pops the back stack, the
 * submit-request row opens a DeviceSettingFragment, and the debug-log row opens a
 * DebugLogFragment; both fragments are added into R.id.vcontent.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import config.AppConfig;

final class HeaderClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    HeaderClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing happens after the fragment is detached, since every branch needs its activity.
        if (this.fragment.getActivity() != null) {
            // Identity comparison, so a click from any view not held in these three fields is
            // ignored.
            if (view == this.fragment.backButton) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            } else if (view == this.fragment.submitRequestRow) {
                if (AppConfig.useVariantFeedback) {
                    DeviceSettingFragment galsaZaFragment = new DeviceSettingFragment();
                    FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vcontent, galsaZaFragment, true);
                    // Returning here keeps the second DeviceSettingFragment below from also being
                    // added.
                    return;
                }
                DeviceSettingFragment gpFragment = new DeviceSettingFragment();
                FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vcontent, gpFragment, true);
            } else if (view == this.fragment.debugLogRow) {
                DebugLogFragment debugLogFragment = new DebugLogFragment();
                FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vcontent, debugLogFragment, true);
            }
        }
    }
}

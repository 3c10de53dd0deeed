/*
 * Dispatches clicks from the settings page by comparing the clicked view with the fragment's
 * fields, so those fields must be the same objects registered in onCreateView. Source and group
 * each hide the keyboard, then open a new fragment in CreativeDevSettingActivity. Info opens
 * AboutDeviceActivity, reset shows a confirmation popup, and back pops the fragment stack or
 * finishes the activity.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.ForgetSpeakerPopup;
import com.galsaza.view.pagesdevconfig.AboutDeviceActivity;

/** All-in-one click listener for the speaker settings page */
final class SettingsClickListener implements View.OnClickListener {
    final CreativeSpeakerSettingsFragment owner;

    SettingsClickListener(CreativeSpeakerSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == owner.sourceLayout) {
            ((InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(owner.nameEditText.getWindowToken(), 0);
            SourceSelectFragment frag = new SourceSelectFragment();
            // The parent link lets SourceModeClickListener refresh this page's source label after
            // a change.
            frag.setParent(owner);
            frag.setDevice(owner.device);
            CreativeDevSettingActivity.addFragment(owner.getActivity(), frag, true);

        } else if (v == owner.infoLayout) {
            // AboutDeviceActivity gets its device through this shared field, so the field is set
            // before the activity starts.
            WAApplication.instance.selectedDevice = owner.device;
            owner.startActivity(new Intent(owner.getActivity(), AboutDeviceActivity.class));

        } else if (v == owner.resetLayout) {
            ForgetSpeakerPopup popup = new ForgetSpeakerPopup(owner.getActivity());
            // The restore request is sent only when the popup fires RestoreDefaultClickListener.
            popup.setClickListener(new RestoreDefaultClickListener(owner));
            popup.showAtLocation(owner.resetLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (v == owner.moreButton) {
            ((InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(owner.nameEditText.getWindowToken(), 0);
            CreateGroupFragment frag = new CreateGroupFragment();
            frag.setDevice(owner.device);
            CreativeDevSettingActivity.addFragment(owner.getActivity(), frag, true);

        } else if (v == owner.backButton) {
            if (null != owner.getActivity()) {
                // When the back stack has entries, only the top fragment is removed; when it has
                // none, the whole activity finishes.
                if (owner.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    FragmentActivity a = owner.getActivity();
                    if (a != null && a.getSupportFragmentManager() != null) {
                        a.getSupportFragmentManager().popBackStack();
                    }
                } else {
                    owner.getActivity().finish();
                }
            }
        }
    }

}

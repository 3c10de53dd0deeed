/*
 * Routes clicks by comparing the clicked view with the fragment's button fields. prevButton opens
 * a sign-out confirmation handled by SignOutDialogCallback. nextButton leaves the screen according
 * to fromLinkDevice and returnPage. settingButton opens AlexaSettingsActivity with the device IP,
 * but only when a device is set.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class VoiceClickListener implements View.OnClickListener {
    private AlexaVoiceFragment fragment;

    VoiceClickListener(AlexaVoiceFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        AlexaVoiceFragment target;
        if (view == this.fragment.prevButton) {
            target = this.fragment;
            String title = this.fragment.resources.getString(R.string.Sign_Out);
            String message = this.fragment.resources.getString(R.string.Would_you_like_to_Sign_Out);
            String cancelText = this.fragment.resources.getString(R.string.alexa_cancel);
            String confirmText = this.fragment.resources.getString(R.string.Sign_Out);
            SignOutDialogCallback callback = new SignOutDialogCallback(this.fragment);
            DialogHelper.showConfirmDialog(target.getActivity(), title, message, cancelText, confirmText, callback);
        } else if (view == this.fragment.nextButton) {
            // Nothing happens once the fragment is detached from its activity.
            if (this.fragment.getActivity() != null) {
                // In the link-device flow, the host is finished only when it is a
                // LinkDeviceAddActivity; otherwise the click does nothing.
                if (this.fragment.fromLinkDevice) {
                    if (this.fragment.getActivity() instanceof LinkDeviceAddActivity) {
                        this.fragment.getActivity().finish();
                    }
                } else if (this.fragment.returnPage == 1) {
                    ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(0);
                } else if (this.fragment.returnPage == 2) {
                    ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(2);
                } else if (this.fragment.returnPage == 0) {
                    FragmentActivity activity;
                    if ((activity = this.fragment.getActivity()) != null && activity.getSupportFragmentManager() != null) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            }
        } else if (view == this.fragment.settingButton && this.fragment.device != null) {
            // The settings screen receives the device IP as the "ip" extra.
            Intent intent = (new Intent(this.fragment.getActivity(), AlexaSettingsActivity.class)).putExtra("ip", this.fragment.device.device.ip);
            this.fragment.startActivity(intent);
        }

    }
}

/*
 * Routes taps on AlexaLogoutFragment's four buttons by comparing the tapped view with its fields.
 * The previous button opens AlexaVoiceFragment for the same device and relogin flag. The next
 * button asks for confirmation and hands the answer to SignOutDialogListener. The settings button
 * starts AlexaSettingsActivity with the device IP. The back button selects tab 0 when the host is
 * a MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class AlexaLogoutClickListener implements View.OnClickListener {
    final AlexaLogoutFragment fragment;
    
    @Override
    public final void onClick(View view) {
        // Taps that arrive after the fragment is detached are ignored, because every branch needs
        // its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        if (view == fragment.prevButton) {
            AlexaVoiceFragment voiceFragment = new AlexaVoiceFragment();
            voiceFragment.setDevice(fragment.deviceInfo);
            voiceFragment.setFromLinkDevice(fragment.reloginFlag);
            voiceFragment.setReturnPage(0);
            FragmentNavigator.addFragment(fragment.getActivity(), fragment.deviceInfo.mode, voiceFragment, true);
        } else if (view == fragment.nextButton) {
            String title = fragment.resources.getString(R.string.Sign_Out);
            String message = fragment.resources.getString(R.string.Would_you_like_to_Sign_Out);
            String cancelText = fragment.resources.getString(R.string.alexa_cancel);
            String confirmText = fragment.resources.getString(R.string.Sign_Out);
            // Sign-out begins only in SignOutDialogListener.onConfirm; cancelling just dismisses
            // the dialog.
            DialogHelper.showConfirmDialog(fragment.getActivity(), title, message, cancelText, confirmText, new SignOutDialogListener(fragment));
        } else if (view == fragment.settingButton) {
            Intent intent = new Intent(fragment.getActivity(), AlexaSettingsActivity.class);
            intent.putExtra("ip", fragment.deviceInfo.device.ip);
            fragment.startActivity(intent);
        } else if (view == fragment.backButton && (fragment.getActivity() instanceof MusicContentPagersActivity)) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectTab(0);
        }
    }

    AlexaLogoutClickListener(AlexaLogoutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

/*
 * A single listener for both buttons of AlexaOptionFragment that branches on the tapped view's
 * identity. Continue finishes the activity and slides the player to the device list after a login.
 * Otherwise it selects tab index 2 in MusicContentPagersActivity, or just finishes. Settings opens
 * AlexaSettingsActivity with the device ip.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class OptionClickListener implements View.OnClickListener {

    OptionClickListener(AlexaOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View btn) {
        if (btn == fragment.continueButton) {
            // A tap can arrive after the fragment is detached, and getActivity would then return
            // null.
            if (fragment.getActivity() != null) {
                if (fragment.isLoggedIn()) {
                    fragment.getActivity().finish();
                    PlayerNotifier.getInstance().slideToDeviceList();
                } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
                    ((MusicContentPagersActivity) fragment.getActivity()).selectTab(2);
                } else {
                    fragment.getActivity().finish();
                }
            }
        } else if (btn == fragment.settingsButton) {
            fragment.startActivity(new Intent(fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", fragment.deviceInfo.device.ip));
        }
    }

    final AlexaOptionFragment fragment;
}

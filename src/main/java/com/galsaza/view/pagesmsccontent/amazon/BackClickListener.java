/*
 * Back handler for the login-success page. After a successful login it finishes the activity and
 * asks PlayerNotifier to slide to the device list. Otherwise it selects tab index 2 when hosted in
 * MusicContentPagersActivity, and anywhere else it simply finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View btn) {
        if (fragment.isLoginSuccess()) {
            fragment.getActivity().finish();
            PlayerNotifier.getInstance().slideToDeviceList();
        } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectTab(2);
        } else {
            fragment.getActivity().finish();
        }
    }

    final AlexaLoginSuccessFragment fragment;
}

/*
 * Back from the failed Amazon login goes forward to the Alexa ready info page, not to the previous
 * page: the new page gets the same device and linked flag and takes over through
 * FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class LoginFailedBackClickListener implements View.OnClickListener {
    final AmazonLoginFailedFragment fragment;

    LoginFailedBackClickListener(AmazonLoginFailedFragment arg1) {
        super();
        this.fragment = arg1;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens once the fragment is detached, because the navigation needs its
        // activity.
        if (this.fragment.getActivity() != null) {
            AlexaReadyInfoFragment frag = new AlexaReadyInfoFragment();
            frag.deviceInfo = this.fragment.device;
            frag.setLinked(this.fragment.isFromEasyLink());
            FragmentNavigator.replaceFragment(this.fragment.getActivity(), this.fragment.device.mode, frag, false);
        }
    }
}

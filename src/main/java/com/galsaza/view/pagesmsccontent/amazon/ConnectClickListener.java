/*
 * Back-button handler for the login screen: in the easy-link flow it pops the back stack.
 * Otherwise it opens AlexaReadyInfoFragment for the same device through FragmentNavigator, using
 * device.mode, so device must be non-null there.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ConnectClickListener implements View.OnClickListener {
    final AmazonLoginFragment fragment;

    ConnectClickListener(AmazonLoginFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.isFromEasyLink()) {
            this.fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else {
            AlexaReadyInfoFragment frag = new AlexaReadyInfoFragment();
            frag.deviceInfo = this.fragment.device;
            FragmentNavigator.addFragment(this.fragment.getActivity(), this.fragment.device.mode, frag, false);
        }
    }
}

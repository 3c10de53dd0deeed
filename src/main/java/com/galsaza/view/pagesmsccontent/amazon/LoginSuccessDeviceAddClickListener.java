/*
 * The far-field success page's action button opens an AlexaFarFieldFragment with the same
 * deviceInfo and with the login flag as its standalone flag. The branches differ only in
 * navigation. When logged in, the host is cast to LinkDeviceAddActivity and shows the fragment.
 * Otherwise FragmentNavigator adds it using deviceInfo.mode, which needs deviceInfo to be
 * non-null.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class LoginSuccessDeviceAddClickListener implements View.OnClickListener {
    LoginSuccessDeviceAddClickListener(AlexaFarFieldSuccessFragment successFragment) {
        fragment = successFragment;
    }

    @Override
    public final void onClick(View btn) {
        if (fragment.isLoggedIn()) {
            AlexaFarFieldFragment alexaFarFieldFragment = new AlexaFarFieldFragment();
            alexaFarFieldFragment.deviceInfo = fragment.deviceInfo;
            // isLoggedIn is true in this branch, so the new fragment is always standalone here and
            // never standalone in the other branch.
            alexaFarFieldFragment.setStandalone(fragment.isLoggedIn());
            ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(alexaFarFieldFragment, false);
        } else {
            AlexaFarFieldFragment alexaFarFieldFragment = new AlexaFarFieldFragment();
            alexaFarFieldFragment.deviceInfo = fragment.deviceInfo;
            alexaFarFieldFragment.setStandalone(fragment.isLoggedIn());
            FragmentNavigator.addFragment(fragment.getActivity(), fragment.deviceInfo.mode, alexaFarFieldFragment, false);
        }
    }

    final AlexaFarFieldSuccessFragment fragment;
}

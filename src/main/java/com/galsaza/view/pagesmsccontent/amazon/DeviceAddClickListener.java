/*
 * Opens an AlexaOptionFragment that carries the login page's setupInfo and login flag. The two
 * branches build the same fragment and differ only in how it is shown. After a successful login
 * the host is cast to LinkDeviceAddActivity and shows the fragment. Otherwise FragmentNavigator
 * adds it using setupInfo.mode.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceAddClickListener implements View.OnClickListener {
    DeviceAddClickListener(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View btn) {
        if (fragment.isLoginSuccess()) {
            AlexaOptionFragment optionFragment = new AlexaOptionFragment();
            optionFragment.deviceInfo = fragment.setupInfo;
            // This passes the same value tested above, so it is true in this branch and false in
            // the other.
            optionFragment.setLoggedIn(fragment.isLoginSuccess());
            ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(optionFragment, false);
        } else {
            AlexaOptionFragment optionFragment = new AlexaOptionFragment();
            optionFragment.deviceInfo = fragment.setupInfo;
            optionFragment.setLoggedIn(fragment.isLoginSuccess());
            FragmentNavigator.addFragment(fragment.getActivity(), fragment.setupInfo.mode, optionFragment, false);
        }
    }

    final AlexaLoginSuccessFragment fragment;
}

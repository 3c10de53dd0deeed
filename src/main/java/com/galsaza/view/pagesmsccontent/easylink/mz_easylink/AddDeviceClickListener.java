/*
 * Click handler on the Wi-Fi notice screen that replaces the current page with a new
 * PasswordInputFragment through the hosting LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class AddDeviceClickListener implements View.OnClickListener {
    final WifiNoticeFragment fragment;
    
    AddDeviceClickListener(WifiNoticeFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public final void onClick(final View view) {
        // A fresh fragment is built on every click, so nothing typed on an earlier password page
        // carries over.
        PasswordInputFragment fragPassword = new PasswordInputFragment();
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(fragPassword, true);
    }
    
}

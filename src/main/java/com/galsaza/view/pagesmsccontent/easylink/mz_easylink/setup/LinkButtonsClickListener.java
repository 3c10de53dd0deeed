/*
 * Shared click handler for the fragment's restart and account buttons. It tells them apart by
 * comparing the clicked view with the fragment's fields, and ignores any other view.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkAccountFragment;

final class LinkButtonsClickListener implements View.OnClickListener {
    final LinkSuccessFragment fragment;

    LinkButtonsClickListener(LinkSuccessFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        // Restart opens a new LinkDeviceAddActivity and finishes the current one, so the add flow
        // is opened afresh in its place.
        if (v == fragment.restartButton) {
            Intent intent = new Intent(fragment.getActivity(), LinkDeviceAddActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        } else if (v == fragment.accountButton) {
            // Account shows EasyLinkAccountFragment inside the current activity, passing true to
            // showFragment, where the Alexa screen passes false.
            EasyLinkAccountFragment accountFragment = new EasyLinkAccountFragment();
            ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(accountFragment, true);
        }
    }
}

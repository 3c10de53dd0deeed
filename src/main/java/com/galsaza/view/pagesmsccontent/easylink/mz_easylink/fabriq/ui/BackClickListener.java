package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the device settings page, which is the only page of its activity: closes the
 * activity.
 */
final class BackClickListener implements View.OnClickListener {
    final DevSettingInfoFragment fragment;

    BackClickListener(DevSettingInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

/*
 * Handles clicks for the far-field fragment's continue and settings buttons, telling them apart by
 * comparing the clicked view with the fragment's fields.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class AlexaOptionClickListener implements View.OnClickListener {
    final AlexaFarFieldFragment fragment;

    AlexaOptionClickListener(AlexaFarFieldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.continueButton) {
            if (this.fragment.getActivity() != null) {
                // In standalone mode the host activity is finished. Otherwise the host is cast to
                // MusicContentPagersActivity and tab 2 is selected.
                if (this.fragment.isStandalone()) {
                    this.fragment.getActivity().finish();
                } else {
                    ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(2);
                }
            }
        } else if (v == this.fragment.settingButton) {
            // The settings screen receives the device's ip as the "ip" extra.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", this.fragment.deviceInfo.device.ip));
        }
    }
}

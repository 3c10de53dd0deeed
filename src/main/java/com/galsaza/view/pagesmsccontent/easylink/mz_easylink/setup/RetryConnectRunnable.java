/*
 * Starts device polling for the given network. If that throws any exception, it shows a failure
 * toast and returns to the main content activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class RetryConnectRunnable implements Runnable {
    final LinkConfigFragment outer;
    final String password;
    final String ssid;

    public final void run() {
        try {
            LinkConfigFragment.startDevicePolling(outer, ssid, password);
        } catch (Exception ex) {
            ex.printStackTrace();

            // With the fragment detached, the failure is only printed.
            if (outer.getActivity() != null) {
                String msg = WAApplication.instance.getString(R.string.deviceaddflow_wpstips_004);
                WAApplication.instance.showToast(outer.getActivity(), msg);

                // 返回第一页，从MusicContentPagersActivity开始
                LinkDeviceAddActivity lm = (LinkDeviceAddActivity) outer.getActivity();

                Intent intent = new Intent(lm, MusicContentPagersActivity.class);
                // If the main content activity is already in the task, CLEAR_TOP removes the
                // activities stacked above it. The transition then plays only an exit slide, with
                // no enter animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lm.startActivity(intent);
                lm.overridePendingTransition(0, R.anim.push_right_out);
            }
        }
    }

    RetryConnectRunnable(LinkConfigFragment fragment, String password, String ssid) {
        this.outer = fragment;
        this.password = password;
        this.ssid = ssid;
    }
}

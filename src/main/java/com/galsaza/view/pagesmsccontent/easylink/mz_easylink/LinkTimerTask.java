/*
 * Once-a-second watchdog for a smart-link attempt, scheduled on the fragment's linkTimer by
 * StartSmartLinkRunnable. Each run compares the time since linkStartTime with
 * LinkTimeouts.scanTimeout. Past the limit it restarts the regular device search and stops
 * linking. If the fragment still has an activity, it then shows a tip toast, hides the keyboard
 * and moves the flow to LINK_RETRY.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.LinkTimeouts;
import com.ixbenix.util.DebugLog;

import java.util.TimerTask;

final class LinkTimerTask extends TimerTask {
    final StartSmartLinkRunnable owner;

    LinkTimerTask(final StartSmartLinkRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // stopped is set in onPause; stopLinking cancels linkTimer, so no later runs follow, but
        // this run still goes on to the timeout check.
        if (this.owner.fragment.stopped) {
            this.owner.fragment.stopLinking();
        }
        // MAX_DURATION
        final long currentTimeMillis = System.currentTimeMillis();
        final WifiPasswordFragment fragment = this.owner.fragment;
        // The test is strictly greater: if the limit is 60000 ms, a run at exactly 60000 ms
        // elapsed does nothing and the next run, about a second later, times out.
        if (currentTimeMillis - fragment.linkStartTime > LinkTimeouts.scanTimeout) {
            DebugLog.logDeasylink("MAX_DURATION 超时 停止发  ssdp:easylink  ，恢复 ssdp:wiimudevice");

            WAApplication.instance.serviceDispatcher.searchDevices();
            // stopLinking cancels linkTimer, so this timeout branch fires at most once per
            // attempt.
            fragment.stopLinking();

            // The activity is checked before each use because the fragment may have been detached
            // while the timer thread was running.
            if (fragment.getActivity() != null) {
                final String string = WAApplication.instance.getString(R.string.deviceaddflow_wpstips_003);
                WAApplication.instance.showToast(fragment.getActivity(), string);
            }
            if (fragment.getActivity() != null) {
                fragment.hideKeyboard();
                if (fragment.getActivity() instanceof LinkDeviceAddActivity) {
                    ((LinkDeviceAddActivity) fragment.getActivity())
                            .showStep(LinkStep.LINK_RETRY);
                }

            }
        }
    }
}

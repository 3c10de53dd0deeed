package com.galsaza.view.devsetting.creative;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;

import java.util.TimerTask;

final class RestoreDefaultPollTask extends TimerTask {

    final RestoreDefaultPollTimer owner;

    RestoreDefaultPollTask(RestoreDefaultPollTimer timer) {
        owner = timer;
    }

    @Override
    public void run() {
        // With maxRuns 3, the task runs at 0, 3000 and 6000 ms. Runs 1 and 2 remove the device from the list;
        // run 3 cancels the task and closes the activity.
        int fc = owner.failCount.addAndGet(1);
        if (fc >= owner.maxRuns) {
            cancel();
            WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
            final CreativeSpeakerSettingsFragment fragment = owner.owner;
            FragmentActivity activity = fragment.getActivity();

            // getActivity returns null once the fragment is detached. In that case nothing is
            // closed.
            if (activity != null) {
                WAApplication.instance.showMessageOnUi(activity, false, null);
                ActivityStack.getInstance();
                ActivityStack.removeActivity(activity);
            }
        } else {
            WAApplication.serviceCallback.removeDevice(owner.alias);
        }
    }
}

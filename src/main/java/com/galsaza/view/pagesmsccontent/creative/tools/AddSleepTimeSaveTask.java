package com.galsaza.view.pagesmsccontent.creative.tools;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;

/**
 * Posted after the sleep-time requests were sent: hides the wait message and returns to the
 * sleep timer list.
 */
final class AddSleepTimeSaveTask implements Runnable {
    final AddSleepTimeFragment owner;

    AddSleepTimeSaveTask(AddSleepTimeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentActivity activity = owner.getActivity();
        WAApplication.instance.showMessageOnUi(activity, false, null);
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}

/*
 * When run, hides the app-wide wait message on the edit fragment's activity; false with a null
 * message switches it off.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class AlarmDismissLoadingRunnable
        implements Runnable {

    final AlarmEditFragment fragment;

    AlarmDismissLoadingRunnable(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}

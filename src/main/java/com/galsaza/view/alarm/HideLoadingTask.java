/*
 * Runnable that hides the wait dialog over the alarm list fragment's activity by calling
 * showMessageOnUi with false and no text.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class HideLoadingTask implements Runnable {
    final AlarmListFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    HideLoadingTask(AlarmListFragment fragment) {
        this.fragment = fragment;
    }
}

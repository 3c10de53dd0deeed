package com.galsaza.view.alarm;

import java.util.List;
import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class AlarmContextCallback implements ResultCallback {
    final AlarmListFragment fragment;

    @Override
    public final void onError(Throwable error) {
        AlarmListFragment.postHideLoading(fragment);
    }

    /**
     * The list is applied on the UI thread through handler; a failure reading the result is only
     * logged.
     */
    @Override
    public final void onSuccess(Map result) {
        try {
            List alarms = (List) result.get("AlarmContext");
            fragment.handler.post(new AlarmListUpdater(this, alarms));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading is hidden whether or not the result could be read.
        AlarmListFragment.postHideLoading(fragment);
    }

    AlarmContextCallback(AlarmListFragment fragment) {
        this.fragment = fragment;
    }
}

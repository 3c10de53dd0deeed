/*
 * Touch listener for the alarm ListView: every touch collapses expanded rows in the adapter and is
 * reported as consumed.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class AlarmListScrollListener implements View.OnTouchListener{
    final AlarmListFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.adapter.collapseItems();
        return true;
    }

    AlarmListScrollListener(AlarmListFragment alarmListFragment) {
        fragment = alarmListFragment;
    }
}

/*
 * Touch listener for the fragment's root view: every touch collapses expanded alarm rows and is
 * reported as consumed.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class AlarmListTouchListener implements View.OnTouchListener{

    final AlarmListFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.adapter.collapseItems();
        return true;
    }

    AlarmListTouchListener(AlarmListFragment alarmListFragment) {
        fragment = alarmListFragment;
    }
}

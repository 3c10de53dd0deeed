/*
 * Touch listener that returns true for every event, consuming all touches on the view it is set
 * on; it holds a DeviceSettingFragment.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final DeviceSettingFragment fragment;

    TouchConsumeListener(DeviceSettingFragment deviceSettingFragment) {
        this.fragment = deviceSettingFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

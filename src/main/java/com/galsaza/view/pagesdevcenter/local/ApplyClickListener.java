/*
 * Handles taps on DeviceSettingFragment's apply button. The button is disabled, applySettings
 * runs, and EnableButtonRunnable turns the button back on 2000 ms later, so repeated taps inside
 * that window do nothing.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Handler;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
    final DeviceSettingFragment outer;

    ApplyClickListener(DeviceSettingFragment deviceSettingFragment) {
        this.outer = deviceSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.applyButton.setEnabled(false);
        DeviceSettingFragment.applySettings(this.outer);
        new Handler().postDelayed(new EnableButtonRunnable(this), 2000);
    }
}

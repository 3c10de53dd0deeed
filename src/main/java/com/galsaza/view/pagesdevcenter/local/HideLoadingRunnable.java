/*
 * Runnable that calls showMessageOnUi with false and a null message for DeviceSettingFragment's
 * current activity, as ResponseCallback also does when a request ends.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    final DeviceSettingFragment outer;

    HideLoadingRunnable(DeviceSettingFragment deviceSettingFragment) {
        this.outer = deviceSettingFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.outer.getActivity(), false, null);
    }
}

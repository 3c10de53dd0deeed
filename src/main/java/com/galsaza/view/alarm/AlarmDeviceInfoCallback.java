/*
 * Receives device status for the alarm edit screen, copies the reported device time into the
 * fragment and asks the fragment to refresh its send time. Failures are ignored, so the previous
 * value stays.
 */
package com.galsaza.view.alarm;

import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;

final class AlarmDeviceInfoCallback
        implements DeviceStatusListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(String s, DeviceProperty property) {
        fragment.sendTimeText = property.time;
        AlarmEditFragment.updateSendTime(fragment);
    }

    AlarmDeviceInfoCallback(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}

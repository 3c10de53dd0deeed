/*
 * Handles the add button on the alarm list. It collapses any expanded rows, then either refuses
 * with a toast when four or more alarms exist, or prepares the hosting activity's alarm and pushes
 * an edit screen. The new alarm gets the selected device's current volume and the first clock tag
 * that no listed alarm already uses.
 */
package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class AlarmAddClickListener
        implements View.OnClickListener {

    final AlarmListFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.adapter.collapseItems();
        // This is the cap check: with 4 alarms listed, the count is 4, so only the toast shows and
        // no edit screen opens.
        if (fragment.adapter.getCount() >= 4) {
            String message = WAApplication.instance.getString(R.string.msg_alarm_added_maxcount);
            WAApplication.instance.showToast(fragment.getActivity(), message);
        } else {
            AlarmEditFragment alarmEditFragment = new AlarmEditFragment();
            alarmEditFragment.setNewAlarm(false);
            AlarmSettingMainActivity alarmSettingMainActivity = (AlarmSettingMainActivity) fragment
                    .getActivity();
            // The reset happens first, so the volume and tag set below are written after it.
            alarmSettingMainActivity.resetAlarm();
            DeviceItem device = WAApplication.instance.selectedDevice;
            // The volume falls back to 50 when no device is selected.
            int i = 50;
            if (device != null)
                i = device.playerStatus.getVolume();
            alarmSettingMainActivity.getUpnpAlarm().setVolume(i);
            alarmSettingMainActivity.setAlarmTag(
                    AlarmListFragment.findFreeClockTag(fragment, fragment.adapter.getAlarms()));
            FragmentNavigator.addFragment(alarmSettingMainActivity, R.id.vfrag, alarmEditFragment,
                    true);
        }
    }

    AlarmAddClickListener(AlarmListFragment alarmListFragment) {
        fragment = alarmListFragment;
    }
}

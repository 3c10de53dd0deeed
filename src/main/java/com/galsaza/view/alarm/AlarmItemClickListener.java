package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.model.RateSelection;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.support.d.a.a.AlarmClockEntry;

/**
 * Click listener for alarm items in the list
 */
final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmListFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the list is in edit mode, a tap only leaves edit mode and never opens the editor.
        if (fragment.adapter.isEditMode()) {
            fragment.adapter.closeEditMode();
            return;
        }

        AlarmClockEntry selectedAlarm = fragment.adapter.getAlarms().get(position);
        AlarmSettingMainActivity activity = (AlarmSettingMainActivity) fragment.getActivity();
        // The editor gets a new AlarmClockEntry filled from the selected one, not the adapter's own
        // instance, so edits go to a separate object.
        AlarmClockEntry copy = new AlarmClockEntry();
        copy.setQueueName(selectedAlarm.getQueueName());
        copy.setDays(selectedAlarm.getDays());
        copy.setEnable(selectedAlarm.getEnable());
        copy.setMode(selectedAlarm.getMode());
        copy.setName(selectedAlarm.getName());
        copy.setTrigger(selectedAlarm.getTrigger());
        copy.setTime(selectedAlarm.getTime());
        copy.setVolume(selectedAlarm.getVolume());

        activity.setUpnpAlarm(copy);
        RateSelection controller = new RateSelection();
        // The controller's selection is seeded from the same getDays() value that setDays() copied
        // into the model above.
        controller.setSelection(selectedAlarm.getDays());
        activity.alarmController = controller;
        activity.setAlarmTag(copy.getName());

        AlarmEditFragment editFragment = new AlarmEditFragment();
        editFragment.setNewAlarm(true);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, editFragment, true);
    }

    AlarmItemClickListener(AlarmListFragment fragment) {
        this.fragment = fragment;
    }
}

package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.model.RateSelection;

final class RateDoneClickListener implements View.OnClickListener {

	final AlarmRateFragment fragment;

	@Override
	public final void onClick(View v) {
		AlarmSettingMainActivity fragmentactivity = (AlarmSettingMainActivity) fragment.getActivity();
		RateSelection ratetarget = fragmentactivity.alarmController;
		// Copies the fragment's selection into the activity's alarmController. The same object is
		// passed to the notifier after the pop.
		ratetarget.setSelection(this.fragment.rateSelection
				.getSelection());

		if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null) {
			fragmentactivity.getSupportFragmentManager().popBackStack();
		}

		PlayerNotifier.getInstance().alarmContextChanged(ratetarget);
	}

	RateDoneClickListener(AlarmRateFragment alarmratefragment) {
		fragment = alarmratefragment;
	}
}

/*
 * Done button of the repeat-day screen: copies the fragment's selection into the activity's
 * alarmController, pops the back stack, then notifies PlayerNotifier with the activity's
 * selection.
 */
package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.model.RateSelection;

final class RateDoneClickListener implements View.OnClickListener {

	final AlarmRateFragment fragment;

	@Override
	public final void onClick(View v) {
		// The cast requires the hosting activity to be an AlarmSettingMainActivity.
		AlarmSettingMainActivity activity = (AlarmSettingMainActivity) fragment.getActivity();
		RateSelection selection = activity.alarmController;
		selection.setSelection(this.fragment.rateSelection
				.getSelection());

		if (activity != null && activity.getSupportFragmentManager() != null) {
			activity.getSupportFragmentManager().popBackStack();
		}

		PlayerNotifier.getInstance().alarmContextChanged(selection);
	}

	RateDoneClickListener(AlarmRateFragment alarmRateFragment) {
		fragment = alarmRateFragment;
	}
}

/*
 * Handles a tap on the once row. When any rate is set, it shows the once icon, unchecks every row,
 * removes the rate numbered by each row index from the selection and refreshes the list.
 */
package com.galsaza.view.alarm;

import android.view.View;

final class ClearAllRatesClickListener implements View.OnClickListener {
	final AlarmRateFragment fragment;

	@Override
	public final void onClick(View view) {
		if (fragment.rateSelection.hasRates()) {
			fragment.onceIcon.setVisibility(View.VISIBLE);
			for (int i = 0; i < fragment.rateItems.size(); i++) {
				fragment.rateItems.get(i).state = 0;
				fragment.rateSelection.removeRate(i);
			}

			fragment.rateAdapter.notifyDataSetChanged();
		}
	}

	ClearAllRatesClickListener(AlarmRateFragment alarmRateFragment) {
		fragment = alarmRateFragment;
	}
}

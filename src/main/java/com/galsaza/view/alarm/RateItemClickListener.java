/*
 * Toggles a repeat day when its row is tapped, keeping the row's state and rateSelection in step.
 * It then sets the once flag and icon from whether any rate remains.
 */
package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.alarm.model.RateItem;

final class RateItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmRateFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int i,
			long l) {
		RateItem rateItem = fragment.rateItems.get(i);
		// row 0 stands for rate 6, every other row for rate (row - 1)
		if (i != 0) {
			// Example: tapping row 3 while it is unchecked sets state 1 and adds rate 2.
			if (rateItem.state == 0) {
				rateItem.state = 1;
				fragment.rateSelection.addRate(i - 1);
			} else {
				rateItem.state = 0;
				fragment.rateSelection.removeRate(i - 1);
			}
		} else if (rateItem.state == 0) {
			rateItem.state = 1;
			fragment.rateSelection.addRate(6);
		} else {
			rateItem.state = 0;
			fragment.rateSelection.removeRate(6);
		}
		fragment.rateAdapter.notifyDataSetChanged();
		// With no rate left the alarm is marked as once and the once icon shows again; any
		// remaining rate clears once and hides the icon.
		if (fragment.rateSelection.hasRates()) {
			fragment.onceIcon.setVisibility(View.GONE);
			fragment.rateSelection.setOnce(false);
		} else {
			fragment.onceIcon.setVisibility(View.VISIBLE);
			fragment.rateSelection.setOnce(true);
		}
	}

	RateItemClickListener(AlarmRateFragment alarmRateFragment) {
		fragment = alarmRateFragment;
	}
}

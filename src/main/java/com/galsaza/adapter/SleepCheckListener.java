/*
 * Reacts to the sleep-timer checkbox. Checking it shows the range bar, moves the list back to
 * translation 0, and asks the timer dialog for index 10 if the countdown text is empty. Unchecking
 * it sends index 0, clears the text, moves the list back down by the adapter's slideOffset and
 * hides the range bar.
 */
package com.galsaza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.actionbarsherlock.internal.nineoldandroids.view.animation.AnimatorProxy;
import com.views.view.seekbar.rbalarm.AlarmRangeBar;

final class SleepCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) {
			// Index 10 is sent only when the countdown text is empty, so a value already shown is
			// kept.
			if ((TextUtils.isEmpty(timeText.getText().toString())) && (adapter.timerDialog !=null))
				adapter.timerDialog.onIndexSelected(10);
			rangeBar.setVisibility(View.VISIBLE);
			View view = adapter.listView;
			if (AnimatorProxy.NEEDS_PROXY) {
				AnimatorProxy.wrap(view).setTranslationY(0.0F);
			} else {
				view.setTranslationY(0.0F);
			}
		} else {
			if (adapter.timerDialog != null)
				adapter.timerDialog.onIndexSelected(0);
			// Cleared so that the next check finds empty text and sends index 10 again.
			timeText.setText("");
			View view = adapter.listView;
			// Read at toggle time, so this uses whatever ShutdownLayoutListener last measured,
			// which is 0 before the row's first layout.
			float offset = adapter.slideOffset;
			if (AnimatorProxy.NEEDS_PROXY) {
				AnimatorProxy.wrap(view).setTranslationY(offset);
			} else {
				view.setTranslationY(offset);
			}
			rangeBar.setVisibility(View.GONE);
		}
	}
	final TextView timeText ;
	final AlarmRangeBar rangeBar;
	final MenuListAdapter adapter;
	SleepCheckListener(MenuListAdapter adapter,TextView timeText,AlarmRangeBar rangeBar)
	{
		this.timeText =timeText;
		this.rangeBar = rangeBar;
		this.adapter  =adapter;
	}

}

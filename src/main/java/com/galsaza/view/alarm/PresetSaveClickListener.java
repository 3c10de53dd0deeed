/*
 * Handles the preset screen's save button. With a preset chosen, it wraps the title and its
 * 1-based position in a "PresetSongs" KeyValueItem, hands that to the hosting
 * AlarmSettingMainActivity and to PlayerNotifier, then pops the back stack. With nothing chosen it
 * only pops the back stack.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.keyvalue.KeyValueItem;

final class PresetSaveClickListener implements View.OnClickListener {
	final FavoritePresetFragment fragment;

	@Override
	public final void onClick(View v) {
		if (fragment.selectedPreset != null) {
			KeyValueItem pl = new KeyValueItem("PresetSongs", "");
			pl.setTitle(fragment.selectedPreset.title);
			// PresetItemClickListener set count to the row index plus one, so the first row gives
			// 1.
			pl.setIndex(fragment.selectedPreset.count);
			((AlarmSettingMainActivity)fragment.activity).setAlarmModel(pl);
			PlayerNotifier.getInstance().alarmContextChanged(pl);
			FragmentActivity fragmentactivity = fragment.getActivity();
			if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null) {
				fragmentactivity.getSupportFragmentManager().popBackStack();
			}
		}
		else{
			FragmentActivity fragmentactivity = fragment.getActivity();
			if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null) {
				fragmentactivity.getSupportFragmentManager().popBackStack();
			}			
		}
	}

	PresetSaveClickListener(FavoritePresetFragment favoritePresetFragment) {
		fragment = favoritePresetFragment;
	}
}

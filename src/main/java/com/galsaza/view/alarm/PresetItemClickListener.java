/*
 * Single-choice handler for the favorite preset list. It resets every preset's rank to 0, then
 * marks the tapped one with rank 1, stores it as selectedPreset and records its 1-based position
 * in count.
 */
package com.galsaza.view.alarm;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;

final class PresetItemClickListener implements AdapterView.OnItemClickListener {
	final FavoritePresetFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int i, long l) {
		int j = 0;
		do {
			if (j >= fragment.presets.size()) {
				AlbumInfo preset = fragment.presets.get(i);
				// All ranks were just reset, so this check sees rank 0 and selection depends on
				// the title being non-empty; an empty title clears selectedPreset.
				if (preset.rank == 0 && !TextUtils.isEmpty(preset.title)) {
					preset.rank = 1;
					fragment.selectedPreset = preset;
					preset.count = i + 1;
				} else {
					preset.rank = 0;
					fragment.selectedPreset = null;
				}
				fragment.adapter.notifyDataSetChanged();
				return;
			}
			fragment.presets.get(j).rank = 0;
			j++;
		} while (true);
	}

	PresetItemClickListener(FavoritePresetFragment favoritePresetFragment) {
		fragment = favoritePresetFragment;
	}
}

package com.galsaza.view.alarm;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;

final class PresetItemClickListener implements AdapterView.OnItemClickListener {
	final FavoritePresetFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int i, long l) {
		int j = 0;
		// First clears rank on every preset, then handles the clicked row. After the loop every
		// rank is 0, so the clicked row becomes the sole selection whenever it has a title.
		do {
			if (j >= fragment.presets.size()) {
				AlbumInfo albuminfo = fragment.presets.get(i);
				if (albuminfo.rank == 0 && !TextUtils.isEmpty(albuminfo.title)) {
					albuminfo.rank = 1;
					fragment.selectedPreset = albuminfo;
					// The row is stored 1-based, so row 0 becomes 1.
					albuminfo.count = i + 1;
				} else {
					albuminfo.rank = 0;
					fragment.selectedPreset = null;
				}
				fragment.adapter.notifyDataSetChanged();
				return;
			}
			fragment.presets.get(j).rank = 0;
			j++;
		} while (true);
	}

	PresetItemClickListener(FavoritePresetFragment favoritepresetfragment) {
		fragment = favoritepresetfragment;
	}
}

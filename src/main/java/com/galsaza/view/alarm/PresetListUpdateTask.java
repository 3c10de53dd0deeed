/*
 * Runs on the fragment's handler after PresetLoadCallback posts it, turning the device's PresetKey
 * list into AlbumInfo rows for the fragment's adapter. The list is trimmed to the capped preset
 * count first, and both the trimmed keys and the converted rows are stored on the fragment.
 */
package com.galsaza.view.alarm;

import config.RuntimeConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class PresetListUpdateTask implements Runnable {
	final PresetLoadCallback owner;
	final List items;

	@Override
	public final void run() {
		// With no adapter the received list is dropped and the fragment's lists stay as they were.
		if (owner.fragment.adapter != null) {
			// The device's preset count is capped at RuntimeConfig.maxPresetCount. Example: 12 with a
			// cap of 10 gives 10.
			int l = WAApplication.instance.selectedDevice.devStatus.presetKey;
			int i = l;
			if(l > RuntimeConfig.maxPresetCount)
				i = RuntimeConfig.maxPresetCount;
			
			List<PresetKey> list = PresetKeyPopup.trimPresetList(items, i);
			owner.fragment.presetItems = list;
			owner.fragment.presets = new ArrayList<>();
			PresetKey b1;
			AlbumInfo preset;
			// The loop's update clause appends each preset after its fields are filled.
			for (Iterator iterator = list.iterator(); iterator
					.hasNext(); owner.fragment.presets
					.add(preset)) {
				b1 = (PresetKey) iterator.next();
				preset = new AlbumInfo();
				preset.title = b1.name;
				preset.playUri = b1.url;
				// The key's source fills both lyricUri and sourceType.
				preset.lyricUri = b1.source;
				preset.sourceType = b1.source;
			}

			owner.fragment.adapter.setItems(owner.fragment.presets);
		}
	}

	PresetListUpdateTask(PresetLoadCallback presetLoadCallback, List list) {
		owner = presetLoadCallback;
		items = list;
	}
}

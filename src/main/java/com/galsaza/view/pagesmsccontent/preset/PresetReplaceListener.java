/*
 * Handles the choice of a slot in the replace-preset popup. It follows the add flow for name
 * normalising, the duplicate check and the in-place update. It also copies quality, URL and
 * metadata from presetInfo, then saves through owner.browseContent with a 1-based slot number,
 * reporting to PresetReplaceCallback.
 */
package com.galsaza.view.pagesmsccontent.preset;

import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;

import java.util.List;

final class PresetReplaceListener implements PresetSelectListener {
	final PresetEditFragment owner;

	public final void onItemSelected(int position,
			List<org.teleal.cling.support.c.a.c.PresetKey> presets) {
		// Refresh or append the timestamp suffix of the preset key
		if (!TextUtils.isEmpty(this.owner.presetInfo.extraA)) {
			// Two parts with a 19-character suffix holding "-" and ":" get a fresh
			// buildTimestampTag after the first part.
			String[] arrayOfString = this.owner.presetInfo.extraA.split("_#~");
			if (arrayOfString.length == 2) {
				if ((arrayOfString[1].length() == 19)
						&& (arrayOfString[1].indexOf("-") != -1)
						&& (arrayOfString[1].indexOf(":") != -1)) {
					this.owner.presetInfo.extraA = (arrayOfString[0] + ActivityContext
							.buildTimestampTag());
				}
			} else if ((!TextUtils.isEmpty(this.owner.presetInfo.extraB))
					&& (!this.owner.presetInfo.extraB.equals("Pandora"))
					&& (!this.owner.presetInfo.extraB.equals("Douban"))
					&& ((this.owner.presetInfo.extraA.indexOf("-") == -1) || (this.owner.presetInfo.extraA
							.indexOf(":") == -1))) {
				// For one part or more than two, the tag is appended unless the source is empty,
				// "Pandora" or "Douban", or the name already holds both "-" and ":".
				this.owner.presetInfo.extraA = (this.owner.presetInfo.extraA + ActivityContext
						.buildTimestampTag());
			}
		}
		for (int i = 0; i < presets.size(); i++) {
			// Example: with slots [A, B] and position 1 chosen, new name A matches slot 0 but not
			// slot 1, so the toast shows and nothing is saved.
			if ((this.owner.presetInfo.extraA
					.equals(presets.get(i).name))
					&& (!this.owner.presetInfo.extraA
							.equals(presets.get(position).name))) {
				WAApplication.instance.showToast(this.owner.presetInfo.activity,this.owner.resources.getString(R.string.preset_exists));
				return;
			}
		}
		org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource(this.owner.presetInfo.extraA, this.owner.presetInfo.extraB, this.owner.presetInfo.description);
  
		resource.quality = this.owner.presetInfo.extraD;
		resource.loginUsername = this.owner.presetInfo.extraE;
		resource.currentPage = this.owner.presetInfo.state;
		resource.totalPages = this.owner.presetInfo.flags;
	    String oldName = presets.get(position).name;
	    String oldPicUrl = presets.get(position).picUrl;
		// The old name is passed to setReplacedQueue only when the slot had a source.
		if (org.teleal.cling.support.c.a.f.SourceNameChecks.isEmpty(presets.get(position).source)) {
			resource.setReplacedQueue("");
		} else {
			resource.setReplacedQueue(oldName);
		}
	    presets.get(position).url = this.owner.presetInfo.subtitle;
	    presets.get(position).name = this.owner.presetInfo.extraA;
	    presets.get(position).source = this.owner.presetInfo.extraB;
	    presets.get(position).picUrl = this.owner.presetInfo.tag;
	    presets.get(position).hasUrl = this.owner.presetInfo.selected;
	    presets.get(position).metadata = this.owner.presetInfo.extraC;
	    owner.showPresetWaitDialog();
	    // position+1 turns the zero-based index into a slot number, so position 2 is sent as 3.
	    owner.browseContent(resource, presets, position+1, new PresetReplaceCallback(this, oldName, oldPicUrl, presets, position));
	}


	PresetReplaceListener(PresetEditFragment presetEditFragment) {
		this.owner = presetEditFragment;
	}
}

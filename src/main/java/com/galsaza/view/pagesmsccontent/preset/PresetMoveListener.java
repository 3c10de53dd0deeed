/*
 * Handles the choice of a slot in the edit-preset popup. Name normalising, the duplicate check and
 * the in-place update of the chosen slot match the add flow. Unlike that flow, no login name is
 * copied, and the list is saved with QueueUtils.setSpotifyPreset, reporting to PresetMoveCallback.
 */
package com.galsaza.view.pagesmsccontent.preset;

import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.service.QueueUtils;

import java.util.List;

final class PresetMoveListener implements PresetSelectListener {
	final PresetEditFragment owner;
		
  public final void onItemSelected(int pos, List<org.teleal.cling.support.c.a.c.PresetKey> presets){
    // Refresh or append the timestamp suffix of the preset key
    if (!TextUtils.isEmpty(this.owner.presetInfo.extraA))
    {
      // With exactly two "_#~" parts, a 19-character suffix holding "-" and ":" is replaced by a
      // fresh buildTimestampTag; other two-part names stay unchanged.
      String[] arrayOfString = this.owner.presetInfo.extraA.split("_#~");
      if (arrayOfString.length == 2)
      {
        if ((arrayOfString[1].length() == 19) && (arrayOfString[1].indexOf("-") != -1) && (arrayOfString[1].indexOf(":") != -1)) {
          this.owner.presetInfo.extraA = (arrayOfString[0] + ActivityContext.buildTimestampTag());
        }
      }
      else if ((!TextUtils.isEmpty(this.owner.presetInfo.extraB)) && (!this.owner.presetInfo.extraB.equals("Pandora")) && (!this.owner.presetInfo.extraB.equals("Douban")) && ((this.owner.presetInfo.extraA.indexOf("-") == -1) || (this.owner.presetInfo.extraA.indexOf(":") == -1))) {
        // For one part or more than two, the tag is appended unless the source is empty, "Pandora"
        // or "Douban", or the name holds both "-" and ":".
        this.owner.presetInfo.extraA = (this.owner.presetInfo.extraA + ActivityContext.buildTimestampTag());
      }
    }
    for (int i = 0; i < presets.size(); i++) {
      // The name may clash only with the chosen slot itself; a match in any other slot aborts with
      // the preset_exists toast.
      if ((this.owner.presetInfo.extraA.equals(presets.get(i).name)) && (!this.owner.presetInfo.extraA.equals(presets.get(pos).name)))
      {
        WAApplication.instance.showToast(this.owner.presetInfo.activity, this.owner.resources.getString(R.string.preset_exists));
        return;
      }
    }
    org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource(this.owner.presetInfo.extraA, this.owner.presetInfo.extraB, this.owner.presetInfo.description);

    resource.currentPage = this.owner.presetInfo.state;
    resource.totalPages = this.owner.presetInfo.flags;
    String oldName = presets.get(pos).name;
    String oldPicUrl = presets.get(pos).picUrl;
    // The old name is passed on only when the slot had a source; otherwise an empty string is
    // passed.
    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isEmpty(presets.get(pos).source)) {
      resource.setReplacedQueue("");
    } else {
    	resource.setReplacedQueue(oldName);
    }
    presets.get(pos).name = this.owner.presetInfo.extraA;
    presets.get(pos).source = this.owner.presetInfo.extraB;
    presets.get(pos).picUrl = this.owner.presetInfo.tag;
    presets.get(pos).hasUrl = this.owner.presetInfo.selected;
    this.owner.showPresetWaitDialog();
    // Slots are numbered from 1 here, so pos 0 is sent as slot 1.
    QueueUtils.setSpotifyPreset(presets, pos + 1, new PresetMoveCallback(this, oldName, oldPicUrl, presets, pos));
  }
  
  
  PresetMoveListener(PresetEditFragment presetEditFragment)
  {
      this.owner = presetEditFragment;
  }
}

/*
 * Handles the choice of a slot in the add-preset popup. It normalises the name in
 * owner.presetInfo.extraA and refuses a name already used by another slot. It then overwrites the
 * chosen slot in place, shows the wait message and saves through saveToPlaylist, with
 * PresetAddCallback reporting the result.
 */
package com.galsaza.view.pagesmsccontent.preset;

import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;

import java.util.List;

final class PresetAddListener
  implements PresetSelectListener{
	  final PresetEditFragment owner;
  public final void onItemSelected(int position, List<org.teleal.cling.support.c.a.c.PresetKey> presets){
    // Refresh or append the timestamp suffix of the preset key
    if (!TextUtils.isEmpty(this.owner.presetInfo.extraA))
    {
      // A name with one "_#~" splits into two parts; when the second part is 19 characters holding
      // both "-" and ":", it is swapped for a fresh buildTimestampTag, and any other two-part name
      // is left as is.
      String[] arrayOfString = this.owner.presetInfo.extraA.split("_#~");
      if (arrayOfString.length == 2)
      {
        if ((arrayOfString[1].length() == 19) && (arrayOfString[1].indexOf("-") != -1) && (arrayOfString[1].indexOf(":") != -1)) {
          this.owner.presetInfo.extraA = (arrayOfString[0] + ActivityContext.buildTimestampTag());
        }
      }
      else if ((!TextUtils.isEmpty(this.owner.presetInfo.extraB)) && (!this.owner.presetInfo.extraB.equals("Pandora")) && (!this.owner.presetInfo.extraB.equals("Douban")) && ((this.owner.presetInfo.extraA.indexOf("-") == -1) || (this.owner.presetInfo.extraA.indexOf(":") == -1))) {
        // Reached when the split gives one part or more than two. The tag is appended unless the
        // source is empty, "Pandora" or "Douban", or the name already holds both "-" and ":".
        this.owner.presetInfo.extraA = (this.owner.presetInfo.extraA + ActivityContext.buildTimestampTag());
      }
    }
    for (int i = 0; i < presets.size(); i++) {
      // A match is allowed only when the chosen slot itself has that name. Example: with slots [A,
      // B] and slot 1 chosen, name A gives the toast while name B goes ahead.
      if ((this.owner.presetInfo.extraA.equals(presets.get(i).name)) && (!this.owner.presetInfo.extraA.equals(presets.get(position).name)))
      {
        WAApplication.instance.showToast(this.owner.presetInfo.activity, this.owner.resources.getString(R.string.preset_exists));
        return;
      }
    }
    org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource(this.owner.presetInfo.extraA, this.owner.presetInfo.extraB, this.owner.presetInfo.description);
    resource.loginUsername = this.owner.presetInfo.extraE;
    resource.currentPage = this.owner.presetInfo.state;
    resource.totalPages = this.owner.presetInfo.flags;
    String oldName = presets.get(position).name;
    String oldPicUrl = presets.get(position).picUrl;
    // The old name goes to setReplacedQueue only when the slot had a source; otherwise an empty
    // string is passed.
    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isEmpty(presets.get(position).source)) {
      resource.setReplacedQueue("");
    } else {
    	resource.setReplacedQueue(oldName);
    }
    presets.get(position).name = this.owner.presetInfo.extraA;
    presets.get(position).source = this.owner.presetInfo.extraB;
    presets.get(position).picUrl = this.owner.presetInfo.tag;
    presets.get(position).hasUrl = this.owner.presetInfo.selected;
    owner.showPresetWaitDialog();
    owner.saveToPlaylist(resource, owner.presetInfo.songs, presets, new PresetAddCallback(this,oldName, oldPicUrl, presets, position));
  }
  

  PresetAddListener(PresetEditFragment presetEditFragment)
  {
      this.owner = presetEditFragment;
  }
}

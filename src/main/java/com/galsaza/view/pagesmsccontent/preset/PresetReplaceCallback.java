/*
 * Completion handler for a preset replace started by PresetReplaceListener through browseContent.
 * Both outcomes hide the wait message and show a toast. On error the edited slot is blanked and
 * redrawn at its index; on success the updated slot goes to the popup's replacePreset. These UI
 * calls run directly on the thread that delivers the callback.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;
import java.util.Map;

final class PresetReplaceCallback
  implements ResultCallback{
  
  final int index;
  final PresetReplaceListener listener;
  final String presetName;
  final List presetList;
  final String presetSummary;
  
  /**
   * presetName and presetSummary receive the slot's old name and old picture URL.
   */
  PresetReplaceCallback(PresetReplaceListener presetReplaceListener, String presetName, String presetSummary, List presetList, int index)
  {
      this.listener = presetReplaceListener;
      this.presetName = presetName;
      this.presetSummary = presetSummary;
      this.presetList = presetList;
      this.index = index;
  }
  
  public final void onError(Throwable error)
  {
      WAApplication.instance.showMessageOnUi(this.listener.owner.presetInfo.activity, false, null);
     WAApplication.instance.showToast(this.listener.owner.presetInfo.activity, this.listener.owner.resources.getString(R.string.preset_failed));
    ((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index)).name = "";
    ((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index)).picUrl = "";
    ((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index)).source = "";
    ((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index)).hasUrl = false;
    // The slot's url and metadata, also set before the save, are left as they are; only name,
    // picture URL, source and hasUrl are cleared.
    this.listener.owner.presetDialog.replacePresetAt((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index), this.index);
  }
  
  public final void onSuccess(Map map)
  {
     WAApplication.instance.showMessageOnUi(this.listener.owner.presetInfo.activity, false, null);
    WAApplication.instance.showToast(this.listener.owner.presetInfo.activity, this.listener.owner.resources.getString(R.string.preset_ok));
    PresetKeyPopup popup = this.listener.owner.presetDialog;
    PresetKeyPopup.resolveSourceName(this.presetName);
    this.listener.owner.presetDialog.replacePreset((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index));
  }
}

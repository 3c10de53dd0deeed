/*
 * Completion handler for a preset save started by PresetAddListener. Both outcomes first hide the
 * wait message and show a toast. On error the edited slot is blanked and redrawn at its index; on
 * success the updated slot is handed to the popup's replacePreset. These UI calls run directly on
 * whichever thread delivers the callback.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;
import java.util.Map;

final class PresetAddCallback
  implements ResultCallback
{
  final int index;
  final PresetAddListener listener;
  final String presetName;
  final List presetList;
  final String presetSummary;
  
  /**
   * presetName and presetSummary receive the slot's old name and old picture URL, captured before
   * the slot was overwritten.
   */
  PresetAddCallback(PresetAddListener presetAddListener, String presetName, String presetSummary, List presetList, int index)
  {
      this.listener = presetAddListener;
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
    // The entry was changed in place before the save, so blanking it here leaves the slot empty
    // rather than restoring its old values.
    this.listener.owner.presetDialog.replacePresetAt((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index), this.index);
  }
  
  public final void onSuccess(Map map)
  {
	  WAApplication.instance.showMessageOnUi(this.listener.owner.presetInfo.activity, false, null);
	  WAApplication.instance.showToast(listener.owner.presetInfo.activity, listener.owner.resources.getString(R.string.preset_ok));
    PresetKeyPopup popup = listener.owner.presetDialog;
    PresetKeyPopup.resolveSourceName(this.presetName);
    listener.owner.presetDialog.replacePreset((org.teleal.cling.support.c.a.c.PresetKey)this.presetList.get(this.index));
  }
}

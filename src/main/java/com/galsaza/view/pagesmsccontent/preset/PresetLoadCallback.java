/*
 * Receives the result of the preset fetch started by startPresetRequest. Either way it hides the
 * wait message and cancels the pending timeout; on success it also shows the popup on the
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;

import java.util.List;

final class PresetLoadCallback
  implements PresetKeysCallback
{
  final PresetEditFragment owner;
  
  PresetLoadCallback(PresetEditFragment presetEditFragment)
  {
      this.owner = presetEditFragment;
  }
  
  public final void onFailure()
  {
      WAApplication.instance.showMessageOnUi(this.owner.presetInfo.activity, false, null);
      // Passing null removes every pending callback and message on this handler, not only the
      // timeout.
      owner.handler.removeCallbacksAndMessages(null);
  }
  
  public final void onSuccess(List<org.teleal.cling.support.c.a.c.PresetKey> presets)
  {
      WAApplication.instance.showMessageOnUi(this.owner.presetInfo.activity, false, null);
    if (owner.handler != null)
    {
      owner.handler.removeCallbacksAndMessages(null);
      owner.handler.post(new PresetShowRunnable(this, presets));
    }
  }
}

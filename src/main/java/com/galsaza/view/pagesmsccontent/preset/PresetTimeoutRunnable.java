/*
 * Posted 10 s after a preset load starts; hides the wait message if PresetLoadCallback has not
 * cancelled it first.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.app.WAApplication;

final class PresetTimeoutRunnable
  implements Runnable
{
  final PresetEditFragment owner;
  
  PresetTimeoutRunnable(PresetEditFragment presetEditFragment)
  {
      this.owner = presetEditFragment;
  }
  
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(this.owner.presetInfo.activity, false, null);
  }
}

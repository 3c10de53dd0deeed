package com.galsaza.view.pagesmsccontent.preset;

import android.view.Gravity;
import java.util.List;

final class PresetShowRunnable
  implements Runnable
{
  final PresetLoadCallback loader;
  final List presetList;
  
  PresetShowRunnable(PresetLoadCallback presetLoadCallback, List presetList)
  {
	  loader = presetLoadCallback;
	  this.presetList = presetList;
  }
  
  public final void run()
  {
    // Skips when there is no popup, when it is already open, or when there is no anchor view.
    if ((loader.owner.presetDialog != null) && (!loader.owner.presetDialog.isShowing()) && (loader.owner.presetInfo.view != null))
    {
      // With zero offsets the popup is centred. The loaded presets are
      // filled in after it is shown.
      loader.owner.presetDialog.showAtLocation(loader.owner.presetInfo.view, Gravity.CENTER, 0, 0);
      loader.owner.presetDialog.updatePresets(presetList);
    }
  }
}

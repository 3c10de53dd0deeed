/*
 * Dismiss handler for the preset popup; onDismiss only fetches the owner's activity, so dismissing
 * changes no state.
 */
package com.galsaza.view.pagesmsccontent.preset;

import android.widget.PopupWindow;

final class PresetDismissListener
  implements PopupWindow.OnDismissListener
{
  final PresetEditFragment owner;
  
  PresetDismissListener(PresetEditFragment presetEditFragment)
  {
      this.owner = presetEditFragment;
  }
  
  public final void onDismiss()
  {
    owner.getActivity();
  }
}

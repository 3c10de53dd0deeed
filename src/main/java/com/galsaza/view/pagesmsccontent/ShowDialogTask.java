package com.galsaza.view.pagesmsccontent;

import android.view.Gravity;
import java.util.List;

final class ShowDialogTask
  implements Runnable
{
  final PlayInfoCallback owner;
  final List items;

  ShowDialogTask(PlayInfoCallback owner, List items)
  {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public final void run()
  {
    // Shows only if a popup exists, is not already showing and has an anchor view.
    if ((this.owner.owner.dialog != null) && (!this.owner.owner.dialog.isShowing()) && (this.owner.owner.playInfo.view != null))
    {
      this.owner.owner.getActivity();
      this.owner.owner.dialog.updatePresets(this.items);
      this.owner.owner.dialog.showAtLocation(this.owner.owner.playInfo.view, Gravity.CENTER, 0, 0);
    }
  }
}

/*
 * Receives the PresetKey list fetched by showPlayInfoLoading. Either outcome hides the wait
 * message and clears every pending handler2 task, which cancels the 10 s fallback dismiss. Only
 * success posts ShowDialogTask with the items, so a failure ends without a popup.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class PlayInfoCallback
  implements PresetKeysCallback
{
  final MusicSelectFragment owner;

  PlayInfoCallback(MusicSelectFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onFailure()
  {
    WAApplication.instance.showMessageOnUi(this.owner.playInfo.activity, false, null);
    this.owner.handler2.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onSuccess(List<PresetKey> items)
  {
    WAApplication.instance.showMessageOnUi(this.owner.playInfo.activity, false, null);
    if (this.owner.handler2 != null)
    {
      // Clearing before the post keeps the popup task from being removed along with the stale
      // ones.
      this.owner.handler2.removeCallbacksAndMessages(null);
      this.owner.handler2.post(new ShowDialogTask(this, items));
    }
  }
}

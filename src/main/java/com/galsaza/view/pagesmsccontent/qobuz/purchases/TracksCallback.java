/*
 * Receives the user's favourite tracks after a secondary button press. It posts the menu-opening
 * work to the fragment's handler, but only while loaded is still set.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class TracksCallback
  implements ListListener
{
  final PurchasesTracksFragment owner;
  
  TracksCallback(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onError()
  {
    // Cancelling or choosing in the menu clears loaded, which drops replies that arrive late.
    if (this.owner.loaded) {
      this.owner.handler.post(new ClearLoadingTask(this));
    }
  }
  
  @Override
  public final void onListLoaded(List<DeviceModelBase> list)
  {
    if (this.owner.loaded) {
      this.owner.handler.post(new UpdateTracksTask(this, list));
    }
  }
}

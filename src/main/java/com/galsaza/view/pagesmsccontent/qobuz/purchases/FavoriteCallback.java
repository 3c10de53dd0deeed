/*
 * Receives the result of adding a track to favourites. On success or failure it posts a toast onto
 * the fragment's handler, built from the stored name.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FavoriteCallback
  implements ListListener
{
  final PurchasesTracksFragment owner;
  final String trackName;
  
  FavoriteCallback(PurchasesTracksFragment owner, String trackName)
  {
    this.owner = owner;
    this.trackName = trackName;
  }
  
  @Override
  public final void onError()
  {
    // No toast is posted when the fragment has no handler; the same check guards the success path.
    if (this.owner.handler != null) {
      this.owner.handler.post(new ShowFailedToast(this));
    }
  }
  
  @Override
  public final void onListLoaded(List<DeviceModelBase> list)
  {
    if (this.owner.handler != null) {
      this.owner.handler.post(new ShowAddedToast(this));
    }
  }
}

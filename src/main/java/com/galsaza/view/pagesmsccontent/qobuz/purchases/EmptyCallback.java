/*
 * Listener that ignores both outcomes. It is passed when removing a track from favourites, so
 * neither success nor failure changes the list or shows a message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class EmptyCallback
  implements ListListener
{
  final PurchasesTracksFragment owner;
  
  EmptyCallback(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void onListLoaded(List<DeviceModelBase> list) {}
}

/*
 * Stores the fetched purchase list in the fragment and then reapplies the genre filter. On both
 * success and error it posts a task that ends the refresh and the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.browse.BrowseGroup;

import java.util.ArrayList;
import java.util.List;

final class PurchasesCallback
  implements ListListener
{
  final PurchasesTracksFragment owner;
  
  PurchasesCallback(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onError()
  {
    this.owner.handler.post(new HideLoadingOnError(this));
    this.owner.applyFilter();
  }
  
  @Override
  public final void onListLoaded(List<DeviceModelBase> list)
  {
    if (this.owner.handler != null)
    {
      this.owner.handler.post(new HideLoadingAfterRefresh(this));
      if (list != null)
      {
        // The first element is taken as the whole response group, and its entries become items.
        this.owner.purchaseResponse = ((BrowseGroup)list.get(0));
        if (this.owner.items == null) {
          this.owner.items = new ArrayList<>();
        }
        if (this.owner.purchaseResponse.entries != null) {
          // When entries is null, items keeps its old contents, or an empty list if it had none.
          this.owner.items = this.owner.purchaseResponse.entries;
        }
      }
      this.owner.applyFilter();
    }
  }
}

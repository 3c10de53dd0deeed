/*
 * Pull-to-refresh handler for the list. Each pull calls requestPurchases, which shows the loading
 * message and fetches the purchase list again.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;

final class PurchasedTracksRefreshListener
  implements com.pulltorefresh.library.view.s<ListView>
{
  final PurchasesTracksFragment owner;
  
  PurchasedTracksRefreshListener(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.owner.requestPurchases();
  }
}

/*
 * Posted when the purchase request fails. It ends the pull-to-refresh animation and removes the
 * loading message so the screen is not left busy.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.app.WAApplication;

final class HideLoadingOnError
  implements Runnable
{
  final PurchasesCallback owner;
  
  HideLoadingOnError(PurchasesCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    this.owner.owner.listView.onRefreshComplete();
    WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
  }
}

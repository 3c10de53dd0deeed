package com.galsaza.view.pagesmsccontent;

import com.views.view.dslv.n;
import com.galsaza.app.WAApplication;

/**
 * Routes like PlaylistDropListener, but passes true as the last argument instead of false.
 */
final class PlaylistRemoveListener
  implements n
{
  final ContentHost owner;

  PlaylistRemoveListener(ContentHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void drop(int paramInt1, int paramInt2)
  {
    if (WAApplication.instance.isNetworkMetered)
    {
      ContentHost.handleDragItem(this.owner, paramInt1, paramInt2, true);
      return;
    }
    ContentHost.handleDragItemWithNoneAP(this.owner, paramInt2, true);
  }
}

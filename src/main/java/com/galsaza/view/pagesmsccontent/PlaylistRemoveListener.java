/*
 * Drop listener for the ContentHost list. It takes the same metered or non-metered branch as
 * PlaylistDropListener, but passes true as the last flag.
 */
package com.galsaza.view.pagesmsccontent;

import com.views.view.dslv.n;
import com.galsaza.app.WAApplication;

final class PlaylistRemoveListener
  implements n
{
  final ContentHost owner;

  PlaylistRemoveListener(ContentHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void drop(int from, int to)
  {
    if (WAApplication.instance.isNetworkMetered)
    {
      ContentHost.handleDragItem(this.owner, from, to, true);
      return;
    }
    ContentHost.handleDragItemWithNoneAP(this.owner, to, true);
  }
}

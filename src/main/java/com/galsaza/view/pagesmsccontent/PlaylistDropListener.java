/*
 * Drag listener for the ContentHost list. It logs the positions, then calls handleDragItem with
 * both positions when isNetworkMetered is set, or otherwise handleDragItemWithNoneAP with only the
 * target. The false flag separates it from PlaylistRemoveListener, which passes true.
 */
package com.galsaza.view.pagesmsccontent;

import com.views.view.dslv.DragListener;
import com.galsaza.app.WAApplication;
import com.ixbenix.util.DebugLog;

final class PlaylistDropListener
  implements DragListener
{
  final ContentHost owner;

  PlaylistDropListener(ContentHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void drag(int from, int to)
  {
    DebugLog.log(new StringBuilder().append("drag from to = ").append(from).append("   ").append(to).toString());
    if (WAApplication.instance.isNetworkMetered)
    {
      ContentHost.handleDragItem(this.owner, from, to, false);
      return;
    }
    ContentHost.handleDragItemWithNoneAP(this.owner, to, false);
  }
}

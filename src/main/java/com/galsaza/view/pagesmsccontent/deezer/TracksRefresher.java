/*
 * Posted task that redraws a TracksFragment's rows after a fragment-hide event, skipped while the
 * adapter is not yet created.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class TracksRefresher
  implements Runnable
{
  final TracksFragment owner;

  TracksRefresher(TracksFragment tracksfragment)
  {
    owner = tracksfragment;
  }

  public final void run()
  {
    if (owner.trackAdapter != null)
      owner.trackAdapter.notifyDataSetChanged();
  }
}

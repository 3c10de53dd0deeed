/*
 * Ends the pull-to-refresh animation on the podcast list; EpisodeRefreshListener posts it to the
 * handler when there are no episodes to page from.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class RefreshCompleteRunnable
  implements Runnable
{
  final EpisodeRefreshListener owner;

  RefreshCompleteRunnable(EpisodeRefreshListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    this.owner.owner.listView.onRefreshComplete();
  }
}

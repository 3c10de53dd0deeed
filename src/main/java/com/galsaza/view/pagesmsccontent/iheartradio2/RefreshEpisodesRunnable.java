/*
 * Redraws the podcast detail rows and re-syncs the play button, and does nothing before setupViews
 * has created the adapter.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class RefreshEpisodesRunnable
  implements Runnable
{
  final PodcastDetailFragment owner;

  RefreshEpisodesRunnable(PodcastDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void run()
  {
    if (this.owner.adapter != null)
    {
      this.owner.adapter.notifyDataSetChanged();
      this.owner.syncPlayState(this.owner.episodes);
    }
  }
}

package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;

/**
 * Handles a pull at the list end by fetching the next page of episodes.
 */
final class EpisodeRefreshListener
  implements com.pulltorefresh.library.view.t
{
  final PodcastDetailFragment owner;

  EpisodeRefreshListener(PodcastDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void onRefresh()
  {
    // With no episodes loaded, nothing is fetched; the spinner is stopped through handler
    // instead.
    if ((this.owner.episodes != null) && (this.owner.episodes.size() != 0))
    {
      this.owner.showLoadingFor(this.owner.resources.getString(R.string.loading), 5000L);
      if (this.owner.loadCallback == null)
        this.owner.loadCallback = new EpisodePageCallback(this.owner);
      // Loads the next page, starting after the episodes already shown.
      int i = this.owner.episodes == null ? 0 : this.owner.episodes.size();
      // With 20 episodes shown, for example, the next request starts at offset 20.
      IHeartClient.loadTalkShow(this.owner.podcast.id, i, true, this.owner.loadCallback);
    }
    else
    {
      this.owner.handler.post(new RefreshCompleteRunnable(this));
    }
  }
}
